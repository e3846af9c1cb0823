/*
 * Backs both auth form buttons with one zero-argument callback. Each constructor fills only the
 * fields its kind reads and leaves the others null, and invoke branches on kind. Every kind other
 * than 1 takes the submit path, so kind must match the constructor used, or invoke reaches null
 * fields.
 */
package actions;

import app.language.Language;
import app.language.Strings;
import app.onboarding.AuthSubmitAction;
import functions.ResponseSupplier;
import handlers.SignUpHandler;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;
import runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1, forgot password: a blank email gives auth_err_email_required in the error line, otherwise
 * the handler runs and its answer shows in the info line. Kind 2, sign up: marks the form
 * submitting, clears the error and submits; an error message ends the submitting.
 */
public final class AuthActionLambda extends Lambda implements ResponseSupplier {
    public final int kind;
    public final SignUpHandler handler;
    public final AuthSubmitAction onSubmit;
    public final MutableState emailState;
    public final MutableState passwordState;
    public final MutableState busyState;
    public final MutableState errorState;
    public final MutableState infoState;
    public final Language language;

    public AuthActionLambda(SignUpHandler handler, MutableState emailState, Language language, MutableState errorState, MutableState infoState, int kind) {
        super(0);
        this.kind = kind;
        this.handler = handler;
        this.onSubmit = null;
        this.emailState = emailState;
        this.passwordState = null;
        this.busyState = null;
        this.errorState = errorState;
        this.infoState = infoState;
        this.language = language;
    }

    public AuthActionLambda(AuthSubmitAction onSubmit, MutableState busyState, MutableState errorState, MutableState emailState, MutableState passwordState, int kind) {
        super(0);
        this.kind = kind;
        this.handler = null;
        this.onSubmit = onSubmit;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.busyState = busyState;
        this.errorState = errorState;
        this.infoState = null;
        this.language = null;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            String email = (String) emailState.getValue();
            // Both an empty email and a whitespace-only email count as blank and stop here, before
            // the handler is called.
            if (StringsKt.isBlank(email)) {
                errorState.setValue(Strings.translate("auth_err_email_required", language));
                return Unit.INSTANCE;
            }
            // The error line is cleared only after the check passes, so a rejected email keeps its
            // new error and an accepted one removes any older error.
            errorState.setValue(null);
            // The callback may run later, from the request's coroutine. It fills only the info
            // line and leaves the error line alone.
            handler.invoke(email.trim(), (Function1) info -> {
                infoState.setValue(info);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }
        // This branch does not test for 2; any kind except 1 lands here.
        submit(onSubmit, busyState, errorState, emailState, passwordState);
        return Unit.INSTANCE;
    }

    /** Marks the form busy, clears the error and submits; an error message ends the busy state. */
    public static void submit(AuthSubmitAction onSubmit, MutableState busyState, MutableState errorState, MutableState emailState,
            MutableState passwordState) {
        // Busy is set before the request starts, and only the callback below sets it back, so the
        // form stays busy until an answer arrives.
        busyState.setValue(Boolean.TRUE);
        errorState.setValue(null);
        // Only the email is trimmed. The password goes as typed, so spaces around it are kept.
        onSubmit.invoke(((String) emailState.getValue()).trim(), (String) passwordState.getValue(), (Function1) message -> {
            // Any message, null included, ends the busy state, so a callback with null clears the
            // error and frees the form.
            errorState.setValue(message);
            busyState.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        });
    }
}
