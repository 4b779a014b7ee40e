/*
 * Describes one Glide request, filled step by step on the builder and fixed once build() copies
 * its fields. Loading reads url and imageView through the base class, while clearing reads only
 * imageViews. A config meant only for clearing can therefore leave the other two unset.
 */
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/**
 * An image request for the Glide loader: {@code url} into {@code imageView} for loading, and the
 * {@code imageViews} whose loads are cleared.
 */
public class ImageConfigImpl extends ImageConfig {
    private final ImageView[] imageViews;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.imageViews = builder.imageViews;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private ImageView[] imageViews;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder imageViews(ImageView... imageViews) {
            // The varargs array itself is stored, not copied. Calling this with no views stores an
            // empty array, and clearing then does nothing.
            this.imageViews = imageViews;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
