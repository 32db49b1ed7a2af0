// Stand-in for the whynotimagecarousel library (not served): one carousel item (drawable, caption).
package org.imaginativeworld.whynotimagecarousel.model;

public class CarouselItem {
    private final int imageDrawable;
    private final String caption;

    public CarouselItem(int imageDrawable, String caption) {
        this.imageDrawable = imageDrawable;
        this.caption = caption;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public String getCaption() {
        return caption;
    }
}
