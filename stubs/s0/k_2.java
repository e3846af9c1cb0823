// Stand-in for Compose's FontWeight (obfuscated name s0.k_2): Medium (d), SemiBold (e), Bold (f).
package s0;

public class k_2 {
    public static final k_2 d = new k_2(500);
    public static final k_2 e = new k_2(600);
    public static final k_2 f = new k_2(700);

    public final int weight;

    public k_2(int weight) {
        this.weight = weight;
    }
}
