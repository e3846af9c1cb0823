/*
 * Immutable snapshot of the transfer screen: server address, port and PIN, running and TLS flags,
 * the share URL and its QR bitmap, four transfer counts, the log, an error, the language, and the
 * outbox with its send status and delivered count. equals, hashCode and toString each cover all
 * seventeen fields in declaration order.
 */
package app.onboarding;

import android.graphics.Bitmap;

import java.util.List;

import app.outbox.OutboxStatus;
import app.language.Language;
import kotlin.jvm.internal.Intrinsics;

public final class UiState {
    public final String ip;
    public final int port;
    public final String pin;
    public final boolean running;
    public final boolean tls;
    public final String url;
    public final Bitmap qr;
    public final int photos;
    public final int videos;
    public final int files;
    public final int contacts;
    public final List log;
    public final String error;
    public final Language lang;
    public final List outbox;
    public final OutboxStatus outboxSendStatus;
    public final int outboxDelivered;

    /**
     * pin, url, log, lang, outbox and outboxSendStatus must be non-null, and each fails with its
     * own name otherwise; ip, qr and error may be null.
     */
    public UiState(String ip, int port, String pin, boolean running, boolean tls, String url, Bitmap qr, int photos, int videos, int files, int contacts, List log, String error, Language lang, List outbox, OutboxStatus outboxSendStatus, int outboxDelivered) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(outbox, "outbox");
        Intrinsics.checkNotNullParameter(outboxSendStatus, "outboxSendStatus");
        this.ip = ip;
        this.port = port;
        this.pin = pin;
        this.running = running;
        this.tls = tls;
        this.url = url;
        this.qr = qr;
        this.photos = photos;
        this.videos = videos;
        this.files = files;
        this.contacts = contacts;
        this.log = log;
        this.error = error;
        this.lang = lang;
        this.outbox = outbox;
        this.outboxSendStatus = outboxSendStatus;
        this.outboxDelivered = outboxDelivered;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) other;
        // Strings, lists and the bitmap compare through Intrinsics.areEqual, which is null-aware
        // and then uses equals; lang and outboxSendStatus compare by identity, and the numbers and
        // flags by value. Where a UiState is held in a MutableStateFlow, assigning one equal to
        // the current value does not emit.
        if (!Intrinsics.areEqual(this.ip, uiState.ip) || this.port != uiState.port || !Intrinsics.areEqual(this.pin, uiState.pin) || this.running != uiState.running || this.tls != uiState.tls || !Intrinsics.areEqual(this.url, uiState.url) || !Intrinsics.areEqual(this.qr, uiState.qr) || this.photos != uiState.photos || this.videos != uiState.videos || this.files != uiState.files || this.contacts != uiState.contacts || !Intrinsics.areEqual(this.log, uiState.log) || !Intrinsics.areEqual(this.error, uiState.error) || this.lang != uiState.lang || !Intrinsics.areEqual(this.outbox, uiState.outbox) || this.outboxSendStatus != uiState.outboxSendStatus || this.outboxDelivered != uiState.outboxDelivered) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.ip;
        // A null ip, qr or error adds 0 to the running hash, so none of them can throw here.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        // Port, photos, videos, files and contacts are each folded in through
        // runtime.OutlinedSteps.b with the running hash and 31.
        int portHash = runtime.OutlinedSteps.b(this.port, result, 31);
        // The two booleans are mixed in by their hash codes, each followed by a multiply by 31.
        int flagsHash = (((this.pin.hashCode() + portHash) * 31 + Boolean.hashCode(this.running)) * 31 + Boolean.hashCode(this.tls)) * 31;
        int urlHash = (this.url.hashCode() + flagsHash) * 31;
        Bitmap bitmap = this.qr;
        int qrHash = (urlHash + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        int photosHash = runtime.OutlinedSteps.b(this.photos, qrHash, 31);
        int videosHash = runtime.OutlinedSteps.b(this.videos, photosHash, 31);
        int filesHash = runtime.OutlinedSteps.b(this.files, videosHash, 31);
        int contactsHash = runtime.OutlinedSteps.b(this.contacts, filesHash, 31);
        int logHash = (this.log.hashCode() + contactsHash) * 31;
        String str3 = this.error;
        int errorHash = (logHash + (str3 != null ? str3.hashCode() : 0)) * 31;
        int langHash = (this.lang.hashCode() + errorHash) * 31;
        int outboxHash = (this.outbox.hashCode() + langHash) * 31;
        int statusHash = (this.outboxSendStatus.hashCode() + outboxHash) * 31;
        // The last field is added without a further multiply by 31, which ends the chain.
        return Integer.hashCode(this.outboxDelivered) + statusHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Lists every field by name, for example "UiState(ip=..., port=8080, ...)", and
        // StringBuilder prints null fields as null.
        return new StringBuilder("UiState(ip=").append(this.ip).append(", port=").append(this.port).append(", pin=").append(this.pin).append(", running=").append(this.running).append(", tls=").append(this.tls).append(", url=").append(this.url).append(", qr=").append(this.qr).append(", photos=").append(this.photos).append(", videos=").append(this.videos).append(", files=").append(this.files).append(", contacts=").append(this.contacts).append(", log=").append(this.log).append(", error=").append(this.error).append(", lang=").append(this.lang).append(", outbox=").append(this.outbox).append(", outboxSendStatus=").append(this.outboxSendStatus).append(", outboxDelivered=").append(this.outboxDelivered).append(")").toString();
    }
}
