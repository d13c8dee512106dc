/*
 * Turns server JSON text into app values: a numeric status, one trimmed string field, a filled
 * ItemSetting, or a list of ItemGroup. The first three read fields through JsonUtil.getValue on
 * org.json objects, and the group list goes through Gson. Each handles bad input its own way:
 * CheckStatusCode falls back to -1, getItem to an empty string and getSetting to a partly filled
 * object, while getListGroup lets exceptions reach the caller.
 */
package storm.inc.flashcard.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import storm.inc.flashcard.R;
import storm.inc.flashcard.model.ItemGroup;
import storm.inc.flashcard.model.ItemGroupResponse;
import storm.inc.flashcard.model.ItemSetting;
import storm.inc.flashcard.utils.DeviceInfo;
import storm.inc.flashcard.utils.JsonUtil;
import storm.inc.flashcard.utils.LogUtils;
import storm.inc.flashcard.utils.Version;

public class ParserUtils {
    /**
     * Returns -1 when the text is not JSON or "status" is missing or not an integer. Surrounding
     * spaces are allowed, so " 7 " gives 7. Failures are logged as errors.
     */
    public static int CheckStatusCode(String jsonString) {
        int statusCode = -1;
        try {
            JSONObject object = new JSONObject(jsonString);
            String status = JsonUtil.getValue(object, "status");
            statusCode = Integer.valueOf(status.trim());
        } catch (Exception e) {
            LogUtils.log("CheckStatusCode=======" + jsonString + e, Log.ERROR);
            e.printStackTrace();
        }
        return statusCode;
    }

    /**
     * Returns "" for null or empty input and when parsing fails; otherwise it returns the field's
     * value with surrounding spaces removed.
     */
    public static String getItem(String jsonString, String item) {
        String result = "";
        try {
            if (jsonString != null && jsonString.length() > 0) {
                JSONObject object = new JSONObject(jsonString);
                result = JsonUtil.getValue(object, item);
                result = result.trim();
            }
        } catch (Exception e) {
            LogUtils.log("CheckStatusCode=======" + e, Log.ERROR);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Expects a top-level object whose data value is parsed again as a JSON object, then copies
     * each known key into a new ItemSetting. Only JSONException is caught, so a failure partway
     * returns the object with the fields set before it, while other exceptions, such as one thrown
     * by Version, reach the caller.
     */
    public static ItemSetting getSetting(Context context, String jsonString) {
        ItemSetting itemSetting = new ItemSetting();
        try {
            JSONObject object = new JSONObject(jsonString);
            String stringData = JsonUtil.getValue(object, "data");
            JSONObject jsonData = new JSONObject(stringData);

            Version v1 = new Version(DeviceInfo.getNameVersion(context));
            Version v2 = new Version(JsonUtil.getValue(jsonData, "version"));

            // A negative result means the installed version name orders before the server's
            // version, which marks a newer version as available; an equal or higher one clears the
            // flag.
            int checkNewVersion = v1.compareTo(v2);
            if (checkNewVersion < 0) {
                itemSetting.setNewVersion(true);
            } else {
                itemSetting.setNewVersion(false);
            }

            // The key comes from a string resource, so which JSON field fills messenger follows
            // what that resource resolves to for the current configuration.
            itemSetting.setMessenger(JsonUtil.getValue(jsonData, context.getResources().getString(R.string.message_key)));
            itemSetting.setProMessenger(JsonUtil.getValue(jsonData, "pro_message"));
            // Only the value 1 turns forced update on; a value such as true leaves it off.
            itemSetting.setForceUpdate(JsonUtil.getValue(jsonData, "force_update").equalsIgnoreCase("1"));
            itemSetting.setLink(JsonUtil.getValue(jsonData, "link"));
            itemSetting.setPro_link(JsonUtil.getValue(jsonData, "pro_link"));
            itemSetting.setFbBanner(JsonUtil.getValue(jsonData, "fb_banner"));
            itemSetting.setFbNative(JsonUtil.getValue(jsonData, "fb_native"));
            itemSetting.setFbInterstitial(JsonUtil.getValue(jsonData, "fb_interstitial"));
            itemSetting.setShareButton(JsonUtil.getValue(jsonData, "share_button"));

            // Keys are matched exactly as written, including sound_fantasitic and
            // sound_youareawsome, so the server data must use these spellings.
            itemSetting.setSoundClap(JsonUtil.getValue(jsonData, "sound_clap"));
            itemSetting.setSoundNice(JsonUtil.getValue(jsonData, "sound_nice"));
            itemSetting.setSoundGreat(JsonUtil.getValue(jsonData, "sound_great"));
            itemSetting.setSoundGoodJob(JsonUtil.getValue(jsonData, "sound_good_job"));
            itemSetting.setSoundAmazing(JsonUtil.getValue(jsonData, "sound_amazing"));
            itemSetting.setSoundWellDone(JsonUtil.getValue(jsonData, "sound_well_done"));
            itemSetting.setSoundFantastic(JsonUtil.getValue(jsonData, "sound_fantasitic"));
            itemSetting.setSoundYouareawsome(JsonUtil.getValue(jsonData, "sound_youareawsome"));
            itemSetting.setSoundWrong(JsonUtil.getValue(jsonData, "sound_wrong"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return itemSetting;
    }

    /**
     * Gson maps the whole text onto ItemGroupResponse, and the data list is returned as it is.
     * Null or empty text makes fromJson return null, so getData throws NullPointerException;
     * malformed text throws Gson's JsonSyntaxException.
     */
    public static List<ItemGroup> getListGroup(String jsonString) {
        Gson gson = new Gson();
        ItemGroupResponse response = gson.fromJson(jsonString, ItemGroupResponse.class);
        return response.getData();
    }
}
