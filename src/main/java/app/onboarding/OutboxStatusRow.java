/*
 * Two-argument function that forwards its stored outbox status, sent and total counts, delivered
 * flag and language, with the composer it is given, to OnboardingScreensKt.OutboxStatusText.
 */
package app.onboarding;

import app.outbox.OutboxStatus;
import app.language.Language;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutboxStatusRow extends Lambda implements Function2 {
  public final OutboxStatus status;
  public final int sentCount;
  public final int totalCount;
  public final boolean delivered;
  public final Language lang;
  public final int flags;

  public OutboxStatusRow(
      OutboxStatus status,
      int sentCount,
      int totalCount,
      boolean delivered,
      Language lang,
      int flags) {
    super(2);
    this.status = status;
    this.sentCount = sentCount;
    this.totalCount = totalCount;
    this.delivered = delivered;
    this.lang = lang;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    ((Number) $changed).intValue();
    int changedFlags =
        A.v_2.N(this.flags | 1);
    OnboardingScreensKt.OutboxStatusText(
        this.status,
        this.sentCount,
        this.totalCount,
        this.delivered,
        this.lang,
        (A.t_2) $composer,
        changedFlags);
    return Unit.INSTANCE;
  }
}
