// Stand-in: kotlin.collections.MapsKt.mapOf over the Pair stand-in, as the upload handler calls it.
package json;

import core.LocalizedEntry;
import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {}

    public static Map jsonOf(LocalizedEntry entry) { return maps.JsonUtils.mapOf(entry); }

    public static Map jsonOfArray(LocalizedEntry[] entries) { return maps.JsonUtils.mapOf(entries); }
}
