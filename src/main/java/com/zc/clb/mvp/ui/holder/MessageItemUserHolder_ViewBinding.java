/*
 * Connects MessageItemUserHolder's seven annotated TextView fields to the views inside a member
 * row, and disconnects them again. The constructor looks up each id in source and casts it to
 * TextView. unbind sets the same fields to null. Each binding object may be unbound once; a second
 * call throws IllegalStateException.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class MessageItemUserHolder_ViewBinding implements Unbinder {
    private MessageItemUserHolder target;

    @UiThread
    public MessageItemUserHolder_ViewBinding(MessageItemUserHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view is not a TextView.
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.message_one_user, "field 'tvUser'", TextView.class);
        target.tvJiFen = Utils.findRequiredViewAsType(source, R.id.message_one_ji_fen, "field 'tvJiFen'", TextView.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.message_one_card, "field 'tvCard'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.message_one_phone, "field 'tvPhone'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.message_one_date, "field 'tvDate'", TextView.class);
        target.tvYuEr = Utils.findRequiredViewAsType(source, R.id.message_one_yu_er, "field 'tvYuEr'", TextView.class);
        // tvTis is the view that setData fills according to the holder's act string.
        target.tvTis = Utils.findRequiredViewAsType(source, R.id.message_one_tis, "field 'tvTis'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageItemUserHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind sees null and throws.
        this.target = null;

        // After this, every view field in the holder is null until a new binding sets it again.
        target.tvUser = null;
        target.tvJiFen = null;
        target.tvCard = null;
        target.tvPhone = null;
        target.tvDate = null;
        target.tvYuEr = null;
        target.tvTis = null;
    }
}
