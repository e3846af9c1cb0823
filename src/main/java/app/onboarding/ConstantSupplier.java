/*
 * Supplies initial values for state through a no-argument invoke, with one shared instance per
 * kind. Kind 0 creates a new mutable state that starts at AuthScreenMode.Onboarding. Kinds 1 to 4
 * each create a new mutable state holding an empty string, and any other kind returns Unit.
 */
package app.onboarding;

import runtime.ComposerUtil;

import functions.ResponseSupplier;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ConstantSupplier extends Lambda implements ResponseSupplier {
    public final int kind;
    public static final ConstantSupplier EMPTY_TEXT_1 = new ConstantSupplier(0, 2);
    public static final ConstantSupplier EMPTY_TEXT_2 = new ConstantSupplier(0, 3);
    public static final ConstantSupplier EMPTY_TEXT_3 = new ConstantSupplier(0, 4);
    public static final ConstantSupplier EMPTY_TEXT_4 = new ConstantSupplier(0, 5);
    /**
     * Kind 0: each invoke yields a new state holding the Onboarding screen mode.
     */
    public static final ConstantSupplier EMPTY_TITLE = new ConstantSupplier(0, 0);
    /**
     * Kind 1: each invoke yields a new empty-string state.
     */
    public static final ConstantSupplier ONBOARDING_TEXT = new ConstantSupplier(0, 1);

    /**
     * The first argument goes to the Lambda base as its arity, and every shared instance passes 0
     * to match the no-argument invoke. The second argument picks the branch.
     */
    public ConstantSupplier(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposerUtil.mutableStateOf(AuthScreenMode.Onboarding);
            case 1:
                // Each call creates a separate state object, so two calls never hand out the same
                // one.
                return ComposerUtil.mutableStateOf("");
            case 2:
                return ComposerUtil.mutableStateOf("");
            case 3:
                return ComposerUtil.mutableStateOf("");
            case 4:
                return ComposerUtil.mutableStateOf("");
            default:
                // Reached only by kinds other than 0 to 4; none of the shared instances uses such
                // a kind.
                return Unit.INSTANCE;
        }
    }
}
