/*
 * Serves both as a runnable demonstration and as the helper set for the activity tests. main runs
 * the start test through JUnitCore, prints any failure traces and exits 0 or 1, while launch,
 * runUntil, awaitHome and items are shared with MainActivityTest and MainActivityPresenterTest.
 * runUntil is the one loop that lets worker threads and main-looper tasks interleave, and the
 * other waits build on it. Printed lines begin with SCREEN so they stand apart from the log, which
 * start streams to standard output.
 */
package storm.inc.flashcard.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import filehost.FileHost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import storm.inc.flashcard.service.DownloadService;

/**
 * The start, not a test: runs the app as Android would, in Robolectric, against the stand-in file
 * host (stubs/host), prints what the screen shows, taps each tab, presses back and writes
 * target/screenshot.png. Run by `mvn test-compile exec:exec`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Creates MainActivity and runs the service it asks for (Robolectric only records it). */
    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A launch that finds the database asks for no service, so a null here skips the download.
        Intent service = shadowOf(activity).getNextStartedService();
        if (service != null) {
            Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        }
        return activity;
    }

    /** Runs the main looper's tasks one at a time, while worker threads run, until done (10 s at most). */
    static void runUntil(Callable<Boolean> done) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Once past this deadline the loop just returns without throwing, leaving the caller to
        // notice that the condition is still false.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < deadline) {
            // When the looper has nothing queued, a short sleep lets worker threads post their
            // results. Otherwise one task runs and done is checked again, so a condition is seen
            // as soon as a single task makes it true.
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
    }

    /** Delivers the download's broadcasts until the home screen is built; returns the dialog's texts. */
    static List<CharSequence> awaitHome(final MainActivity activity) throws Exception {
        final List<CharSequence> texts = new ArrayList<CharSequence>();
        runUntil(() -> {
            // A message is read only while the dialog shows or after it was dismissed, so a dialog
            // never shown adds nothing, and a dismissed one still gives its last message.
            boolean shown = activity.progressDialog.isShowing() || shadowOf(activity.progressDialog).hasBeenDismissed();
            CharSequence text = shown ? shadowOf(activity.progressDialog).getMessage() : null;
            // Only new texts are added, so a message held across many tasks is recorded once, in
            // the order first seen.
            if (text != null && !texts.contains(text)) {
                texts.add(text);
                System.out.println("SCREEN progress: " + text);
            }
            return activity.homeAdapter != null;
        });
        return texts;
    }

    /** The names a page lists. */
    static List<String> items(View page) {
        List<String> items = new ArrayList<String>();
        // A view that is not a ListView, or a null view, gives an empty list.
        if (page instanceof ListView) {
            for (int i = 0; i < ((ListView) page).getCount(); i++) {
                items.add((String) ((ListView) page).getItemAtPosition(i));
            }
        }
        return items;
    }

    private static void printDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("SCREEN dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage());
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        FileHost host = new FileHost(FileHost.FILES);
        System.setProperty("flashcard.host", host.url());
        final MainActivity activity = launch();
        awaitHome(activity);
        // Waits for at least eight files in the files directory, the number of reward sounds
        // MainActivityTest checks.
        runUntil(() -> activity.getFilesDir().list().length >= 8);
        System.out.println("SCREEN sounds kept: " + String.join(", ", activity.getFilesDir().list()));
        printDialog();
        // After each tap a second of main-looper time passes, then the page index, its listed
        // names and the three label colours are printed.
        for (View tab : new View[]{activity.lnlCard, activity.lnlGame, activity.lnlSetting}) {
            tab.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("SCREEN page " + activity.pager.getCurrentItem() + ": "
                    + items(activity.homeAdapter.getItem(activity.pager.getCurrentItem()).getView())
                    + "; tab colours " + colours(activity.tvTabCard, activity.tvTabGame, activity.tvTabSetting));
        }
        activity.lnlCard.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        // Draws the whole window into an ARGB bitmap; the class's NATIVE graphics mode lets
        // Robolectric render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, as it does after a Maven build, or opening the
        // file fails.
        try (OutputStream out = new FileOutputStream(new File("target/screenshot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.onBackPressed();
        printDialog();
        host.stop();
    }

    private static String colours(TextView... tabs) {
        List<String> colours = new ArrayList<String>();
        for (TextView tab : tabs) {
            // Masks off the alpha byte and prints the rest as six hex digits, so opaque red
            // 0xFFFF0000 becomes #FF0000.
            colours.add(String.format("#%06X", tab.getCurrentTextColor() & 0xFFFFFF));
        }
        return colours.toString();
    }
}
