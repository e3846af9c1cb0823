/*
 * A two-argument function that takes a composer and an ignored int and replays an account-related
 * content with the language, two actions and flags it captured.
 */
package app.onboarding;

import app.language.Language;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Replays one of two account contents with captured arguments. Kind 0 casts the actions to SignOutAction
 * and WebLinkOpener, so it needs those exact types or throws ClassCastException. Any other kind
 * passes them unchanged.
 */
public final class ActionContent extends Lambda implements Function2 {
    public final int kind;
    public final Language strings;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    /**
     * Flags from the original call; each invoke passes them to A.v_2.N with bit 0 set.
     */
    public final int changedFlags;

    /**
     * The kind comes last. 0 selects SignedOutAccount and every other value, negatives included,
     * selects QuotaBlocked.
     */
    public ActionContent(Language language, Function0 primaryAction, Function0 secondaryAction, int flags, int kindParam) {
        super(2);
        this.kind = kindParam;
        this.strings = language;
        this.onPrimary = primaryAction;
        this.onSecondary = secondaryAction;
        this.changedFlags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int currentKind = this.kind;
        A.t_2 composer = (A.t_2)obj;
        ((Number) obj2).intValue();
        switch (currentKind) {
            case 0: {
                // Bit 0 is set before A.v_2.N: flags 0 become 1, flags 6 become 7, flags 7 stay 7.
                int updatedFlags = A.v_2.N(this.changedFlags | 1);
                AccountCardKt.SignedOutAccount(this.strings, ((SignOutAction)this.onPrimary), ((WebLinkOpener)this.onSecondary), composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = A.v_2.N(this.changedFlags | 1);
                QuotaBlockedKt.QuotaBlocked(this.strings, this.onPrimary, this.onSecondary, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
