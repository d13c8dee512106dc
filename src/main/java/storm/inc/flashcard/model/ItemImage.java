/*
 * Serializable holder for one card image, an id and an image string such as pig.jpg.
 */
package storm.inc.flashcard.model;

import java.io.Serializable;

public class ItemImage implements Serializable {
    private int imageId;
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
