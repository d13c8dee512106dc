/*
 * Receives a request's outcome: the body, or an error code and message.
 */
package storm.inc.flashcard.activity;

public interface MainActivityListener {
    void onSuccess(String value);

    void onError(String code, String message);

    void isLoading(boolean loading);
}
