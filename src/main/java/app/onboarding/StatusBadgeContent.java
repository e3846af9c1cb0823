/*
 * Composable body that draws one piece of text inside a layout node. The node's measure policy
 * comes from q.m_2.c with alignment M.a_2.c, and minimum constraints are not propagated. The text
 * is a fixed mark when checked and the count otherwise, drawn at size 14 in font weight s0.k_2.e
 * and the stored colour.
 */
package app.onboarding;

import A.M0_2;
import A.u0_2;

import y.N0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusBadgeContent extends Lambda implements Function2 {
  public final boolean checked;
  public final int count;
  public final long textColor;

  public StatusBadgeContent(boolean checked, int count, long textColor) {
    super(2);
    this.checked = checked;
    this.count = count;
    this.textColor = textColor;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    A.t_2 $composer$1 = (A.t_2) $composer;
    // This is the same skip test as in OutboxStatusContent: masked bits 11 equal to 2, plus A()
    // returning true, lead to N() alone.
    if ((((Number) $changed).intValue() & 11) == 2 && $composer$1.A()) {
      $composer$1.N();
    } else {
      M.d_2 alignment = M.a_2.c;
      $composer$1.S(733328855);
      M.i_2 modifier = M.i_2.b;
      boolean propagateMinConstraints = false;
      d0.v_2 measurePolicy =
          q.m_2.c(alignment, propagateMinConstraints, $composer$1);
      $composer$1.S(-1323940314);
      int compositeKeyHash =
          $composer$1.N;
      u0_2 localMap = $composer$1.p();
      f0.f_2.S.getClass();
      f0.j_2 factory = f0.e_2.b;
      I.d_2 materialized = screens.LayoutMaterializer.toComposable(modifier);
      // As in OutboxStatusContent, a composer field a that is not an A.e_2 ends in A.v_2.C() and
      // throw null.
      if (!($composer$1.a instanceof A.e_2)) {
        A.v_2.C();
        throw null;
      }
      $composer$1.U();
      if ($composer$1.M) {
        $composer$1.o(factory);
      } else {
        $composer$1.g0();
      }
      A.v_2.M($composer$1, f0.e_2.e, measurePolicy);
      A.v_2.M($composer$1, f0.e_2.d, localMap);
      f0.d_2 setCompoundKeyHash = f0.e_2.f;
      boolean invalid =
          $composer$1.M
              || !Intrinsics.areEqual(
                  $composer$1.J(), Integer.valueOf(compositeKeyHash));
      // invalid is true on the M path or when J() no longer matches compositeKeyHash, and only
      // then is A.c_2.r called.
      if (invalid) {
        A.c_2.r(compositeKeyHash, $composer$1, compositeKeyHash, setCompoundKeyHash);
      }
      runtime.OutlinedSteps.r(
          0, materialized, new M0_2($composer$1), $composer$1, 2058660585);
      // checked wins over count: checked with count 7 shows the mark, unchecked with count 7 shows
      // "7", and unchecked with count 0 shows "0".
      String str = this.checked ? "\u2713" : String.valueOf(this.count);
      s0.k_2 fontWeight = s0.k_2.e;
      long textSize = z0.s_2.c(14);
      N0_2.b(
          str,
          null,
          this.textColor,
          textSize,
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
          131026);
      // Passes the same false, true, false, false sequence that OutboxStatusContent gives its four
      // closing t calls.
      runtime.OutlinedSteps.s($composer$1, false, true, false, false);
    }
    return Unit.INSTANCE;
  }
}
