// Stand-in for material3 Text (obfuscated name y.N0_2): a TextView, or the text of the Button it sits in.
package y;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

public final class N0_2 {
    public static void b(String text, M.l_2 modifier, long color, long fontSize, Object fontStyle, s0.k_2 fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, A.t_2 composer, int changed,
            int changed1, int defaultMask) {
        Button button = composer.labelTarget();
        if (button != null) {
            composer.appendLabel(text);
            return;
        }
        TextView tv = composer.leaf(-1200, TextView::new);
        if (!text.contentEquals(tv.getText())) tv.setText(text);
        if (color != 0) tv.setTextColor((int) color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize != 0 ? fontSize : 14);
        // Weight maps only to bold (600 and up) or normal, unlike Compose, which renders the given
        // weight.
        tv.setTypeface(null, fontWeight != null && fontWeight.weight >= 600 ? Typeface.BOLD : Typeface.NORMAL);
        if ((defaultMask & (1 << 13)) == 0 && maxLines > 0) tv.setMaxLines(maxLines);
        if (textAlign instanceof style.TextAlign && ((style.TextAlign) textAlign).value == 3) tv.setGravity(Gravity.CENTER_HORIZONTAL);
        M.i_2.apply(modifier, tv, tv);
    }
}
