// Stand-in: kotlin.text.StringsKt.trimIndent.
package text;

import kotlin.text.StringsKt;

public final class TextUtils2 {
    private TextUtils2() {}

    public static String wrap(String s) { return StringsKt.trimIndent(s); }
}
