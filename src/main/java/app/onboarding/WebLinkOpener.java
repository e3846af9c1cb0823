/*
 * Zero-argument function that opens a fixed web page through the stored context with an
 * ACTION_VIEW intent. Action 0 and action 1 each pick their own page, and any other value falls
 * back to a third.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebLinkOpener extends Lambda implements Function0 {
  public final int action;
  public final Context context;

  public WebLinkOpener(Context context, int action) {
    super(0);
    this.action = action;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    // The intents name no component, so the platform picks an app that handles the address;
    // startActivity throws ActivityNotFoundException if none does.
    switch (action) {
      case 0:
        {
          Intent intent = new Intent("android.intent.action.VIEW",
                  Uri.parse("https://portal.example/dashboard/upgrade?plan=HOME_PRO"));
          context.startActivity(intent);
          return Unit.INSTANCE;
        }

      case 1:
        {
          Intent intent = new Intent("android.intent.action.VIEW",
                  Uri.parse("https://portal.example/dashboard"));
          context.startActivity(intent);
          return Unit.INSTANCE;
        }

      default:
        {
          Intent intent = new Intent("android.intent.action.VIEW",
                  Uri.parse("https://portal.example/login"));
          context.startActivity(intent);
          return Unit.INSTANCE;
        }
    }
  }
}
