// Stand-in for Compose's Arrangement constants (obfuscated name q.h_2): Start (a), Top (b), SpaceBetween (d).
package q;

public final class h_2 {
    public static final d_2 a = layout.Arrangements.TOP_ARRANGEMENT;
    public static final a_2 b = new c_2(0);
    public static final a_2 d = new c_2(0);
}
