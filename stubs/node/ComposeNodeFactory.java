// Stand-in for Compose's ComposeUiNode.Constructor type (readable name).
package node;

public final class ComposeNodeFactory extends f0.j_2 {
}
