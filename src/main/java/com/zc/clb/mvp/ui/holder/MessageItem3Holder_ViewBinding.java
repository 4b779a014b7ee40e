/*
 * Connects MessageItem3Holder's five annotated TextView fields to the views inside a product row,
 * and disconnects them again. The constructor looks up each id in source and casts it to TextView.
 * unbind sets the same fields to null. It can run once per binding object; a second call throws
 * IllegalStateException.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class MessageItem3Holder_ViewBinding implements Unbinder {
    private MessageItem3Holder target;

    @UiThread
    public MessageItem3Holder_ViewBinding(MessageItem3Holder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if its id is missing from source or is
        // not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.message_three_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.message_three_code, "field 'tvCode'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.message_three_unit, "field 'tvUnit'", TextView.class);
        // tvSpet is bound to the spec view id; its name is used as it stands.
        target.tvSpet = Utils.findRequiredViewAsType(source, R.id.message_three_spec, "field 'tvSpet'", TextView.class);
        target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.message_three_numbers, "field 'tvNumbers'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageItem3Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the check above throw on any repeated unbind.
        this.target = null;

        target.tvName = null;
        target.tvCode = null;
        target.tvUnit = null;
        target.tvSpet = null;
        target.tvNumbers = null;
    }
}
