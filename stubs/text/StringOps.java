// Stand-in: kotlin.text.StringsKt helpers (startsWith with R8's argument order, isNullOrBlank).
package text;

import kotlin.text.StringsKt;

public final class StringOps {
    private StringOps() {}

    public static boolean startsWith(boolean ignoreCase, String s, String prefix) { return StringsKt.startsWith(s, prefix, ignoreCase); }

    public static boolean isNullOrBlank(CharSequence s) { return s == null || StringsKt.isBlank(s); }
}
