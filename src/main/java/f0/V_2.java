package f0;

import app.language.Language;
import app.onboarding.ActionResultHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Language chip click: kind 1 selects English, kind 2 Russian.
public final class V_2 implements Function0 {
    public final int kind;
    public final ActionResultHandler onSelect;

    public V_2(int kind, ActionResultHandler onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke() {
        onSelect.invoke(kind == 1 ? Language.EN : Language.RU);
        return Unit.INSTANCE;
    }
}
