/*
 * Checks that a card's favourite flag and correct count persist through DatabaseHandler. It takes
 * the second card of sub-topic 2, writes both values, then reads back the favourites of that
 * sub-topic. It expects exactly that one card, still holding count 5.
 */
package storm.inc.flashcard.activity.database;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import storm.inc.flashcard.activity.HostedTest;
import storm.inc.flashcard.model.ItemCard;

public class DatabaseHandlerTest extends HostedTest {

    @Test
    public void favouriteAndCorrectCountAreWrittenAndReadBack() throws Exception {
        installDatabase();
        assertEquals(4, DatabaseHandler.getListSubTopic().size());
        // The false flag lists every card of the sub-topic. The true flag at the read-back is
        // expected to list favourites only.
        ItemCard pear = DatabaseHandler.getCardList(2, false).get(1);
        pear.setFavorite(true);
        pear.setCorrectCount(5);
        DatabaseHandler.setFavorite(pear);
        DatabaseHandler.updateCorrectCount(pear);
        List<ItemCard> favorites = DatabaseHandler.getCardList(2, true);
        assertEquals(1, favorites.size());
        assertEquals("Pear", favorites.get(0).getCardName());
        assertEquals(5, favorites.get(0).getCorrectCountInDB());
        assertEquals("Garden", DatabaseHandler.getListSubTopicFavorite().get(1).getName());
    }
}
