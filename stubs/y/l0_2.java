// Stand-in for material3 Surface (obfuscated name y.l0_2): a coloured container around its content.
package y;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public final class l0_2 {
    /**
     * Elevations and contentColor are ignored, unlike Material3 Surface, which applies them.
     */
    public static void a(M.l_2 modifier, t.d_2 shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            n.s_2 border, I.d_2 content, A.t_2 composer, int changed, int defaultMask) {
        LinearLayout box = composer.beginNode(-1300, LinearLayout::new);
        box.setOrientation(LinearLayout.VERTICAL);
        background(box, shape, color, border);
        M.i_2.apply(modifier, box, box);
        content.d(null, composer, Integer.valueOf(0));
        composer.endNode();
    }

    static void background(android.view.View v, t.d_2 shape, long color, n.s_2 border) {
        float d = v.getContext().getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color == 0 ? 0xFFFFFFFF : (int) color);
        if (shape != null) bg.setCornerRadius(Math.min(shape.radius, 100) * d);
        if (border != null) bg.setStroke(Math.max(1, Math.round(border.width * d)), (int) border.color);
        v.setBackground(bg);
    }
}
