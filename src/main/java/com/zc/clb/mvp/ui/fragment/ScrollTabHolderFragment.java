/*
 * A base for lazy-loaded tab fragments that holds a ScrollTabHolder callback. It reports page
 * views to analytics, named by the activity title plus the concrete subclass's simple name.
 */
package com.zc.clb.mvp.ui.fragment;

import com.umeng.analytics.MobclickAgent;
import com.zc.clb.mvp.ui.adapter.ScrollTabHolder;

public abstract class ScrollTabHolderFragment extends LazyFragment implements ScrollTabHolder {
    protected ScrollTabHolder mScrollTabHolder;

    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
        mScrollTabHolder = scrollTabHolder;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getActivity().getTitle() + this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getActivity().getTitle() + this.getClass().getSimpleName());
    }
}
