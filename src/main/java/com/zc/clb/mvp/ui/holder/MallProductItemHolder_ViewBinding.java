/*
 * Connects MallProductItemHolder's annotated view fields to the views inside a row, and
 * disconnects them again. The constructor looks up each id in source and casts the view to the
 * field's type. unbind sets the same six fields to null. Each binding object can be unbound once;
 * a second call throws because target is already cleared.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class MallProductItemHolder_ViewBinding implements Unbinder {
    private MallProductItemHolder target;

    @UiThread
    public MallProductItemHolder_ViewBinding(MallProductItemHolder target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws an exception naming the field if the id is
        // missing from source or the view has another type.
        target.img = Utils.findRequiredViewAsType(source, R.id.mall_product_img, "field 'img'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.mall_product_title, "field 'tvTitle'", TextView.class);
        target.tvGG = Utils.findRequiredViewAsType(source, R.id.mall_product_gg, "field 'tvGG'", TextView.class);
        target.tvLS = Utils.findRequiredViewAsType(source, R.id.mall_product_ls, "field 'tvLS'", TextView.class);
        target.tvPF = Utils.findRequiredViewAsType(source, R.id.mall_product_pf, "field 'tvPF'", TextView.class);

        target.imgCart = Utils.findRequiredViewAsType(source, R.id.mall_p_cart, "field 'imgCart'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallProductItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes the guard above throw on any later unbind call.
        this.target = null;

        // After this, the holder's view fields no longer reference the row's views. Any use of
        // them before a new binding gets null.
        target.img = null;
        target.tvTitle = null;
        target.tvGG = null;
        target.tvLS = null;
        target.tvPF = null;
        target.imgCart = null;
    }
}
