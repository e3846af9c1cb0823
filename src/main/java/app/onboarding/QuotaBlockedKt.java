/*
 * Supplies remembered helpers and the block shown when a session is refused for quota. The
 * launcher helper keeps one object per contract kind across recompositions and refreshes its
 * result callback on every call. The scroll helper remembers one scroll-state object. QuotaBlocked
 * stacks a warning title, a muted body, an upgrade button and an account button.
 */
package app.onboarding;

import android.app.Activity;
import app.language.Language;
import app.language.Strings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * rememberLauncherForActivityResult, rememberScrollState and verticalScroll hand on to the
 * stand-in; QuotaBlocked is the own quota-blocked block.
 */
public final class QuotaBlockedKt {
    public static c.e_2 rememberLauncherForActivityResult(f.b_2 contract, Function1 onResult, A.t_2 composer, int changed) {
        // Subtracting contract.kind from the base key gives each contract kind its own remembered
        // object; for example, kind 1 uses key -1130002. The object is built only the first time,
        // from the contract and the Activity the composer supplies.
        c.e_2 launcher = (c.e_2) composer.remember(-1130001 - contract.kind, () -> new c.e_2(contract, (Activity) composer.m(g0.U_2.b)));
        // This is assigned on every call, not only on creation, so the remembered object reports
        // to the newest callback rather than to the one from its first composition.
        launcher.onResult = onResult;
        return launcher;
    }

    public static n.C0_2 rememberScrollState(A.t_2 composer) {
        return (n.C0_2) composer.remember(-1130003, n.C0_2::new);
    }

    public static ui.Modifier verticalScroll(M.l_2 modifier, n.C0_2 state) {
        return new M.i_2(modifier, M.i_2.SCROLL, state);
    }

    /** Quota used up: title, fallback body, upgrade button and account link. */
    public static void QuotaBlocked(Language language, Function0 onUpgrade, Function0 onAccount, A.t_2 composer, int changed) {
        composer.S(-1130004);
        y.N0_2.b(Strings.translate("quota_blocked_title", language), null, AuthColors.warningColor, z0.s_2.c(15), null, s0.k_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131062);
        y.N0_2.b(Strings.translate("quota_blocked_body_fallback", language), null, OnboardingScreensKt.mutedColor, z0.s_2.c(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        // The upgrade label comes from AuthButtonContent kind 5 with the language, while the
        // account button below builds its label inline.
        material.ButtonKt.Button(onUpgrade, null, true, null, null, null, null, null, null, I.i_2.b(composer, -1130005, new AuthButtonContent(5, language)), (runtime.Composer) composer, 0, 0);
        material.ButtonKt.Button(onAccount, null, true, null, null, null, null, null, null, I.i_2.b(composer, -1130006, (kotlin.jvm.functions.Function3) (s, c, ch) -> {
            y.N0_2.b(Strings.translate("quota_open_account", language), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (A.t_2) c, 0, 0, 131070);
            return kotlin.Unit.INSTANCE;
        }), (runtime.Composer) composer, 0, 0);
        composer.t(false);
    }
}
