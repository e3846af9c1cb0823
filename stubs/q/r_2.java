// Stand-in for Compose's ColumnScope (obfuscated name q.r_2).
package q;

public class r_2 {
    public static final r_2 INSTANCE = new r_2();
}
