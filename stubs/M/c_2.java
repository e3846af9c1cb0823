// Stand-in for Compose's Alignment.Vertical (obfuscated name M.c_2).
package M;

public class c_2 extends d_2 {
    public c_2(int gravity) {
        super(gravity);
    }
}
