/*
 * Runs the device's local HTTP server, which a browser on the same network opens through a
 * PIN-bearing link. It serves a transfer page whose script uploads media, files and contacts to
 * the /api endpoints. It also serves an outbox page listing the items staged in Outbox,
 * single-item downloads with byte ranges, a streamed ZIP of all staged files, and JPEG thumbnails.
 * serve is the single entry point: it matches the path, and every route except /healthz checks the
 * PIN through isAuthorized before doing any work. Download routes record progress in OutboxState
 * under its lock, and outboxStatus turns that state into the value the transfer page polls from
 * /status.
 */
package app.server;

import support.ZipCallback;

import kotlin.jvm.internal.Intrinsics;

import sockets.ServerSocketConfig;

import kotlin.text.StringsKt;

import tasks.PriorityExecutor;
import tasks.ZipWriter;

import util.Closeables;

import imaging.ImageUtils;

import tls.SslFactories;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import html.HtmlHelper;

import app.language.Language;
import app.language.LanguageManager;
import app.language.Strings;

import app.outbox.Outbox;
import app.outbox.OutboxItem;
import app.outbox.OutboxState;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.RandomAccessFile;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLServerSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpResponse;
import http.HttpServerBase;
import http.HttpSession;
import http.HttpStatus;

import pairs.LocalizedEntry;

import kotlin.collections.CollectionsKt;
import collections.JsonUtils;

/**
 * Local HTTP server for the transfer page, the outbox pages and the upload API.
 */
public final class ShareServer extends HttpServerBase {
    // Stylesheet shared by the transfer, outbox and shortcut pages.
    private static final String PAGE_STYLE = "<style>\n  :root {\n    --ios-bg:#f5f5f7; --ios-ink:#1d1d1f; --ios-mute:#6e6e73;\n    --ios-line:#e5e5ea; --ios-tint:#007aff; --ios-ok:#1a7f37; --ios-err:#b80f0f;\n  }\n  * { box-sizing: border-box; }\n  html, body { background: var(--ios-bg); -webkit-font-smoothing: antialiased;\n               text-size-adjust: 100%; -webkit-text-size-adjust: 100%; }\n  body { font-family: -apple-system, BlinkMacSystemFont, system-ui, \"Segoe UI\", Roboto, sans-serif;\n         margin: 0; padding: 20px 16px 96px; max-width: 640px; margin-left:auto; margin-right:auto;\n         color: var(--ios-ink); }\n  h1 { font-size: 26px; font-weight: 600; letter-spacing: -0.4px; margin: 8px 0 4px; }\n  .sub { color: var(--ios-mute); margin-bottom: 22px; font-size: 14px; }\n  .card { background:#fff; border: 1px solid var(--ios-line); border-radius: 18px;\n          padding: 18px; margin-bottom: 14px; }\n  .card h2 { margin: 0 0 10px 0; font-size: 16px; font-weight: 600; letter-spacing: -0.2px; }\n  .file-picker { margin: 10px 0 14px 0; padding: 14px; border: 1px dashed var(--ios-line);\n                 border-radius: 12px; background: #fafafb; }\n  .file-picker-input { position: absolute; width: 1px; height: 1px; padding: 0; margin: -1px;\n                       overflow: hidden; clip: rect(0,0,0,0); white-space: nowrap; border: 0; }\n  .file-picker-btn { display: block; width: 100%; margin: 0; background: #fff; color: var(--ios-ink);\n                      border: 1px solid var(--ios-line); border-radius: 999px; padding: 14px 18px;\n                      font-size: 16px; font-weight: 600; text-align: center; cursor: pointer;\n                      min-height: 48px; line-height: 1.2; -webkit-tap-highlight-color: transparent; }\n  .file-picker-btn:active { transform: scale(0.98); background: #f5f5f7; }\n  .file-picker-status { margin-top: 10px; font-size: 14px; min-height: 1.2em; word-break: break-word; }\n  .file-picker-status.has-files { color: var(--ios-ink); font-weight: 500; }\n  button, .btn { background: var(--ios-ink); color: #fff; border: none; padding: 14px 18px;\n                 border-radius: 999px; font-size: 16px; width: 100%; text-align:center;\n                 display:inline-block; text-decoration:none; font-weight: 500;\n                 cursor: pointer; min-height: 48px; line-height: 1.2;\n                 -webkit-tap-highlight-color: transparent; transition: background .15s, transform .05s; }\n  button:hover, .btn:hover { background:#000; }\n  button:active, .btn:active { transform: scale(0.98); }\n  button:disabled { opacity: .5; cursor: default; }\n  .muted { color: var(--ios-mute); font-size: 13px; }\n  a { color: var(--ios-tint); text-decoration: none; }\n  a:hover { text-decoration: underline; }\n  .ok  { color: var(--ios-ok); }\n  .err { color: var(--ios-err); }\n  .transfer-actions { display: flex; flex-direction: column; gap: 12px; }\n  .transfer-actions button { margin: 0; }\n  progress.upload-progress { width: 100%; height: 8px; margin: 0; border: 0;\n             background: var(--ios-line); border-radius: 999px;\n             appearance: none; -webkit-appearance: none; display: block; }\n  progress.upload-progress::-webkit-progress-bar { background: var(--ios-line); border-radius: 999px; }\n  progress.upload-progress::-webkit-progress-value { background: var(--ios-tint); border-radius: 999px; }\n  .upload-log { margin-top: 4px; min-height: 1.2em; }\n  .card.warn { border-color: #f5c16c; background: #fffaf0; }\n  .card.success { border-color: #9fd4a8; background: #f3fbf5; }\n  #isolationWarn { display: none; }\n  #connRestored { display: none; }\n  .item { display:flex; align-items:center; gap:12px; padding:12px 0;\n          border-bottom: 1px solid var(--ios-line); font-size: 15px; min-height: 48px; }\n  .item:last-child { border-bottom: 0; }\n  .item img { width:64px; height:64px; object-fit:cover; border-radius:10px; background:#f4f4f6; }\n  .item .meta { flex:1; min-width:0; }\n  .item .meta .name { white-space:nowrap; overflow:hidden; text-overflow:ellipsis;\n                       color: var(--ios-ink); font-weight: 500; }\n  .item .save { background:#eaf3ff; color: var(--ios-tint); border-radius:999px;\n                padding: 10px 18px; font-size: 16px; font-weight:600;\n                flex-shrink:0; border: 0; cursor: pointer; font-family: inherit;\n                line-height: 1; min-width: 56px; min-height: 44px; width: auto; }\n  .item .save.done { background:#e3f6e7; color: var(--ios-ok); }\n  .lang-bar { display:flex; gap:8px; margin:0 0 18px 0; }\n  .lang-bar a { flex:1; text-align:center; padding:12px 16px; border-radius:999px;\n                font-size:15px; font-weight:600; text-decoration:none; color:var(--ios-ink);\n                background:#fff; border:1px solid var(--ios-line); min-height:48px;\n                line-height:1.2; display:flex; align-items:center; justify-content:center; }\n  .lang-bar a.active { background:var(--ios-ink); color:#fff; border-color:var(--ios-ink); }\n  .lang-bar a:hover { text-decoration:none; }\n  .accept-steps { margin:12px 0 0 0; padding-left:20px; font-size:14px; color:var(--ios-mute); }\n  .accept-steps li { margin:6px 0; }\n  .outbox-cta { margin-top:14px; }\n  .back-row { margin: 18px 0 8px; }\n  .btn.secondary { background:#fff; color:var(--ios-ink); border:1px solid var(--ios-line); }\n  .btn.secondary:hover { background:#f5f5f7; }\n  @media (max-width: 480px) {\n    body { padding: 14px 12px 96px; }\n    h1 { font-size: 22px; }\n    .card { padding: 14px; border-radius: 14px; }\n    button, .btn { padding: 14px 16px; font-size: 16px; }\n    .langs { float: none; margin-bottom: 6px; }\n  }\n</style>\n";

    /**
     * Android context used to open content streams for outbox items and to read video frames by
     * URI; it is also handed to each PriorityExecutor.
     */
    public final Context context;

    /**
     * Shared secret that isAuthorized compares with the pin query parameter or the X-Pin header.
     * It is embedded in every generated link and script, so follow-up requests from the pages
     * carry it.
     */
    public final String pin;
    /**
     * Logging callback taking one string; it is called for TLS setup failures, handler errors and
     * ZIP downloads.
     */
    public final Function1 log;
    /**
     * True only when TLS was requested and the certificate loaded without error; shortcutPage uses
     * it to choose https or http in the URLs it prints.
     */
    public final boolean tlsEnabled;
    /**
     * Upload counters reported by /status; within this class they are only read, never changed.
     */
    public final AtomicInteger photoCount = new AtomicInteger(0);
    public final AtomicInteger videoCount = new AtomicInteger(0);
    public final AtomicInteger fileCount  = new AtomicInteger(0);
    public final AtomicInteger contactCount = new AtomicInteger(0);


    /**
     * TLS is attempted only when it is requested and a certificate path is given. If
     * SslFactories.create or the config setup throws, the error is logged, socketConfig keeps its
     * previous value, and construction continues with tlsEnabled false. The three executors are
     * created last, each with its own count argument.
     */
    public ShareServer(
            Context context,
            int port,
            String pin,
            Function1 log,
       boolean tlsRequested,
            String certPath
    ) {
        super(port);

        this.context = context;
        this.pin = pin;
        this.log = log;
        boolean ok = false;
        if (tlsRequested && certPath != null) {
            try {
                SSLServerSocketFactory factory = SslFactories.create(certPath);
                ServerSocketConfig config = new ServerSocketConfig();
                config.socketFactory = factory;
                config.hostName = null;
                this.socketConfig = config;
                // ok turns true only after socketConfig has been assigned, so tlsEnabled never
                // reports TLS without the socket factory in place.
                ok = true;
            } catch (Throwable t) {
                this.log.invoke("tls: cert init failed: " + t.getMessage());
            }
        }
        this.tlsEnabled = ok;
        // The executor fields are final and assigned here, after the TLS attempt, so they are set
        // whether or not TLS setup failed.
        this.urgentPool = new PriorityExecutor(this.context, 3);
        this.normalPool = new PriorityExecutor(this.context, 2);
        this.idlePool = new PriorityExecutor(this.context, 1);
    }

    public final ThreadLocal requestScratch = new ThreadLocal();

    // Each accepted socket is served by a ConnectionHandler.
    @Override
    protected final Runnable newConnection(java.net.Socket socket, InputStream in) {
        return new ConnectionHandler(this, in, socket);
    }

    public final PriorityExecutor urgentPool;

    public final PriorityExecutor normalPool;

    public final PriorityExecutor idlePool;


    /**
     * Exact paths are tested first, then the /outbox/ prefix. The order matters: /outbox/all.zip
     * and the /thumb suffix are tested before the bare prefix. Otherwise "/outbox/all.zip" would
     * be looked up as an item with id "all.zip", and "/outbox/abc/thumb" as the id "abc/thumb".
     * Anything that matches no route gets the plain-text 404.
     */
    @Override
    public final HttpResponse serve(HttpSession session) {

        // Routes by path; any failure in a handler becomes a 500 JSON error.
        try {
            String uri = session.uri;

            // /healthz answers without a PIN, so the page's connection probe needs no credentials.
            // The wildcard CORS header and no-store go with it, so a browser never answers a probe
            // from its cache.
            if (Intrinsics.areEqual(uri, "/healthz")) {
                Boolean trueFlag = Boolean.TRUE;
                HttpResponse response = jsonResponse(
                        HttpStatus.OK,
                        JsonUtils.mapOf(
                                new LocalizedEntry("ok", trueFlag)
                        )
                );
                response.addHeader("Access-Control-Allow-Origin", "*");
                response.addHeader("Cache-Control", "no-store");
                return response;
            } else if (Intrinsics.areEqual(uri, "/") || Intrinsics.areEqual(uri, "/index.html")) {
                return indexPage(session);
            } else if (Intrinsics.areEqual(uri, "/shortcut")) {
                return shortcutPage(session);
            } else if (Intrinsics.areEqual(uri, "/status")) {
                return statusJson(session);
            } else if (Intrinsics.areEqual(uri, "/outbox")) {
                return outboxList(session);
            } else if (Intrinsics.areEqual(uri, "/outbox/all.zip")) {
                return outboxZip(session);
            } else if (StringsKt.startsWith(uri, "/outbox/", false) && uri.endsWith("/thumb")) {
                // GET /outbox/:id/thumb
                String id = StringsKt.removeSuffix(StringsKt.removePrefix(uri, "/outbox/"), "/thumb");
                // For "/outbox/abc/thumb" the prefix and suffix are stripped, leaving the id "abc"
                // for thumbnail.
                return thumbnail(session, id);
            } else if (StringsKt.startsWith(uri, "/outbox/", false)) {
                // GET /outbox/:id
                String id = StringsKt.removePrefix(uri, "/outbox/");
                return outboxFile(session, id);
            } else if (uri.equals("/api/photo")) {
                // Each upload endpoint builds a SaveRequestHandler with its own integer argument.
                // ifAuthorized invokes the handler only after the PIN passes, so an unauthorized
                // upload does no work beyond building the handler object.
                return ifAuthorized(session, new SaveRequestHandler(this, session, 0));
            } else if (uri.equals("/api/file")) {
                return ifAuthorized(session, new SaveRequestHandler(this, session, 1));
            } else if (uri.equals("/api/contacts")) {
                return ifAuthorized(session, new SaveRequestHandler(this, session, 2));
            }

            // Unknown paths, including any path with extra segments under /api, fall through to a
            // plain-text 404.
            return notFound();

        } catch (Throwable e) {
            // getMessage may be null; the log line then reads "error: null" while the JSON body
            // reports "internal".
            log.invoke("error: " + e.getMessage());
            return jsonResponse(
                    HttpStatus.INTERNAL_ERROR,
                    JsonUtils.mapOf(
                            new LocalizedEntry(
                                    "error",
                                    e.getMessage() == null ? "internal" : e.getMessage()
                            )
                    )
            );
        }
    }

    /** PIN check: the "pin" query parameter first, then the X-Pin header. */
    public final boolean isAuthorized(HttpSession session) {
        // Only the first pin value in the query counts. Intrinsics.areEqual is a null-safe equals,
        // so a missing parameter compares as null and fails whenever pin is non-null. Example with
        // pin 1234: "?pin=1234&pin=9999" passes at once, while "?pin=9999" falls through to the
        // header check.
        List pinValues = (List) session.params.get("pin");
        boolean query = Intrinsics.areEqual(
                pinValues != null ? CollectionsKt.firstOrNull(pinValues) : null,
                this.pin
        );
        if (query) {
            return true;
        }
        // The header is looked up under the lowercase key x-pin, the same lowercase form used for
        // range, host, content-length and x-filename elsewhere in this class.
        return Intrinsics.areEqual(
                session.headers.get("x-pin"),
                this.pin
        );
    }

    /**
     * Wraps a finished page as 200 with a UTF-8 HTML content type. Every page builder here returns
     * through it after trimIndent.
     */
    public static HttpResponse htmlResponse(ShareServer shareServer, String html) {
        HttpStatus status = HttpStatus.OK;
        return HttpServerBase.newResponse(status, "text/html; charset=utf-8", html);
    }

    // Transfer page (/): upload cards for media, files and contacts, plus the outbox card.
    public final HttpResponse indexPage(HttpSession session) {
        // An unauthorized visitor gets a readable HTML page rather than JSON, because this is the
        // URL a person opens directly in a browser.
        if (!isAuthorized(session)) {
            HttpStatus status = HttpStatus.UNAUTHORIZED;
            return HttpServerBase.newResponse(
                    status, "text/html; charset=utf-8",
                    "<h1>Unauthorized</h1><p>Open the link from the QR code shown on the Android app.</p>"
            );
        }
        // ?lang= wins over the app setting, so the links built below with &lang= keep the chosen
        // language from page to page.
        Language language = requestLanguage(session);
        // The outbox card starts visible only when something is staged; the page then
        // keeps it in sync by polling /status (refreshOutboxCard below).
        boolean hasOutbox = !((Collection) Outbox.items.getValue()).isEmpty();
        // The same pin value is written three ways below: escapeAttr inside href attributes,
        // escapeHtml in visible text, and jsString inside the script.
        final String pin = this.pin;
        String rawPageTitle = Strings.translate("page_title", language);
        String pageUrl = HtmlHelper.pageUrl(pin, "/", language);

        String pageTitle = Strings.translate("page_title", language);
        String pageSub = Strings.translate("page_sub", language);
        // The restored card is hidden by PAGE_STYLE (#connRestored) until checkConn sees /healthz
        // succeed after a failure; it then shows for 4 s.
        String wizardOkTitle = Strings.translate("wizard_ok_title", language);
        String wizardOkBody = Strings.translate("wizard_ok_body", language);
        // The isolation card also starts hidden (#isolationWarn in PAGE_STYLE) and is shown by
        // checkConn when the probe fails. checkConn then retries every 4 s, and the wifiTimer
        // check ensures only one interval exists. On recovery the warning is hidden and the
        // interval is cleared.
        String isolationTitle = Strings.translate("page_isolation_title", language);
        String isolationBody = Strings.translate("page_isolation_body", language);
        String wizardStepLabel = Strings.translate("wizard_step_label", language);
        String isolationStep1 = Strings.translate("page_isolation_step1", language);
        String wizardStepLabel2 = Strings.translate("wizard_step_label", language);
        String isolationStep2 = Strings.translate("page_isolation_step2", language);
        String wizardStepLabel3 = Strings.translate("wizard_step_label", language);
        String isolationStep3 = Strings.translate("page_isolation_step3", language);
        String isolationAlt = Strings.translate("page_isolation_alt", language);
        String isolationRetry = Strings.translate("page_isolation_retry", language);
        String pagePhotos = Strings.translate("page_photos", language);
        // The first argument is the input element's id, which must match the id passed to sendAll.
        // sendAll also looks up id+'Log' and id+'Progress', so "media" pairs with mediaLog and
        // mediaProgress in the markup below.
        String fileInput = HtmlHelper.fileInput("media", language, true, "image/*,video/*");
        String pageSend = Strings.translate("page_send", language);
        String pageFiles = Strings.translate("page_files", language);
        String fileInput2 = HtmlHelper.fileInput("files", language, true, null);
        String pageSend2 = Strings.translate("page_send", language);
        String pageContacts = Strings.translate("page_contacts", language);
        String pageContactsHint = Strings.translate("page_contacts_hint", language);
        String fileInput3 = HtmlHelper.fileInput("vcf", language, false, ".vcf,text/vcard");
        String pageImportContacts = Strings.translate("page_import_contacts", language);

        // Only the card's initial CSS display is set here; refreshOutboxCard overrides it on its
        // first poll from /status.
        String display = hasOutbox ? "block" : "none";
        String outboxTitle = Strings.translate("page_outbox", language);
        String pageOutboxAcceptTitle = Strings.translate("page_outbox_accept_title", language);
        String pageOutboxAcceptStep1 = Strings.translate("page_outbox_accept_step1", language);
        String pageOutboxAcceptStep2 = Strings.translate("page_outbox_accept_step2", language);
        String pageOutboxAcceptStep3 = Strings.translate("page_outbox_accept_step3", language);
        String pageOutboxOpenBtn = Strings.translate("page_outbox_open_btn", language);
        String pagePinLabel = Strings.translate("page_pin_label", language);
        // Strings placed inside the script go through jsString so they become JavaScript string
        // literals. CHOSEN_ONE replaces its first "%s" with the file name and CHOSEN_MANY its
        // first "%d" with the count: three chosen files turn "%d files" into "3 files".
        String pickFirst = HtmlHelper.jsString(Strings.translate("page_pick_first", language));
        String sent = HtmlHelper.jsString(Strings.translate("page_sent", language));
        String failed = HtmlHelper.jsString(Strings.translate("page_failed", language));
        String chosenOne = HtmlHelper.jsString(Strings.translate("page_chosen_one", language));
        String chosenMany = HtmlHelper.jsString(Strings.translate("page_chosen_many", language));
        // sendAll awaits each fetch, so files upload one after another, never in parallel. Each
        // request body is the raw file, with its name URL-encoded in X-Filename, which
        // resolveFileName decodes. The progress bar's max is the file count. With five files and
        // one rejected, the summary shows SENT 4 and FAILED 1, and the bar is hidden again.
        String html = "\n" +
                "<!doctype html>\n" +
                "<html lang=\"" + language.code + "\">" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n" +
                "<title>" + rawPageTitle + "</title>\n" +
                PAGE_STYLE +
                "</head><body>\n" +
                "\n" +
                pageUrl + "\n" +
                "<h1>" + pageTitle + "</h1>\n" +
                "<div class=\"sub\">" + pageSub + "</div>\n" +
                "\n" +
                "<div id=\"connRestored\" class=\"card success\">\n" +
                "  <h2>" + wizardOkTitle + "</h2>\n" +
                "  <p class=\"muted\">" + wizardOkBody + "</p>\n" +
                "</div>\n" +
                "\n" +
                "<div id=\"isolationWarn\" class=\"card warn\">\n" +
                "  <h2>" + isolationTitle + "</h2>\n" +
                "  <p>" + isolationBody + "</p>\n" +
                "  <ol>\n" +
                "    <li><b>" + wizardStepLabel + " 1.</b> " + isolationStep1 + "</li>\n" +
                "    <li><b>" + wizardStepLabel2 + " 2.</b> " + isolationStep2 + "</li>\n" +
                "    <li><b>" + wizardStepLabel3 + " 3.</b> " + isolationStep3 + "</li>\n" +
                "  </ol>\n" +
                "  <p class=\"muted\">" + isolationAlt + "</p>\n" +
                "  <a class=\"btn\" href=\"javascript:location.reload()\">" + isolationRetry + "</a>\n" +
                "</div>\n" +
                "\n" +
                "<div class=\"card\">\n" +
                "  <h2>" + pagePhotos + "</h2>\n" +
                "  " + fileInput + "\n" +
                "  <div class=\"transfer-actions\">\n" +
                "    <button onclick=\"sendAll('media','/api/photo')\">" + pageSend + "</button>\n" +
                "    <progress id=\"mediaProgress\" class=\"upload-progress\" value=\"0\" max=\"1\" style=\"display:none\"></progress>\n" +
                "    <div id=\"mediaLog\" class=\"muted upload-log\"></div>\n" +
                "  </div>\n" +
                "</div>\n" +
                "\n" +
                "<div class=\"card\">\n" +
                "  <h2>" + pageFiles + "</h2>\n" +
                "  " + fileInput2 + "\n" +
                "  <div class=\"transfer-actions\">\n" +
                "    <button onclick=\"sendAll('files','/api/file')\">" + pageSend2 + "</button>\n" +
                "    <progress id=\"filesProgress\" class=\"upload-progress\" value=\"0\" max=\"1\" style=\"display:none\"></progress>\n" +
                "    <div id=\"filesLog\" class=\"muted upload-log\"></div>\n" +
                "  </div>\n" +
                "</div>\n" +
                "\n" +
                "<div class=\"card\">\n" +
                "  <h2>" + pageContacts + "</h2>\n" +
                "  <p class=\"muted\">" + pageContactsHint + "</p>\n" +
                "  " + fileInput3 + "\n" +
                "  <div class=\"transfer-actions\">\n" +
                "    <button onclick=\"sendAll('vcf','/api/contacts')\">" + pageImportContacts + "</button>\n" +
                "    <progress id=\"vcfProgress\" class=\"upload-progress\" value=\"0\" max=\"1\" style=\"display:none\"></progress>\n" +
                "    <div id=\"vcfLog\" class=\"muted upload-log\"></div>\n" +
                "  </div>\n" +
                "</div>\n" +
                "\n" +
                "<div class=\"card\" id=\"outboxCard\" style=\"display:" + display + "\">\n" +
                "  <h2>" + outboxTitle + " <span id=\"outboxCount\" class=\"muted\"></span></h2>\n" +
                "  <p><b>" + pageOutboxAcceptTitle + "</b></p>\n" +
                "  <ol class=\"accept-steps\">\n" +
                "    <li>" + pageOutboxAcceptStep1 + "</li>\n" +
                "    <li>" + pageOutboxAcceptStep2 + "</li>\n" +
                "    <li>" + pageOutboxAcceptStep3 + "</li>\n" +
                "  </ol>\n" +
                "  <div class=\"outbox-cta\">\n" +
                "    <a class=\"btn\" id=\"outboxOpenBtn\" href=\"/outbox?pin=" + HtmlHelper.escapeAttr(pin) + "&lang=" + language.code + "\">" + pageOutboxOpenBtn + "</a>\n" +
                "  </div>\n" +
                "</div>\n" +
                "\n" +
                "<p class=\"muted\">" + pagePinLabel + ": " + HtmlHelper.escapeHtml(pin) + "</p>\n" +
                "\n" +
                "<script>\n" +
                "const PIN = " + HtmlHelper.jsString(pin) + ";\n" +
                "const PICK_FIRST = " + pickFirst + ";\n" +
                "const SENT = " + sent + ";\n" +
                "const FAILED = " + failed + ";\n" +
                "const CHOSEN_ONE = " + chosenOne + ";\n" +
                "const CHOSEN_MANY = " + chosenMany + ";\n" +
                "\n" +
                // Shows the chosen file name (or the file count) under each picker.
                "function bindFilePickers() {\n" +
                "  document.querySelectorAll('.file-picker').forEach(function (wrap) {\n" +
                "    const inp = wrap.querySelector('input[type=file]');\n" +
                "    const status = wrap.querySelector('.file-picker-status');\n" +
                "    if (!inp || !status) return;\n" +
                "    const empty = status.getAttribute('data-empty') || '';\n" +
                "    inp.addEventListener('change', function () {\n" +
                "      const n = inp.files ? inp.files.length : 0;\n" +
                "      if (n === 0) {\n" +
                "        status.textContent = empty;\n" +
                "        status.classList.remove('has-files');\n" +
                "        return;\n" +
                "      }\n" +
                "      status.classList.add('has-files');\n" +
                "      if (n === 1) {\n" +
                "        status.textContent = CHOSEN_ONE.replace('%s', inp.files[0].name);\n" +
                "      } else {\n" +
                "        status.textContent = CHOSEN_MANY.replace('%d', String(n));\n" +
                "      }\n" +
                "    });\n" +
                "  });\n" +
                "}\n" +
                "bindFilePickers();\n" +
                "\n" +
                "async function sendAll(inputId, endpoint) {\n" +
                "  const inp = document.getElementById(inputId);\n" +
                "  const log = document.getElementById(inputId+'Log');\n" +
                "  const bar = document.getElementById(inputId+'Progress');\n" +
                "  const files = inp.files;\n" +
                "  if (!files || !files.length) { log.textContent = PICK_FIRST; return; }\n" +
                "  bar.style.display = 'block';\n" +
                "  bar.max = files.length; bar.value = 0;\n" +
                "  let ok = 0, fail = 0;\n" +
                "  for (let i = 0; i < files.length; i++) {\n" +
                "    const f = files[i];\n" +
                "    log.textContent = (i+1) + '/' + files.length + ': ' + f.name;\n" +
                "    try {\n" +
                "      const resp = await fetch(endpoint + '?pin=' + PIN, {\n" +
                "        method: 'POST',\n" +
                "        headers: {\n" +
                "          'Content-Type': f.type || 'application/octet-stream',\n" +
                "          'X-Filename': encodeURIComponent(f.name)\n" +
                "        },\n" +
                "        body: f\n" +
                "      });\n" +
                "      if (resp.ok) ok++; else fail++;\n" +
                "    } catch (e) { fail++; }\n" +
                "    bar.value = i + 1;\n" +
                "  }\n" +
                "  log.innerHTML = '<span class=\"ok\">' + SENT + ' ' + ok + '</span>' +\n" +
                "    (fail ? ', <span class=\"err\">' + FAILED + ' ' + fail + '</span>' : '');\n" +
                "  bar.style.display = 'none';\n" +
                "}\n" +
                "\n" +
                // Connection probe against /healthz; while it fails the warning card shows and the probe repeats.
                "async function probe() {\n" +
                "  try {\n" +
                "    const ctl = new AbortController();\n" +
                "    const timer = setTimeout(() => ctl.abort(), 2500);\n" +
                "    const r = await fetch('/healthz', { cache: 'no-store', signal: ctl.signal });\n" +
                "    clearTimeout(timer);\n" +
                "    return r.ok;\n" +
                "  } catch (e) { return false; }\n" +
                "}\n" +
                "let wifiTimer = null;\n" +
                "let wasOffline = false;\n" +
                "async function checkConn() {\n" +
                "  const ok = await probe();\n" +
                "  const warn = document.getElementById('isolationWarn');\n" +
                "  const restored = document.getElementById('connRestored');\n" +
                "  if (!warn) return;\n" +
                "  if (!ok) {\n" +
                "    warn.style.display = 'block';\n" +
                "    if (restored) restored.style.display = 'none';\n" +
                "    wasOffline = true;\n" +
                "    if (!wifiTimer) wifiTimer = setInterval(checkConn, 4000);\n" +
                "  } else {\n" +
                "    warn.style.display = 'none';\n" +
                "    if (wasOffline && restored) {\n" +
                "      restored.style.display = 'block';\n" +
                "      setTimeout(() => { restored.style.display = 'none'; }, 4000);\n" +
                "      wasOffline = false;\n" +
                "    }\n" +
                "    if (wifiTimer) { clearInterval(wifiTimer); wifiTimer = null; }\n" +
                "  }\n" +
                "}\n" +
                "checkConn();\n" +
                "\n" +
                // Outbox poll every two seconds: card visibility, count badge and the done tick.
                "async function refreshOutboxCard() {\n" +
                "  const card = document.getElementById('outboxCard');\n" +
                "  if (!card) return;\n" +
                "  try {\n" +
                "    const r = await fetch('/status?pin=' + PIN);\n" +
                "    if (!r.ok) return;\n" +
                "    const j = await r.json();\n" +
                "    const n = j.outbox || 0;\n" +
                "    card.style.display = n > 0 ? 'block' : 'none';\n" +
                "    const cnt = document.getElementById('outboxCount');\n" +
                "    if (cnt) cnt.textContent = n > 0 ? ('\u00b7 ' + n) : '';\n" +
                "    const btn = document.getElementById('outboxOpenBtn');\n" +
                "    if (btn && j.outbox_status === 'done') {\n" +
                "      btn.textContent = '\\u2713 ' + btn.textContent.replace(/^\\u2713\\s*/, '');\n" +
                "    }\n" +
                "  } catch (e) { /* ignore */ }\n" +
                "}\n" +
                "refreshOutboxCard();\n" +
                "setInterval(refreshOutboxCard, 2000);\n" +
                "</script>\n" +
                "\n" +
                "</body></html>\n";
        // Every line of the page starts at column 0, so trimIndent removes no indentation. It only
        // drops the blank first line and the empty line after the final newline.
        return htmlResponse(this, StringsKt.trimIndent(html));
    }

    // Outbox page (/outbox): one card per staged item with its own Save button, plus a ZIP-all card.
    public final HttpResponse outboxList(HttpSession session) {
        if (!isAuthorized(session)) {
            HttpStatus status = HttpStatus.UNAUTHORIZED;
            return HttpServerBase.newResponse(
                    status, "text/html; charset=utf-8", "Unauthorized"
            );
        }
        Language language = requestLanguage(session);
        // One snapshot of Outbox.items feeds the ZIP card, the size total and the rows, so all
        // three agree.
        List<OutboxItem> items = (List<OutboxItem>) Outbox.items.getValue();
        String pin = this.pin;
        long sumOfLongData = 0L;
        // Each size goes through Closeables.nonNegative before summing. For example, items of 1000
        // and 2500 bytes add up to 3500, which formatSize renders on the ZIP card.
        for (OutboxItem item : items) {
            sumOfLongData += Closeables.nonNegative(item.size);
        }
        // ZIP card with the item count and total size; left out when the outbox is empty.
        String zipCard = items.isEmpty() ? "" :
                StringsKt.trimIndent("" +
                        "\n" +
                        "<div class=\"card\" style=\"margin-bottom:14px\">\n" +
                        "  <button type=\"button\" class=\"btn\" id=\"zipAllBtn\">" + Strings.translate("page_outbox_zip", language) + "</button>\n" +
                        "  <p class=\"muted\" style=\"margin-top:10px\">" + Strings.translate("page_outbox_zip_hint", language) + "</p>\n" +
                        "  <p class=\"muted\">" + items.size() + " \u00b7 " + HtmlHelper.formatSize(sumOfLongData) + "</p>\n" +
                        "</div>\n");

        // joinToString renders each item through PinPageFunction and joins the results with
        // newlines. A limit of -1 means no limit, so the "..." truncation marker is never added.
        String rows = items.isEmpty()
                ? "<p class=\"muted\">" + Strings.translate("page_outbox_empty", language) + "</p>"
                : CollectionsKt.joinToString(items, "\n", "", "", -1, "...", new PinPageFunction(pin, 0));

        // One click listener on document handles every button.save through closest(), so rows need
        // no wiring of their own. It starts the download with a temporary anchor built from
        // data-href and data-name, then disables the button and shows a check mark. saveAllZip
        // does the same for the ZIP and marks every item button done. The optional chaining skips
        // wiring when an empty outbox rendered no zipAllBtn.
        String script = StringsKt.trimIndent("\n" +
                "<script>\n" +
                "const OUTBOX_PIN = " + HtmlHelper.jsString(pin) + ";\n" +
                "\n" +
                "function saveAllZip() {\n" +
                "  const url = '/outbox/all.zip?pin=' + encodeURIComponent(OUTBOX_PIN) + '&lang=" + language.code + "';\n" +
                "  const a = document.createElement('a');\n" +
                "  a.href = url;\n" +
                "  a.rel = 'noopener';\n" +
                "  a.download = 'smenafon-outbox.zip';\n" +
                "  document.body.appendChild(a);\n" +
                "  a.click();\n" +
                "  document.body.removeChild(a);\n" +
                "  document.querySelectorAll('button.save').forEach(function (b) {\n" +
                "    b.disabled = true;\n" +
                "    b.classList.add('done');\n" +
                "    b.textContent = '\\u2713';\n" +
                "  });\n" +
                "}\n" +
                "\n" +
                "document.getElementById('zipAllBtn')?.addEventListener('click', function (ev) {\n" +
                "  ev.preventDefault();\n" +
                "  saveAllZip();\n" +
                "});\n" +
                "\n" +
                "document.addEventListener('click', function (ev) {\n" +
                "  const b = ev.target && ev.target.closest && ev.target.closest('button.save');\n" +
                "  if (!b || b.disabled) return;\n" +
                "  ev.preventDefault();\n" +
                "  const href = b.getAttribute('data-href');\n" +
                "  const name = b.getAttribute('data-name') || '';\n" +
                "  if (!href) return;\n" +
                "  const a = document.createElement('a');\n" +
                "  a.href = href;\n" +
                "  a.download = name || '';\n" +
                "  a.rel = 'noopener';\n" +
                "  document.body.appendChild(a);\n" +
                "  a.click();\n" +
                "  document.body.removeChild(a);\n" +
                "  b.disabled = true;\n" +
                "  b.classList.add('done');\n" +
                "  b.textContent = '\\u2713';\n" +
                "}, false);\n" +
                "</script>\n");

        // The back link carries pin and lang, so the transfer page opens authorized and in the
        // same language.
        String html = "\n" +
                "<!doctype html>\n" +
                "<html lang=\"" + language.code + "\">" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n" +
                "<title>" + Strings.translate("page_outbox", language) + "</title>\n" +
                PAGE_STYLE +
                "</head><body>\n" +
                HtmlHelper.pageUrl(pin, "/outbox", language) + "\n" +
                "<h1>" + Strings.translate("page_outbox", language) + "</h1>\n" +
                "<div class=\"sub\">" + Strings.translate("page_outbox_hint", language) + "</div>\n" +
                zipCard +
                "\n<div class=\"card\">" + rows + "</div>\n" +
                "<div class=\"back-row\">\n" +
                "  <a class=\"btn secondary\" href=\"/?pin=" + HtmlHelper.escapeAttr(pin) + "&lang=" + language.code + "\">"
                    + Strings.translate("page_back_transfer", language) + "</a>\n" +
                "</div>\n" +
                script +
                "\n" +
                "</body></html>\n";

        return htmlResponse(this, StringsKt.trimIndent(html));
    }

    // GET /outbox/:id streams the staged file as an attachment; single byte ranges are supported.
    public final HttpResponse outboxFile(HttpSession session, String id) throws IOException {
        if (!isAuthorized(session)) {
            HttpStatus status = HttpStatus.UNAUTHORIZED;
            return HttpServerBase.newResponse(status, "text/html; charset=utf-8", "Unauthorized");
        }
        // An id that Outbox.findById does not know gives 404 before any state is recorded.
        OutboxItem item = Outbox.findById(id);
        if (item == null) return notFound();
        // Listeners are notified only the first time an id is fetched.
        synchronized (OutboxState.INSTANCE) {
            // pending.add returns true only for an id not yet in the set, so bumpCounter runs once
            // per item however many times or ranges it is fetched. The lock is the same one
            // outboxStatus and outboxZip take.
            if (OutboxState.pending.add(id)) OutboxState.bumpCounter();
        }
        InputStream stream;
        long length;
        String path = item.localPath;
        String contentDisposition = HtmlHelper.attachmentHeader(item.name);
        // Items with a local path are served from the file with range support. Items without one
        // come from openStream and are always sent whole, because the range header is not
        // consulted on that branch.
        if (path != null) {
            File file = new File(path);
            // A path that no longer points to a regular file, for example one deleted since
            // staging, gives 404.
            if (!file.isFile()) return notFound();
            long total = file.length();

            String range = (String) session.headers.get("range");
            // A header that does not start with "bytes=" is ignored and the whole file is sent
            // with 200.
            if (range != null && StringsKt.startsWith(range, "bytes=", false)) {
                // One range only: "start-end", "start-" or "-suffixLength".
                String spec = StringsKt.trim(StringsKt.removePrefix(range, "bytes=")).toString();
                LocalizedEntry bounds = null;
                if (!StringsKt.contains(spec, ',', false)) {
                    int dash = StringsKt.indexOf(spec, '-', 0, false);
                    if (dash >= 0) {
                        Long start = StringsKt.toLongOrNull(StringsKt.trim(spec.substring(0, dash)).toString());
                        Long end = StringsKt.toLongOrNull(StringsKt.trim(spec.substring(dash + 1)).toString());
                        LocalizedEntry requested;
                        if (start == null && end == null) {
                            requested = null;
                        } else if (start == null) {
                            // Suffix form: for "-200" on a 1000-byte file the start is
                            // Closeables.nonNegative(1000 - 200) and the end is 999, the last
                            // byte.
                            requested = new LocalizedEntry(Closeables.nonNegative(total - end), total - 1L);
                        } else if (end == null) {
                            // Open form: "100-" on a 1000-byte file gives bytes 100 through 999.
                            requested = new LocalizedEntry(start, total - 1L);
                        } else {
                            // Only the end is clamped. "500-5000" on 1000 bytes becomes 500-999,
                            // while "1500-2000" keeps its start of 1500 and then fails the check
                            // below.
                            long last = total - 1L;
                            Long clampedEnd = end > last ? last : end;
                            requested = new LocalizedEntry(start, clampedEnd);
                        }
                        if (requested != null) {
                            long from = ((Number) requested.first).longValue();
                            long to = ((Number) requested.second).longValue();
                            // The start must lie inside the file and not past the end, so
                            // "900-100" is rejected. An empty file (total 0) rejects every range,
                            // because from < 0 cannot hold together with 0 <= from.
                            if (0L <= from && from < total && from <= to && to < total) {
                                bounds = requested;
                            }
                        }
                    }
                }
                if (bounds == null) {
                    HttpResponse rejected = HttpServerBase.newResponse(HttpStatus.RANGE_NOT_SATISFIABLE, "text/plain", "range not satisfiable");
                    rejected.addHeader("Content-Range", "bytes */" + total);
                    return rejected;
                }
                long rangeStart = ((Number) bounds.first).longValue();
                long rangeEnd = ((Number) bounds.second).longValue();
                // Bounds are inclusive: 500-999 is 500 bytes and 0-0 is 1 byte.
                long rangeLength = 1L + (rangeEnd - rangeStart);
                // The file is positioned at the range start, and LimitedInputStream stops after
                // rangeLength bytes, so the stream matches the length given to the response.
                RandomAccessFile randomAccess = new RandomAccessFile(file, "r");
                randomAccess.seek(rangeStart);
                LimitedInputStream rangeStream = new LimitedInputStream(randomAccess, rangeLength);
                HttpResponse partial = new HttpResponse(HttpStatus.PARTIAL_CONTENT, "application/octet-stream", rangeStream, rangeLength);
                partial.addHeader("Content-Disposition", contentDisposition);
                // For the 500-999 example the header reads "bytes 500-999/1000".
                partial.addHeader("Content-Range", "bytes " + rangeStart + "-" + rangeEnd + "/" + total);
                partial.addHeader("Accept-Ranges", "bytes");
                return partial;
            }

            FileInputStream fileStream = new FileInputStream(file);
            HttpResponse full = new HttpResponse(HttpStatus.OK, "application/octet-stream", fileStream, total);
            full.addHeader("Content-Disposition", contentDisposition);
            full.addHeader("Accept-Ranges", "bytes");
            return full;

        } else {
            // openStream may return null when the source cannot be opened; that gives 404.
            InputStream sourceStream = item.openStream(context);
            if (sourceStream == null) return notFound();
            stream = sourceStream;
            length = item.size;
        }

        HttpResponse response;
        // A size of zero or less is passed as -1 rather than as a length. This is the same value
        // outboxZip uses for its stream, whose size is not known in advance.
        if (length > 0) {
            HttpStatus status = HttpStatus.OK;
            response = new HttpResponse(status, "application/octet-stream", stream, length);
        } else {
            HttpStatus status2 = HttpStatus.OK;
            response = new HttpResponse(status2, "application/octet-stream", stream, -1L);
        }

        response.addHeader("Content-Disposition", contentDisposition);
        response.addHeader("Accept-Ranges", "bytes");
        return response;
    }

    // GET /outbox/all.zip: every staged local file in one streamed ZIP, with unique entry names.
    public final HttpResponse outboxZip(HttpSession session) throws IOException {
        if (!isAuthorized(session)) {
            HttpStatus status = HttpStatus.UNAUTHORIZED;
            return HttpServerBase.newResponse(status, "text/html; charset=utf-8", "Unauthorized");
        }
        // Tracks names already placed in this archive. It is built fresh on each request, so
        // renaming is consistent only within one ZIP.
        Set seenNames = new LinkedHashSet();
        List<OutboxItem> itemsList = (List<OutboxItem>) Outbox.items.getValue();
        ArrayList zipEntries = new ArrayList();
        for (OutboxItem it : itemsList) {
            File file;
            String candidate;
            boolean hasExt;
            // Only items whose localPath points to an existing file get an entry; items without a
            // localPath, or whose file is gone, are left out.
            String localPath = it.localPath;
            LocalizedEntry entry = null;

            if (localPath != null) {
                file = new File(localPath);
                if (file.isFile()) {
                    // Slashes and backslashes become underscores and CR/LF are removed, so
                    // "a/b\c.txt" becomes "a_b_c.txt". A name that is blank after this becomes
                    // "file".
                    String safe = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(it.name, "\\", "_", false), "/", "_", false), "\r", "", false), "\n", "", false);

                    if (StringsKt.isBlank(safe)) safe = "file";

                    // Duplicate names become "base (2).ext", "base (3).ext", ...
                    if (seenNames.contains(safe)) {
                        // The extension starts at the first dot, and only when that dot is not the
                        // first character. "archive.tar.gz" is renamed "archive (2).tar.gz", while
                        // ".profile" has no extension and becomes ".profile (2)".
                        hasExt = StringsKt.indexOf(safe, '.', 0, false) > 0;
                        if (hasExt) {
                            String basic = safe.substring(0, StringsKt.indexOf(safe, '.', 0, false));
                            candidate = basic;
                        } else {
                            candidate = safe;
                        }

                        String extension = hasExt ? safe.substring(StringsKt.indexOf(safe, '.', 0, false)) : "";

                        // Counting starts at 2 and climbs past every taken name: a third
                        // "photo.jpg" becomes "photo (3).jpg" because "photo (2).jpg" is already
                        // in the set.
                        int i = 2;
                        String suffix = candidate + " (" + i + ")" + extension;
                        while (seenNames.contains(suffix)) {
                            i++;
                            suffix = candidate + " (" + i + ")" + extension;
                        }

                        safe = suffix;
                    }
                    // The final name, renamed or not, is recorded, so every later item is checked
                    // against it too.
                    seenNames.add(safe);
                    entry = new LocalizedEntry(file, safe);
                }
            }
            if (entry != null) zipEntries.add(entry);
        }

        // With no file on disk to send, 404 is returned before dirty is touched, so outboxStatus
        // does not move to done.
        if (zipEntries.isEmpty()) return notFound();
        // Record the first ZIP download and notify listeners once.
        synchronized (OutboxState.INSTANCE) {
            // dirty is set and the counter bumped only on the first ZIP request. outboxStatus then
            // reports done no matter which items were fetched singly.
            if (!OutboxState.dirty) {
                OutboxState.dirty = true;
                OutboxState.bumpCounter();
            }
        }

        log.invoke("outbox: iPhone downloading ZIP (" + zipEntries.size() + " files)");
        ZipCallback callback = new ZipCallback(this, 17);
        // The pipe has a 64 KiB buffer. ZipWriter fills the output end on its own thread while the
        // response drains the input end, so the archive is never held whole in memory. The
        // PipedOutputStream constructor connects the two ends before the writer starts.
        PipedInputStream input = new PipedInputStream(64 * 1024);
        PipedOutputStream output = new PipedOutputStream(input);
        // The ZIP is written on a daemon thread and streamed to the client through the pipe.
        Thread thread = new Thread(new ZipWriter(output, callback, zipEntries, 1), "zip-streamer");
        // As a daemon thread, the writer does not keep the JVM from exiting if a download stalls.
        thread.setDaemon(true);
        thread.start();


        HttpStatus status = HttpStatus.OK;
        // -1 is passed because the ZIP size is only known once the whole archive has been written.
        HttpResponse response = new HttpResponse(status, "application/zip", input, -1L);
        response.addHeader("Content-Disposition", HtmlHelper.attachmentHeader("smenafon-outbox.zip"));
        response.addHeader("Cache-Control", "no-store");
        return response;
    }

    // GET /outbox/:id/thumb: JPEG preview of an image or the first video frame.
    public final HttpResponse thumbnail(HttpSession session, String id) {
        if (!isAuthorized(session)) {
            HttpStatus status = HttpStatus.UNAUTHORIZED;
            return HttpServerBase.newResponse(status, "text/html; charset=utf-8", "Unauthorized");
        }
        OutboxItem it = Outbox.findById(id);
        if (it == null) return notFound();
        Context context = this.context;
        // The MIME type is lowercased with Locale.ROOT, so "IMAGE/JPEG" still takes the image
        // branch. Types other than image/ and video/ leave thumbBytes null and return 404.
        String mime = it.mime.toLowerCase(Locale.ROOT);
        byte[] thumbBytes = null;
        if (StringsKt.startsWith(mime, "image/", false)) {
            // First pass reads only the image size (the decoder returns no bitmap here).
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            int sampleSize = 1;
            boundsOptions.inJustDecodeBounds = true;
            // The item is opened twice, because the bounds pass consumes its stream. If either
            // open returns null, thumbBytes stays null and the result is 404.
            InputStream boundsStream = it.openStream(context);
            if (boundsStream != null) {
                try {
                    BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
                } catch (Throwable e) {
                    // On failure the stream and the error go to Closeables.closeFinally together,
                    // and the error is rethrown to serve, which answers 500. The success path
                    // calls it with no error.
                    Closeables.closeFinally(boundsStream, e);
                    throw e;
                }
                Closeables.closeFinally(boundsStream, null);
                int width = boundsOptions.outWidth;
                int height = boundsOptions.outHeight;
                // A width or height of zero or less means the header could not be read. sampleSize
                // then stays 1 and the full decode below is still attempted.
                if (width > 0 && height > 0) {
                    // Double the sample size while both sides stay at least 256 px.
                    while (true) {
                        int next = sampleSize * 2;
                        if (width / next < 256 || height / next < 256) {
                            break;
                        }
                        sampleSize = next;
                    }
                }
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                // With inSampleSize 8, the 4000x3000 example decodes to about 500x375 pixels
                // before ImageUtils.toThumbnail runs, which keeps memory use small for large
                // photos.
                decodeOptions.inSampleSize = sampleSize;
                InputStream imageStream = it.openStream(context);
                if (imageStream != null) {
                    Bitmap decoded;
                    try {
                        decoded = BitmapFactory.decodeStream(imageStream, null, decodeOptions);
                    } catch (Throwable e) {
                        Closeables.closeFinally(imageStream, e);
                        throw e;
                    }
                    Closeables.closeFinally(imageStream, null);
                    // decodeStream returns null for data it cannot decode, which leaves thumbBytes
                    // null and gives 404.
                    if (decoded != null) {
                        Bitmap scaled = ImageUtils.toThumbnail(decoded);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // Images and video frames are both encoded as JPEG at quality 75, matching
                        // the image/jpeg type sent below.
                        scaled.compress(Bitmap.CompressFormat.JPEG, 75, out);
                        thumbBytes = out.toByteArray();
                    }
                }
            }
        } else if (StringsKt.startsWith(mime, "video/", false)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                String localPath = it.localPath;
                Uri uri = it.uri;
                boolean hasSource = true;
                // A local path is preferred over the URI. An item with neither is skipped and gets
                // no frame.
                if (localPath != null) {
                    retriever.setDataSource(localPath);
                } else if (uri != null) {
                    retriever.setDataSource(context, uri);
                } else {
                    hasSource = false;
                }
                if (hasSource) {
                    // getFrameAtTime with no time argument lets the retriever choose the frame; a
                    // null frame means no thumbnail.
                    Bitmap frame = retriever.getFrameAtTime();
                    if (frame != null) {
                        Bitmap scaled = ImageUtils.toThumbnail(frame);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        scaled.compress(Bitmap.CompressFormat.JPEG, 75, out);
                        thumbBytes = out.toByteArray();
                    }
                }
            } catch (Throwable ignored) {
                // Unreadable video: no thumbnail.
            } finally {
                // release runs in finally, even after a failed setDataSource. Any error it throws
                // goes to ImageUtils.ignoreFailure so it cannot replace the result.
                try {
                    retriever.release();
                } catch (Throwable e) {
                    ImageUtils.ignoreFailure(e);
                }
            }
        }

        // Every path that produced no bytes (wrong type, unopenable source, undecodable data) ends
        // here as 404.
        if (thumbBytes == null) return notFound();
        HttpStatus status = HttpStatus.OK;
        long length = thumbBytes.length;
        ByteArrayInputStream content = new ByteArrayInputStream(thumbBytes);
        HttpResponse response = new HttpResponse(status, "image/jpeg", content, length);
        response.addHeader("Cache-Control", "public, max-age=300"); // 5 min
        return response;

    }

    /**
     * Page that explains how to build a one-time iOS Shortcut which posts contacts
     * and photos to this server.
     */
    public final HttpResponse shortcutPage(HttpSession session) {
        if (!isAuthorized(session)) {
            HttpStatus status = HttpStatus.UNAUTHORIZED;
            return HttpServerBase.newResponse(status, "text/html; charset=utf-8", "Unauthorized");
        }
        // The scheme follows tlsEnabled, so the printed URLs use the protocol the server was set
        // up with.
        String scheme = this.tlsEnabled ? "https" : "http";
        // The Host header gives the address the browser already reached the server on. When it is
        // missing, the literal placeholder this-device is printed instead.
        String host = (String) session.headers.get("host");
        String baseUrl = scheme + "://" + (host == null ? "this-device" : host);

        Language language = requestLanguage(session);
        String title, body;
        // Only Russian has its own text; every other language gets English.
        if (language == Language.RU) {
            title = "Разовая команда iOS";
            StringBuilder ruBody = new StringBuilder();
            ruBody.append("\n");
            ruBody.append("<h1>Разовая команда iOS</h1>\n");
            ruBody.append("<p>Собери эту команду один раз. После этого один тап отправляет контакты\n");
            ruBody.append("и фото на Android по Wi-Fi.</p>\n");
            ruBody.append("<p><b>Сервер:</b> <code>").append(baseUrl).append("</code><br>\n");
            // The pin goes through escapeHtml everywhere it is printed, both on its own and inside
            // the endpoint URLs.
            ruBody.append("<b>PIN:</b> <code>").append(HtmlHelper.escapeHtml(pin)).append("</code></p>\n");
            ruBody.append("\n");
            ruBody.append("<div class=\"step\"><b>1.</b> Открой Команды на iPhone, нажми <b>+</b>, назови «Send to Android».</div>\n");
            ruBody.append("\n");
            ruBody.append("<div class=\"step\"><b>2. Контакты.</b> Добавь <b>Найти Контакты</b> → <b>Повторить с каждым</b>.\n");
            ruBody.append("Внутри: <b>Получить содержимое URL</b> с URL <code>");
            ruBody.append(baseUrl).append("/api/contacts?pin=").append(HtmlHelper.escapeHtml(pin)).append("</code>,\n");
            ruBody.append("метод <code>POST</code>, заголовок <code>Content-Type: text/vcard</code>,\n");
            ruBody.append("тело запроса = Файл = Repeat Item.</div>\n");
            ruBody.append("\n");
            ruBody.append("<div class=\"step\"><b>3. Фото.</b> <b>Найти фото</b> → <b>Повторить с каждым</b> →\n");
            ruBody.append("<b>Получить содержимое URL</b> на <code>").append(baseUrl).append("/api/photo?pin=").append(HtmlHelper.escapeHtml(pin)).append("</code>\n");
            ruBody.append("с заголовком <code>X-Filename</code> = имя фото.</div>\n");
            ruBody.append("\n");
            ruBody.append("<div class=\"step\"><b>4.</b> Сохрани и запусти. Разреши доступ при первом запуске.</div>\n");
            // Each builder line starts at column 0, so trimIndent only drops the leading blank
            // line of the body.
            body = StringsKt.trimIndent(ruBody.toString());
        } else {
            title = "One-time iOS Shortcut";
            StringBuilder enBody = new StringBuilder();
            enBody.append("\n");
            enBody.append("<h1>One-time iOS Shortcut</h1>\n");
            enBody.append("<p>Build this Shortcut once. After that, one tap sends contacts and photos\n");
            enBody.append("to this Android over Wi-Fi.</p>\n");
            enBody.append("<p><b>Server:</b> <code>").append(baseUrl).append("</code><br>\n");
            enBody.append("<b>PIN:</b> <code>").append(HtmlHelper.escapeHtml(pin)).append("</code></p>\n");
            enBody.append("\n");
            enBody.append("<div class=\"step\"><b>1.</b> Open Shortcuts on iPhone, tap <b>+</b>, name it <i>\"Send to Android\"</i>.</div>\n");
            enBody.append("\n");
            enBody.append("<div class=\"step\"><b>2. Contacts.</b> Add <b>Find Contacts</b> → <b>Repeat with Each</b>.\n");
            enBody.append("Inside: <b>Get Contents of URL</b> with URL <code>");
            enBody.append(baseUrl).append("/api/contacts?pin=").append(HtmlHelper.escapeHtml(pin)).append("</code>,\n");
            enBody.append("method <code>POST</code>, header <code>Content-Type: text/vcard</code>,\n");
            enBody.append("Request Body = File = Repeat Item.</div>\n");
            enBody.append("\n");
            enBody.append("<div class=\"step\"><b>3. Photos.</b> <b>Find Photos</b> → <b>Repeat with Each</b> →\n");
            enBody.append("<b>Get Contents of URL</b> to <code>").append(baseUrl).append("/api/photo?pin=").append(HtmlHelper.escapeHtml(pin)).append("</code> with header\n");
            enBody.append("<code>X-Filename</code> = photo's name.</div>\n");
            enBody.append("\n");
            enBody.append("<div class=\"step\"><b>4.</b> Save and run. Approve permission prompts the first time.</div>\n");
            body = StringsKt.trimIndent(enBody.toString());
        }
        // pageUrl receives the path "/shortcut" together with pin and language, the same way the
        // transfer and outbox pages pass their own paths.
        String home = HtmlHelper.pageUrl(this.pin, "/shortcut", language);
        String html = "\n" +
                "<!doctype html>\n" +
                "<html lang=\"" + language.code + "\">" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n" +
                "<title>" + title + "</title>\n" +
                PAGE_STYLE +
                "<style>.step { margin: 14px 0; padding: 12px; border: 1px solid #ddd; border-radius: 10px; }</style>\n" +
                "</head><body>\n" +
                home + "\n" +
                body +
                "\n" +
                "</body></html>\n";

        return htmlResponse(this, StringsKt.trimIndent(html));
    }

    // /status: JSON counters and outbox size, polled by the transfer page.
    public final HttpResponse statusJson(HttpSession session) {
        // A bad PIN gets a JSON 401. refreshOutboxCard returns on any non-OK reply, so the card
        // simply stays as it was.
        if (!isAuthorized(session)) {
            return jsonResponse(HttpStatus.UNAUTHORIZED, JsonUtils.mapOf(new LocalizedEntry("error", "unauthorized")));
        }
        HttpStatus status = HttpStatus.OK;
        // Seven keys: running, the four counters, outbox (the item count) and outbox_status.
        // refreshOutboxCard reads only outbox and outbox_status.
        LocalizedEntry[] entryArr2 = new LocalizedEntry[7];
        entryArr2[0] = new LocalizedEntry("running", Boolean.TRUE);
        entryArr2[1] = new LocalizedEntry("photos", this.photoCount.get());
        entryArr2[2] = new LocalizedEntry("videos", this.videoCount.get());
        entryArr2[3] = new LocalizedEntry("files", this.fileCount.get());
        entryArr2[4] = new LocalizedEntry("contacts", this.contactCount.get());
        entryArr2[5] = new LocalizedEntry("outbox", ((List) Outbox.items.getValue()).size());
        // The page marks its outbox button done when every item was fetched (or the ZIP was).
        entryArr2[6] = new LocalizedEntry("outbox_status", outboxStatus((List<OutboxItem>) Outbox.items.getValue()));
        return jsonResponse(status, JsonUtils.mapOfAll(entryArr2));
    }

    // "empty", "waiting", "partial" or "done", as the app's outbox card shows it.
    public static String outboxStatus(List<OutboxItem> items) {
        // The OutboxState lock ensures pending and dirty are read together. No items gives
        // "empty"; dirty, or every item id in pending, gives "done"; otherwise an empty pending
        // gives "waiting" and anything else "partial". Example: with items a, b and c, fetching a
        // and b gives partial and fetching all three gives done. If pending holds only ids no
        // longer listed, the result is still partial.
        synchronized (OutboxState.INSTANCE) {
            if (items.isEmpty()) return "empty";
            boolean all = true;
            // Once all is false, the && short-circuits and contains is no longer called for the
            // remaining items.
            for (OutboxItem item : items) all = all && OutboxState.pending.contains(item.id);
            return OutboxState.dirty || all ? "done" : OutboxState.pending.isEmpty() ? "waiting" : "partial";
        }
    }

    // Page language from the "lang" query parameter ("ru" or "en"), else the app's current language.
    public static Language requestLanguage(HttpSession session) {
        // Only the first lang value counts, compared case-insensitively. "RU" gives RU, while "de"
        // or a missing parameter gives the language currently held by LanguageManager.
        List values = (List) session.params.get("lang");
        String queryValue = values != null ? (String) CollectionsKt.firstOrNull(values) : null;
        String lang = queryValue == null ? null : queryValue.toLowerCase(Locale.ROOT);
        return Intrinsics.areEqual(lang, "ru") ? Language.RU
                : (Intrinsics.areEqual(lang, "en") ? Language.EN
                : (Language) LanguageManager.languageState.getValue());
    }

    /**
     * Plain-text 404 shared by unknown routes, missing items, missing files and empty ZIPs.
     */
    public static HttpResponse notFound() {
        return HttpServerBase.newResponse(HttpStatus.NOT_FOUND, "text/plain", "not found");
    }

    // Runs the handler only for a valid PIN.
    public final HttpResponse ifAuthorized(HttpSession session, Function0 supplier) {
        // The 401 body is the JSON {"error":"unauthorized"}, the same shape statusJson returns.
        return isAuthorized(session)
                ? (HttpResponse) supplier.invoke()
                : jsonResponse(HttpStatus.UNAUTHORIZED, JsonUtils.mapOf(new LocalizedEntry("error", "unauthorized")));
    }

    // Content-Length header as a positive number, else null.
    public static Long contentLength(HttpSession session) {
        // Examples: "1024" gives 1024; "0", "-5", "abc" or a missing header give null, so callers
        // only ever see a positive length.
        String header = (String) session.headers.get("content-length");
        if (header == null) return null;
        Long value = StringsKt.toLongOrNull(header);
        return value != null && value.longValue() > 0L ? value : null;
    }

    /**
     * File name from the URL-encoded X-Filename header with path separators replaced,
     * or the fallback when the header is missing or blank.
     */
    public static String resolveFileName(HttpSession session, String fallback) {
        // Example: "My%20Photo.jpg" decodes to "My Photo.jpg"; "..%2Fetc%2Fx" decodes to
        // "../etc/x" and comes out as ".._etc_x", with no separators left.
        String raw = (String) session.headers.get("x-filename");
        if (raw == null) return fallback;

        try {
            // If decoding throws, for instance on a malformed escape such as "%zz", the header is
            // used exactly as received.
            raw = URLDecoder.decode(raw, "UTF-8");
        } catch (Throwable ignored) {
        }
        String cleaned = raw.replace('/', '_');
        String cleaned2 = cleaned.replace('\\', '_');
        // A name that is blank after cleaning, such as a header of "%20", yields the fallback.
        return !StringsKt.isBlank(cleaned2) ? cleaned2 : fallback;
    }

    public static HttpResponse jsonResponse(HttpStatus httpStatus, Map map) {
        // Each entry is copied with JSONObject.put. The checked JSONException it declares is
        // rethrown unchecked through sneakyThrow; inside serve this lands in its catch and becomes
        // a 500.
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                json.put((String) entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return HttpServerBase.newResponse(httpStatus, "application/json", json.toString());
    }

    // Reads exactly contentLength body bytes; null when the body is shorter or too large for an array.
    public static byte[] readBody(HttpSession session, long contentLength) {
        try {
            // A Java array is indexed by int, so a declared length above Integer.MAX_VALUE returns
            // null before anything is read.
            if (contentLength > Integer.MAX_VALUE) return null;
            // The initial capacity is capped at 8192, so a large declared length does not allocate
            // the whole body up front; the buffer grows as bytes arrive.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.min(contentLength, 8192L));
            byte[] buffer = new byte[8192];
            long remaining = contentLength;

            while (remaining > 0L) {
                // Each read asks for at most the bytes still owed, so nothing past the body is
                // consumed. Example: 20000 bytes take reads of 8192, 8192 and 3616 when the stream
                // delivers full chunks.
                int count = session.input.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                // End of stream (-1) or a zero-byte read ends the loop early, leaving remaining
                // above zero.
                if (count <= 0) break;
                out.write(buffer, 0, count);
                remaining -= count;
            }
            // A body shorter than declared gives null, and a length of zero gives an empty array.
            // A negative length skips the loop and also gives null, because remaining is not 0.
            return remaining == 0L ? out.toByteArray() : null;
        } catch (Throwable e) {
            // Read errors are rethrown unchecked through sneakyThrow rather than returned as null,
            // so the caller's exception path handles them.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
        // Call sites let T be inferred as RuntimeException and write "throw sneakyThrow(e)", so
        // the compiler sees that path end. The method never returns normally.
        throw (T) thrown;
    }
}
