/*
 * Connects MemberGroupItemHolder's annotated fields to the views inside a group row, and
 * disconnects them again. The constructor looks up each id in source and casts the view to the
 * field's declared type. unbind sets all seven fields to null. A binding can be unbound only once;
 * a second unbind throws IllegalStateException.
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

/**
 * 会员分组
 */
public class MemberGroupItemHolder_ViewBinding implements Unbinder {
    private MemberGroupItemHolder target;

    @UiThread
    public MemberGroupItemHolder_ViewBinding(MemberGroupItemHolder target, View source) {
    this.target = target;

    // This lookup casts to SwipeItemLayout, so the view with this id must be that widget or a
    // subclass. A plain layout here fails at bind time.
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
    // Each lookup throws an exception naming the field if the id is absent or has the wrong view
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'tvType'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.item_service_discount, "field 'tvService'", TextView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.item_product_discount, "field 'rvProduct'", TextView.class);
        target.tvFoster = Utils.findRequiredViewAsType(source, R.id.item_foster_discount, "field 'tvFoster'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.item_sorting, "field 'tvSort'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    MemberGroupItemHolder target = this.target;
    // target is null only after an earlier unbind, so this guard catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    // Setting the fields to null, including the swipe layout used by the main-area click listener,
    // releases the holder's references to the row's views.
    target.swipeItemLayout = null;
    target.tvTitle = null;
    target.tvType = null;
        target.tvService = null;
        target.rvProduct = null;
        target.tvFoster = null;
        target.tvSort = null;
    }
}
