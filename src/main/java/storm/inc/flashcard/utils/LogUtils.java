/*
 * Thin wrappers over android.util.Log; log writes at the given priority under the fixed tag
 * appdev.
 */
package storm.inc.flashcard.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String message, int priority) {
        Log.println(priority, "appdev", message);
    }
}
