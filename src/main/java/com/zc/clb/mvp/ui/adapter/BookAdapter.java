/*
 * Adapts a list of Books and picks both the row layout and the holder from the type string given
 * at construction, so one adapter class serves two list styles.
 */
package com.zc.clb.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Books;
import com.zc.clb.mvp.ui.holder.BookItemHolder;
import com.zc.clb.mvp.ui.holder.BookItemHolder2;

import java.util.List;

public class BookAdapter extends DefaultAdapter<Books> {

    /**
     * When mType equals this value the adapter uses book_item with BookItemHolder2; any other
     * value, null included, gives book_item1 with BookItemHolder.
     */
    public static String TYPE1 = "home";

    private String mType;

    public BookAdapter(List<Books> orders, String type) {
        super(orders);
        mType = type;
    }

    @Override
    public BaseHolder<Books> getHolder(View v, int viewType) {
        return TextUtils.equals(mType, TYPE1)
                ? new BookItemHolder2(v)
                : new BookItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return TextUtils.equals(mType, TYPE1)
                ? R.layout.book_item
                : R.layout.book_item1;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
