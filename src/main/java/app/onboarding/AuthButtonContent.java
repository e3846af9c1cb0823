/*
 * Maps an index from 0 to 14, plus a default for any other value, to the body of one button or
 * card, each reading its label through Strings.translate with the captured language. invoke casts
 * its first argument to the receiver type the index expects and checks it against null under a
 * receiver name. It then either takes the skip path of the changed-flags test or passes the label
 * and styling to N0_2.b. Index 7 instead sets up a node holding a title and body, and index 11
 * also passes a modifier with its label.
 */
package app.onboarding;

import A.M0_2;
import A.u0_2;

import app.language.Language;
import app.language.Strings;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import y.N0_2;

public final class AuthButtonContent extends Lambda implements Function3 {
  /**
   * Values 0 to 14 have their own cases; anything else, such as -1 or 15, falls to the default
   * with the "outbox_clear" key and an OutlinedButton receiver.
   */
  public final int index;

  public final Language strings;

  /**
   * Arity 3 matches invoke's receiver, composer and changed-flags arguments for every index.
   */
  public AuthButtonContent(int contentIndex, Language language) {
    super(3);
    this.index = contentIndex;
    this.strings = language;
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    // Only cases 7 and 11 use this, each combining it with 16f through
    // androidx.compose.foundation.layout.b_2.d.
    M.i_2 baseModifier = M.i_2.b;
    // Shared return value for both the skip path and the content path of every case.
    Unit unit = Unit.INSTANCE;
    int currentIndex = this.index;
    Language language = this.strings;
    // Each index renders the content of a different button or card
    switch (currentIndex) {
      case 0: {
        // Indexes 7 and 11 cast obj to q.r_2 and every other index to q.E_2; a receiver of the
        // wrong type throws ClassCastException here.
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        // The name string only labels a null failure; it does not check the receiver's real type.
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // changed = 16 with composer.A() true skips; changed = 0 gives 0 & 81 = 0, not 16, so the
        // label is passed on.
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          Map translations = Strings.english;
          // Same key as case 5, but with AppColors.primary, size 14 and s0.k_2.d instead of case
          // 5's zeros and s0.k_2.e.
          N0_2.b(Strings.translate("quota_upgrade_btn", language), null, AppColors.primary, z0.s_2.c(14), null, s0.k_2.d, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
          return unit;
        }
      }

      // Cases 1 and 3 match in key, color, size and trailing numbers; only their index differs.
      case 1: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          Map translations = Strings.english;
          N0_2.b(Strings.translate("account_open_dashboard", language), null, AppColors.primary, z0.s_2.c(14), null, s0.k_2.d, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
          return unit;
        }
      }

      case 2: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          Map translations = Strings.english;
          // Muted at size 13 with null where most cases pass s0.k_2.d, and different trailing
          // numbers.
          N0_2.b(Strings.translate("account_logout", language), null, AppColors.muted, z0.s_2.c(13), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
          return unit;
        }
      }

      case 3: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          Map translations = Strings.english;
          N0_2.b(Strings.translate("account_open_dashboard", language), null, AppColors.primary, z0.s_2.c(14), null, s0.k_2.d, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
          return unit;
        }
      }

      case 4: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          Map translations = Strings.english;
          // Same style as cases 0 and 1; only the key differs.
          N0_2.b(Strings.translate("account_exit_kiosk", language), null, AppColors.primary, z0.s_2.c(14), null, s0.k_2.d, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
          return unit;
        }
      }

      case 5: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          Map translations = Strings.english;
          // Color and size are 0 here, and the sixth argument is s0.k_2.e rather than s0.k_2.d.
          N0_2.b(Strings.translate("quota_upgrade_btn", language), null, 0, 0, null, s0.k_2.e, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
          return unit;
        }
      }

      case 6: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          Map translations = Strings.english;
          // The only label in this class using AppColors.highlight.
          N0_2.b(Strings.translate("verify_resend_btn", language), null, AppColors.highlight, z0.s_2.c(14), null, s0.k_2.d, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
          return unit;
        }
      }

      // Index 7 expects a card receiver and builds a node of its own instead of a single label.
      case 7: {
        q.r_2 cardScope = (q.r_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          // Same setup sequence as AccountCardContent, with 6 in the arrangement instead of 8 and
          // two labels instead of a heading plus state content.
          M.l_2 paddedModifier = androidx.compose.foundation.layout.b_2.d(baseModifier, (float) 16);
          q.d_2 defaultArrangement = q.h_2.a;
          q.c_2 arrangement = new q.c_2(6);
          composer.S(-483455358);
          d0.v_2 measurePolicy = q.q_2.a(arrangement, M.a_2.f, composer);
          composer.S(-1323940314);
          int compoundKey = composer.N;
          u0_2 localMap = composer.p();
          f0.f_2.S.getClass();
          f0.j_2 nodeFactory = f0.e_2.b;
          I.d_2 contentUpdate = screens.LayoutMaterializer.toComposable(paddedModifier);
          // If composer.a is not an A.e_2, A.v_2.C() runs and throw null follows, so no Unit is
          // returned on that path.
          if (composer.a instanceof A.e_2) {
            composer.U();
            // composer.M chooses composer.o(nodeFactory) or composer.g0() before the measure
            // policy and local map are passed to A.v_2.M.
            if (composer.M) composer.o(nodeFactory); else composer.g0();
            A.v_2.M(composer, f0.e_2.e, measurePolicy);
            A.v_2.M(composer, f0.e_2.d, localMap);
            f0.d_2 compoundKeySetter = f0.e_2.f;
            // compoundKeySetter runs when composer.M is true or composer.J() does not equal
            // compoundKey.
            if (composer.M || ! Intrinsics.areEqual(composer.J(), Integer.valueOf(compoundKey))) {
              A.c_2.r(compoundKey, composer, compoundKey, compoundKeySetter);
            }
            runtime.OutlinedSteps.r(0, contentUpdate, new M0_2(composer), composer, 2058660585);
            Map translations = Strings.english;
            // Title in AppColors.primary with s0.k_2.d and no size; the body follows in
            // AppColors.muted at size 13.
            N0_2.b(Strings.translate("auth_quota_title", language), null, AppColors.primary, 0, null, s0.k_2.d, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
            N0_2.b(Strings.translate("auth_quota_body", language), null, AppColors.muted, z0.s_2.c(13), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Called only after both labels have been passed on.
            runtime.OutlinedSteps.s(composer, false, true, false, false);
            return unit;
          } else {
            A.v_2.C();
            throw null;
          }
        }
      }

      case 8: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          Map translations = Strings.english;
          // Muted, with no size and no s0.k_2 argument.
          N0_2.b(Strings.translate("auth_forgot", language), null, AppColors.muted, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
          return unit;
        }
      }

      case 9: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          Map translations = Strings.english;
          // Cases 9 and 10 share this style; 9 uses "auth_create_account" and 10
          // "auth_have_account".
          N0_2.b(Strings.translate("auth_create_account", language), null, AppColors.primary, 0, null, s0.k_2.d, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
          return unit;
        }
      }

      case 10: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          Map translations = Strings.english;
          N0_2.b(Strings.translate("auth_have_account", language), null, AppColors.primary, 0, null, s0.k_2.d, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
          return unit;
        }
      }

      case 11: {
        q.r_2 cardScope = (q.r_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        // Index 11 also takes a card receiver but passes a single label.
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          Map translations = Strings.english;
          // The only case passing a modifier to N0_2.b, built from baseModifier and 16f; color and
          // size stay 0.
          N0_2.b(Strings.translate("no_wifi", language), androidx.compose.foundation.layout.b_2.d(baseModifier, (float) 16), 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
          return unit;
        }
      }

      case 12: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          int transferFlags = OnboardingScreensKt.stable;
          Map translations = Strings.english;
          // Cases 12 and 13 pass only their key, with every other argument null, 0 or false.
          N0_2.b(Strings.translate("stop", language), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          return unit;
        }
      }

      case 13: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          int transferFlags = OnboardingScreensKt.stable;
          Map translations = Strings.english;
          N0_2.b(Strings.translate("start", language), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          return unit;
        }
      }

      case 14: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          int transferFlags = OnboardingScreensKt.stable;
          Map translations = Strings.english;
          // Case 14 and the default both set size 15 with no color; they differ in key and in
          // receiver name, Button against OutlinedButton.
          N0_2.b(Strings.translate("outbox_pick", language), null, 0, z0.s_2.c(15), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
          return unit;
        }
      }

      default: {
        q.E_2 rowScope = (q.E_2) obj;
        A.t_2 composer = (A.t_2) obj2;
        int changed = ((Number) obj3).intValue();
        // Reached for every index outside 0 to 14.
        Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
        if (!((changed & 81) != 16 || !composer.A())) {
          composer.N();
          return unit;
        } else {
          int transferFlags = OnboardingScreensKt.stable;
          Map translations = Strings.english;
          N0_2.b(Strings.translate("outbox_clear", language), null, 0, z0.s_2.c(15), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
          return unit;
        }
      }
    }
  }
}
