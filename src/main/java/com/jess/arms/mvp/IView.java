package com.jess.arms.mvp;

import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * The view side of an MVP pair. Every method has an empty default, so a screen implements only
 * what it shows.
 */
public interface IView {

    /** How a long-running transfer is labelled by screens that show progress. */
    enum LoadType {
        UP_PROGRESS, DOWN_PROGRESS
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(@NonNull String message) {
    }

    default void launchActivity(@NonNull Intent intent) {
    }

    default void killMyself() {
    }
}
