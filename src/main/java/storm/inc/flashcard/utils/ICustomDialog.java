/*
 * Two callbacks, one for each button of DialogUtils.dialogComfirm.
 */
package storm.inc.flashcard.utils;

public interface ICustomDialog {
    void onClickOther();

    void onClickCancel();
}
