package app.onboarding;

import app.language.Language;
import app.language.Strings;
import app.outbox.OutboxItem;
import composables.ComposableLambdaKt;
import font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import material.ButtonKt;
import runtime.Composer;
import runtime.State;

/**
 * Step 4, the outbox: pick files (the launcher's result stages them), clear them, one line per
 * staged file, and the status of what the iPhone fetched.
 */
public final class StepFourContent extends Lambda implements Function3 {
    public final Language lang;
    public final State uiState;
    public final c.e_2 launcher;
    public final TransferViewModel viewModel;

    public StepFourContent(Language lang, State uiState, c.e_2 launcher, TransferViewModel viewModel, int kind) {
        super(3);
        this.lang = lang;
        this.uiState = uiState;
        this.launcher = launcher;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        UiState ui = (UiState) uiState.getValue();
        StepOneContent.line(Strings.translate("outbox", lang), 0L, 15, FontWeight.BOLD, composer);
        StepOneContent.line(Strings.translate("outbox_hint", lang), OnboardingScreensKt.mutedColor, 13, null, composer);
        ButtonKt.Button(() -> {
            launcher.launch("*/*");
            return Unit.INSTANCE;
        }, null, true, null, null, null, null, null, null,
                ComposableLambdaKt.composableLambda(composer, -1170001, new AuthButtonContent(14, lang)), composer, 0, 0);
        // This group covers both the conditional clear button and the item loop, whose length
        // changes with the outbox size.
        composer.startReplaceableGroup(-1170002);
        if (!ui.outbox.isEmpty()) {
            ButtonKt.Button(() -> {
                viewModel.clearOutbox();
                return Unit.INSTANCE;
            }, null, true, null, null, null, null, null, null,
                    ComposableLambdaKt.composableLambda(composer, -1170003, new AuthButtonContent(15, lang)), composer, 0, 0);
        }
        for (Object item : ui.outbox) StepOneContent.line(((OutboxItem) item).name, OnboardingScreensKt.mutedColor, 13, null, composer);
        composer.endGroup(false);
        // ui.outbox.size() is the count passed here, so an empty outbox reports zero alongside
        // whatever send status is set.
        OnboardingScreensKt.OutboxStatusText(ui.outboxSendStatus, ui.outbox.size(), ui.outboxDelivered, ui.running, lang, composer, 0);
        return Unit.INSTANCE;
    }
}
