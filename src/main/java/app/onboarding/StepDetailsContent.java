/*
 * A card body whose kind picks one of two layouts, both drawn from the UiState read on each call.
 * Kind 0 shows the scan heading, the QR image, a hint, the address and the PIN under muted labels,
 * and an HTTPS note only while tls is on. Any other kind shows a received heading followed by four
 * counter pairs for photos, videos, files and contacts.
 */
package app.onboarding;

import app.language.Language;
import app.language.Strings;
import font.FontWeight;
import foundation.ImageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import runtime.Composer;
import runtime.State;

/**
 * Kind 0, step 2: the QR of the page URL, the scan hint, the address and the PIN. Kind 1, step 3:
 * the four counters, each number over its label.
 */
public final class StepDetailsContent extends Lambda implements Function3 {
    public final Language lang;
    public final State uiState;
    public final int kind;

    public StepDetailsContent(Language lang, State uiState, int kind) {
        super(3);
        this.lang = lang;
        this.uiState = uiState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // This is read once per invocation, and both layouts draw from this one value.
        UiState ui = (UiState) uiState.getValue();
        if (kind == 0) {
            composer.startReplaceableGroup(-1160001);
            StepOneContent.line(Strings.translate("scan_qr", lang), 0L, 15, FontWeight.BOLD, composer);
            ImageKt.Image(ui.qr, "QR", androidx.compose.foundation.layout.c_2.g(220), composer, 0);
            StepOneContent.line(Strings.translate("scan_hint", lang), OnboardingScreensKt.mutedColor, 13, null, composer);
            StepOneContent.line(Strings.translate("address", lang), OnboardingScreensKt.mutedColor, 13, null, composer);
            StepOneContent.line(ui.url, 0L, 14, null, composer);
            StepOneContent.line(Strings.translate("pin", lang), OnboardingScreensKt.mutedColor, 13, null, composer);
            StepOneContent.line(ui.pin, 0L, 22, FontWeight.BOLD, composer);
            // A nested group wraps the conditional note, so the surrounding group keeps the same
            // structure whether tls is on or off.
            composer.startReplaceableGroup(-1160002);
            if (ui.tls) StepOneContent.line(Strings.translate("https_warning", lang), OnboardingScreensKt.mutedColor, 12, null, composer);
            composer.endGroup(false);
            composer.endGroup(false);
        } else {
            composer.startReplaceableGroup(-1160003);
            StepOneContent.line(Strings.translate("received", lang), 0L, 15, FontWeight.BOLD, composer);
            counter(ui.photos, "photos", composer);
            counter(ui.videos, "videos", composer);
            counter(ui.files, "files", composer);
            counter(ui.contacts, "contacts", composer);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one count as a bold 20 sp number followed by its translated label in 12 sp muted text.
     * The key is also the translation key; for example, "photos" gives the photos label under
     * ui.photos.
     */
    private void counter(int count, String key, Composer composer) {
        StepOneContent.line(String.valueOf(count), 0L, 20, FontWeight.BOLD, composer);
        StepOneContent.line(Strings.translate(key, lang), OnboardingScreensKt.mutedColor, 12, null, composer);
    }
}
