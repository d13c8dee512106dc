/*
 * Models one flashcard: its word, pronunciation and text, references to its sound, extra sound,
 * video, gif and image list, and mutable play state such as answer counts, the favorite flag,
 * correctness, game status, image position and retry counters. Instances are filled by Gson, by
 * the long constructor or field by field, and copied with clone. Gson reads the image list from
 * the JSON key listImage. The ad holder is transient, so neither Java serialization nor Gson's
 * default settings carry it.
 */
package storm.inc.flashcard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemCard implements Serializable {
    /**
     * These three counters and favorite are package-private and start at 0 or false. Neither the
     * long constructor nor clone sets them, so cards made those ways start them fresh.
     */
    int correctCount = 0;
    int correctCountInDB = 0;
    int inCorrectCount = 0;
    boolean favorite;

    /**
     * Transient: a card read back through Java serialization or Gson's default settings has this
     * as null, so an ad must be attached again after such a round trip.
     */
    private transient ItemAdvertisment itemAdvertisment;
    private int cardId;
    private String cardName;
    private String cardPronounce;
    private String sound;
    private String video;
    @Expose
    @SerializedName("listImage")
    private List<ItemImage> itemImageList;
    private String gif;
    private String soundMore;
    private String desc;
    private String usage;
    private int retryCountSound;
    private int retryCountSoundMore;
    private boolean correct;
    private int currentPositionImage;
    private int retryDownloadSound;
    private int retryDonwloadImage;
    /**
     * Starts as GameStatus.DEFAULT for cards made by the no-arg constructor; the long constructor
     * and clone store whatever they are given, null included.
     */
    private GameStatus gameStatus = GameStatus.DEFAULT;


    public int getCorrectCountInDB() {
        return correctCountInDB;
    }

    public void setCorrectCountInDB(int correctCountInDB) {
        this.correctCountInDB = correctCountInDB;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getInCorrectCount() {
        return inCorrectCount;
    }

    public void setInCorrectCount(int inCorrectCount) {
        this.inCorrectCount = inCorrectCount;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public ItemAdvertisment getItemAdvertisment() {
        return itemAdvertisment;
    }

    public void setItemAdvertisment(ItemAdvertisment itemAdvertisment) {
        this.itemAdvertisment = itemAdvertisment;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public int getRetryCountSound() {
        return retryCountSound;
    }

    public void setRetryCountSound(int retryCountSound) {
        this.retryCountSound = retryCountSound;
    }

    public int getRetryCountSoundMore() {
        return retryCountSoundMore;
    }

    public void setRetryCountSoundMore(int retryCountSoundMore) {
        this.retryCountSoundMore = retryCountSoundMore;
    }

    public GameStatus getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(GameStatus gameStatus) {
        this.gameStatus = gameStatus;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public String getSoundMore() {
        return soundMore;
    }

    public void setSoundMore(String soundMore) {
        this.soundMore = soundMore;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public int getRetryDonwloadImage() {
        return retryDonwloadImage;
    }

    public void setRetryDonwloadImage(int retryDonwloadImage) {
        this.retryDonwloadImage = retryDonwloadImage;
    }

    public int getRetryDownloadSound() {
        return retryDownloadSound;
    }

    public void setRetryDownloadSound(int retryDownloadSound) {
        this.retryDownloadSound = retryDownloadSound;
    }

    public int getCurrentPositionImage() {
        return currentPositionImage;
    }

    public void setCurrentPositionImage(int currentPositionImage) {
        this.currentPositionImage = currentPositionImage;
    }

    public List<ItemImage> getItemImageList() {
        return itemImageList;
    }

    public void setItemImageList(List<ItemImage> itemImageList) {
        this.itemImageList = itemImageList;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardPronounce() {
        return cardPronounce;
    }

    public void setCardPronounce(String cardPronounce) {
        this.cardPronounce = cardPronounce;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    /**
     * Leaves every field at its default: counts 0, gameStatus DEFAULT and references null. clone
     * starts from it, and Gson can use it to create an instance before filling the fields.
     */
    public ItemCard() {

    }

    /**
     * Sets the seventeen content and state fields in parameter order; correctCount,
     * correctCountInDB, inCorrectCount, favorite and the ad holder keep their defaults.
     */
    public ItemCard(int cardId, String cardName, String cardPronounce, String sound, String video, List<ItemImage> itemImageList, String gif, String soundMore, String desc, String usage, int retryCountSound, int retryCountSoundMore, boolean correct, GameStatus gameStatus, int currentPositionImage, int retryDownloadSound, int retryDonwloadImage) {
        this.cardId = cardId;
        this.cardName = cardName;
        this.cardPronounce = cardPronounce;
        this.sound = sound;
        this.video = video;
        this.itemImageList = itemImageList;
        this.gif = gif;
        this.soundMore = soundMore;
        this.desc = desc;
        this.usage = usage;
        this.retryCountSound = retryCountSound;
        this.retryCountSoundMore = retryCountSoundMore;
        this.correct = correct;
        this.gameStatus = gameStatus;
        this.currentPositionImage = currentPositionImage;
        this.retryDownloadSound = retryDownloadSound;
        this.retryDonwloadImage = retryDonwloadImage;
    }



    /**
     * Makes a shallow copy of the same seventeen fields the long constructor takes. The three
     * counters, favorite and the ad are not copied, so a card with correctCount 3 and favorite
     * true yields a copy with 0 and false. A null argument throws NullPointerException at the
     * first field read.
     */
    public static ItemCard clone(ItemCard itemCard){
        ItemCard newCard = new ItemCard();
        newCard.cardId = itemCard.cardId;
        newCard.cardName = itemCard.cardName;
        newCard.cardPronounce = itemCard.cardPronounce;
        newCard.sound = itemCard.sound;
        newCard.video = itemCard.video;
        // The list itself is shared: adding or removing images through either card changes what
        // the other sees, and the ItemImage objects are shared too.
        newCard.itemImageList = itemCard.itemImageList;
        newCard.gif = itemCard.gif;
        newCard.soundMore = itemCard.soundMore;
        newCard.desc = itemCard.desc;
        newCard.usage = itemCard.usage;
        newCard.retryCountSound = itemCard.retryCountSound;
        newCard.retryCountSoundMore = itemCard.retryCountSoundMore;
        newCard.correct = itemCard.correct;
        newCard.gameStatus = itemCard.gameStatus;
        newCard.currentPositionImage = itemCard.currentPositionImage;
        newCard.retryDownloadSound = itemCard.retryDownloadSound;
        newCard.retryDonwloadImage = itemCard.retryDonwloadImage;
        return newCard;
    }


}
