/*
 * A one-argument callback whose behaviour depends on variant. Variant 0 takes a Language and
 * applies it to the captured context through LanguageManager. Any other variant takes a list of
 * URIs and stages them in Outbox. Both return Unit, and both throw through a Kotlin null check if
 * the argument or context is null.
 */
package app.onboarding;

import android.content.Context;

import app.language.Language;
import app.language.LanguageManager;

import app.outbox.Outbox;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import functions.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class ActionResultHandler extends Lambda implements Logger {
    /**
     * Selects the branch in invoke; only 0 is treated specially, and every other value gets the
     * URI branch.
     */
    public final int variant;
    public final TransferViewModel this$0;
    public final Context $context;

    public ActionResultHandler(TransferViewModel transferViewModel, Context context, int i) {
        super(1);
        this.variant = i;
        this.this$0 = transferViewModel;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Language it = (Language) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.this$0.getClass();
                Context ctx = this.$context;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                LanguageManager.setLanguage(ctx, it);
                return Unit.INSTANCE;
            default:
                List uris = (List) obj;
                Intrinsics.checkNotNullParameter(uris, "uris");
                // An empty list returns immediately, so Outbox is never called with nothing to
                // stage.
                if (!uris.isEmpty()) {
                    this.this$0.getClass();
                    Context ctx2 = this.$context;
                    Intrinsics.checkNotNullParameter(ctx2, "ctx");
                    MutableStateFlow items = Outbox.items;
                    Context applicationContext = ctx2.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // Outbox receives the application context derived from the captured one, not
                    // the captured context itself.
                    Outbox.stageUris(applicationContext, uris);
                }
                return Unit.INSTANCE;
        }
    }
}
