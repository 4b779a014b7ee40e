package com.jess.arms.http.imageloader;

import android.widget.ImageView;

/** What to load and where: the base of the image loader's configurations. */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
