// Stand-in: kotlin.jvm.internal.Intrinsics' null checks under the name the decompiled code uses; hands on to it.
package internal;

import kotlin.jvm.internal.Intrinsics;

public final class ArgChecks {
    private ArgChecks() {}

    public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
}
