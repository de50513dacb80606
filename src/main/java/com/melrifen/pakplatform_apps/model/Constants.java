/*
 * Holds one int that Glide loads as an image; Serializable lets lists travel in Intents.
 */
package com.melrifen.pakplatform_apps.model;

import java.io.Serializable;

public class Constants implements Serializable {
    int images;

    public Constants(int images) {
        this.images = images;
    }

    public int getImages() {
        return images;
    }
}
