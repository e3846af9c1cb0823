package ui.scroll;

import kotlin.jvm.functions.Function1;
import node.BaseState;
import tree.StateHolder;

/**
 * Node state holding two optional handlers.
 */
public final class ScrollAnchorState extends BaseState implements StateHolder {
    /**
     * Both handlers stay null until assigned, so readers must check before calling them.
     */
    public Function1 first;
    public Function1 second;

    // Both handlers start out null.
    public ScrollAnchorState() {
    }
}
