/*
 * Drives a real ShareServer over raw sockets under Robolectric and checks each HTTP endpoint:
 * health, PIN-gated pages, status, outbox listing, file and ZIP downloads with ranges, thumbnails,
 * uploads into MediaStore and contacts, error answers and TLS start-up. StoringProvider instances
 * registered as the media, contacts and picker authorities capture what the server writes and
 * supply what the outbox reads. Each test gets a fresh server on a free port, and the server's log
 * lines are collected in a list the assertions read. The send helper writes a hand-built HTTP/1.1
 * request, reads until the server closes, and splits the answer into head, headers and body
 * itself, undoing chunked encoding.
 */
package app.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import app.language.Language;
import app.language.LanguageManager;
import app.outbox.Outbox;
import app.outbox.OutboxItem;
import app.outbox.OutboxState;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import kotlin.Unit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import providers.StoringProvider;

@RunWith(RobolectricTestRunner.class)
public class ShareServerTest {
    /**
     * Every authorised request below passes this PIN, either as pin= or as X-Pin.
     */
    static final String PIN = "482913";

    Context ctx;
    StoringProvider media, contacts, picker;
    /**
     * Synchronized because server threads append while the test thread reads.
     */
    final List<String> log = Collections.synchronizedList(new ArrayList<>());
    ShareServer server;
    /**
     * Replaced by an SSL factory in the TLS test; send opens every connection through it.
     */
    SocketFactory sockets = SocketFactory.getDefault();

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // MediaStore's authority is "media", so uploads the server saves land in this provider's
        // rows.
        media = Robolectric.setupContentProvider(StoringProvider.class, "media");
        contacts = Robolectric.setupContentProvider(StoringProvider.class, ContactsContract.AUTHORITY);
        picker = Robolectric.setupContentProvider(StoringProvider.class, "picker");
        Outbox.items.setValue(Collections.emptyList());
        OutboxState.pending.clear();
        OutboxState.dirty = false;
        // Pages and answers default to English unless a lang parameter says otherwise.
        LanguageManager.languageState.setValue(Language.EN);
        server = start(false, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    ShareServer start(boolean tls, String certPath) throws Exception {
        // Binds port 0 to learn a free port, closes that socket, then hands the port to the
        // server.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // The logger is a Kotlin function value, so the Java lambda must return Unit.INSTANCE.
        ShareServer srv = new ShareServer(ctx, port, PIN, line -> {
            log.add((String) line);
            return Unit.INSTANCE;
        }, tls, certPath);
        srv.start();
        return srv;
    }

    /**
     * A parsed answer: status code, headers with lowercased names, and the body after any chunked
     * encoding is removed.
     */
    static final class Reply {
        int code;
        final Map<String, String> headers = new HashMap<>();
        byte[] body;

        String text() { return new String(body, StandardCharsets.UTF_8); }

        JSONObject json() throws Exception { return new JSONObject(text()); }
    }

    Reply get(String target, String... headers) throws Exception {
        return send("GET", target, null, false, headers);
    }

    Reply post(String target, byte[] body, String... headers) throws Exception {
        List<String> h = new ArrayList<>(Arrays.asList(headers));
        // Content-Length is taken from the body so the server knows where the body ends.
        h.add("Content-Length: " + body.length);
        return send("POST", target, body, false, h.toArray(new String[0]));
    }

    /** One request on its own connection; the whole answer is read (chunked bodies joined). */
    Reply send(String method, String target, byte[] body, boolean endOutput, String... headers) throws Exception {
        try (Socket s = sockets.createSocket("127.0.0.1", server.getListeningPort())) {
            // Bounds each read, so a server that never closes fails the test instead of hanging
            // it.
            s.setSoTimeout(20000);
            // Connection: close makes the server end the connection after one answer, which
            // readAllBytes relies on to stop.
            StringBuilder head = new StringBuilder(method + " " + target + " HTTP/1.1\r\nHost: 127.0.0.1:" + server.getListeningPort()
                + "\r\nConnection: close\r\n");
            for (String h : headers) head.append(h).append("\r\n");
            OutputStream out = s.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            if (body != null) out.write(body);
            out.flush();
            // Closing the output side lets the server see end of stream when fewer bytes than
            // Content-Length were sent, as the truncated-body cases need.
            if (endOutput) s.shutdownOutput();
            byte[] all = s.getInputStream().readAllBytes();
            // ISO-8859-1 maps each byte to one char, so string offsets equal byte offsets; the
            // head ends at the first blank line.
            int split = new String(all, StandardCharsets.ISO_8859_1).indexOf("\r\n\r\n");
            String[] lines = new String(all, 0, split, StandardCharsets.ISO_8859_1).split("\r\n");
            Reply r = new Reply();
            // The status code is the second token of a line such as "HTTP/1.1 200 OK".
            r.code = Integer.parseInt(lines[0].split(" ")[1]);
            for (int i = 1; i < lines.length; i++) {
                int c = lines[i].indexOf(':');
                r.headers.put(lines[i].substring(0, c).trim().toLowerCase(), lines[i].substring(c + 1).trim());
            }
            r.body = Arrays.copyOfRange(all, split + 4, all.length);
            if ("chunked".equals(r.headers.get("transfer-encoding"))) r.body = unchunk(r.body);
            return r;
        }
    }

    /**
     * Joins chunk data, where each chunk is a hex size line, CRLF, the data and CRLF, ending at
     * size 0. For "5\r\nhello\r\n0\r\n\r\n": i=0, eol=1, n=5, bytes 3 to 7 are copied and i
     * becomes 10; the next size is 0, so "hello" is returned.
     */
    static byte[] unchunk(byte[] b) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int i = 0;
        while (true) {
            int eol = i;
            while (b[eol] != '\r') eol++;
            int n = Integer.parseInt(new String(b, i, eol - i, StandardCharsets.ISO_8859_1).trim(), 16);
            if (n == 0) return out.toByteArray();
            out.write(b, eol + 2, n);
            i = eol + 2 + n + 2;
        }
    }

    /** Stages files through the picker provider and Outbox.stageUris, as the app does. */
    List<OutboxItem> stage(Object... nameTypeBytes) throws Exception {
        List<Uri> uris = new ArrayList<>();
        // Arguments come in triples of name, MIME type (null lets the type be guessed) and bytes.
        for (int i = 0; i < nameTypeBytes.length; i += 3) {
            uris.add(picker.put(Uri.parse("content://picker/files"), (String) nameTypeBytes[i], (String) nameTypeBytes[i + 1],
                (byte[]) nameTypeBytes[i + 2]));
        }
        Outbox.stageUris(ctx, uris);
        return (List<OutboxItem>) Outbox.items.getValue();
    }

    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    /**
     * A real PNG of the given size, so the thumbnail code has an image it can decode.
     */
    static byte[] png(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    // Job 1
    @Test
    public void healthzAnswersWithoutPin() throws Exception {
        // No PIN is needed; CORS allows any origin and caching is off.
        Reply r = get("/healthz");
        assertEquals(200, r.code);
        assertTrue(r.json().getBoolean("ok"));
        assertEquals("*", r.headers.get("access-control-allow-origin"));
        assertEquals("no-store", r.headers.get("cache-control"));
    }

    // Job 2 and the PIN check and the language choice.
    @Test
    public void transferPageNeedsPinAndTakesLanguage() throws Exception {
        // lang is matched case-insensitively, so RU selects the Russian page.
        Reply ru = get("/?pin=" + PIN + "&lang=RU");
        assertEquals(200, ru.code);
        assertTrue(ru.headers.get("content-type").contains("utf-8"));
        assertTrue(ru.text().contains("<html lang=\"ru\">"));
        assertTrue(ru.text().contains("<h1>Передача на этот Android</h1>"));
        assertTrue(ru.text().contains("id=\"media\""));

        // The header PIN is enough; without lang the app's language is used.
        LanguageManager.languageState.setValue(Language.RU);
        assertTrue(get("/index.html", "X-Pin: " + PIN).text().contains("<html lang=\"ru\">"));
        // An unknown lang falls back to the app's current language, which is RU here.
        assertTrue(get("/index.html?lang=xx", "X-Pin: " + PIN).text().contains("<html lang=\"ru\">"));
        assertTrue(get("/?pin=" + PIN + "&lang=en").text().contains("<h1>Send to this Android</h1>"));
        // A wrong query PIN still passes with the right header; only the first query value counts.
        assertEquals(200, get("/?pin=1", "X-Pin: " + PIN).code);

        // All four are refused: no PIN, a wrong PIN, the right PIN only as the second query value,
        // and a wrong header alone.
        for (Reply no : new Reply[] {get("/"), get("/?pin=000000"), get("/?pin=000000&pin=" + PIN), get("/", "X-Pin: 1")}) {
            assertEquals(401, no.code);
            assertTrue(no.text().contains("<h1>Unauthorized</h1>"));
        }
    }

    // Job 3
    @Test
    public void shortcutPageShowsServerAndPin() throws Exception {
        Reply r = get("/shortcut?pin=" + PIN + "&lang=en");
        assertEquals(200, r.code);
        // The page shows the server's own base URL with its listening port.
        String base = "http://127.0.0.1:" + server.getListeningPort();
        assertTrue(r.text().contains("<code>" + base + "</code>"));
        assertTrue(r.text().contains(base + "/api/contacts?pin=" + PIN));
        assertTrue(get("/shortcut?pin=" + PIN + "&lang=ru").text().contains("Разовая команда iOS"));
        assertEquals(401, get("/shortcut").code);
    }

    // Job 4, with the outbox status the transfer page reads.
    @Test
    public void statusReportsCountersAndOutbox() throws Exception {
        // Counters start at zero, and an empty outbox reports "empty".
        JSONObject s = get("/status?pin=" + PIN).json();
        assertTrue(s.getBoolean("running"));
        assertEquals(0, s.getInt("photos"));
        assertEquals(0, s.getInt("outbox"));
        assertEquals("empty", s.getString("outbox_status"));

        List<OutboxItem> items = stage("a.txt", "text/plain", bytes("a"), "b.txt", "text/plain", bytes("b"));
        // One photo upload raises photos to 1.
        post("/api/photo?pin=" + PIN, bytes("jpeg"), "Content-Type: image/jpeg");
        s = get("/status?pin=" + PIN).json();
        assertEquals(1, s.getInt("photos"));
        assertEquals(2, s.getInt("outbox"));
        assertEquals("waiting", s.getString("outbox_status"));
        get("/outbox/" + items.get(0).id + "?pin=" + PIN);
        // Fetching one of the two items makes the status partial; fetching the second makes it
        // done.
        assertEquals("partial", get("/status?pin=" + PIN).json().getString("outbox_status"));
        get("/outbox/" + items.get(1).id + "?pin=" + PIN);
        assertEquals("done", get("/status?pin=" + PIN).json().getString("outbox_status"));

        Reply no = get("/status");
        assertEquals(401, no.code);
        // Unauthorised API calls answer JSON with error "unauthorized" instead of the HTML page.
        assertEquals("unauthorized", no.json().getString("error"));
    }

    // Job 5
    @Test
    public void outboxPageListsStagedItems() throws Exception {
        Reply empty = get("/outbox?pin=" + PIN);
        assertTrue(empty.text().contains("Nothing here yet. Add files on Android."));
        // With no items there is no ZIP-all button.
        assertFalse(empty.text().contains("zipAllBtn\""));

        List<OutboxItem> items = stage("photo.jpg", "image/jpeg", new byte[2048], "notes <1>.txt", "text/plain", new byte[1024]);
        String page = get("/outbox?pin=" + PIN + "&lang=en").text();
        // There are two item blocks, and the summary is count · total size: 2048+1024 = 3072
        // bytes, shown as 3 KB.
        assertEquals(2, page.split("<div class=\"item\">", -1).length - 1);
        assertTrue(page.contains("<p class=\"muted\">2 \u00b7 3 KB</p>"));
        // The image item gets a thumbnail link, and every link carries the PIN.
        assertTrue(page.contains("<img src=\"/outbox/" + items.get(0).id + "/thumb?pin=" + PIN + "\""));
        assertTrue(page.contains("data-href=\"/outbox/" + items.get(1).id + "?pin=" + PIN + "\""));
        // Item names are HTML-escaped.
        assertTrue(page.contains("notes &lt;1&gt;.txt"));
        assertEquals(401, get("/outbox").code);
    }

    // Job 6 and the range rules.
    @Test
    public void outboxFileServesWholeFileAndOneRange() throws Exception {
        byte[] data = new byte[1000];
        // Byte i holds i mod 256, so any slice reveals its offset.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        OutboxItem item = stage("Фото 1.bin", null, data).get(0);
        String url = "/outbox/" + item.id + "?pin=" + PIN;

        Reply whole = get(url);
        assertEquals(200, whole.code);
        assertArrayEquals(data, whole.body);
        assertEquals("bytes", whole.headers.get("accept-ranges"));
        // filename keeps the ASCII characters and puts _ for each non-ASCII one (four letters,
        // four underscores), while filename* carries the full name percent-encoded as UTF-8.
        assertEquals("attachment; filename=\"____ 1.bin\"; filename*=UTF-8''%D0%A4%D0%BE%D1%82%D0%BE%201.bin",
            whole.headers.get("content-disposition"));
        // The counter is read after the first fetch; the range fetches below must not raise it.
        int counted = (Integer) OutboxState.counter.getValue();

        // Each row gives a header and the expected first and last byte. bytes=-300 means the last
        // 300 bytes, 700 to 999; an end past 999 is clamped; spaces around the spec are ignored.
        String[][] ranges = {{"bytes=100-199", "100", "199"}, {"bytes=-300", "700", "999"}, {"bytes=200-", "200", "999"},
            {"bytes=900-5000", "900", "999"}, {"bytes= 5-5 ", "5", "5"}};
        for (String[] c : ranges) {
            Reply r = get(url, "Range: " + c[0]);
            int from = Integer.parseInt(c[1]), to = Integer.parseInt(c[2]);
            assertEquals(c[0], 206, r.code);
            assertEquals("bytes " + from + "-" + to + "/1000", r.headers.get("content-range"));
            assertArrayEquals(Arrays.copyOfRange(data, from, to + 1), r.body);
        }
        // Refused with 416: more than one range, an end before the start, a start at the length
        // 1000, no numbers, and non-numbers.
        for (String bad : new String[] {"bytes=0-1,5-6", "bytes=900-100", "bytes=1000-", "bytes=-", "bytes=a-b"}) {
            Reply r = get(url, "Range: " + bad);
            assertEquals(bad, 416, r.code);
            assertEquals("bytes */1000", r.headers.get("content-range"));
        }
        // A unit other than bytes is ignored, and the whole file is served.
        assertEquals(200, get(url, "Range: items=0-1").code);
        // Every fetch above was of one id, counted once.
        assertEquals(counted, (int) (Integer) OutboxState.counter.getValue());

        assertEquals(404, get("/outbox/nope?pin=" + PIN).code);
        new File(item.localPath).delete();
        // An id whose local file is gone answers 404, like an unknown id.
        assertEquals(404, get(url).code);
        assertEquals(401, get("/outbox/" + item.id).code);
    }

    // Job 7 and the entry-name rules.
    @Test
    public void zipHoldsEveryLocalFileUnderUniqueNames() throws Exception {
        // With no items there is no archive.
        assertEquals(404, get("/outbox/all.zip?pin=" + PIN).code);
        // Ten files whose names collide in each way the entry-name rules handle.
        stage("a.jpg", "image/jpeg", bytes("1"), "a.jpg", "image/jpeg", bytes("2"), "a (2).jpg", "image/jpeg", bytes("3"),
            "a.tar.gz", null, bytes("4"), "a.tar.gz", null, bytes("5"), ".profile", null, bytes("6"),
            ".profile", null, bytes("7"), "x/y\\z", null, bytes("8"), " ", null, bytes("9"), "file", null, bytes("10"));
        Reply r = get("/outbox/all.zip?pin=" + PIN);
        assertEquals(200, r.code);
        assertEquals("application/zip", r.headers.get("content-type"));
        assertEquals("chunked", r.headers.get("transfer-encoding"));
        List<String> names = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(r.body))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                names.add(e.getName());
                contents.add(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        // A duplicate gets " (2)" before its extension, which starts at the first dot after the
        // first character: a.tar.gz becomes a (2).tar.gz and .profile becomes .profile (2). The
        // staged a (2).jpg collides with the renamed second a.jpg, so it becomes a (2) (2).jpg.
        // Slashes and backslashes become _, and a blank name becomes file, so the later file
        // becomes file (2).
        assertEquals(Arrays.asList("a.jpg", "a (2).jpg", "a (2) (2).jpg", "a.tar.gz", "a (2).tar.gz", ".profile",
            ".profile (2)", "x_y_z", "file", "file (2)"), names);
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), contents);
        // Downloading the ZIP sets dirty, which counts every item as delivered, and logs the file
        // count.
        assertTrue(OutboxState.dirty);
        assertTrue(log.contains("outbox: iPhone downloading ZIP (10 files)"));

        // Items without a local file are left out; with none left the answer is 404.
        Outbox.items.setValue(Collections.singletonList(
            new OutboxItem("u1", Uri.parse("content://picker/files/1"), null, "a.jpg", "image/jpeg", 1)));
        assertEquals(404, get("/outbox/all.zip?pin=" + PIN).code);
    }

    // Job 8
    @Test
    public void thumbnailsForImagesAndVideosOnly() throws Exception {
        List<OutboxItem> items = stage("big.png", "image/png", png(1200, 900), "clip.mp4", "video/mp4", bytes("mp4"),
            "doc.pdf", "application/pdf", bytes("%PDF"));
        // Robolectric cannot decode the mp4 bytes, so the shadow retriever is given a frame for
        // this path at time 1.
        ShadowMediaMetadataRetriever.addFrame(items.get(1).localPath, 1L, Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 2; i++) {
            Reply r = get("/outbox/" + items.get(i).id + "/thumb?pin=" + PIN);
            assertEquals(200, r.code);
            assertEquals("image/jpeg", r.headers.get("content-type"));
            // Both thumbnails are JPEG and may be cached for five minutes; a PDF or an unknown id
            // gets 404.
            assertEquals("public, max-age=300", r.headers.get("cache-control"));
            assertTrue(r.body.length > 0);
        }
        assertEquals(404, get("/outbox/" + items.get(2).id + "/thumb?pin=" + PIN).code);
        assertEquals(404, get("/outbox/nope/thumb?pin=" + PIN).code);
    }

    // Job 9
    @Test
    public void photoUploadsGoToMediaStore() throws Exception {
        // Parameters after ; in Content-Type are dropped, and X-Filename is percent-decoded with
        // its slash replaced, which gives a_b c.jpg.
        Reply r = post("/api/photo?pin=" + PIN, bytes("JPEGDATA"), "Content-Type: image/jpeg; q=1", "X-Filename: a%2Fb%20c.jpg");
        assertEquals(200, r.code);
        assertTrue(r.json().getBoolean("ok"));
        r = post("/api/photo", bytes("MP4"), "Content-Type: video/mp4", "X-Filename: clip.mp4", "X-Pin: " + PIN);
        assertTrue(r.json().getBoolean("ok"));

        // Rows are in upload order: the photo, then the video.
        StoringProvider.Row photo = media.rows.get(0), video = media.rows.get(1);
        assertEquals("content://media/external_primary/images/media", photo.collection.toString());
        assertEquals("a_b c.jpg", photo.values.getAsString("_display_name"));
        assertEquals("image/jpeg", photo.values.getAsString("mime_type"));
        assertEquals("Pictures/SmenaFon", photo.values.getAsString("relative_path"));
        // is_pending 0 shows the row was released after its bytes were written.
        assertEquals(0, (int) photo.values.getAsInteger("is_pending"));
        assertArrayEquals(bytes("JPEGDATA"), photo.bytes());
        assertEquals("content://media/external_primary/video/media", video.collection.toString());
        assertEquals("Movies/SmenaFon", video.values.getAsString("relative_path"));
        assertArrayEquals(bytes("MP4"), video.bytes());
        assertEquals(1, server.photoCount.get());
        assertEquals(1, server.videoCount.get());
        assertTrue(log.contains("photo: a_b c.jpg (image/jpeg)"));
    }

    // Jobs 10 and 11, the upload kinds and their error answers.
    @Test
    public void filesGoToDownloadsAndVcardsToContacts() throws Exception {
        Reply r = post("/api/file?pin=" + PIN, bytes("%PDF-1.4"), "Content-Type: application/pdf", "X-Filename: report.pdf");
        assertTrue(r.json().getBoolean("ok"));
        StoringProvider.Row file = media.rows.get(0);
        assertEquals("content://media/external_primary/downloads", file.collection.toString());
        assertEquals("report.pdf", file.values.getAsString("_display_name"));
        assertEquals("Download/SmenaFon", file.values.getAsString("relative_path"));
        assertArrayEquals(bytes("%PDF-1.4"), file.bytes());
        assertEquals(1, server.fileCount.get());

        String card = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann Lee\r\nTEL;TYPE=CELL:+1 555\r\nEND:VCARD\r\n";
        // A .VCF name in any case, or a vCard Content-Type, routes /api/file to the contacts
        // import, whose answer adds imported and kind.
        JSONObject vcf = post("/api/file?pin=" + PIN, bytes(card), "X-Filename: all.VCF").json();
        assertEquals(1, vcf.getInt("imported"));
        assertEquals("contacts", vcf.getString("kind"));
        assertEquals(1, post("/api/file?pin=" + PIN, bytes(card), "Content-Type: text/x-vcard").json().getInt("imported"));
        JSONObject all = post("/api/contacts?pin=" + PIN, bytes(card + card)).json();
        assertTrue(all.getBoolean("ok"));
        assertEquals(2, all.getInt("imported"));
        // 1 + 1 + 2 contacts were imported; vCards never count as files, so fileCount stays 1.
        assertEquals(4, server.contactCount.get());
        assertEquals(1, server.fileCount.get());

        for (String path : new String[] {"/api/photo", "/api/file", "/api/contacts"}) {
            // No body at all gives 400 no_body, while a body without a PIN gives 401.
            Reply none = send("POST", path + "?pin=" + PIN, null, false);
            assertEquals(400, none.code);
            assertEquals("no_body", none.json().getString("error"));
            Reply no = post(path, bytes("x"));
            assertEquals(401, no.code);
            assertEquals("unauthorized", no.json().getString("error"));
        }
        for (String[] c : new String[][] {{"/api/contacts", "Content-Type: text/vcard"}, {"/api/file", "Content-Type: text/vcard"}}) {
            // Content-Length promises 100 bytes, but only 11 arrive before the output is closed,
            // so the vCard paths answer 400 truncated_body.
            Reply cut = send("POST", c[0] + "?pin=" + PIN, bytes("BEGIN:VCARD"), true, c[1], "Content-Length: 100");
            assertEquals(400, cut.code);
            assertEquals("truncated_body", cut.json().getString("error"));
        }
        // A short photo body is not a saved photo.
        Reply shortPhoto = send("POST", "/api/photo?pin=" + PIN, bytes("abc"), true, "Content-Length: 10");
        // The photo path answers ok false for a short body and counts nothing.
        assertFalse(shortPhoto.json().getBoolean("ok"));
        assertEquals(0, server.photoCount.get());
    }

    // vCard parsing: folding, groups, quoted-printable 2.1, types, several cards, a card with nothing usable.
    @Test
    public void vcardsBecomeContactRows() throws Exception {
        // Card one has a folded FN (the continuation's first space is dropped), a grouped EMAIL,
        // and an escaped comma and newline. Card two is vCard 2.1, with a quoted-printable N split
        // by a soft line break and a bare CELL type. Card three has only an X- property and
        // imports nothing.
        String body = "BEGIN:VCARD\nVERSION:3.0\nN:Lee;Ann;B.;Dr.;\nFN:Ann\n  Lee\nitem1.EMAIL;TYPE=INTERNET,WORK:ann@ex.org\n"
            + "TEL;TYPE=HOME:111\nORG:Acme\\, Inc.;Sales\nNOTE:line1\\nline2\nEND:VCARD\n"
            + "BEGIN:VCARD\r\nVERSION:2.1\r\nN;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:=D0=98=D0=B2=D0=B0=\r\n=D0=BD=D0=BE=D0=B2;=D0=98=D0=B2=D0=B0=D0=BD\r\n"
            + "TEL;CELL:222\r\nEND:VCARD\r\n"
            + "BEGIN:VCARD\nVERSION:3.0\nX-FOO:bar\nEND:VCARD\n";
        assertEquals(2, post("/api/contacts?pin=" + PIN, bytes(body)).json().getInt("imported"));

        List<Map<String, Object>> data = new ArrayList<>();
        int raw = 0;
        // RawContacts rows are counted separately and carry no account type; every other row is a
        // data row, turned into a map for matching.
        for (StoringProvider.Row row : contacts.rows) {
            if (row.collection.equals(ContactsContract.RawContacts.CONTENT_URI)) {
                raw++;
                assertNull(row.values.getAsString(ContactsContract.RawContacts.ACCOUNT_TYPE));
                continue;
            }
            Map<String, Object> m = new HashMap<>();
            for (String k : row.values.keySet()) m.put(k, row.values.get(k));
            data.add(m);
        }
        assertEquals(2, raw);
        String text = data.toString();
        // Name parts map as follows: data1 is the display name, data3 the family name, data2 the
        // given name, data5 the middle name and data4 the prefix.
        assertTrue(text, text.contains("data1=Ann Lee") && text.contains("data3=Lee") && text.contains("data2=Ann")
            && text.contains("data5=B.") && text.contains("data4=Dr."));
        // TYPE values become ContactsContract codes: Email TYPE_WORK is 2, Phone TYPE_HOME is 1,
        // and CELL becomes Phone TYPE_MOBILE, 2.
        assertEquals(2, row(data, "ann@ex.org").get("data2"));
        assertEquals(1, row(data, "111").get("data2"));
        assertEquals(2, row(data, "222").get("data2"));
        assertTrue(text, text.contains("data1=Acme, Inc."));
        assertTrue(text, text.contains("data1=line1\nline2"));
        assertTrue(text, text.contains("data3=Иванов") && text.contains("data2=Иван"));
    }

    /**
     * Returns the first data row whose data1 equals the value, and fails naming the value when
     * none does.
     */
    static Map<String, Object> row(List<Map<String, Object>> data, String data1) {
        for (Map<String, Object> m : data) if (data1.equals(m.get("data1"))) return m;
        throw new AssertionError(data1);
    }

    // Job 12
    @Test
    public void unknownPathsAndFailingHandlers() throws Exception {
        // The trailing slash is not routed, so the answer is a plain-text 404.
        Reply r = get("/api/photo/?pin=" + PIN);
        assertEquals(404, r.code);
        assertEquals("not found", r.text());
        assertEquals(404, get("/nope").code);

        // An item with no URI or local path makes the thumbnail handler fail: the answer is 500
        // with a JSON error, and the log gets an "error: " line.
        Outbox.items.setValue(Collections.singletonList(new OutboxItem("broken", null, null, "x", null, 0)));
        Reply failed = get("/outbox/broken/thumb?pin=" + PIN);
        assertEquals(500, failed.code);
        assertTrue(failed.json().getString("error").length() > 0);
        assertTrue(log.get(log.size() - 1).startsWith("error: "));
    }

    // Job 13
    @Test
    public void httpsWhenTheKeyStoreLoadsElsePlainHttp() throws Exception {
        File dir = Files.createTempDirectory("tls").toFile();
        File store = new File(dir, "server.p12");
        // Creates a self-signed RSA key pair in a PKCS12 store with the JDK keytool, using the
        // server's own store password.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "server",
            "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-validity", "2", "-storetype", "PKCS12",
            "-keystore", store.getPath(), "-storepass", tls.SslFactories.PASSWORD, "-keypass", tls.SslFactories.PASSWORD)
            .redirectErrorStream(true).start();
        // Draining the merged output keeps keytool from blocking on a full pipe before waitFor.
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());

        server.stop();
        server = start(true, store.getPath());
        assertTrue(server.tlsEnabled);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // The client accepts any chain because the certificate is self-signed, and only the server
        // side is under test here.
        ssl.init(null, new TrustManager[] {new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] c, String a) {}
            public void checkServerTrusted(X509Certificate[] c, String a) {}
            public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        }}, null);
        sockets = ssl.getSocketFactory();
        Reply r = get("/shortcut?pin=" + PIN);
        assertEquals(200, r.code);
        assertTrue(r.text().contains("<code>https://127.0.0.1:" + server.getListeningPort() + "</code>"));

        server.stop();
        sockets = SocketFactory.getDefault();
        // With a store that doesn't exist, start-up logs the failure and the server stays plain
        // HTTP.
        server = start(true, new File(dir, "missing.p12").getPath());
        assertFalse(server.tlsEnabled);
        // The failure is the first log line, because a normal start logs nothing.
        assertTrue(log.get(0), log.get(0).startsWith("tls: cert init failed: "));
        assertTrue(get("/shortcut?pin=" + PIN).text().contains("<code>http://127.0.0.1:"));
    }

    // Each closed connection is quiet in the log (NanoHTTPD ends a connection with "NanoHttpd Shutdown").
    @Test
    public void closedConnectionsAreNotLogged() throws Exception {
        get("/healthz");
        get("/healthz");
        // Normal requests and the closing of their connections leave the log empty.
        assertEquals(Collections.emptyList(), log);
    }
}
