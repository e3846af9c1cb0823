// Stand-in: kotlin.text.StringsKt helpers (substringBefore, substringAfterLast, trim, startsWith).
package text;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {}

    public static String substringBefore(String s, char delimiter) { return StringsKt.substringBefore(s, delimiter, s); }

    public static String substringAfterLast(String s, char delimiter, String missing) { return StringsKt.substringAfterLast(s, delimiter, missing); }

    public static CharSequence trim(CharSequence s) { return StringsKt.trim(s); }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
}
