/*
 * Holds one Facebook NativeAd that an ItemCard can carry; the two static ints are ad-source codes,
 * 1 for Facebook and 2 for AdMob.
 */
package storm.inc.flashcard.model;

import com.facebook.ads.NativeAd;

import java.io.Serializable;

public class ItemAdvertisment implements Serializable{
    public static int FACEBOOK_AD = 1;
    public static int ADMOB_AD = 2;

    NativeAd nativeAd;

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
