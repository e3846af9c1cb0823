package app.core;

import api.client.ApiException;
import app.language.Language;
import app.language.Strings;

import java.io.IOException;

/**
 * Turns a failed account call into the text shown under the form.
 */
public final class ErrorMessages {

    /**
     * The backend's error code picks the text; an I/O failure (no host, refused, timeout) is a
     * network error; anything else is the generic text.
     */
    public static String describe(Throwable error, Language language) {
        String key = "auth_err_generic";
        if (error instanceof ApiException) {
            final String code = ((ApiException) error).errorCode;
            if ("invalid_credentials".equals(code)) {
                key = "auth_err_invalid_credentials";
            } else if ("email_taken".equals(code)) {
                key = "auth_err_email_taken";
            } else if ("validation".equals(code)) {
                key = "auth_err_validation";
            } else if ("terms".equals(code)) {
                key = "auth_err_terms";
            }
        } else if (error instanceof IOException) {
            key = "auth_err_network";
        }
        return Strings.translate(key, language);
    }
}
