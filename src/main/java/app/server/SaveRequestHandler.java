/*
 * Handles one upload body from an HttpSession and answers with a JSON HttpResponse, taking its
 * path from kind. Kind 0 streams the body into the device media store as a photo or video. Kind 1
 * either imports a vCard body as contacts or stores any other file in the public downloads area,
 * and any other kind imports the whole body as contacts. Every path first needs a length from
 * ShareServer.contentLength and returns 400 with "no_body" when there is none. The streaming paths
 * bound the session input by that length and count a save only when the input was drained
 * completely, then increment the matching server counter and log it.
 */
package app.server;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import tasks.PriorityExecutor;

import media.MediaUris;

import io.Closeables;

import html.HtmlHelper;

import http.HttpResponse;
import http.HttpSession;
import http.HttpStatus;

import core.LocalizedEntry;

import json.JsonUtils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public final class SaveRequestHandler extends Lambda implements Function0 {

    // 0: photo or video upload, 1: file upload, otherwise: contacts import
    public final int kind;
    public final ShareServer server;
    public final HttpSession session;

    /**
     * requestKind is stored as kind and decides the invoke branch for the lifetime of the
     * instance.
     */
    public SaveRequestHandler(ShareServer shareServer, HttpSession httpSession, int requestKind) {
        super(0);
        this.kind = requestKind;
        this.server = shareServer;
        this.session = httpSession;
    }

    @Override
    public final Object invoke() {
        HttpResponse result;
        boolean isOk;
        String mimeType;
        String fileName;
        Long bodyLength;
        ContentValues values;
        Uri itemUri;
        Uri collection;
        switch (this.kind) {
            case 0:
                ShareServer srv = this.server;
                srv.getClass();
                StringBuilder sb = new StringBuilder("photo-");
                long currentTimeMillis = System.currentTimeMillis();
                sb.append(currentTimeMillis);
                sb.append(".jpg");
                // resolveFileName is given a default of the form photo-<millis>.jpg, so at millis
                // 123 the fallback is photo-123.jpg.
                fileName = ShareServer.resolveFileName(this.session, sb.toString());
                String contentType = (String) this.session.headers.get("content-type");
                if (contentType == null) contentType = "image/jpeg";
                // Drops any parameters after the first ';' and the surrounding spaces, so
                // "image/png; q=1" becomes "image/png". Without the header, the type is taken as
                // image/jpeg.
                mimeType = StringsKt.substringBefore(contentType, ';', contentType);
                mimeType = StringsKt.trim(mimeType).toString();
                bodyLength = ShareServer.contentLength(this.session);
                if (bodyLength != null) {
                    long bodyLengthLong = bodyLength;
                    BufferedInputStream inputStream = this.session.input;
                    Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream(...)");
                    // The bound stops the copy at the declared body length instead of reading
                    // until the connection ends.
                    LimitedInputStream limitedInput = new LimitedInputStream(inputStream, bodyLengthLong);
                    // isVideo and isVideoMime are computed the same way, ignoring case, so
                    // "VIDEO/mp4" counts as video.
                    boolean isVideo = StringsKt.startsWith(mimeType, "video/", true);
                    PriorityExecutor queue = srv.urgentPool;
                    queue.getClass();
                    Intrinsics.checkNotNullParameter(fileName, "filename");
                    ContentResolver resolver = queue.context.getContentResolver();
                    String finalFileName = fileName;
                    boolean isVideoMime = StringsKt.startsWith(mimeType, "video/", true);
                    // On API 29 and later the item goes to the primary external volume through
                    // getContentUri. Older releases use the fixed EXTERNAL_CONTENT_URI of the same
                    // media type.
                    if (isVideoMime && Build.VERSION.SDK_INT >= 29) {
                        collection = MediaStore.Video.Media.getContentUri("external_primary");
                    } else if (isVideoMime) {
                        collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        collection = MediaStore.Images.Media.getContentUri("external_primary");
                    } else {
                        collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    values = new ContentValues();
                    // A blank resolved name is replaced by a generated one whose prefix and
                    // extension follow the media type, for example video-123.mp4. The log line
                    // further down still prints the unreplaced fileName.
                    if (finalFileName == null || StringsKt.isBlank(finalFileName)) {
                        StringBuilder mediaName = new StringBuilder(isVideoMime ? "video-" : "photo-")
                            .append(System.currentTimeMillis())
                            .append(isVideoMime ? ".mp4" : ".jpg");
                        finalFileName = mediaName.toString();
                    }
                    values.put("_display_name", finalFileName);
                    values.put("mime_type", mimeType);
                    // is_pending 1 keeps the new entry hidden from other apps until it is cleared
                    // after the copy. Both it and relative_path are set only on API 29 and later.
                    if (Build.VERSION.SDK_INT >= 29) {
                        String folder = isVideoMime ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
                        values.put("relative_path", folder + "/SmenaFon");
                        values.put("is_pending", 1);
                    }
                    isOk = false;
                    // insert may return null, in which case nothing is written and ok stays false.
                    itemUri = resolver.insert(collection, values);
                    if (itemUri != null) {
                        try {
                            OutputStream output = resolver.openOutputStream(itemUri);
                            if (output == null) {
                                Closeables.closeSafely(output, null);
                            } else {
                                try {
                                    HtmlHelper.copy(limitedInput, output);
                                } catch (Throwable th) {
                                    Closeables.closeSafely(output, th);
                                    throw th;
                                }
                                Closeables.closeSafely(output, null);
                                // Clearing values and putting only is_pending 0 publishes the
                                // finished item without rewriting the other columns.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    values.clear();
                                    values.put("is_pending", 0);
                                    resolver.update(itemUri, values, null, null);
                                }
                                // Success means the whole declared length was copied. A client
                                // that stops sending early leaves remaining above zero and ok
                                // false.
                                if (limitedInput.remaining <= 0) isOk = true;
                            }
                        } catch (Throwable th) {
                            // a failed write leaves no partial entry behind
                            resolver.delete(itemUri, null, null);
                        }
                    }
                    if (isOk) {
                        (isVideo ? srv.videoCount : srv.photoCount).incrementAndGet();
                        srv.log.invoke("photo: " + fileName + " (" + mimeType + ")");
                    }
                    // The status is 200 whenever a length was given; the ok field carries the
                    // outcome.
                    result = ShareServer.jsonResponse(HttpStatus.OK, JsonUtils.jsonOf(new LocalizedEntry("ok", isOk)));
                } else {
                    result = ShareServer.jsonResponse(HttpStatus.BAD_REQUEST, JsonUtils.jsonOf(new LocalizedEntry("error", "no_body")));
                }
                break;
            case 1:
                ShareServer srv2 = this.server;
                srv2.getClass();
                // This default name has no extension: at millis 123 it is file-123.
                fileName = ShareServer.resolveFileName(this.session, "file-" + System.currentTimeMillis());
                String contentTypeFile = (String) this.session.headers.get("content-type");
                if (contentTypeFile == null) contentTypeFile = "application/octet-stream";
                mimeType = StringsKt.substringBefore(contentTypeFile, ';', contentTypeFile);
                mimeType = StringsKt.trim(mimeType).toString();
                bodyLength = ShareServer.contentLength(this.session);
                if (bodyLength != null) {
                    long streamLength = bodyLength;
                    // Lowercasing with Locale.ROOT makes the suffix test independent of the device
                    // language, so "Contacts.VCF" matches. The MIME prefixes are compared
                    // case-sensitively.
                    String nameLower = fileName.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(nameLower, "toLowerCase(...)");
                    boolean isVcard = nameLower.endsWith(".vcf")
                        || StringsKt.startsWith(mimeType, "text/vcard", false)
                        || StringsKt.startsWith(mimeType, "text/x-vcard", false);
                    if (isVcard) {
                        // readBody gets the declared length, and a null result, meaning the body
                        // could not be read in full, is answered with 400 "truncated_body".
                        byte[] vcfBytes = ShareServer.readBody(this.session, streamLength);
                        result = vcfBytes == null
                            ? ShareServer.jsonResponse(HttpStatus.BAD_REQUEST, JsonUtils.jsonOf(new LocalizedEntry("error", "truncated_body")))
                            : null;
                        if (vcfBytes != null) {
                            // The count returned by importContacts is added to contactCount and
                            // echoed back in the response with kind "contacts".
                            int importedCount = srv2.idlePool.importContacts(vcfBytes);
                            srv2.contactCount.addAndGet(importedCount);
                            srv2.log.invoke("contacts (.vcf): imported=" + importedCount + " from " + fileName);
                            result = ShareServer.jsonResponse(HttpStatus.OK, JsonUtils.jsonOfArray(new LocalizedEntry[] {
                                new LocalizedEntry("ok", true),
                                new LocalizedEntry("imported", importedCount),
                                new LocalizedEntry("kind", "contacts")
                            }));
                        }
                        // Leaves the switch, so a vCard upload is never also written as a file.
                        break;
                    }
                    BufferedInputStream inputStream = this.session.input;
                    Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream(...)");
                    LimitedInputStream limitedInput = new LimitedInputStream(inputStream, streamLength);
                    // The normal pool serves here only as the source of the ContentResolver,
                    // whereas kind 0 takes it from urgentPool.
                    PriorityExecutor queue = srv2.normalPool;
                    queue.getClass();
                    // The type can still be blank here: a header of "; x" leaves an empty string
                    // before the ';', which falls back to application/octet-stream.
                    String finalFileName = (fileName == null || StringsKt.isBlank(fileName)) ? "file-" + System.currentTimeMillis() : fileName;
                    String finalMime = (mimeType == null || StringsKt.isBlank(mimeType)) ? "application/octet-stream" : mimeType;
                    boolean fileSaved = false;
                    // API 29 and later write through the MediaStore downloads collection with the
                    // same pending-then-publish sequence as kind 0. Earlier releases write
                    // straight to a file in a subfolder of the public Downloads directory.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentResolver resolver = queue.context.getContentResolver();
                        Uri downloadsUri = MediaUris.downloadsUri();
                        Intrinsics.checkNotNullExpressionValue(downloadsUri, "getContentUri(...)");
                        values = new ContentValues();
                        values.put("_display_name", finalFileName);
                        values.put("mime_type", finalMime);
                        values.put("relative_path", Environment.DIRECTORY_DOWNLOADS + "/SmenaFon");
                        values.put("is_pending", 1);
                        itemUri = resolver.insert(downloadsUri, values);
                        if (itemUri != null) {
                            try {
                                OutputStream output = resolver.openOutputStream(itemUri);
                                if (output == null) {
                                    Closeables.closeSafely(output, null);
                                } else {
                                    try {
                                        HtmlHelper.copy(limitedInput, output);
                                    } catch (Throwable th) {
                                        Closeables.closeSafely(output, th);
                                        throw th;
                                    }
                                    Closeables.closeSafely(output, null);
                                    values.clear();
                                    values.put("is_pending", 0);
                                    resolver.update(itemUri, values, null, null);
                                    // As in kind 0, the entry is published before the length
                                    // check, so a short body still leaves a visible item, reported
                                    // with ok false.
                                    if (limitedInput.remaining <= 0L) fileSaved = true;
                                }
                            } catch (Throwable th) {
                                // a failed write leaves no partial entry behind
                                resolver.delete(itemUri, null, null);
                            }
                        }
                    } else {
                        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        File folder = new File(downloadDir, "SmenaFon");
                        // If the folder cannot be created, opening the output below throws, and
                        // the catch reports the file as not saved.
                        if (!folder.exists()) folder.mkdirs();
                        File file = new File(folder, finalFileName);
                        try {
                            // The trailing separator makes the prefix test exact. A name like
                            // "../x" resolves outside the folder and is refused with an
                            // IOException, and a sibling folder whose name merely starts with the
                            // same text does not pass either.
                            String folderPath = folder.getCanonicalPath() + File.separator;
                            if (!file.getCanonicalPath().startsWith(folderPath)) {
                                throw new IOException("file name outside target folder: " + finalFileName);
                            }
                            FileOutputStream output = new FileOutputStream(file);
                            try {
                                HtmlHelper.copy(limitedInput, output);
                            } catch (Throwable th) {
                                Closeables.closeSafely(output, th);
                                throw th;
                            }
                            Closeables.closeSafely(output, null);
                            // This branch never deletes the file, so a body shorter than declared
                            // leaves a partial file on disk. Only fileSaved reports the shortfall.
                            if (limitedInput.remaining <= 0L) fileSaved = true;
                        } catch (Throwable th) {
                            // a failed write is reported as not saved
                        }
                    }
                    if (fileSaved) {
                        srv2.fileCount.incrementAndGet();
                        srv2.log.invoke("file: " + fileName + " (" + mimeType + ")");
                    }
                    // As in kind 0, any upload with a length gets 200, and ok tells whether the
                    // file was stored completely.
                    result = ShareServer.jsonResponse(HttpStatus.OK, JsonUtils.jsonOf(new LocalizedEntry("ok", fileSaved)));
                } else {
                    result = ShareServer.jsonResponse(HttpStatus.BAD_REQUEST, JsonUtils.jsonOf(new LocalizedEntry("error", "no_body")));
                }
                break;
            default:
                ShareServer srv3 = this.server;
                srv3.getClass();
                // This path imports the whole body as contacts without looking at the name or
                // content type.
                bodyLength = ShareServer.contentLength(this.session);
                if (bodyLength != null) {
                    long bodyLengthLong = bodyLength;
                    byte[] body = ShareServer.readBody(this.session, bodyLengthLong);
                    result = body == null
                        ? ShareServer.jsonResponse(HttpStatus.BAD_REQUEST, JsonUtils.jsonOf(new LocalizedEntry("error", "truncated_body")))
                        : null;
                    if (body != null) {
                        // Same import and counting as the vCard branch, but the response carries
                        // no kind field.
                        int contactsCount = srv3.idlePool.importContacts(body);
                        srv3.contactCount.addAndGet(contactsCount);
                        srv3.log.invoke("contacts: imported=" + contactsCount);
                        result = ShareServer.jsonResponse(HttpStatus.OK, JsonUtils.jsonOfArray(new LocalizedEntry[] {
                            new LocalizedEntry("ok", true),
                            new LocalizedEntry("imported", contactsCount)
                        }));
                    }
                } else {
                    result = ShareServer.jsonResponse(HttpStatus.BAD_REQUEST, JsonUtils.jsonOf(new LocalizedEntry("error", "no_body")));
                }
                break;
        }
        // Every branch assigns result before breaking, so the returned response is never null.
        return result;
    }
}
