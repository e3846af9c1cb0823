/*
 * Acts as a two-argument composable body whose kind picks one of two uses. With kind 1 it
 * re-enters IphoneOutboxInstructions for the stored language and passes the stored flags with bit
 * 0 set. With kind 0 it draws a bold waiting line, then a muted line formatted with the stored
 * count, and then the iPhone instructions.
 */
package app.onboarding;

import app.language.Language;
import app.language.Strings;
import font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.Composer;
import runtime.ComposerUtil;

/**
 * (flags, 1, language): calls IphoneOutboxInstructions again. (count, language): the waiting
 * notice, its count line and the iPhone steps.
 */
public final class OutboxTextLambda extends Lambda implements Function2 {
    public final int value;
    public final int kind;
    public final Language lang;

    public OutboxTextLambda(int flags, int kind, Language lang) {
        super(2);
        this.value = flags;
        this.kind = kind;
        this.lang = lang;
    }

    /**
     * On the kind 0 path the count is stored in value and later becomes the only argument to the
     * waiting format string.
     */
    public OutboxTextLambda(int count, Language lang) {
        this(count, 0, lang);
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (kind == 1) {
            OnboardingScreensKt.IphoneOutboxInstructions(lang, composer, ComposerUtil.updateChangedFlags(value | 1));
            return Unit.INSTANCE;
        }
        StepOneContent.line(Strings.translate("outbox_status_waiting", lang), 0L, 15, FontWeight.BOLD, composer);
        StepOneContent.line(String.format(Strings.translate("outbox_status_waiting_fmt", lang), value), OnboardingScreensKt.mutedColor, 13, null, composer);
        OnboardingScreensKt.IphoneOutboxInstructions(lang, composer, 0);
        return Unit.INSTANCE;
    }
}
