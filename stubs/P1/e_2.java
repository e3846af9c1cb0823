// Stand-in: kotlin.text.StringsKt.split(s, delimiter, ignoreCase, limit), argument order as the decompiled calls use it.
package P1;

import java.util.List;
import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {}

    public static List E0(int limit, CharSequence s, String delimiter, boolean ignoreCase) {
        return StringsKt.split(s, new String[] {delimiter}, ignoreCase, limit);
    }
}
