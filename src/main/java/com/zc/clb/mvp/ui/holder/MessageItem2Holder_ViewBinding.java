/*
 * Connects MessageItem2Holder's six annotated TextView fields to the views inside a row, and
 * disconnects them again. The constructor looks up each id in source and casts it to TextView.
 * unbind sets the same fields to null. It may be called once per binding object, and a second call
 * throws IllegalStateException.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class MessageItem2Holder_ViewBinding implements Unbinder {
    private MessageItem2Holder target;

    @UiThread
    public MessageItem2Holder_ViewBinding(MessageItem2Holder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view is not a TextView.
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.message_two_user, "field 'tvUser'", TextView.class);
        target.tvPetName = Utils.findRequiredViewAsType(source, R.id.message_two_pet_name, "field 'tvPetName'", TextView.class);
        target.tvPetType = Utils.findRequiredViewAsType(source, R.id.message_two_pet_type, "field 'tvPetType'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.message_two_phone, "field 'tvPhone'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.message_two_date, "field 'tvDate'", TextView.class);
        // tvSend is bound to the same view the holder's constructor attaches its click listener
        // to.
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.message_two_send, "field 'tvSend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageItem2Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first ensures that any later unbind call hits the null check and throws.
        this.target = null;

        target.tvUser = null;
        target.tvPetName = null;
        target.tvPetType = null;
        target.tvPhone = null;
        target.tvDate = null;
        target.tvSend = null;
    }
}
