/*
 * Zero-argument function that returns its numerator divided by its denominator as a Float; both
 * values are fixed at construction.
 */
package app.onboarding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ProgressRatio extends Lambda implements Function0 {
  public final int numerator;
  public final int denominator;

  public ProgressRatio(int numerator, int denominator) {
    super(0);
    this.numerator = numerator;
    this.denominator = denominator;
  }

  @Override
  public final Object invoke() {
    float num = (float) this.numerator;
    // a denominator below 1 is treated as 1
    float den = (float) (this.denominator < 1 ? 1 : this.denominator);
    // With 3 and 4 the result is 0.75; with 3 and 0 it is 3.0, and nothing caps the result at 1
    // when the numerator is larger.
    return num / den;
  }
}
