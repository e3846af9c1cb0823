// Stand-in for activity's ActivityResultRegistry (readable name): hands out request codes and delivers
// each result to the callback registered under its code.
package common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class HttpClient {
    private final Map<Integer, Consumer<Object>> callbacks = new HashMap<>();
    private int next = 0x4C00;

    public HttpClient(Serializer serializer, kotlin.jvm.functions.Function0 keySource) {
    }

    public synchronized int register(Consumer<Object> callback) {
        int code = next++;
        callbacks.put(code, callback);
        return code;
    }

    /** Delivers result to the callback of code; false when none is waiting. */
    public boolean dispatch(int code, Object result) {
        Consumer<Object> cb;
        synchronized (this) {
            cb = callbacks.remove(code);
        }
        if (cb == null) return false;
        cb.accept(result);
        return true;
    }
}
