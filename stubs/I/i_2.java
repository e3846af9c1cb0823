// Stand-in for Compose's composableLambda(composer, key, block) (obfuscated name I.i_2).
package I;

public final class i_2 {
    public static d_2 b(A.t_2 composer, int key, Object block) {
        return new composables.ComposableLambda(block, true, key);
    }
}
