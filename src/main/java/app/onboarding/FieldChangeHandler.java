package app.onboarding;

import functions.Logger;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import runtime.MutableState;

/**
 * Text-field change handler of the auth forms: stores the new text and clears the form's error line.
 */
public final class FieldChangeHandler extends Lambda implements Logger {
    public final MutableState field;
    public final MutableState error;
    public final int kind;

    public FieldChangeHandler(MutableState field, MutableState error, int kind) {
        super(1);
        this.field = field;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        this.field.setValue((String) text);
        this.error.setValue(null);
        return Unit.INSTANCE;
    }
}
