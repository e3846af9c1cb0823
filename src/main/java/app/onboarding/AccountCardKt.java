/*
 * Composes the account card from the current account state. AccountCard remembers a resent flag
 * and a coroutine scope and passes them, with the state, client and context, to
 * AccountCardContent. SignedInAccount shows the email, plan and quota, and it adds
 * VerifyEmailBanner only while the email is unverified. The private text and button helpers draw
 * every line and every button here, except the sign-in button.
 */
package app.onboarding;

import android.content.Context;
import app.client.Client;
import api.client.AuthState;
import app.language.Language;
import app.language.Strings;

/**
 * The own account card: the card itself, the verify-email banner, the signed-in details and the
 * signed-out content.
 */
public final class AccountCardKt {
    private static void text(String s, long color, int sp, s0.k_2 weight, A.t_2 composer) {
        y.N0_2.b(s, null, color, z0.s_2.c(sp), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
    }

    /**
     * The index goes to AuthButtonContent and also forms the key, so index 6 gets -1140006 and
     * each button on the card keeps its own key.
     */
    private static void button(int index, Language language, kotlin.jvm.functions.Function0 onClick, A.t_2 composer) {
        material.ButtonKt.Button(onClick, null, true, null, null, null, null, null, null,
                I.i_2.b(composer, -1140000 - index, new AuthButtonContent(index, language)), (runtime.Composer) composer, 0, 0);
    }

    /** The account card under the title. */
    public static void AccountCard(Client client, AuthState state, Language language, A.t_2 composer, int changed) {
        composer.S(-1140100);
        // resent starts false and is remembered across recompositions, so a finished resend keeps
        // the banner on its done text.
        A.i0_2 resent = (A.i0_2) composer.remember(-1140101, () -> A.v_2.G(Boolean.FALSE));
        // The scope is remembered too, so every recomposition hands the same scope's field to
        // AccountCardContent.
        A.F_2 scope = (A.F_2) composer.remember(-1140102, () -> new A.F_2(A.v_2.x(composer)));
        Context context = (Context) composer.m(g0.U_2.b);
        y.y_2.b(null, null, null, null, null, I.i_2.b(composer, -1140103, new AccountCardContent(state, language, resent, scope.a, client, context)), composer, 196608, 31);
        composer.t(false);
    }

    /** Verify-email banner: resend until the backend accepted it, then verify_resend_done. */
    public static void VerifyEmailBanner(String email, Language language, boolean resent, ResendVerificationAction onResend, A.t_2 composer, int changed) {
        composer.S(-1140200);
        text(Strings.translate("verify_banner_title", language), OnboardingScreensKt.pendingColor, 14, s0.k_2.f, composer);
        // String.format puts the email into the translated pattern; a pattern without a
        // placeholder drops the email silently.
        text(String.format(Strings.translate("verify_banner_body_fmt", language), email), OnboardingScreensKt.mutedColor, 13, null, composer);
        composer.S(-1140201);
        // Once resent is true the button is gone, so this banner offers no second resend.
        if (resent) text(Strings.translate("verify_resend_done", language), OnboardingScreensKt.accentColor, 13, null, composer);
        else button(6, language, onResend, composer);
        composer.t(false);
        composer.t(false);
    }

    /** Signed in: who, plan, quota, upgrade and dashboard links, sign out, verify banner. */
    public static void SignedInAccount(api.client.Authenticated signedIn, Language language, boolean resent, ResendVerificationAction onResend, SignOutAction onLogout,
            WebLinkOpener onUpgrade, WebLinkOpener onDashboard, A.t_2 composer, int changed) {
        composer.S(-1140300);
        api.client.Quota quota = signedIn.quota;
        text(String.format(Strings.translate("account_signed_in_as_fmt", language), signedIn.salon.email), OnboardingScreensKt.pendingColor, 14, s0.k_2.d, composer);
        text(String.format(Strings.translate("account_plan_fmt", language), signedIn.salon.planTitle), OnboardingScreensKt.mutedColor, 13, null, composer);
        composer.S(-1140301);
        // An unlimited plan shows one text and no upgrade button.
        if (quota.unlimited) {
            text(Strings.translate("quota_unlimited", language), OnboardingScreensKt.mutedColor, 13, null, composer);
        } else {
            // used, limit and windowDays fill the pattern in that order; for example 3, 10 and 30
            // give three used of ten in a thirty-day window.
            text(String.format(Strings.translate("quota_used_fmt", language), quota.used, quota.limit, quota.windowDays), OnboardingScreensKt.mutedColor, 13, null, composer);
            button(0, language, onUpgrade, composer);
        }
        composer.t(false);
        composer.S(-1140302);
        // The banner appears only while the email is unverified, below the quota lines.
        if (!signedIn.salon.emailVerified) VerifyEmailBanner(signedIn.salon.email, language, resent, onResend, composer, 0);
        composer.t(false);
        // The dashboard and sign-out buttons are drawn in every signed-in state, with indexes 1
        // and 2.
        button(1, language, onDashboard, composer);
        button(2, language, onLogout, composer);
        composer.t(false);
    }

    /** Signed out: the sign-in hint, the sign-in button and the web login link. */
    public static void SignedOutAccount(Language language, SignOutAction onSignIn, WebLinkOpener onWebLogin, A.t_2 composer, int changed) {
        composer.S(-1140400);
        text(Strings.translate("auth_signin_required", language), OnboardingScreensKt.mutedColor, 13, null, composer);
        // The sign-in button is built inline with its own key instead of the button helper, and
        // its label is drawn at 14 sp.
        material.ButtonKt.Button(onSignIn, null, true, null, null, null, null, null, null, I.i_2.b(composer, -1140401, (kotlin.jvm.functions.Function3) (s, c, ch) -> {
            text(Strings.translate("auth_btn_signin", language), 0L, 14, null, (A.t_2) c);
            return kotlin.Unit.INSTANCE;
        }), (runtime.Composer) composer, 0, 0);
        composer.t(false);
    }
}
