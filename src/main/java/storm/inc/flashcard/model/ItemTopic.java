/*
 * Declares an empty Serializable type with no fields or methods.
 */
package storm.inc.flashcard.model;

import java.io.Serializable;

public class ItemTopic  implements Serializable{

}
