package com.jess.arms.integration.lifecycle;

/** The lifecycle events BaseActivity and BaseFragment emit through {@link Lifecycleable}. */
public enum LifecycleEvent {
    DESTROY
}
