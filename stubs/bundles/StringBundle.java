// Stand-in: Kotlin's infix `to` (kotlin.TuplesKt.to) as the string tables call it.
package bundles;

import entries.LocalizedEntry;

public final class StringBundle {
    private StringBundle() {}

    public static LocalizedEntry entry(String key, String value) { return new LocalizedEntry(key, value); }
}
