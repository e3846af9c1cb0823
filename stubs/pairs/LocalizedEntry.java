// Stand-in: Kotlin's kotlin.Pair as the server builds it; one type with core.LocalizedEntry.
package pairs;

public class LocalizedEntry extends core.LocalizedEntry {
    public LocalizedEntry(Object first, Object second) { super(first, second); }
}
