// Stand-in for Compose's Color(Long) (obfuscated name S.z_2); a colour is its 0xAARRGGBB value, 0 unspecified.
package S;

public final class z_2 {
    public static long b(long argb) {
        return argb;
    }
}
