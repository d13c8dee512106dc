/*
 * Drives MainActivity under Robolectric against the file host, from the first launch that
 * downloads the database to later launches that already have it. Tests that need the home screen
 * call launchHome, which installs the database and waits for the first dialog. click then presses
 * a button of the latest dialog and drains the main looper, so the effects of the press, such as a
 * started activity or finishing, can be checked.
 */
package storm.inc.flashcard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import filehost.FileHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import storm.inc.flashcard.R;
import storm.inc.flashcard.activity.database.DatabaseHandler;
import storm.inc.flashcard.service.DownloadService;
import storm.inc.flashcard.utils.Constants;
import storm.inc.flashcard.utils.Pref;

public class MainActivityTest extends HostedTest {
    /**
     * The store link that the update and rating prompts open and that sharing sends inside its
     * text.
     */
    private static final String LINK = "market://details?id=storm.inc.flashcard";

    /** Starts with the database present and waits for the remote setting's update prompt. */
    static MainActivity launchHome() throws Exception {
        // Installed before launch, so the activity skips the download and builds the home screen
        // at once.
        installDatabase();
        MainActivity activity = StartApp.launch();
        StartApp.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return activity;
    }

    static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs what the click left queued on the main looper before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void firstLaunchDownloadsTheDatabaseThenBuildsTheHomeScreen() throws Exception {
        // No database is installed, so launch runs the DownloadService the activity asked for.
        // awaitHome collects each distinct progress message until the home adapter exists.
        MainActivity activity = StartApp.launch();
        // Of the percent messages only 100% is recorded, followed by the unzip and success steps,
        // and the progress dialog is closed by then.
        assertEquals(Arrays.asList("Downloading 100% ↓", "Unzipping ⏳", "Successful!"), StartApp.awaitHome(activity));
        assertFalse(activity.progressDialog.isShowing());
        // Runs a second of delayed main-looper work so the first page's view exists before its
        // list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("Animals", "Fruits", "Colours"), StartApp.items(activity.homeAdapter.getItem(0).getView()));
        assertEquals(3, DatabaseHandler.getListGroup().get(0).getItemCardList().size());
    }

    @Test
    public void downloadEndingWhilePausedBuildsTheHomeScreenOnResume() throws Exception {
        // setup creates, starts and resumes the activity and pause follows it, so the download's
        // broadcasts arrive while the activity is paused.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().pause();
        MainActivity activity = controller.get();
        Robolectric.buildService(DownloadService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        List<Intent> sent = shadowOf(activity).getBroadcastIntents();
        // Waits on the recorded broadcasts, not on the screen, because the paused activity is
        // expected not to build the home screen when success arrives.
        StartApp.runUntil(() -> !sent.isEmpty() && sent.get(sent.size() - 1).hasExtra("EXTRA_INTENT_SIZE_SUCCESS"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.homeAdapter);
        controller.resume();
        assertNotNull(activity.homeAdapter);
    }

    @Test
    public void laterLaunchBuildsTheHomeScreenAtOnce() throws Exception {
        installDatabase();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.homeAdapter);
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void failedDownloadBuildsNothing() throws Exception {
        System.setProperty("flashcard.host", "http://127.0.0.1:1");
        MainActivity activity = StartApp.launch();
        // On failure DownloadService logs under its own tag, and the test uses that log line to
        // know the run has ended.
        StartApp.runUntil(() -> !ShadowLog.getLogsForTag("DownloadService").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.homeAdapter);
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(new File(Constants.DATABASE_NAME).exists());
    }

    @Test
    public void eachTabShowsItsPageAndColoursOnlyItself() throws Exception {
        installDatabase();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tabs and labels are in page order, card 0, game 1, setting 2, as the loop's assertions
        // require.
        View[] tabs = {activity.lnlCard, activity.lnlGame, activity.lnlSetting};
        TextView[] labels = {activity.tvTabCard, activity.tvTabGame, activity.tvTabSetting};
        int selected = activity.getResources().getColor(R.color.tab_selected);
        int unselected = activity.getResources().getColor(R.color.tab_unselected);
        // Visits the pages out of order and ends on 0, so each tab is checked both gaining and
        // losing the selected colour.
        for (int page : new int[]{1, 2, 0}) {
            tabs[page].performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(page, activity.pager.getCurrentItem());
            for (int tab = 0; tab < 3; tab++) {
                assertEquals(tab == page ? selected : unselected, labels[tab].getCurrentTextColor());
            }
        }
        assertEquals(Arrays.asList("Farm", "Rainbow"), StartApp.items(activity.homeAdapter.getItem(1).getView()));
        // A swipe recolours the tabs through the pager's listener.
        activity.pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(selected, activity.tvTabSetting.getCurrentTextColor());
        assertEquals(unselected, activity.tvTabCard.getCurrentTextColor());
    }

    @Test
    public void newerVersionShowsTheUpdatePromptAndOkOpensTheLink() throws Exception {
        MainActivity activity = launchHome();
        AlertDialog dialog = click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("New version", shadowOf(dialog).getTitle());
        assertEquals("Version 1.1 is out, with new cards.", shadowOf(dialog).getMessage());
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(LINK, link.getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forcedUpdateCannotBeCancelledAndItsButtonsCloseTheScreen() throws Exception {
        // Changes only the force_update field of the served setting from 0 to 1; the rest of the
        // setting stays the same.
        serveSetting("\"force_update\": \"0\"", "\"force_update\": \"1\"");
        MainActivity activity = launchHome();
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEightRewardSoundsAreKeptUnderTheirKeys() throws Exception {
        MainActivity activity = launchHome();
        // Each pair maps the key a sound is stored under in the app's files directory to the host
        // file it must match byte for byte; keys are used exactly as written.
        String[][] sounds = {{"game_sound_clap", "clap"}, {"game_sound_nice", "nice"}, {"game_sound_great", "great"},
                {"game_sound_good_job", "good_job"}, {"game_sound_amazing", "amazing"}, {"game_sound_well_done", "well_done"},
                {"game_sound_fantasitic", "fantastic"}, {"game_sound_youareawsome", "youareawsome"}};
        // Checked repeatedly, since the files may still be downloading when the home screen is up.
        Callable<Boolean> kept = () -> {
            for (String[] sound : sounds) {
                File file = new File(activity.getFilesDir(), sound[0]);
                if (!file.exists() || !Arrays.equals(Files.readAllBytes(file.toPath()),
                        Files.readAllBytes(new File(FileHost.FILES, "flashcard/sound/" + sound[1] + ".wav").toPath()))) {
                    return false;
                }
            }
            return true;
        };
        // runUntil gives up after ten seconds without failing, so the assertion after it is what
        // fails a slow or wrong download.
        StartApp.runUntil(kept);
        assertTrue(kept.call());
    }

    @Test
    public void backOffersRatingAndYesOpensTheLinkForGood() throws Exception {
        MainActivity activity = launchHome();
        activity.onBackPressed();
        AlertDialog dialog = click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.rate_mes), shadowOf(dialog).getMessage());
        // Yes stores PREF_RATE_ME as true, and the second back press below then finishes the
        // activity without another prompt.
        assertTrue(Pref.getBoolean("PREF_RATE_ME", false));
        assertEquals(LINK, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noOnTheRatePromptLeaves() throws Exception {
        MainActivity activity = launchHome();
        activity.onBackPressed();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tenthHomeBuildOffersSharingAndYesSendsTheLink() throws Exception {
        // The share counter is preset to 10 and the update counter to 6. With these values the
        // share prompt, not the update prompt, is the latest dialog once the setting is stored.
        Pref.putInt("PREF_COUNT_SHARE_APP", 10);
        Pref.putInt("PREF_COUNT_UPDATE", 6);
        installDatabase();
        MainActivity activity = StartApp.launch();
        // Waits for the fetched setting to be stored in preferences; by then the share dialog is
        // the latest one.
        StartApp.runUntil(() -> !Pref.getString("PREF_SETTING", "").isEmpty());
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.share_app_to_friend), shadowOf(share).getMessage());
        share.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text is the sentence, the store link, a space and two newlines.
        assertEquals("Learn words with flashcards: " + LINK + " \n\n", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
