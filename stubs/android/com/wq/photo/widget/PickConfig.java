// Stand-in for PickConfig (com.wq.photo.widget, not served by any registry): build() opens the
// stand-in picker com.wq.photo.MediaChoseActivity for result with request code 10607; the picker
// answers RESULT_OK with the chosen paths as a String ArrayList extra "data".
package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;

import com.wq.photo.MediaChoseActivity;

public class PickConfig {

    public static int MODE_SINGLE_PICK = 1;
    public static final int PICK_REQUEST_CODE = 10607;

    private PickConfig(Builder builder) {
        Intent intent = new Intent(builder.activity, MediaChoseActivity.class);
        intent.putExtra(MediaChoseActivity.EXTRA_MAX_PICK_SIZE, builder.maxPickSize);
        intent.putExtra(MediaChoseActivity.EXTRA_SINGLE_PICK, builder.pickMode == MODE_SINGLE_PICK);
        builder.activity.startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    /** Camera, crop, grid span and action bar options are accepted; the plain picker has none of them. */
    public static class Builder {

        private final Activity activity;
        private int maxPickSize = 9;
        private int pickMode = MODE_SINGLE_PICK;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder maxPickSize(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        public Builder isneedcamera(boolean needCamera) {
            return this;
        }

        public Builder spanCount(int spanCount) {
            return this;
        }

        public Builder isneedcrop(boolean needCrop) {
            return this;
        }

        public Builder isneedactionbar(boolean needActionBar) {
            return this;
        }

        public Builder pickMode(int pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        public PickConfig build() {
            return new PickConfig(this);
        }
    }
}
