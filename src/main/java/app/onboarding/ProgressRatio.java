package app.onboarding;

public final class ProgressRatio extends H1.i_2 implements G1.a_2 {
  public final int numerator;
  public final int denominator;

  public ProgressRatio(int numerator, int denominator) {
    super(0);
    this.numerator = numerator;
    this.denominator = denominator;
  }

  @Override
  public final Object a() {
    float num = (float) this.numerator;
    // a denominator below 1 is treated as 1
    float den = (float) (this.denominator < 1 ? 1 : this.denominator);
    // The result has no upper clamp: 5 of 4 gives 1.25, and 3 of 0 gives 3.0.
    return num / den;
  }
}
