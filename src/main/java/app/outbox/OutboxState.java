package app.outbox;

import flow.MutableValue;
import flow.MutableValues;

import java.util.LinkedHashSet;

public final class OutboxState {
    public static final app.outbox.OutboxState INSTANCE = new app.outbox.OutboxState();
    public static volatile boolean dirty;
    public static final MutableValue counter = MutableValues.create(0);
    public static final MutableValue getCounter = counter;
    public static final LinkedHashSet pending = new LinkedHashSet();

    /**
     * Read then write, not atomic by itself; Outbox.stageUris calls it while holding the INSTANCE
     * lock.
     */
    public static void bumpCounter() {
        MutableValue mutableValue = counter;
        mutableValue.updateState(null, ((Number) mutableValue.getValue()).intValue() + 1);
    }
}
