/*
 * Connects OrderDetailHolder's annotated views to the row by resource id and clears them on
 * unbind. unbind runs once per binding; a second call throws.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

public class OrderDetailHolder_ViewBinding implements Unbinder {
    private OrderDetailHolder target;

    @UiThread
    public OrderDetailHolder_ViewBinding(OrderDetailHolder target, View source) {
        this.target = target;

        // swipeItemLayout must exist here, since the holder's row-click listener calls open() on
        // it.
        target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
        // item_mj fills tvMJ, which setData uses for the discount text.
        target.tvMJ = Utils.findRequiredViewAsType(source, R.id.item_mj, "field 'tvMJ'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'tvNumber'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'tvPrice'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.item_zj, "field 'tvTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is nulled before the views are cleared, so a repeated unbind throws instead of
        // clearing twice.
        OrderDetailHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeItemLayout = null;
        target.tvTitle = null;
        target.tvMJ = null;
        target.tvNumber = null;
        target.tvPrice = null;
        target.tvTotal = null;
    }
}
