// Stand-in for Compose's RotaryInputModifierNode (readable name); nothing to implement.
package tree;

public interface StateHolder {
}
