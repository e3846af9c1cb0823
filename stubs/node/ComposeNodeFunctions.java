// Stand-in for Compose's ComposeUiNode.Companion members (readable names).
package node;

public final class ComposeNodeFunctions {
    public static final ComposeNodeFactory CONSTRUCTOR = new ComposeNodeFactory();
    public static final ComposeUpdater SET_MEASURE_POLICY = new ComposeUpdater();
    public static final ComposeUpdater SET_LOCAL_MAP = new ComposeUpdater();
    public static final ComposeUpdater SET_COMPOUND_KEY = new ComposeUpdater();
}
