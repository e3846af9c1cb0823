/*
 * Composable body that draws the partial-outbox panel from a sent count, a total count and a
 * language. It builds a layout node from a q.q_2.a measure policy with an 8-unit q.c_2
 * arrangement. It then emits, in order, the translated heading, y.Y_2.b fed by a remembered
 * ProgressRatio, a formatted count line in OnboardingScreensKt.mutedColor, and the outbox
 * instructions for the same language. The counts and the language are final fields, so showing
 * other values needs a new instance.
 */
package app.onboarding;

import A.M0_2;
import A.u0_2;

import java.util.Arrays;
import java.util.Map;

import app.language.Language;
import app.language.Strings;
import y.N0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutboxStatusContent extends Lambda implements Function2 {
  public final int sentCount;
  public final int totalCount;
  public final Language lang;

  public OutboxStatusContent(int sentCount, int totalCount, Language lang) {
    super(2);
    this.sentCount = sentCount;
    this.totalCount = totalCount;
    this.lang = lang;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    A.t_2 $composer$1 = (A.t_2) $composer;
    // When the changed value masked with 11 equals 2 and A() returns true, only N() runs and
    // nothing below is emitted.
    if ((((Number) $changed).intValue() & 11) == 2 && $composer$1.A()) {
      $composer$1.N();
    } else {
      M.l_2 modifier = androidx.compose.foundation.layout.b_2.d(M.i_2.b, 14);
      q.d_2 verticalArrangement = q.h_2.a;
      q.c_2 columnArrangement = new q.c_2(8);
      $composer$1.S(-483455358);
      d0.v_2 measurePolicy = q.q_2.a(columnArrangement, M.a_2.f, $composer$1);
      $composer$1.S(-1323940314);
      int compositeKeyHash = $composer$1.N;
      u0_2 localMap = $composer$1.p();
      f0.f_2.S.getClass();
      f0.j_2 factory = f0.e_2.b;
      I.d_2 materialized = screens.LayoutMaterializer.toComposable(modifier);
      // The node path needs the composer's a field to be an A.e_2; otherwise A.v_2.C() runs, and
      // if it returns, throw null raises a NullPointerException.
      if (!($composer$1.a instanceof A.e_2)) {
        A.v_2.C();
        throw null;
      }
      $composer$1.U();
      // The M flag chooses between o(factory) and g0(); either way, the measure policy and local
      // map are set just after.
      if ($composer$1.M) {
        $composer$1.o(factory);
      } else {
        $composer$1.g0();
      }
      A.v_2.M($composer$1, f0.e_2.e, measurePolicy);
      A.v_2.M($composer$1, f0.e_2.d, localMap);
      f0.d_2 setCompoundKeyHash = f0.e_2.f;
      // A.c_2.r runs when M is set or when the value from J() differs from the current key hash,
      // for example a stored 17 against a hash of 42.
      if ($composer$1.M
          || !Intrinsics.areEqual($composer$1.J(), Integer.valueOf(compositeKeyHash))) {
        A.c_2.r(compositeKeyHash, $composer$1, compositeKeyHash, setCompoundKeyHash);
      }
      runtime.OutlinedSteps.r(
          0, materialized, new M0_2($composer$1), $composer$1, 2058660585);
      Map translations = Strings.english;
      Language language = this.lang;
      // The heading uses only the outbox_status_partial key; the counts appear in the second line.
      String text = Strings.translate("outbox_status_partial", language);
      s0.k_2 fontWeight = s0.k_2.e;
      N0_2.b(
          text,
          null,
          0L,
          z0.s_2.c(15),
          null,
          fontWeight,
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          $composer$1,
          199680,
          0,
          131030);
      $composer$1.S(-719899822);
      int sent = this.sentCount;
      boolean sentChanged = $composer$1.e(sent);
      int total = this.totalCount;
      // The non-short-circuit | makes both e() calls run, even when the first already returns
      // true.
      boolean invalid = sentChanged | $composer$1.e(total);
      Object remembered = $composer$1.J();
      // the ratio lambda is remembered until either count changes
      if (invalid || remembered == A.m_2.a) {
        remembered = new ProgressRatio(sent, total);
        $composer$1.d0(remembered);
      }
      Function0 progressRatio = (Function0) remembered;
      $composer$1.t(false);
      y.Y_2.b(
          progressRatio, androidx.compose.foundation.layout.c_2.a, 0L, 0L, 0, $composer$1, 48);
      // The translated pattern receives sent and then total as two Integer arguments, so 3 sent of
      // 5 passes 3 and 5 in that order; Arrays.copyOf to length 2 keeps the same two values.
      String statusText =
          String.format(
              Strings.translate("outbox_status_partial_fmt", language),
              Arrays.copyOf(new Object[] {Integer.valueOf(sent), Integer.valueOf(total)}, 2));
      long textSize = z0.s_2.c(13);
      N0_2.b(
          statusText,
          null,
          OnboardingScreensKt.mutedColor,
          textSize,
          null,
          null,
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          $composer$1,
          3456,
          0,
          131058);
      OnboardingScreensKt.IphoneOutboxInstructions(language, $composer$1, 0);
      // The closing t calls run in the order false, true, false, false, the same sequence
      // StatusBadgeContent passes to OutlinedSteps.s.
      $composer$1.t(false);
      $composer$1.t(true);
      $composer$1.t(false);
      $composer$1.t(false);
    }
    return Unit.INSTANCE;
  }
}
