// Stand-in for Compose's Int.sp (readable name).
package units;

public final class TextUnitsKt {
    public static long sp(int sp) {
        return z0.s_2.c(sp);
    }
}
