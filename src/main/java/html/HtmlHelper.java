package html;

import app.language.Language;
import app.language.Strings;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import kotlin.io.ByteStreamsKt;

import org.json.JSONObject;

/**
 * Markup and text helpers for the server's pages.
 */
public final class HtmlHelper {
    private HtmlHelper() {}

    /** The language bar placed at the top of a page: one link per language, the current one marked active. */
    public static String pageUrl(String pin, String path, Language language) {
        StringBuilder sb = new StringBuilder("<div class=\"lang-bar\">");
        for (Language l : new Language[] {Language.EN, Language.RU}) {
            sb.append("<a href=\"").append(escapeAttr(path + "?pin=" + pin + "&lang=" + l.code)).append('"')
                .append(l == language ? " class=\"active\"" : "").append('>')
                .append(l == Language.RU ? "Русский" : "English").append("</a>");
        }
        return sb.append("</div>").toString();
    }

    /** A styled file picker: the hidden input the page script reads by id, its label button and a status line. */
    public static String fileInput(String id, Language language, boolean multiple, String accept) {
        String choose = Strings.translate(multiple ? "page_choose_files" : "page_choose_file", language);
        String none = escapeAttr(Strings.translate(multiple ? "page_files_none" : "page_file_none", language));
        return "<div class=\"file-picker\">"
            + "<input type=\"file\" id=\"" + id + "\" class=\"file-picker-input\"" + (multiple ? " multiple" : "")
            + (accept != null ? " accept=\"" + escapeAttr(accept) + "\"" : "") + ">"
            + "<label for=\"" + id + "\" class=\"file-picker-btn\">" + escapeHtml(choose) + "</label>"
            + "<div class=\"file-picker-status\" data-empty=\"" + none + "\">" + none + "</div>"
            + "</div>";
    }

    /** A JavaScript string literal, quotes included, safe inside a script element. */
    public static String jsString(String s) {
        return JSONObject.quote(s).replace("</", "<\\/");
    }

    /** "512 B", "532 KB", "1.2 MB", "3.4 GB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024L) return bytes + " B";
        if (bytes < 1024L * 1024L) return Math.round(bytes / 1024.0) + " KB";
        if (bytes < 1024L * 1024L * 1024L) return String.format(Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024.0));
        return String.format(Locale.ROOT, "%.1f GB", bytes / (1024.0 * 1024.0 * 1024.0));
    }

    public static String escapeHtml(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String escapeAttr(String s) {
        return escapeHtml(s);
    }

    /**
     * Content-Disposition for a download, in ASCII only (the server writes these headers as US-ASCII):
     * an ASCII fallback name plus the UTF-8 name percent-encoded.
     */
    public static String attachmentHeader(String name) {
        StringBuilder ascii = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            ascii.append(c >= 0x20 && c < 0x7f && c != '"' && c != '\\' ? c : '_');
        }
        String encoded = URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
        return "attachment; filename=\"" + ascii + "\"; filename*=UTF-8''" + encoded;
    }

    public static long copy(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }
}
