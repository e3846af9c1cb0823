package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.UUID;

// Supplier lambda: kind 0 returns a fresh random UUID string, any other kind returns null.
public final class RandomIdSource extends Lambda implements Function0 {
    // 0 = uuidSource (UUID string), 1 = nullSource (null).
    public final int kind;
    /**
     * arity goes to SourceBase; kind picks the result, and any kind other than 0 behaves like
     * nullSource.
     */
    public RandomIdSource(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
    @Override public final Object invoke() {
        switch (kind) {
            // Each call builds a new random UUID, so two calls never share a cached value.
            case 0: return UUID.randomUUID().toString();
            default: return null;
        }
    }

    // The shared UUID-string source.
    public static final RandomIdSource uuidSource = new RandomIdSource(0, 0);
    // The shared null source.
    public static final RandomIdSource nullSource = new RandomIdSource(0, 1);
}
