/*
 * Turns a language chip tap into a selection: invoke hands the chosen language to onSelect.
 */
package app.onboarding;

import app.language.Language;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Language chip click: kind 1 selects English, kind 2 Russian.
public final class LanguageChipClick implements Function0 {
    public final int kind;
    public final ActionResultHandler onSelect;

    public LanguageChipClick(int kind, ActionResultHandler onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke() {
        // Only kind 1 gives English; every other kind, not just 2, gives Russian.
        onSelect.invoke(kind == 1 ? Language.EN : Language.RU);
        return Unit.INSTANCE;
    }
}
