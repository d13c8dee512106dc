// Stand-in for the Answers content-view event, which can't be had here.
package com.crashlytics.android.answers;

public class ContentViewEvent {
}
