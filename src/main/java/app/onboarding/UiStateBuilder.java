/*
 * Suspend lambda that turns the server state, language, outbox items and a running flag into the
 * next UiState for a TransferViewModel. Each invoke copies its inputs into a fresh instance and
 * runs invokeSuspend at once. invokeSuspend has no suspension points and returns the UiState
 * directly. Along the way it builds the share URL, reuses or regenerates the QR bitmap in the view
 * model's qrBitmap, and derives the outbox status and delivered count while holding the
 * OutboxState lock.
 */
package app.onboarding;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.List;

import app.outbox.OutboxItem;
import app.outbox.OutboxState;
import app.outbox.OutboxStatus;
import server.ServerState;
import app.language.Language;
import app.language.LocalIpAddress;
import app.language.QrCodeGenerator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result;
import kotlin.ResultKt;

public final class UiStateBuilder extends SuspendLambda
    implements Function6<Object, Object, Object, Object, Object, Object, Object> {
  public final kotlinx.coroutines.CoroutineScope scope;
  public final TransferViewModel viewModel;
  public ServerState state;
  public Language lang;
  public List items;
  public boolean running;

  public UiStateBuilder(
      kotlinx.coroutines.CoroutineScope scope, TransferViewModel viewModel, kotlin.coroutines.Continuation continuation) {
    super(6, continuation);
    this.scope = scope;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(
      Object state, Object lang, Object items, Object changed, Object running, Object continuation) {
    ServerState state2 = (ServerState) state;
    Language lang2 = (Language) lang;
    List items2 = (List) items;
    ((Number) changed).intValue();
    boolean running2 = (Boolean) running;
    kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) continuation;
    // A fresh instance per call keeps each run's inputs apart; the state, lang, items and running
    // fields of the receiving instance stay unset.
    UiStateBuilder suspendLambda = new UiStateBuilder(this.scope, this.viewModel, continuation2);
    suspendLambda.state = state2;
    suspendLambda.lang = lang2;
    suspendLambda.items = items2;
    suspendLambda.running = running2;
    return suspendLambda.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    ServerState state = this.state;
    Language lang = this.lang;
    List items = this.items;
    boolean running = this.running;
    String ip = LocalIpAddress.getLocalIpAddress();
    boolean running1 = state.running;
    // https needs the server running with tls and tlsReady both true; every other case, a stopped
    // server included, gives http.
    String str = running1 ? state.tls && state.tlsReady ? "https" : "http" : "http";
    String url = "";
    // A stopped server or a null ip leaves url empty, and an empty url clears qrBitmap below.
    if (running1 && ip != null) {
      url = str + "://" + ip + ':' + state.port + "/?pin=" + state.pin + "&lang=" + lang.code;
    }
    Bitmap bitmap = null;
    // A failed generation still replaces the old bitmap, leaving qrBitmap null.
    // The same URL keeps its QR; a replaced QR is left to the garbage collector rather than
    // recycled, because the state on screen may still draw it (the view model recycles the last one).
    if (url.length() > 0 && this.viewModel.qrBitmap != null && url.equals(((UiState) this.viewModel.uiState.getValue()).url)) {
      bitmap = this.viewModel.qrBitmap;
    } else if (url.length() > 0) {
      Object qrResult;
      try {
        // Any Throwable from QrCodeGenerator.generate is turned into a Result.Failure, so a failed
        // generation does not abort the update.
        qrResult = QrCodeGenerator.generate(url);
      } catch (Throwable e) {
        qrResult = ResultKt.createFailure(e);
      }
      // a failed generation leaves no QR bitmap
      Object qr = null;
      if (!(qrResult instanceof Result.Failure)) {
        qr = qrResult;
      }
      bitmap = (Bitmap) qr;
      this.viewModel.qrBitmap = bitmap;
    } else {
      // With no URL, the view model drops its reference to the old QR; it is not recycled here.
      this.viewModel.qrBitmap = null;
    }
    UiState prev = (UiState) this.viewModel.uiState.getValue();
    int port = state.port;
    // A port of 0 from the server keeps the port already in uiState, which is 8080 before any
    // start.
    if (port == 0) {
      port = ((UiState) this.viewModel.uiState.getValue()).port;
    }
    String pin = state.pin;
    boolean running2 = state.running;
    // While running, tls is state.tls and state.tlsReady together; when stopped, the running
    // argument is carried into tls unchanged.
    boolean tls = running2 ? state.tls && state.tlsReady : running;
    int photos = state.photos;
    int videos = state.videos;
    int files = state.files;
    int contacts = state.contacts;
    List log = state.log;
    String error = state.error;
    OutboxStatus outboxSendStatus;
    // Each of the two outbox reads holds the OutboxState.INSTANCE lock while it reads dirty and
    // pending.
    synchronized (OutboxState.INSTANCE) {
      Intrinsics.checkNotNullParameter(items, "items");
      if (items.isEmpty()) {
        outboxSendStatus = OutboxStatus.EMPTY;
      } else if (OutboxState.dirty) {
        outboxSendStatus = OutboxStatus.DONE;
      } else {
        // DONE once every item id is in the set; otherwise PARTIAL if the set holds any id, else WAITING
        boolean sentAll = true;
        Iterator it = items.iterator();
        while (it.hasNext()) {
          OutboxItem item = (OutboxItem) it.next();
          if (!OutboxState.pending.contains(item.id)) {
            sentAll = false;
            break;
          }
        }
        // For items 1, 2 and 3: pending {1, 2, 3} gives DONE and pending {1} gives PARTIAL.
        // Pending {9} also gives PARTIAL, since any id counts, and an empty set gives WAITING.
        if (sentAll) {
          outboxSendStatus = OutboxStatus.DONE;
        } else if (!OutboxState.pending.isEmpty()) {
          outboxSendStatus = OutboxStatus.PARTIAL;
        } else {
          outboxSendStatus = OutboxStatus.WAITING;
        }
      }
    }

    int delivered;
    synchronized (OutboxState.INSTANCE) {
      if (!items.isEmpty()) {
        // When dirty is set, every item counts as delivered, in line with the DONE status chosen
        // above under the same flag.
        if (OutboxState.dirty) {
          delivered = items.size();
        } else {
          Iterator it = items.iterator();
          delivered = 0;
          while (it.hasNext()) {
            OutboxItem item = (OutboxItem) it.next();
            // Counts the items whose id is in pending, so items 1, 2, 3 with pending {1, 3} give
            // 2; a count wrapping past Integer.MAX_VALUE throws ArithmeticException.
            if (OutboxState.pending.contains(item.id) && ++delivered < 0) {
              throw new ArithmeticException("Count overflow has happened.");
            }
          }
        }
      } else {
        delivered = 0;
      }
    }
    prev.getClass();
    // The result carries the server's pin, counts, log and error unchanged, and uses the items
    // list as the outbox.
    return new UiState(
        ip, port, pin, running2, tls, url, bitmap, photos, videos, files, contacts, log, error, lang, items, outboxSendStatus, delivered);
  }
}
