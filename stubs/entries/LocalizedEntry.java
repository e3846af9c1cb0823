// Stand-in: Kotlin's kotlin.Pair, as the string tables build it; one type with core.LocalizedEntry.
package entries;

public class LocalizedEntry extends core.LocalizedEntry {
    public LocalizedEntry(Object first, Object second) { super(first, second); }
}
