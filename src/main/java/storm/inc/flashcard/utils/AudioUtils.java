package storm.inc.flashcard.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import storm.inc.flashcard.network.Parameter;

/**
 * Keeps sounds in the app's storage, each in a file named by its key.
 */
public class AudioUtils {
    private static AudioUtils audioUtils;

    public static AudioUtils getInstance(Context context) {
        if (audioUtils == null) {
            audioUtils = new AudioUtils();
        }
        return audioUtils;
    }

    /**
     * Downloads the sound on a worker thread, with no dialog, unless its file is there already. An
     * empty or null url is skipped.
     */
    public void downloadAndPlayUrlAudioWithoutDialogForKey(Context context, final String key, final String url) {
        final File file = new File(context.getFilesDir(), key);
        if (url == null || url.isEmpty() || file.exists()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(Parameter.rewriteUrl(url)).openStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    file.delete();
                    LogUtils.e("AudioUtils", key + " " + url + ": " + e);
                }
            }
        }).start();
    }
}
