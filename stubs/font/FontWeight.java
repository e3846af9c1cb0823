// Stand-in for Compose's FontWeight (readable name).
package font;

public final class FontWeight extends s0.k_2 {
    public static final FontWeight BOLD = new FontWeight(700);
    public static final FontWeight MEDIUM = new FontWeight(500);

    public FontWeight(int weight) {
        super(weight);
    }
}
