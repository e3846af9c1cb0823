/*
 * Calls AuthUi.Title again for kind 0, or AuthUi.Subtitle for any other kind, passing the stored
 * text and the composer from the first invoke argument. The saved changed flags have their lowest
 * bit set before they are adjusted; the second invoke argument is ignored.
 */
package app.onboarding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtil;

import screens.AuthUi;

import kotlin.Unit;

public final class IntWrapper extends Lambda implements Function2 {
    public final int kind;
    public final String text;
    /**
     * Saved flags; invoke ORs in 1 before the update, so saved 2 is passed in as 3.
     */
    public final int changedFlags;

    public IntWrapper(String str, int i, int i2) {
        super(2);
        this.kind = i2;
        this.text = str;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int updateChangedFlags = ComposerUtil.updateChangedFlags(this.changedFlags | 1);
                AuthUi.Title(this.text, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = ComposerUtil.updateChangedFlags(this.changedFlags | 1);
                // Any kind other than 0 ends up here.
                AuthUi.Subtitle(this.text, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
