// Stand-in for Compose's RoundedCornerShape (obfuscated name t.d_2).
package t;

public final class d_2 {
    public final float radius;

    public d_2(float radius) {
        this.radius = radius;
    }
}
