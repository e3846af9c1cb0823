// Stand-in for Compose's composableLambda(composer, key, block) (readable name).
package composables;

public final class ComposableLambdaKt {
    public static ComposableLambda composableLambda(runtime.Composer composer, int key, Object block) {
        return new ComposableLambda(block, true, key);
    }
}
