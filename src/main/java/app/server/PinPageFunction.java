/*
 * One-argument callback whose behaviour is fixed by mode at construction and which uses the stored
 * pin string in every branch. Mode 0 renders an outbox item as an HTML block with a preview, the
 * item's escaped name and size, and a save button whose data-href points to the item's download
 * path with the pin attached. Modes 1 and 2 set the LABELS property of a PropertyReceiver to a
 * one-element list holding pin, and mode 2 also calls setKind with 5. Any other mode sets TAG to
 * pin. Mode 0 returns the markup string; the others return Unit.
 */
package app.server;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import html.HtmlHelper;

import kotlin.text.StringsKt;

import app.outbox.OutboxItem;

import kotlin.collections.CollectionsKt;

import properties.PropertyKeys;
import properties.PropertyReceiver;
import properties.PropertySetters;

import kotlin.reflect.KProperty;

import kotlin.Unit;

public final class PinPageFunction extends Lambda implements Function1 {

    // 0: outbox item markup, 1 and 2: label properties, otherwise: tag property
    public final int mode;
    public final String pin;

    /**
     * The no-argument form is mode 2 with pin "QR", so invoking it sets LABELS to ["QR"] and the
     * kind to 5.
     */
    public PinPageFunction() {
        super(1);
        this.mode = 2;
        this.pin = "QR";
    }

    /**
     * mode selects the invoke branch, and obj must match it: an OutboxItem for 0, a
     * PropertyReceiver otherwise, or the cast throws.
     */
    public PinPageFunction(String pin, int mode) {
        super(1);
        this.mode = mode;
        this.pin = pin;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                OutboxItem it = (OutboxItem) obj;
                Intrinsics.checkNotNullParameter(it, "item");
                // The prefix checks are case-sensitive, so a type such as "Image/png" does not
                // count as an image.
                boolean isImage = StringsKt.startsWith(it.mime, "image/", false);
                boolean isVideo = StringsKt.startsWith(it.mime, "video/", false);
                // Both links carry pin as a query parameter and are attribute-escaped where they
                // are inserted.
                String dl = "/outbox/" + it.id + "?pin=" + this.pin;
                String thumb = "/outbox/" + it.id + "/thumb?pin=" + this.pin;
                // Only image and video types get an img element pointing at the thumb path; every
                // other MIME type shows a fixed icon instead.
                String preview = !(isImage || isVideo)
                    ? "<div class=\"item-icon\" style=\"font-size:32px\">\uD83D\uDCC4</div>"
                    : "<img src=\"" + HtmlHelper.escapeAttr(thumb) + "\" alt=\"\">";
                StringBuilder builder = new StringBuilder("\n            <div class=\"item\">\n              ")
                    .append(preview)
                    .append("\n              <div class=\"meta\">\n                <div class=\"name\">")
                    .append(HtmlHelper.escapeHtml(it.name))
                    .append("</div>\n                <div class=\"muted\">");
                // The name appears twice: HTML-escaped as visible text, and attribute-escaped in
                // data-name next to the download link.
                builder
                    .append(HtmlHelper.formatSize(it.size))
                    .append("</div>\n              </div>\n              <button type=\"button\" class=\"save\" data-href=\"")
                    .append(HtmlHelper.escapeAttr(dl))
                    .append("\" data-name=\"");
                // trimIndent removes the whitespace common to every line, plus the blank first and
                // last lines, so the block is returned without the source indentation.
                return StringsKt.trimIndent(
                    builder
                        .append(HtmlHelper.escapeAttr(it.name))
                        .append("\">\u2193</button>\n            </div>\n            ")
                        .toString()
                );
            }
            case 1: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                KProperty[] properties = PropertySetters.properties;
                receiver.set(PropertyKeys.LABELS, CollectionsKt.listOf(this.pin));
                return unit;
            }
            case 2: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                KProperty[] properties = PropertySetters.properties;
                receiver.set(PropertyKeys.LABELS, CollectionsKt.listOf(this.pin));
                // Differs from mode 1 only by this extra setKind call.
                PropertySetters.setKind(receiver, 5);
                return unit;
            }
            default: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                KProperty[] properties = PropertySetters.properties;
                receiver.set(PropertyKeys.TAG, this.pin);
                return unit;
            }
        }
    }
}
