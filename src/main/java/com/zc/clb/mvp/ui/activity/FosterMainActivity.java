package com.zc.clb.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.zc.clb.R;

/**
 * 临托管理: the screen that holds the foster list. FosterFragment brings its own title bar,
 * presenter and actions, so the screen only places it.
 */
public class FosterMainActivity extends BaseActivity<IPresenter> {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_foster_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("寄养");
        // After a restart the fragment manager puts the list back by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.foster_main, FosterFragment.newInstance())
                    .commit();
        }
    }
}
