/*
 * Connects the holder's annotated view fields to views inside the row by resource id, and later
 * disconnects them. The constructor looks up each id under source and casts the view to the
 * field's type. unbind clears the same fields and may run only once per binding.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

/**
 * Keeps the holder it filled so that unbind can clear those same fields later.
 */
public class MyOrderCommonHolder_ViewBinding implements Unbinder {
    private MyOrderCommonHolder target;

    @UiThread
    public MyOrderCommonHolder_ViewBinding(MyOrderCommonHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view has a
        // different type. The quoted field name appears in that error message.
        target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'tvNum'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'tvAmount'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.item_shop_name, "field 'tvShopName'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.item_user_name, "field 'tvUserName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'tvPhone'", TextView.class);
        // The item_type view fills tvIsPay, the pay label that setData styles and makes clickable.
        target.tvIsPay = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'tvIsPay'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'tvState'", TextView.class);
        target.tvSongType = Utils.findRequiredViewAsType(source, R.id.item_song_type, "field 'tvSongType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tvTime'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'btnDelete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local and the field is nulled before the views are cleared. A
        // second call then finds null and throws instead of clearing again.
        MyOrderCommonHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the eleven fields set in the constructor is nulled here, so the holder no longer
        // points at the row's views after unbinding.
        target.swipeItemLayout = null;
        target.tvNum = null;
        target.tvAmount = null;
        target.tvShopName = null;
        target.tvUserName = null;
        target.tvPhone = null;
        target.tvIsPay = null;
        target.tvState = null;
        target.tvSongType = null;
        target.tvTime = null;
        target.btnDelete = null;
    }
}
