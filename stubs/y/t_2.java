// Stand-in for material3 FilterChip (obfuscated name y.t_2): a Button, selected (and tinted blue) while selected.
package y;

import android.content.res.ColorStateList;
import android.widget.Button;

public final class t_2 {
    /**
     * Icons, shape, colors, elevation and border are ignored, unlike Material3 FilterChip.
     */
    public static void a(boolean selected, kotlin.jvm.functions.Function0 onClick, I.d_2 label, M.l_2 modifier, boolean enabled,
            Object leadingIcon, Object trailingIcon, Object shape, Object colors, Object elevation, Object border,
            Object interactionSource, A.t_2 composer, int changed, int changed1, int defaultMask) {
        Button chip = composer.beginNode(-1500, Button::new);
        chip.setSelected(selected);
        chip.setActivated(selected);
        chip.setBackgroundTintList(ColorStateList.valueOf(selected ? 0xFF90CAF9 : 0xFFE0E0E0));
        chip.setEnabled(enabled || (defaultMask & 16) != 0);
        chip.setOnClickListener(v -> onClick.invoke());
        label.d(null, composer, Integer.valueOf(0));
        composer.endNode();
    }
}
