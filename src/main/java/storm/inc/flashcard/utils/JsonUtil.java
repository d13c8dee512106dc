package storm.inc.flashcard.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    /**
     * The key's value as a string; a missing key throws JSONException.
     */
    public static String getValue(JSONObject object, String key) throws JSONException {
        return object.getString(key);
    }
}
