// Stand-in for Compose's Alignment constants (readable names; CENTER_HORIZONTALLY is the Row's vertical centre).
package ui;

import android.view.Gravity;

public final class Alignments {
    public static final M.d_2 START = new M.d_2(Gravity.START);
    public static final VerticalAlignment CENTER_HORIZONTALLY = new VerticalAlignment(Gravity.CENTER_VERTICAL);
}
