// Stand-in for Compose's Int.sp (readable name).
package unit;

public final class TextUnits {
    public static long sp(int sp) {
        return z0.s_2.c(sp);
    }
}
