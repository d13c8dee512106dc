// Stand-in for the Answers analytics kit, which can't be had here: events go nowhere.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers answers = new Answers();

    public static Answers getInstance() {
        return answers;
    }

    public void logContentView(ContentViewEvent event) {
    }
}
