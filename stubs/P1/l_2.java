// Stand-in: kotlin.text.StringsKt.toIntOrNull.
package P1;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {}

    public static Integer h0(String s) { return StringsKt.toIntOrNull(s); }
}
