/*
 * Connects OrderAllHolder's annotated view fields to views in its row by resource id, and clears
 * them on unbind. The constructor resolves each id under source and casts it to the field's type.
 * unbind nulls the same fields and may run only once per binding.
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
public class OrderAllHolder_ViewBinding implements Unbinder {
    private OrderAllHolder target;

    @UiThread
    public OrderAllHolder_ViewBinding(OrderAllHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent under source or the view is not of the
        // expected type. The quoted field name appears in that error.
        target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'tvNum'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'tvAmount'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.item_shop_name, "field 'tvShopName'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.item_user_name, "field 'tvUserName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'tvPhone'", TextView.class);
        // item_type fills tvType, which setData uses for the payment method label.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'tvType'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'tvState'", TextView.class);
        target.tvSongType = Utils.findRequiredViewAsType(source, R.id.item_song_type, "field 'tvSongType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tvTime'", TextView.class);
        // btnSend is bound here as well as given a click listener in the holder's constructor.
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'btnSend'", Button.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'btnDelete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local and the field nulled first, so a second unbind hits the
        // null check and throws.
        OrderAllHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twelve fields set in the constructor are nulled, so the holder stops pointing at the
        // row's views.
        target.swipeItemLayout = null;
        target.tvNum = null;
        target.tvAmount = null;
        target.tvShopName = null;
        target.tvUserName = null;
        target.tvPhone = null;
        target.tvType = null;
        target.tvState = null;
        target.tvSongType = null;
        target.tvTime = null;
        target.btnSend = null;
        target.btnDelete = null;
    }
}
