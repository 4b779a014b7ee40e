/*
 * Gives each fragment a lifecycle stream, an injected presenter and view binding.
 * setupFragmentComponent fills the presenter before initView and initData run, so both can use it.
 * Bindings last only as long as the view, while the presenter and the DESTROY event belong to the
 * fragment.
 */
package com.jess.arms.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.LifecycleEvent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IPresenter;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of the app's fragments. setupFragmentComponent runs in onCreate (the fragment is attached),
 * initView builds the view in onCreateView and ButterKnife binds it, initData runs in
 * onActivityCreated. onDestroy emits DESTROY first, then destroys the presenter.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements Lifecycleable {
    /**
     * A BehaviorSubject replays its latest event, so a subscriber that joins after DESTROY still
     * receives it.
     */
    private final BehaviorSubject<LifecycleEvent> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;
    protected final String TAG = getClass().getSimpleName();

    @Inject
    @Nullable
    protected P mPresenter;

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /** Lets a caller hand data to the fragment; does nothing unless overridden. */
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the application to implement App; otherwise it throws ClassCastException.
        setupFragmentComponent(((App) getActivity().getApplication()).getAppComponent());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // A fragment with no view returns null from initView. Binding is skipped then, and
        // onDestroyView finds mUnbinder null.
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here, not in onDestroy, drops view references when the view goes but the
        // fragment stays, as on the back stack. The next onCreateView binds again.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy and before the presenter is destroyed, so bound Rx calls
        // end while the presenter still exists.
        mLifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    @NonNull
    @Override
    public final Subject<LifecycleEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }
}
