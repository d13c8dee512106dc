package storm.inc.flashcard.utils;

import storm.inc.flashcard.ApplicationController;

public class Constants {
    /**
     * The card database in the app's own storage; DownloadService puts it there on first launch.
     */
    public static final String DATABASE_NAME = ApplicationController.getInstance().getDatabasePath("flashcard.db").getPath();
}
