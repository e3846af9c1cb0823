/*
 * Two-argument function that hands its stored port, ip, pin, url, lang, running and tls values,
 * with the given composer, to OnboardingScreensKt.StepCard.
 */
package app.onboarding;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusPanelWrapper extends Lambda implements Function2 {
  public final int port;
  public final String ip;
  public final String pin;
  public final String url;
  public final String lang;
  public final boolean running;
  public final boolean tls;
  public final int flags;

  public StatusPanelWrapper(
      int port,
      String ip,
      String pin,
      String url,
      String lang,
      boolean running,
      boolean tls,
      int flags) {
    super(2);
    this.port = port;
    this.ip = ip;
    this.pin = pin;
    this.url = url;
    this.lang = lang;
    this.running = running;
    this.tls = tls;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    ((Number) $changed).intValue();
    // The incoming changed value is ignored; StepCard gets A.v_2.N of the stored flags with bit 1
    // forced on, so stored flags of 0 and 1 both pass 1 to A.v_2.N.
    int changedFlags =
        A.v_2.N(this.flags | 1);
    OnboardingScreensKt.StepCard(
        this.port,
        this.ip,
        this.pin,
        this.url,
        this.lang,
        this.running,
        this.tls,
        (A.t_2) $composer,
        changedFlags);
    return Unit.INSTANCE;
  }
}
