/*
 * Holds the app's current language in one shared state flow, starting as English, restores it at
 * startup from the "lang" preference and updates both the flow and the preference when the user
 * changes it; currentLanguage is the same flow object as languageState.
 */
package app.language;

import android.content.Context;

import java.util.Locale;
import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class LanguageManager {
    public static final MutableStateFlow languageState = StateFlowKt.MutableStateFlow(Language.EN);
    public static final MutableStateFlow currentLanguage = LanguageManager.languageState;

    public static final void applySavedLanguage(Context context) {
        String saved = context.getApplicationContext().getSharedPreferences("local_transfer", 0).getString("lang", null);
        Language language;
        // A stored "ru" or "en" wins; any other value, including none, falls back to the system
        // locale, so RU is chosen only if that locale's language is "ru" (e.g. nothing stored and
        // locale "de" gives EN).
        if (Objects.equals(saved, "ru")) {
            language = Language.RU;
        }
        else if (Objects.equals(saved, "en") || !Objects.equals(Locale.getDefault().getLanguage(), "ru")) {
            language = Language.EN;
        }
        else {
            // Nothing saved yet: follow the system language
            language = Language.RU;
        }
        LanguageManager.languageState.setValue(language);
    }

    public static void setLanguage(Context context, Language language) {
        LanguageManager.languageState.setValue(language);
        // The flow is updated first, so observers see the new language at once, while apply()
        // writes the code to the same preferences file asynchronously.
        context.getApplicationContext().getSharedPreferences("local_transfer", 0).edit().putString("lang", language.code).apply();
    }
}
