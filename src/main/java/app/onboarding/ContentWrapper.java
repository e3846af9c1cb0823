/*
 * Calls one of two AuthUi composables again with its captured text, callback and changed flags,
 * using the composer passed as the first invoke argument. Kind 0 calls ActionLink and any other
 * kind calls Caption. The second invoke argument is ignored.
 */
package app.onboarding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;
import functions.Logger;

import runtime.Composer;
import runtime.ComposerUtil;

import screens.AuthUi;

import kotlin.Unit;

public final class ContentWrapper extends Lambda implements Function2 {
    public final int kind;
    public final String text;
    public final Logger content;
    /**
     * Changed flags saved from the call that built this wrapper; they are used only after their
     * lowest bit is set.
     */
    public final int changedFlags;

    public ContentWrapper(String str, Logger logger, int i, int i2) {
        super(2);
        this.kind = i2;
        this.text = str;
        this.content = logger;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The lowest bit is forced on before ComposerUtil.updateChangedFlags adjusts the
                // flags. For example, saved flags of 4 go in as 5 and saved flags of 5 stay 5.
                int updateChangedFlags = ComposerUtil.updateChangedFlags(this.changedFlags | 1);
                AuthUi.ActionLink(this.text, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = ComposerUtil.updateChangedFlags(this.changedFlags | 1);
                Logger content = this.content;
                // Same flag handling as kind 0; only the target composable differs.
                AuthUi.Caption(this.text, content, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
