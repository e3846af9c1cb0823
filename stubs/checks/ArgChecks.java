// Stand-in: Kotlin's kotlin.jvm.internal.Intrinsics under the name the decompiled code uses; hands on to it.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ArgChecks {
    private ArgChecks() {}

    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static void checkNotNull(Object value, String message) { Intrinsics.checkNotNull(value, message); }
}
