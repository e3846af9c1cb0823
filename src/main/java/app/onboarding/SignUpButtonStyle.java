/*
 * Builds two static ComposableLambda values at class load that wrap the EN and RU label drawers
 * from AuthTextFieldDecorator, each under its own fixed integer key.
 */
package app.onboarding;

import composables.ComposableLambda;

public abstract class SignUpButtonStyle {
    public static final ComposableLambda enLabel;
    public static final ComposableLambda ruLabel;

    static {
        AuthTextFieldDecorator authTextFieldDecorator = AuthTextFieldDecorator.EN;
        enLabel = new ComposableLambda(authTextFieldDecorator, false, -1140376570);
        AuthTextFieldDecorator authTextFieldDecorator2 = AuthTextFieldDecorator.RU;
        ruLabel = new ComposableLambda(authTextFieldDecorator2, false, 638310319);
    }
}
