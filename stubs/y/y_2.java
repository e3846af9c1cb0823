// Stand-in for material3 Card (obfuscated name y.y_2): a white rounded container; content gets a ColumnScope.
package y;

import android.widget.LinearLayout;

public final class y_2 {
    public static void b(M.l_2 modifier, Object shape, Object colors, Object elevation, Object border, I.d_2 content,
            A.t_2 composer, int changed, int defaultMask) {
        LinearLayout card = composer.beginNode(-1400, LinearLayout::new);
        card.setOrientation(LinearLayout.VERTICAL);
        l0_2.background(card, new t.d_2(12), 0xFFF7F7F8L, new n.s_2(1, 0xFFE5E5EAL));
        M.i_2.apply(modifier != null ? modifier : androidx.compose.foundation.layout.c_2.a, card, card);
        content.d(q.r_2.INSTANCE, composer, Integer.valueOf(0));
        composer.endNode();
    }
}
