// Stand-in: kotlin.text.StringsKt helpers the server calls (startsWith with R8's argument order, isBlank, replace).
package strings;

import kotlin.text.StringsKt;

public final class StringOps {
    private StringOps() {}

    public static boolean startsWith(boolean ignoreCase, String s, String prefix) { return StringsKt.startsWith(s, prefix, ignoreCase); }

    public static boolean isBlank(CharSequence s) { return StringsKt.isBlank(s); }

    public static String replace(String s, String oldValue, String newValue) { return StringsKt.replace(s, oldValue, newValue, false); }
}
