/*
 * Game status values; DEFAULT is the only one defined.
 */
package storm.inc.flashcard.model;

public enum GameStatus {
    DEFAULT
}
