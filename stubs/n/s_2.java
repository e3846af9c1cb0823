// Stand-in for Compose's BorderStroke (obfuscated name n.s_2).
package n;

public final class s_2 {
    public final float width;
    public final long color;

    public s_2(float width, long color) {
        this.width = width;
        this.color = color;
    }
}
