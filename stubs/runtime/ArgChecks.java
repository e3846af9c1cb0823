// Stand-in: Kotlin's kotlin.jvm.internal.Intrinsics under the name the decompiled code uses (equal = areEqual); hands on to it.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class ArgChecks {
    private ArgChecks() {}

    public static boolean equal(Object a, Object b) { return Intrinsics.areEqual(a, b); }
}
