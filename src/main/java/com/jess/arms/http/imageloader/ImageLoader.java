package com.jess.arms.http.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

/** Loads and clears images with Glide. */
public class ImageLoader {

    /** Loads the config's url into its imageView. */
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        ImageView view = config.getImageView();
        if (view == null) {
            throw new NullPointerException("ImageConfig has no imageView");
        }
        Glide.with(context).load(config.getUrl()).into(view);
    }

    /** Cancels or clears the loads of every view in the config's imageViews. */
    public <T extends ImageConfig> void clear(Context context, T config) {
        if (!(config instanceof ImageConfigImpl)) {
            return;
        }
        ImageView[] views = ((ImageConfigImpl) config).getImageViews();
        if (views == null) {
            return;
        }
        for (ImageView view : views) {
            if (view != null) {
                Glide.with(context).clear(view);
            }
        }
    }
}
