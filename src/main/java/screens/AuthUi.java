/*
 * Composes the welcome and auth screens on a Composer: the welcome view with its title, subtitle
 * and two buttons, and the sign-in and sign-up forms. Each form opens a replaceable group and gets
 * its fields as MutableState objects from composer.remember under fixed integer keys. It then
 * hands those states, with its callbacks, to a form object that AuthComponents.BrandCard draws.
 * The remembered states are the only state kept here, so each key must stay distinct and the same
 * from one composition to the next. Title, Subtitle and the button helpers are the shared pieces
 * that TwoModeButtons assembles.
 */
package screens;

import app.language.Language;
import app.language.Strings;
import app.onboarding.ActionResultHandler;
import app.onboarding.AuthButtonContent;
import app.onboarding.AuthColors;
import app.onboarding.AuthSubmitAction;
import app.onboarding.ButtonLabel;
import app.onboarding.ConstantSupplier;
import app.onboarding.OnboardingScreensKt;
import app.onboarding.SignInForm;
import app.onboarding.SignUpForm;
import actions.ActionLambda;
import components.AuthComponents;
import composables.ComposableLambdaKt;
import functions.ResponseSupplier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import material.ButtonKt;
import runtime.Composer;
import runtime.ComposerUtil;
import runtime.MutableState;
import text.TextKt;
import unit.TextUnits;

/**
 * The auth screens' composables: the language chips, the welcome buttons, and the sign-in and
 * sign-up forms with their remembered field states.
 */
public final class AuthUi {
    /** Modifier.verticalScroll(state). */
    public static ui.Modifier fillWidth(M.l_2 modifier, androidx.compose.foundation.ScrollState state) {
        return new M.i_2(modifier, M.i_2.SCROLL, state);
    }

    /** rememberScrollState(). */
    public static n.C0_2 rememberScroll(Composer composer) {
        // Passing the constructor as the initializer means a scroll state is only built when
        // nothing is remembered under this key yet.
        return (n.C0_2) composer.remember(-1464256199, n.C0_2::new);
    }

    /**
     * Draws nothing of its own. It passes the language, the selection handler and the changed
     * flags straight on to OnboardingScreensKt.LanguageChooser.
     */
    public static void ZipScreen(Language language, ActionResultHandler onSelect, Composer composer, int changed) {
        OnboardingScreensKt.LanguageChooser(language, onSelect, composer, changed);
    }

    public static void TwoModeButtons(Language language, Function0 onSignIn, Function0 onSignUp, Composer composer, int changed) {
        // Each startReplaceableGroup in this class is closed by endGroup at the end of the same
        // method, so keep the pair intact when adding early returns or branches.
        composer.startReplaceableGroup(-1110001);
        Title(Strings.translate("auth_welcome_title", language), composer, 0);
        Subtitle(Strings.translate("auth_welcome_sub", language), composer, 0);
        // The AuthButtonContent built for the current language is placed between the subtitle and
        // the two buttons.
        y.y_2.b(null, null, null, null, null, ComposableLambdaKt.composableLambda(composer, -1110002, new AuthButtonContent(7, language)), composer, 196608, 31);
        // On screen, sign-up comes first as the filled button and sign-in follows as the outlined
        // one, which is the reverse of the parameter order.
        ActionButton(Strings.translate("auth_btn_signup", language), onSignUp, composer, 0);
        OutlinedActionButton(Strings.translate("auth_btn_signin", language), onSignIn, composer, 0);
        composer.endGroup(false);
    }

    /** The sign-in form: email, password, error, info and loading live here. */
    public static void ModeSwitchWithForm(Language language, ResponseSupplier onBack, AuthSubmitAction onSubmit, ActionLambda onForgot,
            ResponseSupplier onSignUp, Composer composer, int changed) {
        composer.startReplaceableGroup(-1110003);
        // Each field has its own key, so the states stay tied to their keys even if these calls
        // move. Email and password start from the ConstantSupplier initializers, error and info
        // start as null, and loading starts as false.
        MutableState email = state(composer, -1110004, ConstantSupplier.ONBOARDING_TEXT);
        MutableState password = state(composer, -1110005, ConstantSupplier.EMPTY_TEXT_1);
        MutableState error = state(composer, -1110006, () -> ComposerUtil.mutableStateOf(null));
        MutableState info = state(composer, -1110007, () -> ComposerUtil.mutableStateOf(null));
        MutableState loading = state(composer, -1110008, () -> ComposerUtil.mutableStateOf(Boolean.FALSE));
        // SignInForm receives every state so that its actions can change them. SignInSubmitLambda,
        // for example, clears info and passes loading and error on to AuthActionLambda.submit.
        AuthComponents.BrandCard(new SignInForm(onBack, email, password, onSubmit, language, onForgot, onSignUp, error, info, loading), composer);
        composer.endGroup(false);
    }

    /** The sign-up form: email, password, error and submitting live here. */
    public static void ModeSwitchWithSubmit(Language language, ResponseSupplier onBack, AuthSubmitAction onSubmit, ResponseSupplier onSignIn,
            Composer composer, int changed) {
        composer.startReplaceableGroup(-1110009);
        // The sign-up keys continue on from the sign-in ones, so the two forms never share a
        // remembered slot.
        MutableState email = state(composer, -1110010, ConstantSupplier.EMPTY_TEXT_2);
        MutableState password = state(composer, -1110011, ConstantSupplier.EMPTY_TEXT_3);
        MutableState error = state(composer, -1110012, () -> ComposerUtil.mutableStateOf(null));
        MutableState submitting = state(composer, -1110013, () -> ComposerUtil.mutableStateOf(Boolean.FALSE));
        // This is recomputed on every composition from the current password, so it follows typing
        // without any state of its own: 7 characters give false, 8 give true. The cast requires
        // the password state to hold a non-null String.
        boolean passwordOk = ((String) password.getValue()).length() >= 8;
        // Unlike the sign-in form, this form has no info line, and it tracks submitting instead of
        // loading.
        AuthComponents.BrandCard(new SignUpForm(onBack, email, password, passwordOk, onSubmit, onSignIn, language, error, submitting), composer);
        composer.endGroup(false);
    }

    /**
     * Both forms fetch their states through this helper: the key selects the remembered slot, and
     * init supplies its first value.
     */
    private static MutableState state(Composer composer, int key, Function0 init) {
        return (MutableState) composer.remember(key, init);
    }

    public static void Title(String text, Composer composer, int changed) {
        // Titles are drawn at 24 sp bold in AuthColors.titleColor. Subtitle and Caption use
        // AuthColors.subtitleColor at 15 and 12 sp.
        TextKt.Text(text, null, AuthColors.titleColor, TextUnits.sp(24), null, font.FontWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131062);
    }

    public static void Subtitle(String text, Composer composer, int changed) {
        TextKt.Text(text, null, AuthColors.subtitleColor, TextUnits.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
    }

    public static void ActionButton(String text, Function0 onClick, Composer composer, int changed) {
        ButtonKt.Button(onClick, androidx.compose.foundation.layout.c_2.a, true, null, null, null, null, null, null,
                ComposableLambdaKt.composableLambda(composer, -1110014, new ButtonLabel(text, 2)), composer, 0, 0);
    }

    public static void OutlinedActionButton(String text, Function0 onClick, Composer composer, int changed) {
        ButtonKt.Button(onClick, androidx.compose.foundation.layout.c_2.a, true, null, null, null, null, null, null,
                ComposableLambdaKt.composableLambda(composer, -1110015, new ButtonLabel(text, 2)), composer, 0, 0);
    }

    public static void ActionLink(String text, Function1 onClick, Composer composer, int changed) {
        // The click is adapted to the one-argument callback by calling it with 0.
        ButtonKt.Button(() -> onClick.invoke(0), null, true, null, null, null, null, null, null,
                ComposableLambdaKt.composableLambda(composer, -1110016, new ButtonLabel(text, 0)), composer, 0, 0);
    }

    public static void Caption(String text, Function1 onClick, Composer composer, int changed) {
        TextKt.Text(text, null, AuthColors.subtitleColor, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
    }
}
