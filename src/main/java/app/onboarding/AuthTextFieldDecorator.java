/*
 * Draws one of four fixed text labels inside a composition. The shared instances EMAIL, PASSWORD,
 * EN and RU differ only in index, which invoke switches on to choose the string. Each branch
 * either skips its group or emits a single Text call, and invoke then returns Unit.
 */
package app.onboarding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import material.TextKt;

import runtime.Composer;

import kotlin.Unit;

public final class AuthTextFieldDecorator extends Lambda implements Function2 {
    public static final AuthTextFieldDecorator EMAIL = new AuthTextFieldDecorator(2, 0);
    public static final AuthTextFieldDecorator PASSWORD = new AuthTextFieldDecorator(2, 1);
    public static final AuthTextFieldDecorator EN = new AuthTextFieldDecorator(2, 2);
    public static final AuthTextFieldDecorator RU = new AuthTextFieldDecorator(2, 3);
    /**
     * 0 draws Email, 1 draws Password and 2 draws EN; any other value falls into the default
     * branch and draws RU.
     */
    public final int index;

    public AuthTextFieldDecorator(int arity, int nodeIndex) {
        super(arity);
        this.index = nodeIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // obj is the Composer and obj2 the change flags; when the masked flags say nothing
                // changed and the composer is skipping, the previous output is kept and no Text is
                // emitted.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipCurrentGroup();
                    break;
                } else {
                    // The email and password labels pass AuthColors.subtitleColor as their colour,
                    // while the EN and RU branches pass 0L there instead.
                    TextKt.Text("Email", null, AuthColors.subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipCurrentGroup();
                    break;
                } else {
                    TextKt.Text("Password", null, AuthColors.subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 390, 0, 131066);
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipCurrentGroup();
                    break;
                } else {
                    TextKt.Text("EN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    break;
                }
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer4.getSkipping()) {
                    composer4.skipCurrentGroup();
                    break;
                } else {
                    TextKt.Text("RU", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
