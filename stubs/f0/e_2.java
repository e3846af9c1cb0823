// Stand-in for Compose's ComposeUiNode.Companion members (obfuscated name f0.e_2).
package f0;

public final class e_2 {
    public static final j_2 b = node.ComposeNodeFunctions.CONSTRUCTOR;
    public static final d_2 e = node.ComposeNodeFunctions.SET_MEASURE_POLICY;
    public static final d_2 d = node.ComposeNodeFunctions.SET_LOCAL_MAP;
    public static final d_2 f = node.ComposeNodeFunctions.SET_COMPOUND_KEY;
}
