// Stand-in for Compose's BorderStroke(width, color) (a) and Spacer(modifier) (c) (obfuscated name J1.a_2).
package J1;

public final class a_2 {
    public static n.s_2 a(int widthDp, long color) {
        return new n.s_2(widthDp, color);
    }

    public static void c(A.t_2 composer, M.l_2 modifier) {
        android.view.View v = composer.leaf(-1100, android.widget.Space::new);
        M.i_2.apply(modifier, v, v);
    }
}
