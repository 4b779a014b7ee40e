/*
 * Finds the title text, the filter button and the cart bar in the activity's view tree and sends
 * clicks on the filter and back buttons to click(View). Listeners are DebouncingOnClickListener,
 * so rapid repeat taps are dropped. The two View fields keep those views so unbind() can detach
 * their listeners.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.CashierShoppingLayout;

public class ProductSelectActivity_ViewBinding implements Unbinder {
    private ProductSelectActivity target;
    private View view2131756099;
    private View view2131756089;

    @UiThread
    public ProductSelectActivity_ViewBinding(ProductSelectActivity target) {
        // The one-argument form uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductSelectActivity_ViewBinding(final ProductSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, so the layout must contain all four ids.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav_right_text2, "field 'mRight2' and method 'click'");
        target.mRight2 = Utils.castView(view, R.id.nav_right_text2, "field 'mRight2'", TextView.class);
        view2131756099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.cashierShoppingLayout = Utils.findRequiredViewAsType(source, R.id.cashier_view_bottom, "field 'cashierShoppingLayout'", CashierShoppingLayout.class);
        view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
        view2131756089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductSelectActivity target = this.target;
        // A second unbind throws because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.mRight2 = null;
        target.cashierShoppingLayout = null;
        // Listeners are removed so the views no longer refer back to the activity.
        view2131756099.setOnClickListener(null);
        view2131756099 = null;
        view2131756089.setOnClickListener(null);
        view2131756089 = null;
    }
}
