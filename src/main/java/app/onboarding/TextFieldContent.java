package app.onboarding;

import app.language.Language;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Replays AccountCardKt.VerifyEmailBanner with the captured text, language, enabled flag and click action. The click
 * action must be a ResendVerificationAction, or the cast below throws ClassCastException.
 */
public final class TextFieldContent extends Lambda implements Function2 {
  public final String text;

  public final Language strings;

  public final boolean enabled;

  public final Function0 onClick;

  public final int changedFlags;

  public TextFieldContent(String str, Language language, boolean isEnabled, ResendVerificationAction clickAction, int flags) {
    super(2);
    this.text = str;
    this.strings = language;
    this.enabled = isEnabled;
    this.onClick = clickAction;
    this.changedFlags = flags;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    A.t_2 composer = (A.t_2)obj;
    ((Number) obj2).intValue();
    int updatedFlags = A.v_2.N(this.changedFlags | 1);
    Language language = this.strings;
    ResendVerificationAction clickAction = (ResendVerificationAction)this.onClick;
    AccountCardKt.VerifyEmailBanner(this.text, language, this.enabled, clickAction, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
