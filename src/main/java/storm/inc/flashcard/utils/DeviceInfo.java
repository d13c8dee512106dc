/*
 * Reads the installed app's versionName through the package manager, rethrowing a
 * NameNotFoundException for its own package as an unchecked IllegalStateException so callers need
 * no catch.
 */
package storm.inc.flashcard.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceInfo {
    /**
     * The installed versionName.
     */
    public static String getNameVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
