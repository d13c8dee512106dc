package storm.inc.flashcard.network;

import storm.inc.flashcard.model.ItemSetting;

public class Parameter {
    public static final String PARAM_AUTHEN_TOKEN = "auth_token";
    public static String dodasdfsdf = "do";
    public static final String URL_GET_LIST_MELODIES = "https://dl.dropboxusercontent.com/s/2euawvbdytcy746/flashcard_setting.txt?dl=0";
    public static final String URL_GET_LIST_APP = "https://dl.dropboxusercontent.com/s/cv70b6k0jaxxqwe/list_app.txt?dl=0";
    /**
     * Concatenated once at class initialization, so later edits to ItemSetting.groupListPath do
     * not change this value.
     */
    public static final String URL_GET_LIST_GROUP = "https://dl.dropboxusercontent." + ItemSetting.groupListPath;
    public static final String URL_GET_LIST_SETTING = "https://dl.dropboxusercontent.com/s/l99tlkpfjxa3pga/power_setting_setting.txt?dl=0";
    public static final String ip = "http://203.0.113.10/MyMelodies";
    public static final String URL_DOWNLOAD_DATABASE = "https://cards.example/flashcard/database/flashcard.zip";

    /**
     * With the system property flashcard.host set (say http://127.0.0.1:8080), the scheme and host
     * of the URL are replaced by it; unset, the URL stays as written.
     */
    public static String rewriteUrl(String url) {
        String host = System.getProperty("flashcard.host");
        return host == null ? url : url.replaceFirst("^[a-z]+://[^/]+", host);
    }

}
