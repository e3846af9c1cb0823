// Stand-in: kotlin.text.StringsKt.toLongOrNull.
package strings;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {}

    public static Long parseLong(String s) { return StringsKt.toLongOrNull(s); }
}
