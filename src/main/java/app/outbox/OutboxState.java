/*
 * Holds process-wide outbox flags that Outbox resets: a volatile dirty flag, a set of pending
 * entries kept in insertion order, and a counter flow.
 */
package app.outbox;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.LinkedHashSet;

public final class OutboxState {
    public static final app.outbox.OutboxState INSTANCE = new app.outbox.OutboxState();
    public static volatile boolean dirty;
    public static final MutableStateFlow counter = StateFlowKt.MutableStateFlow(0);
    public static final MutableStateFlow getCounter = counter;
    public static final LinkedHashSet pending = new LinkedHashSet();

    /**
     * Outbox calls this while holding the INSTANCE monitor, which keeps the read and the write of
     * counter together.
     */
    public static void bumpCounter() {
        MutableStateFlow mutableValue = counter;
        mutableValue.setValue(((Number) mutableValue.getValue()).intValue() + 1);
    }
}
