package convert;

import api.client.Quota;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsers for the API's JSON objects.
 */
public final class Converters {

    /**
     * Reads a quota object. A missing or JSON-null nextSlotAt gives null (optString would give the
     * text "null").
     */
    public static Quota parseQuota(JSONObject json) throws JSONException {
        final String nextSlotAt = json.isNull("nextSlotAt") ? null : json.getString("nextSlotAt");
        return new Quota(
                json.getString("plan"),
                json.optBoolean("unlimited"),
                json.optInt("used"),
                json.optInt("limit"),
                json.optInt("remaining"),
                json.optInt("windowDays"),
                nextSlotAt
        );
    }
}
