// Stand-in for the Facebook Audience Network banner sizes, which can't be had here.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
