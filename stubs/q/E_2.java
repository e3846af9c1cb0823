// Stand-in for Compose's RowScope (obfuscated name q.E_2); a() is Modifier.weight(1f).
package q;

public class E_2 {
    public static final E_2 INSTANCE = new layout.ButtonScope();

    public static M.l_2 a() {
        return new M.i_2(null, M.i_2.WEIGHT, 1f);
    }
}
