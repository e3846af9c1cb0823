// Stand-in: Kotlin's kotlin.collections.MapsKt.mapOf(vararg pairs) over the Pair stand-in; hands on to it.
package maps;

import core.LocalizedEntry;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class JsonUtils {
    private JsonUtils() {}

    public static Map mapOf(LocalizedEntry... entries) {
        Pair[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) pairs[i] = new Pair(entries[i].first, entries[i].second);
        return MapsKt.mapOf(pairs);
    }
}
