// Stand-in for the Facebook Audience Network native ad, which can't be had here.
package com.facebook.ads;

public class NativeAd {
}
