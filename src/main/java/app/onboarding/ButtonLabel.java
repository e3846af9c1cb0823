/*
 * Draws one text label as a three-argument composable body, with the style set by the kind given
 * at construction. Kind 0 puts a back-arrow glyph before the stored text and draws it at 14 sp in
 * the subtitle color. Kind 1 draws the text at 16 sp bold, and any other kind draws it at 16 sp
 * medium weight. Each branch returns Unit.
 */
package app.onboarding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

import runtime.Composer;

import text.TextKt;

import unit.TextUnits;

import font.FontWeight;

import kotlin.Unit;

public final class ButtonLabel extends Lambda implements Function3 {
    /**
     * Chooses the branch in invoke. Only 0 and 1 have their own styles, so any other value,
     * negative ones included, gets the medium-weight label.
     */
    public final int kind;
    public final String text;

    public ButtonLabel(String str, int i) {
        super(3);
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj2;
                // The third argument holds the changed flags as a Number. When those flags masked
                // with 81 equal 16 and the composer reports skipping, the whole group is skipped
                // and no Text call is made.
                if ((((Number) obj3).intValue() & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Two spaces sit between the glyph and the text, so stored text "Back" is
                    // drawn as "‹  Back".
                    TextKt.Text("‹  " + this.text, null, AuthColors.subtitleColor, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextKt.Text(this.text, null, 0L, TextUnits.sp(16), null, FontWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131030);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 81) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Same as kind 1 except for the weight; the two differ only in their
                    // FontWeight argument.
                    TextKt.Text(this.text, null, 0L, TextUnits.sp(16), null, FontWeight.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 199680, 0, 131030);
                }
                return Unit.INSTANCE;
        }
    }
}
