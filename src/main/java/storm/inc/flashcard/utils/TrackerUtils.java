package storm.inc.flashcard.utils;

/**
 * Analytics events; with no analytics service here, each event is written to the log.
 */
public class TrackerUtils {
    public static void sendEvent(String category, String action) {
        LogUtils.d("TrackerUtils", category + ": " + action);
    }
}
