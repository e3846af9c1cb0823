// Stand-in: Kotlin's kotlin.Pair (first, second) with the public fields its callers read.
package core;

public class LocalizedEntry {
    public final Object first;
    public final Object second;

    public LocalizedEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
