/*
 * Describes one outbox entry, backed either by a staged local file or by a content URI, together
 * with its display name, MIME type and byte size. openStream chooses the source, trying localPath
 * before uri. equals, hashCode and toString use all six fields, so two items are equal only when
 * every field matches.
 */
package app.outbox;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public final class OutboxItem {
    public final String id;
    public final Uri uri;
    public final String localPath;
    public final String name;
    public final String mime;
    public final long size;

    public OutboxItem(String id, Uri uri, String localPath, String name, String mime, long size) {
        this.id = id;
        this.uri = uri;
        this.localPath = localPath;
        this.name = name;
        this.mime = mime;
        this.size = size;
    }

    /**
     * Returns null rather than throwing when no source is set or the open fails. An unreadable
     * localPath returns null without trying uri. The caller must close any stream it gets back.
     */
    public final InputStream openStream(Context ctx) {
        String str = this.localPath;
        if (str != null) {
            try {
                return new FileInputStream(new File(str));
            } catch (Throwable ignored) {
                return null;
            }
        }
        Uri uri = this.uri;
        if (uri == null) {
            return null;
        }
        try {
            return ctx.getContentResolver().openInputStream(uri);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutboxItem)) {
            return false;
        }
        OutboxItem item = (OutboxItem) other;
        if (!Intrinsics.areEqual(this.id, item.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, item.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localPath, item.localPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, item.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mime, item.mime)) {
            return false;
        }
        // The primitive size is compared last with ==, after the five reference fields.
        return this.size == item.size;
    }

    @Override
    public final int hashCode() {
        // hashCode expects id, name and mime to be non-null, while a null uri or localPath adds 0.
        // It folds in each field in turn, multiplying by 31 between steps.
        int result = this.id.hashCode() * 31;
        result = (result + (this.uri == null ? 0 : this.uri.hashCode())) * 31;
        result = (result + (this.localPath != null ? this.localPath.hashCode() : 0)) * 31;
        result = (this.name.hashCode() + result) * 31;
        result = (this.mime.hashCode() + result) * 31;
        return Long.hashCode(this.size) + result;
    }

    @Override
    public final String toString() {
        return "OutboxItem(id=" + this.id + ", uri=" + this.uri + ", localPath=" + this.localPath + ", name=" + this.name
                + ", mime=" + this.mime + ", size=" + this.size + ")";
    }
}
