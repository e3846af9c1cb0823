// Stand-in for Compose's Alignment (obfuscated name M.d_2), kept as an Android gravity.
package M;

public class d_2 {
    public final int gravity;

    public d_2(int gravity) {
        this.gravity = gravity;
    }
}
