/*
 * Calls AuthUi.ActionButton for kind 0, or AuthUi.OutlinedActionButton for any other kind, with
 * the stored label, action and changed flags. The composer comes from the first invoke argument,
 * and the flags have their lowest bit set before ComposerUtil.updateChangedFlags adjusts them.
 */
package app.onboarding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;
import functions.ResponseSupplier;

import runtime.Composer;
import runtime.ComposerUtil;

import screens.AuthUi;

import kotlin.Unit;

public final class TextWrapper extends Lambda implements Function2 {
    public final int kind;
    public final String text;
    /**
     * The click action is passed through unchanged to whichever button is drawn.
     */
    public final ResponseSupplier action;
    public final int changedFlags;

    public TextWrapper(String str, ResponseSupplier responseSupplier, int i, int i2) {
        super(2);
        this.kind = i2;
        this.text = str;
        this.action = responseSupplier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Saved flags 0 go into the update as 1.
                int updateChangedFlags = ComposerUtil.updateChangedFlags(this.changedFlags | 1);
                AuthUi.ActionButton(this.text, this.action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = ComposerUtil.updateChangedFlags(this.changedFlags | 1);
                // Any kind other than 0 draws the outlined variant.
                AuthUi.OutlinedActionButton(this.text, this.action, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
