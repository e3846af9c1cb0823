// Stand-in for Compose's materializerOf(modifier) (readable name).
package screens;

public final class LayoutMaterializer {
    public static materialize.ComposableNode toComposable(M.l_2 modifier) {
        return new materialize.ComposableNode(modifier);
    }
}
