// Stand-in for kotlin.jvm.internal.Intrinsics (readable name).
package lambdas;

import kotlin.jvm.internal.Intrinsics;

public final class ArgChecks {
    public static boolean equal(Object x, Object y) {
        return Intrinsics.areEqual(x, y);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
