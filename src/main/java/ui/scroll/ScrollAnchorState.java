package ui.scroll;

import functions.Logger;
import node.BaseState;
import tree.StateHolder;

/**
 * Node state holding two optional handlers.
 */
public final class ScrollAnchorState extends BaseState implements StateHolder {
    /**
     * Both handlers stay null until assigned, so readers must check before calling them.
     */
    public Logger first;
    public Logger second;

    // Both handlers start out null.
    public ScrollAnchorState() {
    }
}
