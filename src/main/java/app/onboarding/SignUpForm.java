/*
 * Emits the sign-up card's content for a BrandScope: a back row, a title and subtitle, email and
 * password fields, a hint line, an optional error line, the create button, and a button leading
 * back to sign-in, all translated for authOptions. It follows the same pattern as the sign-in
 * form, caching the field handlers and the create action in keyed replaceable groups. Here
 * confirmState takes the error role and submitState the loading role.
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

import kotlin.jvm.functions.Function3;
import functions.Logger;
import functions.ResponseSupplier;

import kotlin.jvm.internal.Lambda;

import composables.ComposableLambda;
import composables.ComposableLambdaKt;

import actions.AuthActionLambda;

import kotlin.text.StringsKt;

import graphics.ColorsKt;

import brand.BrandScope;

import kotlin.Unit;

import components.AuthComponents;

import units.TextUnitsKt;

import fonts.FontsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpForm extends Lambda implements Function3 {
    public final ResponseSupplier onBack;
    public final MutableState emailState;
    public final MutableState passwordState;
    /**
     * When true, the hint is replaced by a blank line and the create button may be enabled; when
     * false, the hint shows and the button stays disabled.
     */
    public final boolean passwordRequired;
    public final Function3 onSubmit;
    public final ResponseSupplier onSignIn;
    public final Language authOptions;
    /**
     * A non-null value is shown as an error line; it is also handed to both field handlers and the
     * create action.
     */
    public final MutableState confirmState;
    /**
     * Boolean; true shows auth_loading on the button and disables it.
     */
    public final MutableState submitState;

    public SignUpForm(ResponseSupplier onBack, MutableState emailState, MutableState passwordState,
            boolean passwordRequired, AuthSubmitAction onSubmit, ResponseSupplier onSignIn,
            Language authOptions, MutableState confirmState, MutableState submitState) {
        super(3);
        this.onBack = onBack;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.passwordRequired = passwordRequired;
        this.onSubmit = onSubmit;
        this.onSignIn = onSignIn;
        this.authOptions = authOptions;
        this.confirmState = confirmState;
        this.submitState = submitState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object rememberedValue;
        Object rememberedValue2;
        BrandScope brandScope = (BrandScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Throws if the receiver is null.
        Intrinsics.checkNotNullParameter(brandScope, "$this$BrandCard");
        // Skip when the composer reports nothing changed
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            Map translations = Strings.english;
            Language language = authOptions;
            AuthComponents.BackRow(Strings.translate("auth_back", language), onBack, composer, 0);
            TextKt.Text(Strings.translate("auth_signup_title", language), null, AuthColors.titleColor, TextUnitsKt.sp(22), null, FontsKt.defaultFamily, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            TextKt.Text(Strings.translate("auth_signup_sub", language), null, AuthColors.subtitleColor, TextUnitsKt.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            String str = (String) emailState.getValue();
            composer.startReplaceableGroup(438487796);
            boolean changed = composer.changed(emailState);
            Object rememberedValue3 = composer.rememberedValue();
            EmptyValue empty = ComposerKt.Empty;
            // A handler is rebuilt only on first composition, when the slot is Empty, or when a
            // different emailState object arrives; text edits reuse it.
            if (changed || rememberedValue3 == empty) {
                MutableState mutableState = emailState;
                rememberedValue = new FieldChangeHandler(mutableState, confirmState, 3);
                composer.updateRememberedValue(rememberedValue);
            } else {
                rememberedValue = rememberedValue3;
            }
            Logger logger = (Logger) rememberedValue;
            composer.endReplaceableGroup(false);
            AuthComponents.EmailField(str, logger, composer, 0);
            String str2 = (String) passwordState.getValue();
            composer.startReplaceableGroup(438490391);
            boolean changed2 = composer.changed(passwordState);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed2 || rememberedValue4 == empty) {
                MutableState mutableState2 = passwordState;
                // Variant 4 marks the password handler and 3 the email one; both are given
                // confirmState.
                rememberedValue2 = new FieldChangeHandler(mutableState2, confirmState, 4);
                composer.updateRememberedValue(rememberedValue2);
            } else {
                rememberedValue2 = rememberedValue4;
            }
            Logger logger2 = (Logger) rememberedValue2;
            composer.endReplaceableGroup(false);
            AuthComponents.PasswordField(str2, logger2, composer, 384);
            // With passwordRequired true, the text is a single space in ColorsKt.disabled, which
            // still lays out as one text line; otherwise the translated hint appears in the
            // subtitle colour.
            TextKt.Text(passwordRequired ? " " : Strings.translate("auth_password_hint", language), null, passwordRequired ? ColorsKt.disabled : AuthColors.subtitleColor, TextUnitsKt.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.startReplaceableGroup(438498717);
            // The group around the conditional keeps the following slots aligned whether or not
            // the error line was emitted.
            if (((String) confirmState.getValue()) != null) {
                String str3 = (String) confirmState.getValue();
                Intrinsics.checkNotNull(str3);
                AuthComponents.FieldError(str3, composer, 0);
            }
            composer.endReplaceableGroup(false);
            String translate = Strings.translate(((Boolean) submitState.getValue()).booleanValue() ? "auth_loading" : "auth_btn_create", language);
            // Enabled only if not submitting, the email is non-blank and passwordRequired is true.
            // For example, submitState false, email x@y and passwordRequired false leaves it
            // disabled.
            boolean z = !((Boolean) submitState.getValue()).booleanValue() && !StringsKt.isBlank((String) emailState.getValue()) && passwordRequired;
            composer.startReplaceableGroup(438506025);
            Function3 function3 = onSubmit;
            // Every changed call is joined with bitwise | so all three run and each reads its own
            // slot.
            boolean changed3 = composer.changed(function3) | composer.changed(emailState) | composer.changed(passwordState);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed3 || rememberedValue5 == empty) {
                // Variant 2 of AuthActionLambda, given onSubmit together with the two status
                // states and the two field states.
                rememberedValue5 = new AuthActionLambda((AuthSubmitAction) function3, submitState, confirmState, emailState, passwordState, 2);
                composer.updateRememberedValue(rememberedValue5);
            }
            ResponseSupplier responseSupplier = (ResponseSupplier) rememberedValue5;
            composer.endReplaceableGroup(false);
            AuthComponents.AuthButton(translate, z, responseSupplier, composer, 0, 0);
            FillElement fillWidth = SizeKt.FillWholeMaxWidth;
            ComposableLambda signInContent = ComposableLambdaKt.composableLambda(composer, 1783646400, new AuthButtonContent(10, language));
            // onSignIn goes straight to the full-width button; its label is composed by
            // AuthButtonContent variant 10.
            ButtonKt.Button(onSignIn, fillWidth, false, null, null, null, null, null, null, signInContent, composer, 805306416, 508);
        }
        return Unit.INSTANCE;
    }
}
