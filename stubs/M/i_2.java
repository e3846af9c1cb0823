// Stand-in for Compose's Modifier.Companion and the modifier chain (obfuscated name M.i_2): padding,
// sizes, fill, weight and verticalScroll, applied to real views as layout params and padding.
package M;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Each element points to the one before it, so collect folds the chain outermost first into a
 * Spec, which apply turns into dp padding on the view and LinearLayout params on its outer view.
 * Unlike Compose, where the outermost size wins, a later width or height here overwrites an
 * earlier one.
 */
public class i_2 implements ui.Modifier {
    public static final i_2 b = new i_2(null, 0, null);

    public static final int PADDING = 1, WIDTH = 2, HEIGHT = 3, FILL_WIDTH = 4, FILL_SIZE = 5, WEIGHT = 6, SCROLL = 7;

    final l_2 outer;
    final int kind;
    final Object value;

    public i_2(l_2 outer, int kind, Object value) {
        this.outer = outer;
        this.kind = kind;
        this.value = value;
    }

    public static final class Spec {
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float weight;
        public float[] padding;
        public androidx.compose.foundation.ScrollState scroll;
    }

    @Override
    public void collect(Spec spec) {
        if (outer != null) outer.collect(spec);
        add(spec, kind, value);
    }

    public static void add(Spec spec, int kind, Object value) {
        switch (kind) {
            case PADDING:
                float[] p = (float[]) value;
                if (spec.padding == null) spec.padding = new float[4];
                for (int i = 0; i < 4; i++) spec.padding[i] += p[i];
                break;
            case WIDTH: spec.width = dp((Float) value); break;
            case HEIGHT: spec.height = dp((Float) value); break;
            case FILL_WIDTH: spec.width = ViewGroup.LayoutParams.MATCH_PARENT; break;
            case FILL_SIZE: spec.width = ViewGroup.LayoutParams.MATCH_PARENT; spec.height = ViewGroup.LayoutParams.MATCH_PARENT; break;
            // Weight always zeroes the width, unlike Compose, where weight inside a Column sizes
            // the height.
            case WEIGHT: spec.weight = (Float) value; spec.width = 0; break;
            case SCROLL: spec.scroll = (androidx.compose.foundation.ScrollState) value; break;
            default: break;
        }
    }

    /** Encoded dp: negative sizes are the LayoutParams constants and kept apart from dp values. */
    static int dp(float v) {
        return -1000 - Math.round(v);
    }

    static int px(Context c, int encoded) {
        if (encoded > -1000) return encoded;
        return Math.round((-1000 - encoded) * c.getResources().getDisplayMetrics().density);
    }

    /** Applies modifier to a node: padding on view, size and weight on outer (the view, or its scroll wrapper). */
    public static void apply(l_2 modifier, View view, View outer) {
        Spec s = new Spec();
        if (modifier != null) modifier.collect(s);
        Context c = view.getContext();
        if (s.padding != null) {
            float d = c.getResources().getDisplayMetrics().density;
            view.setPadding(Math.round(s.padding[0] * d), Math.round(s.padding[1] * d), Math.round(s.padding[2] * d), Math.round(s.padding[3] * d));
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(px(c, s.width), px(c, s.height), s.weight);
        if (outer.getLayoutParams() instanceof LinearLayout.LayoutParams) lp.gravity = ((LinearLayout.LayoutParams) outer.getLayoutParams()).gravity;
        outer.setLayoutParams(lp);
    }

    public static androidx.compose.foundation.ScrollState scrollOf(l_2 modifier) {
        Spec s = new Spec();
        if (modifier != null) modifier.collect(s);
        return s.scroll;
    }
}
