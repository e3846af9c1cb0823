// Stand-in for Compose's MeasurePolicy (obfuscated name d0.v_2): orientation, spacing and gravity of a
// LinearLayout node.
package d0;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class v_2 {
    final boolean vertical;
    final q.c_2 arrangement;
    final int gravity;

    public v_2(boolean vertical, Object arrangement, M.d_2 alignment) {
        this.vertical = vertical;
        this.arrangement = arrangement instanceof q.c_2 ? (q.c_2) arrangement : null;
        this.gravity = alignment == null ? Gravity.NO_GRAVITY : alignment.gravity;
    }

    /**
     * Unlike Compose's MeasurePolicy, which measures and places children, this only configures a
     * LinearLayout; spacing becomes a divider set once and never updated.
     */
    public void applyTo(View view, Context context) {
        if (!(view instanceof LinearLayout)) return;
        LinearLayout l = (LinearLayout) view;
        l.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        l.setGravity(gravity);
        float space = arrangement == null ? 0 : arrangement.space;
        if (space > 0 && l.getDividerDrawable() == null) {
            int px = Math.round(space * context.getResources().getDisplayMetrics().density);
            GradientDrawable gap = new GradientDrawable();
            gap.setColor(0);
            gap.setSize(px, px);
            l.setDividerDrawable(gap);
            l.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }
}
