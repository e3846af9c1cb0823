// Stand-in: kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase), argument order as the decompiled calls use it.
package P1;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {}

    public static boolean p0(boolean ignoreCase, String s, String prefix) { return StringsKt.startsWith(s, prefix, ignoreCase); }
}
