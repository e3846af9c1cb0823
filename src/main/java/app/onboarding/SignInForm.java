/*
 * Emits the sign-in card's content for a BrandScope: a back row, a title and subtitle, email and
 * password fields, an optional error line and warning line, the submit button, and then sign-up
 * and forgot-password buttons, all with text translated for authOptions. The five MutableStates
 * are read during composition, so a change in any of them re-runs this body. The field handlers
 * and the two actions are cached in the composer's remembered slots and rebuilt only when the
 * objects they are keyed on change.
 */
package app.onboarding;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.EmptyValue;
import runtime.MutableState;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;

import app.language.Language;
import app.language.Strings;

import java.util.Map;

import material.ButtonKt;
import material.TextKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import functions.Logger;
import functions.ResponseSupplier;

import kotlin.jvm.internal.Lambda;

import composables.ComposableLambda;
import composables.ComposableLambdaKt;

import submit.SignInSubmitLambda;

import actions.AuthActionLambda;

import kotlin.text.StringsKt;

import brand.BrandScope;

import kotlin.Unit;

import components.AuthComponents;

import handlers.SignUpHandler;

import units.TextUnitsKt;

import fonts.FontsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SignInForm extends Lambda implements Function3 {
    public final ResponseSupplier onBack;
    public final MutableState emailState;
    public final MutableState passwordState;
    public final Function3 onSubmit;
    public final Language authOptions;
    public final Function2 onSignUp;
    public final ResponseSupplier onForgotPassword;
    /**
     * A non-null value means an error line is shown below the fields; it is also handed to both
     * field handlers and both actions.
     */
    public final MutableState errorState;
    /**
     * Read as a String here; a non-null value is shown as a warning line.
     */
    public final MutableState tokenState;
    /**
     * Boolean; true switches the submit label to auth_loading and disables the submit button.
     */
    public final MutableState loadingState;

    public SignInForm(ResponseSupplier onBack, MutableState emailState, MutableState passwordState,
            AuthSubmitAction onSubmit, Language authOptions, SignUpHandler onSignUp,
            ResponseSupplier onForgotPassword, MutableState errorState, MutableState tokenState,
            MutableState loadingState) {
        super(3);
        this.onBack = onBack;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.onSubmit = onSubmit;
        this.authOptions = authOptions;
        this.onSignUp = onSignUp;
        this.onForgotPassword = onForgotPassword;
        this.errorState = errorState;
        this.tokenState = tokenState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object rememberedValue2;
        Object rememberedValue3;
        BrandScope brandScope = (BrandScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Throws if the receiver is null, before anything is emitted.
        Intrinsics.checkNotNullParameter(brandScope, "$this$BrandCard");
        // Skip when the composer reports nothing changed
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            Map translations = Strings.english;
            Language language = authOptions;
            AuthComponents.BackRow(Strings.translate("auth_back", language), onBack, composer, 0);
            TextKt.Text(Strings.translate("auth_signin_title", language), null, AuthColors.titleColor, TextUnitsKt.sp(22), null, FontsKt.defaultFamily, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            TextKt.Text(Strings.translate("auth_signin_sub", language), null, AuthColors.subtitleColor, TextUnitsKt.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            String str = (String) emailState.getValue();
            // Every remembered value sits inside its own keyed replaceable group. Each start must
            // be matched by the endReplaceableGroup below it, or the composer's slot positions go
            // out of step.
            composer.startReplaceableGroup(-1556676642);
            boolean changed = composer.changed(emailState);
            Object rememberedValue4 = composer.rememberedValue();
            EmptyValue empty = ComposerKt.Empty;
            // changed compares the emailState object itself, not the text it holds, so typing
            // reuses the cached handler. A new handler is made only on first composition, when the
            // slot is Empty, or when a different state object is passed.
            if (changed || rememberedValue4 == empty) {
                MutableState mutableState = emailState;
                rememberedValue2 = new FieldChangeHandler(mutableState, errorState, 0);
                composer.updateRememberedValue(rememberedValue2);
            } else {
                rememberedValue2 = rememberedValue4;
            }
            Logger logger = (Logger) rememberedValue2;
            composer.endReplaceableGroup(false);
            AuthComponents.EmailField(str, logger, composer, 0);
            String str2 = (String) passwordState.getValue();
            composer.startReplaceableGroup(-1556674047);
            boolean changed2 = composer.changed(passwordState);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed2 || rememberedValue5 == empty) {
                MutableState mutableState2 = passwordState;
                // Variant 1 marks the password handler, against 0 for email; both share
                // errorState.
                rememberedValue3 = new FieldChangeHandler(mutableState2, errorState, 1);
                composer.updateRememberedValue(rememberedValue3);
            } else {
                rememberedValue3 = rememberedValue5;
            }
            Logger logger2 = (Logger) rememberedValue3;
            composer.endReplaceableGroup(false);
            AuthComponents.PasswordField(str2, logger2, composer, 384);
            composer.startReplaceableGroup(-1556671449);
            // The conditional is wrapped in a group so the slots after it line up whether or not
            // the error line was emitted.
            if (((String) errorState.getValue()) != null) {
                String str3 = (String) errorState.getValue();
                Intrinsics.checkNotNull(str3);
                AuthComponents.FieldError(str3, composer, 0);
            }
            composer.endReplaceableGroup(false);
            composer.startReplaceableGroup(-1556669980);
            if (((String) tokenState.getValue()) != null) {
                String str4 = (String) tokenState.getValue();
                Intrinsics.checkNotNull(str4);
                AuthComponents.FieldWarning(str4, composer, 0);
            }
            composer.endReplaceableGroup(false);
            // For example, loading true gives auth_loading, and false gives auth_btn_signin.
            String translate = Strings.translate(((Boolean) loadingState.getValue()).booleanValue() ? "auth_loading" : "auth_btn_signin", language);
            boolean z = !((Boolean) loadingState.getValue()).booleanValue() && !StringsKt.isBlank((String) emailState.getValue()) && !StringsKt.isBlank((String) passwordState.getValue());
            composer.startReplaceableGroup(-1556662272);
            Function3 function3 = onSubmit;
            // Bitwise | rather than || makes every changed call run, since each call reads its own
            // slot and skipping one would shift the rest.
            boolean changed3 = composer.changed(function3) | composer.changed(emailState);
            boolean changed4 = composer.changed(passwordState) | changed3;
            Object rememberedValue6 = composer.rememberedValue();
            if (changed4 || rememberedValue6 == empty) {
                rememberedValue6 = new SignInSubmitLambda((AuthSubmitAction) function3, loadingState, errorState, tokenState, emailState, passwordState, 1);
                composer.updateRememberedValue(rememberedValue6);
            }
            ResponseSupplier responseSupplier = (ResponseSupplier) rememberedValue6;
            composer.endReplaceableGroup(false);
            AuthComponents.AuthButton(translate, z, responseSupplier, composer, 0, 0);
            composer.startReplaceableGroup(-1556654489);
            // The sign-up action is keyed on emailState, the language and onSignUp, so switching
            // language rebuilds it with the new value.
            boolean changed5 = composer.changed(emailState) | composer.changed(language);
            Function2 function2 = onSignUp;
            boolean changed6 = changed5 | composer.changed(function2);
            Object rememberedValue7 = composer.rememberedValue();
            if (changed6 || rememberedValue7 == empty) {
                Language language2 = authOptions;
                SignUpHandler signUpHandler = (SignUpHandler) function2;
                rememberedValue7 = new AuthActionLambda(signUpHandler, emailState, language2, errorState, tokenState, 1);
                composer.updateRememberedValue(rememberedValue7);
            }
            ResponseSupplier responseSupplier2 = (ResponseSupplier) rememberedValue7;
            composer.endReplaceableGroup(false);
            FillElement fillWidth = SizeKt.FillWholeMaxWidth;
            // A full-width button whose label is composed by AuthButtonContent variant 8 for the
            // current language.
            ButtonKt.Button(responseSupplier2, fillWidth, false, null, null, null, null, null, null, ComposableLambdaKt.composableLambda(composer, 1789112580, new AuthButtonContent(8, language)), composer, 805306416, 508);
            ComposableLambda forgotContent = ComposableLambdaKt.composableLambda(composer, 626563629, new AuthButtonContent(9, language));
            // onForgotPassword is passed straight through, so no remembered wrapper is needed for
            // it.
            ButtonKt.Button(onForgotPassword, fillWidth, false, null, null, null, null, null, null, forgotContent, composer, 805306416, 508);
        }
        return Unit.INSTANCE;
    }
}
