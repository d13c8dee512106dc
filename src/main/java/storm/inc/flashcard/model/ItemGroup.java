/*
 * Plain serializable holder for one card group: id, name, image, member count and cards. Only
 * itemCardList is annotated for Gson, which fills it from the JSON key listCard.
 * MainActivityPresenterTest reads a parsed group's name and its cards' names and images after
 * ParserUtils.getListGroup.
 */
package storm.inc.flashcard.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A group of cards, from the card database or from the group list JSON.
 */
public class ItemGroup implements Serializable {
    private int groupId;
    private String groupName;
    private String image;
    private int member;
    @SerializedName("listCard")
    private List<ItemCard> itemCardList;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public List<ItemCard> getItemCardList() {
        return itemCardList;
    }

    public void setItemCardList(List<ItemCard> itemCardList) {
        this.itemCardList = itemCardList;
    }
}
