// Stand-in for Compose's Modifier.Node (readable name).
package node;

public abstract class BaseState {
}
