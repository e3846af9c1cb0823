/*
 * Small composable pieces for the auth forms, each a thin call into Button, OutlinedTextField or
 * Text with fixed styling. The two text fields differ only in their label and the password flag,
 * and the error and warning lines differ only in color. Buttons get their label through
 * ButtonLabel, with kind 0 for the back row and kind 1 for the submit button. BrandCard wraps its
 * content so that it is invoked with BrandScope.INSTANCE as its receiver instead of the card's own
 * scope.
 */
package components;

import app.onboarding.AuthColors;
import app.onboarding.ButtonLabel;
import composables.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import material.ButtonKt;
import material.TextFieldKt;
import runtime.Composer;
import text.TextKt;
import unit.TextUnits;

/**
 * The pieces of the auth forms: back row, email and password fields, error and info lines, the
 * submit button and the card the form sits in.
 */
public final class AuthComponents {
    public static void BackRow(String text, Function0 onBack, Composer composer, int changed) {
        ButtonKt.Button(onBack, null, true, null, null, null, null, null, null,
                ComposableLambdaKt.composableLambda(composer, -1120001, new ButtonLabel(text, 0)), composer, 0, 0);
    }

    public static void EmailField(String value, Function1 onChange, Composer composer, int changed) {
        TextFieldKt.OutlinedTextField(value, onChange, "Email", false, composer);
    }

    public static void PasswordField(String value, Function1 onChange, Composer composer, int changed) {
        TextFieldKt.OutlinedTextField(value, onChange, "Password", true, composer);
    }

    public static void FieldError(String text, Composer composer, int changed) {
        TextKt.Text(text, null, AuthColors.warningColor, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
    }

    public static void FieldWarning(String text, Composer composer, int changed) {
        TextKt.Text(text, null, AuthColors.errorColor, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
    }

    public static void AuthButton(String text, boolean enabled, Function0 onClick, Composer composer, int changed, int defaults) {
        // This button is given a modifier and the caller's enabled flag, whereas BackRow's button
        // is always enabled.
        ButtonKt.Button(onClick, androidx.compose.foundation.layout.c_2.a, enabled, null, null, null, null, null, null,
                ComposableLambdaKt.composableLambda(composer, -1120002, new ButtonLabel(text, 1)), composer, 0, 0);
    }

    /** A card whose content gets the BrandScope receiver. */
    public static void BrandCard(kotlin.jvm.functions.Function3 content, Composer composer) {
        composer.startReplaceableGroup(-1120003);
        // The card's own scope argument is dropped, and content receives BrandScope.INSTANCE along
        // with the composer and the flags.
        y.y_2.b(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.c_2.a, 0), null, null, null, null,
                ComposableLambdaKt.composableLambda(composer, -1120004, (kotlin.jvm.functions.Function3) (scope, c, ch) -> content.invoke(brand.BrandScope.INSTANCE, c, ch)),
                composer, 196608, 31);
        composer.endGroup(false);
    }
}
