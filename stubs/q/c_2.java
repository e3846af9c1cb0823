// Stand-in for Compose's Arrangement.spacedBy(dp) (obfuscated name q.c_2); space 0 is Start/Top.
package q;

public class c_2 implements a_2 {
    public final float space;

    public c_2(float space) {
        this.space = space;
    }
}
