// Stand-in for material3 Button (readable name): an Android Button; the Texts of its content are its text.
package material;

import android.widget.Button;

public final class ButtonKt {
    /** enabled counts as true when bit 2 of defaultMask marks it defaulted. */
    public static void Button(kotlin.jvm.functions.Function0 onClick, M.l_2 modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object interactionSource, I.d_2 content,
            runtime.Composer composer, int changed, int defaultMask) {
        Button b = composer.beginNode(-1700, Button::new);
        b.setAllCaps(false);
        b.setEnabled(enabled || (defaultMask & 4) != 0);
        b.setOnClickListener(v -> onClick.invoke());
        M.i_2.apply(modifier, b, b);
        content.d(q.E_2.INSTANCE, composer, Integer.valueOf(0));
        composer.endNode();
    }
}
