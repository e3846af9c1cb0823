// Stand-in for Compose's ScrollState: bound to the ScrollView of the node that scrolls with it.
package androidx.compose.foundation;

import android.view.View;
import android.widget.ScrollView;

public class ScrollState {
    private ScrollView view;
    private int value;

    public void attach(ScrollView view) {
        this.view = view;
    }

    public int getValue() {
        return view != null ? view.getScrollY() : value;
    }

    public int getMaxValue() {
        if (view == null || view.getChildCount() == 0) return Integer.MAX_VALUE;
        return Math.max(0, view.getChildAt(0).getHeight() - view.getHeight());
    }

    /** Scrolls to value (the end when it is the maximum). */
    public void animateScrollTo(int target) {
        value = target;
        ScrollView v = view;
        if (v == null) return;
        v.post(() -> {
            if (target >= getMaxValue()) v.fullScroll(View.FOCUS_DOWN);
            else v.scrollTo(0, target);
        });
    }
}
