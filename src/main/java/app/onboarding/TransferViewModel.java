/*
 * View model that owns the transfer screen's UiState flow and starts and stops the transfer
 * service. The constructor seeds uiState with a stopped state on port 8080 and launches a
 * TransferStateCollector, given this instance, in viewModelScope. UiStateBuilder reads uiState and
 * qrBitmap from here and writes qrBitmap back. startTransfer sends a start intent with a new PIN
 * and runningState's value as the tls extra, and stopTransfer sends a stop intent.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.example.localtransfer.service.TransferService;

import java.security.SecureRandom;
import java.util.Arrays;

import app.outbox.OutboxStatus;
import server.TransferServiceCompanion;
import app.language.Language;
import app.language.LocalIpAddress;
import kotlin.jvm.internal.Intrinsics;

/** ViewModel holding the transfer screen state. */
public final class TransferViewModel extends androidx.lifecycle.ViewModel {
    /**
     * One static SecureRandom serves every PIN drawn in startTransfer, across all instances.
     */
    private static final SecureRandom PIN_RANDOM = new SecureRandom();

    public final kotlinx.coroutines.flow.MutableStateFlow uiState;
    /**
     * state is the read-only view of uiState handed out to readers; writes go through uiState.
     */
    public final kotlinx.coroutines.flow.StateFlow state;

  /**
   * Holds a Boolean that starts as false; startTransfer sends its current value as the tls extra.
   */
  public final kotlinx.coroutines.flow.MutableStateFlow runningState;

    /**
     * Last generated QR bitmap; UiStateBuilder writes it and onCleared recycles it.
     */
    public Bitmap qrBitmap;

    public TransferViewModel() {
        final TransferViewModel self = this;

    java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();

    // The initial state has the local IP, port 8080, an empty pin and url, not running, no TLS, no
    // QR, zero counts, an empty log and outbox, no error, English, outbox status EMPTY and nothing
    // delivered.
    uiState =
       kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(
        new UiState(
             LocalIpAddress.getLocalIpAddress(),
             8080,
             "",
             false,
             false,
             "",
             null,
             0,
             0,
             0,
             0,
             emptyList,
             null,
             Language.EN,
             emptyList,
             OutboxStatus.EMPTY,
             0));
    state = kotlinx.coroutines.flow.FlowKt.asStateFlow(uiState);
    runningState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);

    // viewModelScope: the view model's scope on the main dispatcher, closed with the view model.
    kotlinx.coroutines.CoroutineScope uiStateAndAction = androidx.lifecycle.ViewModelKt.getViewModelScope(self);
    kotlinx.coroutines.BuildersKt.launch(
        uiStateAndAction, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransferStateCollector(self));
  }

  /** Starts the transfer service with a newly generated six-digit PIN. */
  public final void startTransfer(Context context, String sessionId) {
    Intrinsics.checkNotNullParameter(context, "ctx");
    String localIpAddress = LocalIpAddress.getLocalIpAddress();
    if (localIpAddress == null) {
      localIpAddress = "0.0.0.0";
    }
    String ipAddress = localIpAddress;
    int port = 8080;
    TransferServiceCompanion companion = TransferService.Companion;
    Context applicationContext = context.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
    // nextInt(1000000) gives 0 to 999999 and %06d pads the result to six digits, so 42 becomes
    // "000042" and 999999 stays "999999".
    int next = PIN_RANDOM.nextInt(1000000);
    String pin = String.format("%06d", Arrays.copyOf(new Object[] {Integer.valueOf(next)}, 1));
    boolean tls = ((Boolean) runningState.getValue()).booleanValue();
    companion.clearError();
    Intent intent = new Intent(applicationContext, TransferService.class);
    intent.setAction("start");
    intent.putExtra("port", port);
    intent.putExtra("pin", pin);
    intent.putExtra("tls", tls);
    intent.putExtra("ip", ipAddress);
    // The sessionId extra is left out when it is null, rather than put as null.
    if (sessionId != null) intent.putExtra("sessionId", sessionId);
    // Both intents use the application context, so they do not hold on to the caller's activity.
    applicationContext.startForegroundService(intent);
  }

  /** Asks the transfer service to stop; it ends the server and the backend session. */
  public final void stopTransfer(Context context) {
    Context applicationContext = context.getApplicationContext();
    applicationContext.startService(new Intent(applicationContext, TransferService.class).setAction("stop"));
  }

  /** No state shows the QR any more once the view model is cleared. */
  @Override
  protected void onCleared() {
    if (qrBitmap != null) qrBitmap.recycle();
  }

  /** Empties the outbox (its staged copies included). */
  public final void clearOutbox() {
    app.outbox.Outbox.clear();
  }
}
