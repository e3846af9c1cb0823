// Stand-in for Compose's ComposableLambda (readable name).
package composables;

public class ComposableLambda extends I.d_2 {
    public ComposableLambda(Object block, boolean tracked, int key) {
        super(key, block, null);
    }
}
