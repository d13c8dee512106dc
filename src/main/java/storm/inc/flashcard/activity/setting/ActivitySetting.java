/*
 * A settings activity with no members beyond BaseActivity's.
 */
package storm.inc.flashcard.activity.setting;

import storm.inc.flashcard.activity.BaseActivity;

public class ActivitySetting extends BaseActivity {
}
