package com.jess.arms.utils;

import android.support.annotation.Nullable;

import com.jess.arms.integration.lifecycle.LifecycleEvent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /**
     * Ends the stream (upstream disposed, downstream completed) when the view is destroyed, if the
     * view is a {@link Lifecycleable} such as BaseActivity or BaseFragment; other views get the
     * stream unchanged.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(@Nullable IView view) {
        if (!(view instanceof Lifecycleable)) {
            return upstream -> upstream;
        }
        Lifecycleable lifecycleable = (Lifecycleable) view;
        return upstream -> upstream.takeUntil(
                lifecycleable.provideLifecycleSubject().filter(event -> event == LifecycleEvent.DESTROY));
    }
}
