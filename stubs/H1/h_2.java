// Stand-in for kotlin.jvm.internal.Intrinsics (obfuscated name H1.h_2): areEqual (a),
// checkNotNullExpressionValue (d), checkNotNullParameter (e).
package H1;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static boolean a(Object x, Object y) {
        return Intrinsics.areEqual(x, y);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
