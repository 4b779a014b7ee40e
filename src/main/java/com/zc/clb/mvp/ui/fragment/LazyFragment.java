package com.zc.clb.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A page of a ViewPager that loads when the user first sees it: onFirstUserVisible runs once, when
 * the page is shown and its view exists; later showings and hidings call onUserVisible and
 * onUserInvisible (the first hiding onFirstUserInvisible); a page shown again whose view was made
 * anew (the pager drops far pages' views) has onUserVisible once more when its new view exists.
 */
public abstract class LazyFragment extends Fragment {

    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    private boolean isPrepared;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isFirstVisible && getUserVisibleHint()) {
            onUserVisible();
        }
        initPrepare();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    private synchronized void initPrepare() {
        if (isPrepared) {
            if (isFirstVisible && getUserVisibleHint()) {
                isFirstVisible = false;
                onFirstUserVisible();
            }
        } else {
            isPrepared = true;
            if (getUserVisibleHint() && getView() != null) {
                isFirstVisible = false;
                onFirstUserVisible();
            }
        }
    }

    protected abstract void onFirstUserVisible();

    protected void onUserVisible() {
    }

    protected void onFirstUserInvisible() {
    }

    protected void onUserInvisible() {
    }
}
