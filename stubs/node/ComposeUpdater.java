// Stand-in for Compose's ComposeUiNode setter type (readable name).
package node;

public final class ComposeUpdater extends f0.d_2 {
}
