// Stand-in: kotlin.text.StringsKt.trimIndent.
package strings;

import kotlin.text.StringsKt;

public final class TextUtils2 {
    private TextUtils2() {}

    public static String compact(String s) { return StringsKt.trimIndent(s); }
}
