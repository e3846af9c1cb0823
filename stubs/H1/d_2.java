// Stand-in for kotlin.jvm.internal.ClassReference (obfuscated name H1.d_2): the Java class (a) and the
// primitive-name table (c) the inline viewModel() key uses.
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

    public final Class<?> a;

    public d_2(Class<?> a) {
        this.a = a;
    }
}
