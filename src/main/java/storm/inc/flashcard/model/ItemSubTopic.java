/*
 * Serializable holder for one sub-topic: its id, name, image and list of cards, filled through the
 * setters. FavoriteFragment shows each favourite sub-topic by getName.
 */
package storm.inc.flashcard.model;

import java.io.Serializable;
import java.util.List;

public class ItemSubTopic implements Serializable {
    private int subTopicId;
    private String name;
    private String image;
    private List<ItemCard> itemCardList;

    public int getSubTopicId() {
        return subTopicId;
    }

    public void setSubTopicId(int subTopicId) {
        this.subTopicId = subTopicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItemCardList(List<ItemCard> itemCardList) {
        this.itemCardList = itemCardList;
    }
}
