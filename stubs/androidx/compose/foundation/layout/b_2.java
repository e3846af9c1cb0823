// Stand-in for Compose's PaddingKt (obfuscated name b_2): padding(all), padding(h, v), padding(s, t, e, b).
package androidx.compose.foundation.layout;

public final class b_2 {
    public static ui.Modifier d(M.l_2 m, float all) {
        return new M.i_2(m, M.i_2.PADDING, new float[] {all, all, all, all});
    }

    public static ui.Modifier e(M.l_2 m, float horizontal, float vertical) {
        return new M.i_2(m, M.i_2.PADDING, new float[] {horizontal, vertical, horizontal, vertical});
    }

    /** padding$default: bit i of mask set means side i is defaulted (0). */
    public static M.l_2 f(M.l_2 m, float start, float top, float end, float bottom, int mask) {
        float[] p = {start, top, end, bottom};
        for (int i = 0; i < 4; i++) if ((mask & (1 << i)) != 0) p[i] = 0;
        return new M.i_2(m, M.i_2.PADDING, p);
    }
}
