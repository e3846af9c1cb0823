/*
 * Renders the account section inside a card. invoke takes the card receiver, the composer and a
 * changed-flags int, and either takes the skip path or runs the node setup with measurePolicy. It
 * then passes a translated heading to N0_2.b, followed by content picked from uiState.
 * Authenticated goes to AccountCardKt.SignedInAccount with action objects built from scope,
 * navigator, context and rememberedState, and SignedOutState goes to
 * AccountCardKt.SignedOutAccount. LoadingState and any other state add nothing after the heading.
 */
package app.onboarding;

import A.M0_2;
import A.g1_2;
import A.i0_2;
import A.u0_2;

import app.client.Client;
import api.client.AuthState;
import account.LoadingState;
import api.client.Authenticated;
import account.SignedOutState;

import android.content.Context;

import app.language.Language;
import app.language.Strings;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import y.N0_2;

public final class AccountCardContent extends Lambda implements Function3 {
  public final AuthState uiState;

  public final Language strings;

  /**
   * Read through g1_2.getValue on each signed-in pass and cast to Boolean, so it must hold a
   * Boolean or the cast throws ClassCastException; the holder itself goes to
   * ResendVerificationAction.
   */
  public final i0_2 rememberedState;

  /**
   * Shared by the ResendVerificationAction and SignOutAction built in the signed-in branch; the
   * signed-out branch does not use it.
   */
  public final kotlinx.coroutines.CoroutineScope scope;

  /**
   * Passed to every action object created in invoke, in both the signed-in and the signed-out
   * branch.
   */
  public final Client navigator;

  /**
   * Given to each WebLinkOpener: two in the signed-in branch with 0 and 1, and one in the
   * signed-out branch with 2.
   */
  public final Context context;

  /**
   * The scope parameter is stored under a wider field type. The cast back to kotlinx.coroutines.CoroutineScope for the
   * signed-in content always succeeds, because this constructor accepts only kotlinx.coroutines.CoroutineScope.
   */
  public AccountCardContent(AuthState state, Language language, i0_2 loadingState, kotlinx.coroutines.CoroutineScope coroutineScope, Client controller, Context appContext) {
    // Arity 3 matches invoke, which takes the card receiver, the composer and the changed flags.
    super(3);
    this.uiState = state;
    this.strings = language;
    this.rememberedState = loadingState;
    this.scope = coroutineScope;
    this.navigator = controller;
    this.context = appContext;
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    q.r_2 cardScope = (q.r_2) obj;
    A.t_2 composer = (A.t_2) obj2;
    // Only bits 0, 4 and 6 (mask 81) are tested. changed = 16 gives 16 & 81 = 16, so the skip path
    // runs when composer.A() is true. changed = 17 gives 17, so content is rebuilt whatever
    // composer.A() returns.
    int changed = ((Number) obj3).intValue();
    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
    // Skip recomposition when the inputs are unchanged
    if (!((changed & 81) != 16 || !composer.A())) {
      composer.N();
      return Unit.INSTANCE;
    } else {
      // Derived from M.i_2.b with 16f; LayoutMaterializer.toComposable turns it into
      // contentUpdate.
      M.l_2 paddedModifier = androidx.compose.foundation.layout.b_2.d(M.i_2.b, (float) 16);
      q.d_2 defaultArrangement = q.h_2.a;
      // q.q_2.a combines this 8 with M.a_2.f into measurePolicy; the card in AuthButtonContent
      // uses 6 in the same spot.
      q.c_2 arrangement = new q.c_2(8);
      composer.S(-483455358);
      d0.v_2 measurePolicy = q.q_2.a(arrangement, M.a_2.f, composer);
      composer.S(-1323940314);
      int compoundKey = composer.N;
      u0_2 localMap = composer.p();
      f0.f_2.S.getClass();
      f0.j_2 nodeFactory = f0.e_2.b;
      I.d_2 contentUpdate = screens.LayoutMaterializer.toComposable(paddedModifier);
      // When composer.a is not an A.e_2, the else branch calls A.v_2.C() and then throw null, so
      // invoke does not return normally on that path.
      if (composer.a instanceof A.e_2) {
        composer.U();
        // composer.M chooses between composer.o(nodeFactory) and composer.g0(); the two A.v_2.M
        // calls after it run in both cases.
        if (composer.M) composer.o(nodeFactory); else composer.g0();
        A.v_2.M(composer, f0.e_2.e, measurePolicy);
        A.v_2.M(composer, f0.e_2.d, localMap);
        f0.d_2 compoundKeySetter = f0.e_2.f;
        // compoundKeySetter is applied when composer.M is true or composer.J() differs from
        // compoundKey; M false with J() equal to the key skips it.
        if (composer.M || ! Intrinsics.areEqual(composer.J(), Integer.valueOf(compoundKey))) {
          A.c_2.r(compoundKey, composer, compoundKey, compoundKeySetter);
        }
        runtime.OutlinedSteps.r(0, contentUpdate, new M0_2(composer), composer, 2058660585);
        Map translations = Strings.english;
        Language language = this.strings;
        N0_2.b(Strings.translate("account_section", language), null, AppColors.muted, z0.s_2.c(12), null, s0.k_2.d, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
        AuthState state = this.uiState;
        Client controller = this.navigator;
        Context appContext = this.context;
        if (state instanceof Authenticated) {
          composer.S(1851849594);
          Authenticated signedIn = (Authenticated) state;
          g1_2 loadingState = this.rememberedState;
          kotlinx.coroutines.CoroutineScope coroutineScope;
          // The loading value is read once here and passed as a Boolean. The same scope object
          // goes to both ResendVerificationAction and SignOutAction.
          AccountCardKt.SignedInAccount(signedIn, language, (Boolean) loadingState.getValue(), new ResendVerificationAction(coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope, controller, loadingState, 4), new SignOutAction(6, coroutineScope, controller), new WebLinkOpener(appContext, 0), new WebLinkOpener(appContext, 1), composer, 0);
          composer.t(false);
        } else {
          // Compared by Intrinsics.areEqual against the INSTANCE objects, so any AuthState other
          // than these two falls through to the last branch.
          if (Intrinsics.areEqual(state, SignedOutState.INSTANCE)) {
            composer.S(1851882729);
            // This SignOutAction takes only the controller, unlike the three-argument one built
            // for signed-in users.
            AccountCardKt.SignedOutAccount(language, new SignOutAction(controller), new WebLinkOpener(appContext, 2), composer, 0);
            composer.t(false);
          } else {
            if (Intrinsics.areEqual(state, LoadingState.INSTANCE)) {
              composer.S(1851896430);
              composer.t(false);
            } else {
              // Each branch pairs its own composer.S key with composer.t(false), so every branch
              // makes the same two calls; unknown states add no content.
              composer.S(1574232216);
              composer.t(false);
            }
          }
        }
        // Runs after whichever branch was taken.
        runtime.OutlinedSteps.s(composer, false, true, false, false);
        return Unit.INSTANCE;
      } else {
        A.v_2.C();
        throw null;
      }
    }
  }
}
