/*
 * Calls one of two composables again with the stored language, handler and changed flags, using
 * the composer from the first invoke argument. Kind 0 calls AuthUi.ZipScreen and any other kind
 * calls LanguageChooser. The changed flags have their lowest bit set before they are adjusted.
 */
package app.onboarding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;
import functions.Logger;

import app.language.Language;

import screens.AuthUi;

import kotlin.Unit;

import runtime.ComposerUtil;
import runtime.Composer;


public final class ScreenWrapper extends Lambda implements Function2 {
    public final int kind;
    public final Language resources;
    public final Logger content;
    public final int changedFlags;

    public ScreenWrapper(Language language, Lambda lambdaBase, int i, int i2) {
        super(2);
        this.kind = i2;
        this.resources = language;
        // The Lambda is cast to Logger at construction, so an argument that is not a Logger throws
        // ClassCastException here rather than later.
        this.content = (Logger) lambdaBase;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Saved flags get their lowest bit set first; saved 6, for example, goes into the
                // update as 7.
                int updateChangedFlags = ComposerUtil.updateChangedFlags(this.changedFlags | 1);
                // The stored Logger must also be an ActionResultHandler, or this cast throws when
                // invoke runs.
                final ActionResultHandler zipCallback = (ActionResultHandler) this.content;
                AuthUi.ZipScreen(this.resources, zipCallback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = ComposerUtil.updateChangedFlags(this.changedFlags | 1);
                final ActionResultHandler actionLabel = (ActionResultHandler) this.content;
                // The same cast precondition applies to LanguageChooser's handler.
                OnboardingScreensKt.LanguageChooser(this.resources, actionLabel, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
