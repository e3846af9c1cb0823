// Stand-in for Compose's Alignment constants (obfuscated name M.a_2): CenterVertically (e), Start (f), Center (c).
package M;

import android.view.Gravity;

public final class a_2 {
    public static final c_2 e = ui.Alignments.CENTER_HORIZONTALLY;
    public static final d_2 f = ui.Alignments.START;
    public static final d_2 c = new d_2(Gravity.CENTER);
}
