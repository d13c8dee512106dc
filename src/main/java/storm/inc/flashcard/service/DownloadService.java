/*
 * Runs on the IntentService worker thread for each start intent. The zip is streamed into the
 * cache directory, its first entry is copied to a .part file next to the database path, and that
 * file is then moved onto the path. Every step reports through one broadcast action, and an
 * IOException at any step ends the run in the log.
 */
package storm.inc.flashcard.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipInputStream;

import storm.inc.flashcard.network.Parameter;
import storm.inc.flashcard.utils.Constants;
import storm.inc.flashcard.utils.LogUtils;

/**
 * Downloads the zipped card database on its worker thread and unzips it beside
 * Constants.DATABASE_NAME, then moves it there whole, telling MainActivity how far it is by
 * broadcast. A failed download leaves no database file and broadcasts no success.
 */
public class DownloadService extends IntentService {
    /**
     * The one action of all three broadcasts; receivers tell progress, unzip and success apart by
     * which extra is present.
     */
    private static final String ACTION = "EXTRA_ACTION_DOWNLOAD_DATABASE";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File zip = new File(getCacheDir(), "database.zip");
        File database = new File(Constants.DATABASE_NAME);
        File part = new File(Constants.DATABASE_NAME + ".part");
        try {
            URLConnection connection = new URL(Parameter.rewriteUrl(Parameter.URL_DOWNLOAD_DATABASE)).openConnection();
            long length = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                long percent = -1;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    // One broadcast per percent reached, not per buffer.
                    if (done * 100 / length != percent) {
                        // Integer division floors: reads of 8192, 8192 and 3616 bytes of a
                        // 20000-byte file give 40, 81 and 100, so 100 is reached only with the
                        // last byte.
                        percent = done * 100 / length;
                        sendBroadcast(new Intent(ACTION).putExtra("EXTRA_INTENT_SIZE", (int) percent));
                    }
                }
            }
            sendBroadcast(new Intent(ACTION).putExtra("EXTRA_INTENT_UNZIP", true));
            database.getParentFile().mkdirs();
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                // Positions the stream at the first entry only; any later entries are never read.
                in.getNextEntry();
                // The database path itself is written only by the move below, after this copy has
                // finished.
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            Files.move(part.toPath(), database.toPath(), StandardCopyOption.REPLACE_EXISTING);
            sendBroadcast(new Intent(ACTION).putExtra("EXTRA_INTENT_SIZE_SUCCESS", true));
        } catch (IOException e) {
            // MainActivityTest waits for a log line under this tag to know a failed download is
            // over.
            LogUtils.e("DownloadService", e.toString());
        } finally {
            // Runs on success and failure alike; after a successful move the .part file is already
            // gone, so its delete does nothing.
            zip.delete();
            part.delete();
        }
    }
}
