/*
 * Replays AccountCardKt.SignedInAccount with the state, language, loading flag, four actions and
 * flags captured at construction, ignoring the int passed to invoke.
 */
package app.onboarding;

import api.client.Authenticated;

import app.language.Language;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AuthFormContent extends Lambda implements Function2 {
  public final Authenticated formState;
  public final Language strings;
  /**
   * Passed as captured; the loading value is not read again when invoke runs.
   */
  public final boolean isLoading;
  public final Function0 onClick;
  public final Function0 onChange;
  public final Function0 onBack;
  public final Function0 onForgot;
  public final int changedFlags;

  /**
   * Parameters are typed as the concrete action classes, so the casts in invoke succeed for any
   * instance built through this constructor.
   */
  public AuthFormContent(Authenticated state, Language language, boolean loading, ResendVerificationAction clickAction, SignOutAction changeAction, WebLinkOpener backAction, WebLinkOpener forgotAction, int flags) {
    super(2);
    this.formState = state;
    this.strings = language;
    this.isLoading = loading;
    this.onClick = clickAction;
    this.onChange = changeAction;
    this.onBack = backAction;
    this.onForgot = forgotAction;
    this.changedFlags = flags;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    A.t_2 composer = (A.t_2)obj;
    ((Number) obj2).intValue();
    // Bit 0 is set before A.v_2.N: flags 4 become 5, flags 5 stay 5.
    int updatedFlags = A.v_2.N(this.changedFlags | 1);
    AccountCardKt.SignedInAccount(this.formState, this.strings, this.isLoading, ((ResendVerificationAction)this.onClick), ((SignOutAction)this.onChange), ((WebLinkOpener)this.onBack), ((WebLinkOpener)this.onForgot), composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
