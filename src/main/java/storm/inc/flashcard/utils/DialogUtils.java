/*
 * Builds and shows a two-button AlertDialog in one call, sending each button to an ICustomDialog
 * callback. The cancelable flag only controls dismissal by back or outside touch, and such a
 * dismissal calls neither callback because no cancel listener is set.
 */
package storm.inc.flashcard.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogUtils {
    /**
     * Shows a confirm dialog: its ok button calls onClickOther, its cancel button onClickCancel.
     */
    public static void dialogComfirm(Activity activity, boolean cancelable, String title, String message, String okText, String cancelText, final ICustomDialog iCustomDialog) {
        // show() attaches the dialog to the activity's window, so this must run on the UI thread
        // with a live activity.
        new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        iCustomDialog.onClickOther();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        iCustomDialog.onClickCancel();
                    }
                })
                .show();
    }
}
