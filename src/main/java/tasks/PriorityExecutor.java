/*
 * Imports vCard data into the device contacts and also holds a Context and an int kind set at
 * construction. importContacts decodes the bytes as UTF-8, and cards splits the text into one list
 * of unfolded property lines per BEGIN:VCARD…END:VCARD block. insert then turns each list into a
 * single ContentProviderOperation batch. The batch opens with a raw-contact insert at index 0,
 * every data row refers back to it, and a structured-name row, when there is one, goes in at index
 * 1. decode, types and unescape turn one property line's parameters and value into the strings
 * that are stored.
 */
package tasks;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the context the upload handler saves through (kind 3 media, 2 Downloads, 1 contacts), and
 * imports vCards into the contacts provider.
 */
public final class PriorityExecutor {
    /**
     * insert writes through this context's content resolver.
     */
    public final Context context;
    public final int kind;

    public PriorityExecutor(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Imports every BEGIN:VCARD … END:VCARD block (vCard 2.1, 3.0 or 4.0) as a local contact and
     * returns how many were written. A card that fails is skipped.
     */
    public int importContacts(byte[] vcf) {
        int imported = 0;
        // The whole input is decoded as UTF-8 first. Quoted-printable escapes are plain ASCII, so
        // they survive this step and are decoded later in their own charset.
        for (List<String> card : cards(new String(vcf, StandardCharsets.UTF_8))) {
            try {
                // A card that yields only the raw-contact row returns false and is not counted.
                // Any exception, including a failed applyBatch, is caught below.
                if (insert(card)) imported++;
            } catch (Throwable ignored) {
                // one bad card does not stop the rest
            }
        }
        return imported;
    }

    /** Splits the text into cards of unfolded property lines. */
    static List<List<String>> cards(String text) {
        List<List<String>> cards = new ArrayList<>();
        List<String> card = null;
        // Trying \r\n first makes a CRLF one break instead of two. Empty lines are dropped further
        // down, and split already omits trailing empty strings.
        String[] lines = text.split("\r\n|\r|\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            // Folded lines continue with a leading space or tab; quoted-printable lines end in a soft "=".
            while (i + 1 < lines.length && (lines[i + 1].startsWith(" ") || lines[i + 1].startsWith("\t"))) {
                // Only the single leading space or tab is dropped, so "NOTE:hello" followed by "
                // world" becomes "NOTE:helloworld".
                line += lines[++i].substring(1);
            }
            // This only applies when the joined line mentions QUOTED-PRINTABLE anywhere. The
            // trailing "=" is cut and the next raw line appended, so "...:ab=" followed by "cd"
            // gives "...:abcd".
            while (line.endsWith("=") && line.toUpperCase(Locale.ROOT).contains("QUOTED-PRINTABLE") && i + 1 < lines.length) {
                line = line.substring(0, line.length() - 1) + lines[++i];
            }
            String upper = line.trim().toUpperCase(Locale.ROOT);
            // BEGIN and END are matched trimmed and in any case. A second BEGIN before END starts
            // a fresh list and drops the lines gathered so far.
            if (upper.equals("BEGIN:VCARD")) {
                card = new ArrayList<>();
            } else if (upper.equals("END:VCARD")) {
                // An END with no open card is ignored, and a card left open at the end of the text
                // never reaches the list.
                if (card != null) cards.add(card);
                card = null;
            } else if (card != null && !line.isEmpty()) {
                card.add(line);
            }
        }
        return cards;
    }

    private boolean insert(List<String> card) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // This row must stay at index 0, because every data row gets its RAW_CONTACT_ID by back
        // reference to index 0. The account type and name are both null.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
            .build());
        String formatted = null;
        String[] name = null;
        for (String line : card) {
            int colon = line.indexOf(':');
            // Skips lines with no colon or with an empty property name. Only the first colon
            // splits, so values may contain colons.
            if (colon <= 0) continue;
            String[] head = line.substring(0, colon).split(";");
            String prop = head[0].toUpperCase(Locale.ROOT);
            // With no dot, indexOf gives -1 and the whole name is kept.
            prop = prop.substring(prop.indexOf('.') + 1); // "item1.EMAIL" is EMAIL
            // Quoted-printable is undone here, before unescape is applied to the result.
            String value = decode(head, line.substring(colon + 1));
            String types = types(head);
            switch (prop) {
                case "FN":
                    formatted = unescape(value);
                    break;
                case "N":
                    // This splits on semicolons not preceded by a backslash. The limit of -1 keeps
                    // trailing empty parts, so "A;B;;;" yields five parts.
                    name = value.split("(?<!\\\\);", -1);
                    break;
                case "TEL":
                    // The first match in the order CELL/MOBILE, FAX, HOME, WORK wins.
                    // "TYPE=WORK,FAX" gives types "TYPE=WORK,FAX,", which matches FAX before WORK
                    // and so becomes TYPE_FAX_WORK.
                    ops.add(data(Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, unescape(value))
                        .withValue(Phone.TYPE, types.contains("CELL") || types.contains("MOBILE") ? Phone.TYPE_MOBILE
                            : types.contains("FAX") ? Phone.TYPE_FAX_WORK
                            : types.contains("HOME") ? Phone.TYPE_HOME
                            : types.contains("WORK") ? Phone.TYPE_WORK : Phone.TYPE_OTHER).build());
                    break;
                case "EMAIL":
                    // HOME is checked before WORK, and anything else is stored as TYPE_OTHER.
                    ops.add(data(Email.CONTENT_ITEM_TYPE).withValue(Email.ADDRESS, unescape(value))
                        .withValue(Email.TYPE, types.contains("HOME") ? Email.TYPE_HOME
                            : types.contains("WORK") ? Email.TYPE_WORK : Email.TYPE_OTHER).build());
                    break;
                case "ORG":
                    ops.add(data(Organization.CONTENT_ITEM_TYPE)
                        .withValue(Organization.COMPANY, unescape(value.split("(?<!\\\\);", -1)[0])).build());
                    break;
                case "NOTE":
                    ops.add(data(Note.CONTENT_ITEM_TYPE).withValue(Note.NOTE, unescape(value)).build());
                    break;
                default:
                    break;
            }
        }
        // FN alone, N alone or both are enough for a name row. FN fills the display name, and N's
        // components fill the parts.
        if (formatted != null || name != null) {
            ContentProviderOperation.Builder b = data(StructuredName.CONTENT_ITEM_TYPE);
            if (formatted != null) b.withValue(StructuredName.DISPLAY_NAME, formatted);
            String[] keys = {StructuredName.FAMILY_NAME, StructuredName.GIVEN_NAME, StructuredName.MIDDLE_NAME,
                StructuredName.PREFIX, StructuredName.SUFFIX};
            // The key order follows N's component order: family, given, middle, prefix, suffix.
            // Extra components are ignored and blank ones are skipped.
            for (int i = 0; name != null && i < Math.min(name.length, keys.length); i++) {
                String part = unescape(name[i]).trim();
                if (!part.isEmpty()) b.withValue(keys[i], part);
            }
            // The name row is inserted right after the raw-contact row; the back reference to
            // index 0 does not depend on this position.
            ops.add(1, b.build());
        }
        // A card without a single usable field is not a contact.
        if (ops.size() == 1) return false;
        // Each card is written as one batch, so a failure is confined to that card and is caught
        // in importContacts.
        context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        return true;
    }

    private static ContentProviderOperation.Builder data(String mimeType) {
        // The back reference is resolved when the batch is applied, giving the id of the raw
        // contact created by operation 0.
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
            .withValue(ContactsContract.Data.MIMETYPE, mimeType);
    }

    /** The TYPE parameters, upper-case: "TYPE=cell,voice" and vCard 2.1's bare ";CELL" alike. */
    private static String types(String[] head) {
        StringBuilder sb = new StringBuilder();
        // Every parameter after the property name is joined, ENCODING and CHARSET included, so the
        // type checks above are substring tests on this whole string. For example,
        // ["TEL","TYPE=cell,voice"] gives "TYPE=CELL,VOICE,".
        for (int i = 1; i < head.length; i++) sb.append(head[i].toUpperCase(Locale.ROOT)).append(',');
        return sb.toString();
    }

    /** Undoes QUOTED-PRINTABLE in the given CHARSET (UTF-8 when none). */
    private static String decode(String[] head, String value) {
        boolean qp = false;
        Charset charset = StandardCharsets.UTF_8;
        for (int i = 1; i < head.length; i++) {
            String p = head[i].toUpperCase(Locale.ROOT);
            if (p.equals("QUOTED-PRINTABLE") || p.equals("ENCODING=QUOTED-PRINTABLE")) qp = true;
            if (p.startsWith("CHARSET=")) {
                // The charset name keeps its original case after the eight characters of
                // "CHARSET=". An unknown name leaves UTF-8 in place.
                try { charset = Charset.forName(head[i].substring(8)); } catch (Exception ignored) { }
            }
        }
        if (!qp) return value;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // An escape needs two characters after the "=". An "=" without two hex digits after it
            // is written as is.
            int hi = c == '=' && i + 2 < value.length() ? Character.digit(value.charAt(i + 1), 16) : -1;
            int lo = hi >= 0 ? Character.digit(value.charAt(i + 2), 16) : -1;
            if (lo >= 0) {
                // For example, "=C3=A9" writes the bytes 0xC3 and 0xA9, which decode in UTF-8 to
                // é.
                out.write(hi * 16 + lo);
                i += 2;
            } else {
                // Other characters are written as their low eight bits, which keeps ASCII text
                // unchanged.
                out.write((byte) c);
            }
        }
        return new String(out.toByteArray(), charset);
    }

    private static String unescape(String s) {
        // The replacements run in sequence, so "a\,b" becomes "a,b" and "x\;y" becomes "x;y".
        return s.replace("\\n", "\n").replace("\\N", "\n").replace("\\,", ",").replace("\\;", ";").replace("\\\\", "\\");
    }
}
