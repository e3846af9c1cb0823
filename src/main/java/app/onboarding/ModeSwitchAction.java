/*
 * Sets a MutableState to one AuthScreenMode, chosen by a fixed kind, each time it is invoked.
 */
package app.onboarding;

import runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModeSwitchAction extends Lambda implements functions.ResponseSupplier {
  /**
   * 0 and 1 set SignIn, 2 and 4 set SignUp, and 3 or any other value sets Onboarding.
   */
  public final int kind;
  public final MutableState modeState;
  public ModeSwitchAction(MutableState state, int kindParam) {
    // Arity 0: invoke takes no arguments and writes the mode with no guard, so repeated calls set
    // the same value again.
    super(0);
    this.kind = kindParam;
    this.modeState = state;
  }

  @Override
  public Object invoke() {
    AuthScreenMode mode;
    switch (this.kind) {
      case 0: {
        mode = AuthScreenMode.SignIn;
        this.modeState.setValue(mode);
        return Unit.INSTANCE;
      }
      case 1: {
        mode = AuthScreenMode.SignIn;
        this.modeState.setValue(mode);
        return Unit.INSTANCE;
      }
      case 2: {
        mode = AuthScreenMode.SignUp;
        this.modeState.setValue(mode);
        return Unit.INSTANCE;
      }
      case 3: {
        mode = AuthScreenMode.Onboarding;
        this.modeState.setValue(mode);
        return Unit.INSTANCE;
      }
      case 4: {
        mode = AuthScreenMode.SignUp;
        this.modeState.setValue(mode);
        return Unit.INSTANCE;
      }
      default: {
        mode = AuthScreenMode.Onboarding;
        this.modeState.setValue(mode);
        return Unit.INSTANCE;
      }
    }
  }
}
