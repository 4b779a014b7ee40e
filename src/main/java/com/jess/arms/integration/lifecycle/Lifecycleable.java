package com.jess.arms.integration.lifecycle;

import android.support.annotation.NonNull;

import io.reactivex.subjects.Subject;

/**
 * A view whose lifecycle can end Rx subscriptions (see RxLifecycleUtils). The subject replays the
 * last event, so a subscription made after DESTROY ends at once.
 */
public interface Lifecycleable {
    @NonNull
    Subject<LifecycleEvent> provideLifecycleSubject();
}
