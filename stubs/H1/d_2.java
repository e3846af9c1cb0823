// Stand-in for kotlin.jvm.internal.ClassReference's primitive-name table (obfuscated name H1.d_2; private in
// the real class), which the inline viewModel() key uses.
package H1;

import java.util.HashMap;

public final class d_2 {
    public static final HashMap<String, String> c = new HashMap<>();

    static {
        String[][] names = {{"boolean", "kotlin.Boolean"}, {"char", "kotlin.Char"}, {"byte", "kotlin.Byte"},
            {"short", "kotlin.Short"}, {"int", "kotlin.Int"}, {"float", "kotlin.Float"}, {"long", "kotlin.Long"},
            {"double", "kotlin.Double"}};
        for (String[] n : names) c.put(n[0], n[1]);
    }
}
