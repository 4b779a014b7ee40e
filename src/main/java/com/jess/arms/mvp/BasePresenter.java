package com.jess.arms.mvp;

/**
 * Base of every presenter: keeps the model and the view and drops both in {@link #onDestroy()},
 * which the owning activity or fragment calls once.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /** For a presenter built by hand without model or view: both stay null. */
    public BasePresenter() {
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mRootView = null;
    }
}
