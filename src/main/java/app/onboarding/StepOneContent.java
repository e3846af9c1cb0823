/*
 * A card body for starting and stopping the receiver, drawn from the current UiState plus the
 * account and session-error states. It shows the running or stopped line and the HTTPS switch,
 * which is enabled only while stopped. Then it shows either a Stop button that calls stopTransfer
 * or a Start button whose SubmitAuthAction receives the signed-in account, the scope, the client
 * and the session states to fill. Below that, a session error equal to the translated quota title
 * swaps in the quota block, any other session error shows as a warning, and the server's own error
 * follows. The static line helper is also used by the other step cards.
 */
package app.onboarding;

import android.content.Context;

import api.client.Authenticated;
import app.client.Client;
import app.language.Language;
import app.language.Strings;
import composables.ComposableLambdaKt;
import font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Lambda;
import material.ButtonKt;
import material.SwitchKt;
import runtime.Composer;
import runtime.MutableState;
import runtime.State;
import text.TextKt;
import unit.TextUnits;

/**
 * Step 1, start the receiver: the running or stopped line, the HTTPS switch (only while stopped),
 * Start or Stop, the session error (the quota-blocked block on 402) and the server's error.
 */
public final class StepOneContent extends Lambda implements Function3 {
    public final State uiState;
    public final Language lang;
    public final TransferViewModel viewModel;
    public final State accountState;
    public final Context context;
    public final MutableState sessionId;
    public final CoroutineScope scope;
    public final MutableState sessionError;
    public final Client client;

    public StepOneContent(State uiState, Language lang, TransferViewModel viewModel, State accountState, Context context,
            MutableState sessionId, CoroutineScope scope, MutableState sessionError, Client client) {
        super(3);
        this.uiState = uiState;
        this.lang = lang;
        this.viewModel = viewModel;
        this.accountState = accountState;
        this.context = context;
        this.sessionId = sessionId;
        this.scope = scope;
        this.sessionError = sessionError;
        this.client = client;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        UiState ui = (UiState) uiState.getValue();
        line(Strings.translate(ui.running ? "server_running" : "server_stopped", lang),
                ui.running ? OnboardingScreensKt.accentColor : OnboardingScreensKt.mutedColor, 15, FontWeight.BOLD, composer);
        line(Strings.translate("use_https", lang), 0L, 14, null, composer);
        // The switch is enabled only when ui.running is false, so it can be toggled only while the
        // server is stopped.
        SwitchKt.Switch(ui.tls, on -> {
            viewModel.runningState.setValue(on);
            return Unit.INSTANCE;
        }, null, !ui.running, composer, 0);
        composer.startReplaceableGroup(-1150001);
        if (ui.tls) line(Strings.translate("https_warning", lang), OnboardingScreensKt.mutedColor, 12, null, composer);
        composer.endGroup(false);
        composer.startReplaceableGroup(-1150002);
        if (ui.running) {
            ButtonKt.Button(() -> {
                viewModel.stopTransfer(context);
                return Unit.INSTANCE;
            }, null, true, null, null, null, null, null, null,
                    ComposableLambdaKt.composableLambda(composer, -1150003, new AuthButtonContent(12, lang)), composer, 0, 0);
        } else {
            Object account = accountState.getValue();
            // Any account value that is not Authenticated becomes null, so in that case the start
            // action receives null.
            Authenticated signedIn = account instanceof Authenticated ? (Authenticated) account : null;
            ButtonKt.Button(new SubmitAuthAction(false, viewModel, context, signedIn, scope, sessionError, client, sessionId, lang),
                    null, ui.ip != null, null, null, null, null, null, null,
                    ComposableLambdaKt.composableLambda(composer, -1150004, new AuthButtonContent(13, lang)), composer, 0, 0);
        }
        composer.endGroup(false);
        String error = (String) sessionError.getValue();
        composer.startReplaceableGroup(-1150005);
        // The quota case is detected by comparing the error text with the translated quota title.
        // It therefore depends on sessionError holding exactly that string in the same language.
        if (error != null && error.equals(Strings.translate("quota_blocked_title", lang))) {
            // WebLinkOpener kinds 0 and 1 are passed as the upgrade action and the account action,
            // in that order.
            QuotaBlockedKt.QuotaBlocked(lang, new WebLinkOpener(context, 0), new WebLinkOpener(context, 1), composer, 0);
        } else if (error != null) {
            line(error, AuthColors.warningColor, 13, null, composer);
        }
        composer.endGroup(false);
        composer.startReplaceableGroup(-1150006);
        if (ui.error != null) line(ui.error, AuthColors.warningColor, 13, null, composer);
        composer.endGroup(false);
        return Unit.INSTANCE;
    }

    /**
     * Passes the text, color, size in sp and weight to Text, with every other option left at the
     * same fixed values.
     */
    static void line(String text, long color, int sp, FontWeight weight, Composer composer) {
        TextKt.Text(text, null, color, TextUnits.sp(sp), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
    }
}
