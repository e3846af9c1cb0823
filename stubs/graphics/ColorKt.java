// Stand-in for Compose's Color(Long) (readable name).
package graphics;

public final class ColorKt {
    public static long color(long argb) {
        return argb;
    }
}
