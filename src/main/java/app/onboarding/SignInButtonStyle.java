/*
 * Builds two static ComposableLambda values at class load, wrapping the shared EMAIL and PASSWORD
 * label drawers from AuthTextFieldDecorator, each under its own fixed integer key.
 */
package app.onboarding;

import composables.ComposableLambda;

public abstract class SignInButtonStyle {
    public static final ComposableLambda emailLabel;
    public static final ComposableLambda passwordLabel;

    static {
        AuthTextFieldDecorator authTextFieldDecorator = AuthTextFieldDecorator.EMAIL;
        emailLabel = new ComposableLambda(authTextFieldDecorator, false, 1485042474);
        AuthTextFieldDecorator authTextFieldDecorator2 = AuthTextFieldDecorator.PASSWORD;
        passwordLabel = new ComposableLambda(authTextFieldDecorator2, false, 853069578);
    }
}
