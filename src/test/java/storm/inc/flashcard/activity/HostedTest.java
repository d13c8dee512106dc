/*
 * JUnit base that gives each Robolectric test a fresh FileHost serving FileHost.FILES and no file
 * at Constants.DATABASE_NAME, then closes the database helper and the host afterwards. The
 * flashcard.host property points the app's requests at the host. Subclasses call installDatabase
 * to start with the database present, or serveSetting to change the setting before the app fetches
 * it.
 */
package storm.inc.flashcard.activity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import filehost.FileHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storm.inc.flashcard.activity.database.DatabaseHandler;
import storm.inc.flashcard.utils.Constants;

/** Each test starts with no card database and the app pointed at a stand-in file host. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTest {
    FileHost host;

    @Before
    public void startHost() throws IOException {
        host = new FileHost(FileHost.FILES);
        System.setProperty("flashcard.host", host.url());
        // With the file gone, MainActivity treats the launch as a first one and asks for
        // DownloadService, unless the test calls installDatabase first.
        new File(Constants.DATABASE_NAME).delete();
    }

    @After
    public void stopHost() {
        DatabaseHandler.databaseHandler.close();
        host.stop();
        System.clearProperty("flashcard.host");
    }

    /** Serves the stand-in's setting with one text replaced, and nothing else. */
    void serveSetting(String text, String replacement) throws IOException {
        String setting = "s/power_setting_setting.txt";
        String served = new String(Files.readAllBytes(new File(FileHost.FILES, setting).toPath()), StandardCharsets.UTF_8);
        File root = Files.createTempDirectory("host").toFile();
        new File(root, "s").mkdir();
        Files.write(new File(root, setting).toPath(), served.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
        host.stop();
        host = new FileHost(root);
        System.setProperty("flashcard.host", host.url());
    }

    protected static void installDatabase() throws IOException {
        FileHost.createDatabase(FileHost.DATABASE_SQL, Constants.DATABASE_NAME);
    }
}
