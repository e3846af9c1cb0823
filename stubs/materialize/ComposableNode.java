// Stand-in for Compose's materializerOf result (readable name).
package materialize;

public final class ComposableNode extends I.d_2 {
    public ComposableNode(M.l_2 modifier) {
        super(0, null, modifier);
    }
}
