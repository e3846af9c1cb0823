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

/** ViewModel holding the transfer screen state. */
public final class TransferViewModel extends androidx.lifecycle.P_2 {
    /**
     * One SecureRandom is shared by every PIN this class generates.
     */
    private static final SecureRandom PIN_RANDOM = new SecureRandom();

    public final T1.M_2 uiState;
    public final T1.v_2 uiStateFlow;

  public final T1.M_2 runningState;

    public Bitmap qrBitmap;

    public TransferViewModel() {
        final TransferViewModel self = this;

    v1.s_2 emptyList = v1.s_2.a;

    // Starts stopped on port 8080 with empty pin and url, English, no QR and an EMPTY outbox.
    uiState =
       T1.z_2.a(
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
    uiStateFlow = new T1.v_2(uiState);
    // startTransfer sends this value as the tls extra, so it starts with TLS off.
    runningState = T1.z_2.a(Boolean.FALSE);

    U0.a_2 uiStateAndAction;
    // Checking and storing under one lock means only one scope object is ever kept under this key.
    synchronized (androidx.lifecycle.K_2.d) {
      uiStateAndAction =
          (U0.a_2)
              self.c("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
      if (uiStateAndAction == null) {
        kotlin.coroutines.CoroutineContext context = y1.j_2.a;
        // If no main dispatcher can be obtained, the empty context is kept and used.
        try {
          X1.e_2 dispatcher = Q1.H_2.a;
          context = V1.n_2.a.f;
        } catch (u1.d_2 e) {
          // no main dispatcher available; keep the empty context
        } catch (IllegalStateException e2) {
          // no main dispatcher available; keep the empty context
        }

        kotlin.coroutines.CoroutineContext supervisorContext =
            context.s(new Q1.q0_2(null));
        uiStateAndAction = new U0.a_2(supervisorContext);
        self.a(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            uiStateAndAction);
      }
    }
    // The collector runs in the stored scope, so it lives only as long as that scope.
    Q1.B_2.o(
        uiStateAndAction, null, null, new TransferStateCollector(self, null), 3);
  }

  /** Starts the transfer service with a newly generated six-digit PIN. */
  public final void startTransfer(Context context, String sessionId) {
    H1.h_2.e(context, "ctx");
    String localIpAddress = LocalIpAddress.getLocalIpAddress();
    if (localIpAddress == null) {
      localIpAddress = "0.0.0.0";
    }
    String ipAddress = localIpAddress;
    int port = 8080;
    TransferServiceCompanion companion = TransferService.Companion;
    Context applicationContext = context.getApplicationContext();
    H1.h_2.d(applicationContext, "getApplicationContext(...)");
    // The value is in 0..999999; %06d pads it to six digits, so 42 becomes "000042".
    int next = PIN_RANDOM.nextInt(1000000);
    String pin = String.format("%06d", Arrays.copyOf(new Object[] {Integer.valueOf(next)}, 1));
    boolean tls = ((Boolean) runningState.getValue()).booleanValue();
    companion.getClass();
    Intent intent = new Intent(applicationContext, TransferService.class);
    intent.setAction("start");
    intent.putExtra("port", port);
    intent.putExtra("pin", pin);
    intent.putExtra("tls", tls);
    intent.putExtra("ip", ipAddress);
    // The extra is only added when a session id is given.
    if (sessionId != null) intent.putExtra("sessionId", sessionId);
    // The started service must call startForeground soon after, or Android stops it.
    applicationContext.startForegroundService(intent);
  }
}
