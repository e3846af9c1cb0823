// Stand-in: kotlin.text.StringsKt search helpers the server calls (the *$default shapes R8 left).
package strings;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {}

    public static String removePrefix(String s, CharSequence prefix) { return StringsKt.removePrefix(s, prefix); }

    public static String removeSuffix(String s, CharSequence suffix) { return StringsKt.removeSuffix(s, suffix); }

    public static CharSequence trim(CharSequence s) { return StringsKt.trim(s); }

    public static boolean contains(CharSequence s, char c) { return StringsKt.contains(s, c, false); }

    public static int indexOf(CharSequence s, char c, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(s, c, start, ignoreCase); }

    public static int indexOfChar(CharSequence s, char c, int start, int mask) { return StringsKt.indexOf(s, c, start, false); }
}
