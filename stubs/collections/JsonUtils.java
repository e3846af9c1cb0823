// Stand-in: kotlin.collections.MapsKt.mapOf over the Pair stand-in, as the server calls it.
package collections;

import core.LocalizedEntry;
import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {}

    public static Map mapOf(LocalizedEntry entry) { return maps.JsonUtils.mapOf(entry); }

    public static Map mapOfAll(LocalizedEntry[] entries) { return maps.JsonUtils.mapOf(entries); }
}
