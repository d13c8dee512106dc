/*
 * Holds remotely supplied app settings: feedback sound references, version and forced-update
 * flags, messages, links, the share-button value and Facebook ad placement ids. One shared
 * instance is built lazily from the JSON text saved in preferences under PREF_SETTING, through
 * ParserUtils.getSetting, which fills each field through the setters. getInstance returns null
 * until that preference holds text. After new text is saved, resetValues must run before the
 * cached instance reflects it.
 */
package storm.inc.flashcard.model;

import android.content.Context;

import storm.inc.flashcard.network.ParserUtils;
import storm.inc.flashcard.utils.Pref;

public class ItemSetting {
    /**
     * Parameter appends this to a host prefix to build its group-list URL, so this text must
     * continue that host name. That constant is computed once, when Parameter is initialized, so
     * reassigning this field later does not change it.
     */
    public static String groupListPath = "com/s/0rztto2hmh1z248/list_card.txt?dl=0";
    /**
     * Cached instance; it stays null until getInstance or resetValues finds non-empty saved text.
     */
    private static ItemSetting itemSetting = null;
    String soundClap;
    String soundNice;
    String soundGreat;
    String soundGoodJob;
    String soundAmazing;
    String soundWellDone;
    String soundFantastic;
    String soundYouareawsome;
    String soundWrong;

    /**
     * The only field with a non-null default; getSetting replaces it with whatever JsonUtil
     * returns for share_button.
     */
    String shareButton = "";

    /**
     * getSetting sets isNewVersion when the installed version compares below the remote one, and
     * isForceUpdate when force_update is "1".
     */
    boolean isNewVersion;
    boolean isForceUpdate;
    String messenger;
    String proMessenger;
    String pro_link;
    String link;
    String fbBanner;
    String fbNative;
    String fbInterstitial;

    /**
     * Parses at most once while the cache holds an instance, so later changes to the saved text
     * are ignored until resetValues runs. With nothing saved it returns null, and the next call
     * tries again.
     */
    public static ItemSetting getInstance(Context context) {
        // The emptiness check keeps null as the answer for "no settings yet". Parsing empty text
        // fails inside getSetting, which catches the JSONException and returns an ItemSetting with
        // nearly every field unset, and that object would then be cached.
        if (itemSetting == null && !Pref.getString("PREF_SETTING", "").isEmpty()) {
            itemSetting = ParserUtils.getSetting(context, Pref.getString("PREF_SETTING", ""));
        }
        return itemSetting;
    }

    /**
     * Replaces the cache with a fresh parse even when one already exists. When the saved text is
     * empty it keeps the old instance, or null, and does not clear it.
     */
    public static void resetValues(Context context) {
        if (!Pref.getString("PREF_SETTING", "").isEmpty()) {
            itemSetting = ParserUtils.getSetting(context, Pref.getString("PREF_SETTING", ""));
        }
    }

    public String getSoundClap() {
        return soundClap;
    }

    public void setSoundClap(String soundClap) {
        this.soundClap = soundClap;
    }

    public String getSoundNice() {
        return soundNice;
    }

    public void setSoundNice(String soundNice) {
        this.soundNice = soundNice;
    }

    public String getSoundGreat() {
        return soundGreat;
    }

    public void setSoundGreat(String soundGreat) {
        this.soundGreat = soundGreat;
    }

    public String getSoundGoodJob() {
        return soundGoodJob;
    }

    public void setSoundGoodJob(String soundGoodJob) {
        this.soundGoodJob = soundGoodJob;
    }

    public String getSoundAmazing() {
        return soundAmazing;
    }

    public void setSoundAmazing(String soundAmazing) {
        this.soundAmazing = soundAmazing;
    }

    public String getSoundWellDone() {
        return soundWellDone;
    }

    public void setSoundWellDone(String soundWellDone) {
        this.soundWellDone = soundWellDone;
    }

    public String getSoundFantastic() {
        return soundFantastic;
    }

    public void setSoundFantastic(String soundFantastic) {
        this.soundFantastic = soundFantastic;
    }

    public String getSoundYouareawsome() {
        return soundYouareawsome;
    }

    public void setSoundYouareawsome(String soundYouareawsome) {
        this.soundYouareawsome = soundYouareawsome;
    }

    public String getSoundWrong() {
        return soundWrong;
    }

    public void setSoundWrong(String soundWrong) {
        this.soundWrong = soundWrong;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public void setFbInterstitial(String fbInterstitial) {
        this.fbInterstitial = fbInterstitial;
    }

    public boolean isNewVersion() {
        return isNewVersion;
    }

    public void setNewVersion(boolean newVersion) {
        isNewVersion = newVersion;
    }

    public String getMessenger() {
        return messenger;
    }

    public void setMessenger(String messenger) {
        this.messenger = messenger;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public String getPro_link() {
        return pro_link;
    }

    public void setPro_link(String pro_link) {
        this.pro_link = pro_link;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getProMessenger() {
        return proMessenger;
    }

    public void setProMessenger(String proMessenger) {
        this.proMessenger = proMessenger;
    }

    public String getShareButton() {
        return shareButton;
    }

    public void setShareButton(String shareButton) {
        this.shareButton = shareButton;
    }
}
