/*
 * Checks MainActivityPresenter's requests against the file host through a listener that records
 * what arrives. A successful answer reaches onSuccess, is stored in preferences under a key for
 * that request, and parses with ParserUtils. A non-200 status comes back through onError with that
 * status as the code and an empty message, and nothing is stored. An unreachable host gives code
 * -1.
 */
package storm.inc.flashcard.activity;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import storm.inc.flashcard.model.ItemCard;
import storm.inc.flashcard.model.ItemGroup;
import storm.inc.flashcard.network.ParserUtils;
import storm.inc.flashcard.utils.Pref;

public class MainActivityPresenterTest extends HostedTest {

    /** What a request answered: the body, or the error's code and message. */
    static class Answer implements MainActivityListener {
        /**
         * Each field stays null until its callback fills it, which is how await tells that an
         * answer has arrived.
         */
        String value;
        String code;
        String message;

        @Override
        public void onSuccess(String value) {
            this.value = value;
        }

        @Override
        public void onError(String code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public void isLoading(boolean loading) {
        }

        Answer await() throws Exception {
            // Runs the main looper while the request works and returns once either callback fires
            // or after ten seconds, so a missing answer fails the assertions instead of hanging.
            StartApp.runUntil(() -> value != null || code != null);
            return this;
        }
    }

    @Test
    public void theGroupListAndTheAppListAreDeliveredStoredAndParsed() throws Exception {
        Answer groups = new Answer();
        MainActivityPresenter.getListGroup(RuntimeEnvironment.getApplication(), groups);
        assertEquals(groups.await().value, Pref.getString("PREF_LIST_GROUP", ""));
        List<ItemGroup> itemGroups = ParserUtils.getListGroup(groups.value);
        assertEquals(2, itemGroups.size());
        assertEquals("Fruits", itemGroups.get(1).getGroupName());
        ItemCard pig = itemGroups.get(0).getItemCardList().get(1);
        assertEquals("Pig", pig.getCardName());
        assertEquals("pig.jpg", pig.getItemImageList().get(0).getImage());

        Answer apps = new Answer();
        MainActivityPresenter.getMyApp(RuntimeEnvironment.getApplication(), apps);
        assertEquals(apps.await().value, Pref.getString("PREF_MYAPP", ""));
        assertEquals(200, ParserUtils.CheckStatusCode(apps.value));
    }

    @Test
    public void anotherStatusGivesItsCodeAndAnUnreachableHostMinusOne() throws Exception {
        serveSetting("\"status\": 200", "\"status\": 404");
        Answer notFound = new Answer();
        MainActivityPresenter.getSetting(RuntimeEnvironment.getApplication(), notFound);
        assertEquals("404", notFound.await().code);
        assertEquals("", notFound.message);
        assertEquals("", Pref.getString("PREF_SETTING", ""));

        // Nothing answers on port 1 here, so the request cannot connect and the presenter reports
        // -1.
        System.setProperty("flashcard.host", "http://127.0.0.1:1");
        Answer unreachable = new Answer();
        MainActivityPresenter.getSetting(RuntimeEnvironment.getApplication(), unreachable);
        assertEquals("-1", unreachable.await().code);
    }
}
