// Stand-in for Compose's SizeKt (obfuscated name c_2): fillMaxWidth (a), fillMaxSize (b), height (b),
// size (g), width (i).
package androidx.compose.foundation.layout;

public final class c_2 {
    public static final FillElement a = new FillElement(M.i_2.FILL_WIDTH);
    public static final FillElement b = new FillElement(M.i_2.FILL_SIZE);

    public static ui.Modifier b(M.l_2 m, int dp) {
        return new M.i_2(m, M.i_2.HEIGHT, (float) dp);
    }

    public static ui.Modifier g(int dp) {
        return new M.i_2(new M.i_2(null, M.i_2.WIDTH, (float) dp), M.i_2.HEIGHT, (float) dp);
    }

    public static ui.Modifier i(M.l_2 m, int dp) {
        return new M.i_2(m, M.i_2.WIDTH, (float) dp);
    }
}
