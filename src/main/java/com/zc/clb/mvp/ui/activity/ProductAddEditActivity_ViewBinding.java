/*
 * Connects the add/edit product layout to fields of ProductAddEditActivity and sends taps on nine
 * views to its click method. The constructor finds each view by resource id inside a source view,
 * casts it to the field's type and stores it on the activity. Views that get a listener are also
 * kept in the view fields below, so unbind can detach them later. unbind may run only once after
 * construction: it nulls the activity's fields, removes every listener and drops its own
 * references, and a second call throws IllegalStateException.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

public class ProductAddEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ProductAddEditActivity target;

    /**
     * Views that were given a click listener, kept only so unbind can remove each one; nav_back's
     * view is among them even though the activity has no field for it.
     */
    private View view7f0800e0;
    private View view7f08005b;
    private View view7f08005c;
    private View view7f080545;
    private View view7f08004d;
    private View view7f0804df;
    private View view7f080152;
    private View view7f080629;
    private View view7f08012c;

    /**
     * Binds against the window's decor view, so the required lookups below only succeed once the
     * activity's layout is in that window.
     */
    @UiThread
    public ProductAddEditActivity_ViewBinding(ProductAddEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductAddEditActivity_ViewBinding(final ProductAddEditActivity target, View source) {
        this.target = target;

        // Holder reused for each view that needs both a field and a listener, so the view is
        // looked up once, cast into the field and then given its listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav_right_text2, "field 'tvRight2' and method 'click'");
        target.tvRight2 = Utils.castView(view, R.id.nav_right_text2, "field 'tvRight2'", TextView.class);
        view7f0800e0 = view;
        // DebouncingOnClickListener drops a tap that arrives before an earlier debounced tap has
        // been re-enabled on the main thread, so a quick double tap reaches target.click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same click method with the tapped view, and the
                // activity tells them apart by view id.
                target.click(p0);
            }
        });
        target.cbName = Utils.findRequiredViewAsType(source, R.id.add_edit_name_check, "field 'cbName'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.add_edit_gys, "field 'cbGYS' and method 'click'");
        target.cbGYS = Utils.castView(view, R.id.add_edit_gys, "field 'cbGYS'", TextView.class);
        view7f08005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.cbGYS_tis = Utils.findRequiredViewAsType(source, R.id.add_edit_gys_tis, "field 'cbGYS_tis'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.add_edit_gys_go, "field 'tvGYS_GO' and method 'click'");
        target.tvGYS_GO = Utils.castView(view, R.id.add_edit_gys_go, "field 'tvGYS_GO'", TextView.class);
        view7f08005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.cetTXM = Utils.findRequiredViewAsType(source, R.id.add_edit_txm, "field 'cetTXM'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.add_edit_txm_get, "field 'tvTXM_GET' and method 'click'");
        target.tvTXM_GET = Utils.castView(view, R.id.add_edit_txm_get, "field 'tvTXM_GET'", TextView.class);
        view7f080545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.CETName = Utils.findRequiredViewAsType(source, R.id.add_edit_name, "field 'CETName'", ClearEditText.class);
        target.CETName_PY = Utils.findRequiredViewAsType(source, R.id.add_edit_name_py, "field 'CETName_PY'", ClearEditText.class);
        target.CET_GG = Utils.findRequiredViewAsType(source, R.id.add_edit_gg, "field 'CET_GG'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.add_edit_dw, "field 'tvDW' and method 'click'");
        target.tvDW = Utils.castView(view, R.id.add_edit_dw, "field 'tvDW'", TextView.class);
        view7f08004d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // cbBIG_TYPE and cbSMALL_TYPE are cast to TextView, unlike the CheckBox tis fields beside
        // them, so the activity must treat them as text views.
        view = Utils.findRequiredView(source, R.id.add_edit_big_type, "field 'cbBIG_TYPE' and method 'click'");
        target.cbBIG_TYPE = Utils.castView(view, R.id.add_edit_big_type, "field 'cbBIG_TYPE'", TextView.class);
        view7f0804df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.cbBIG_TYPE_tis = Utils.findRequiredViewAsType(source, R.id.add_edit_big_type_tis, "field 'cbBIG_TYPE_tis'", CheckBox.class);
        target.cbSMALL_TYPE_tis = Utils.findRequiredViewAsType(source, R.id.add_edit_small_type_tis, "field 'cbSMALL_TYPE_tis'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.add_edit_small_type, "field 'cbSMALL_TYPE' and method 'click'");
        target.cbSMALL_TYPE = Utils.castView(view, R.id.add_edit_small_type, "field 'cbSMALL_TYPE'", TextView.class);
        view7f080152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.cbPrice = Utils.findRequiredViewAsType(source, R.id.add_edit_price_check, "field 'cbPrice'", CheckBox.class);
        target.CETPrice = Utils.findRequiredViewAsType(source, R.id.add_edit_price, "field 'CETPrice'", ClearEditText.class);
        target.cbSJ = Utils.findRequiredViewAsType(source, R.id.add_edit_sj_check, "field 'cbSJ'", CheckBox.class);
        target.cetShouJia = Utils.findRequiredViewAsType(source, R.id.add_edit_sj, "field 'cetShouJia'", ClearEditText.class);
        target.cetPriceHYJ = Utils.findRequiredViewAsType(source, R.id.add_edit_price_hyj, "field 'cetPriceHYJ'", ClearEditText.class);
        // These three ToggleButtons are bound only as fields with no listener, so the activity
        // reads their checked state rather than reacting to taps.
        target.tbDZ = Utils.findRequiredViewAsType(source, R.id.add_edit_dz, "field 'tbDZ'", ToggleButton.class);
        target.cetQCKC = Utils.findRequiredViewAsType(source, R.id.add_edit_qckc, "field 'cetQCKC'", ClearEditText.class);
        target.tbFKCXS = Utils.findRequiredViewAsType(source, R.id.add_edit_fkcxs, "field 'tbFKCXS'", ToggleButton.class);
        target.tbTX = Utils.findRequiredViewAsType(source, R.id.add_edit_kc_tx, "field 'tbTX'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.add_go, "field 'btnGo' and method 'click'");
        target.btnGo = Utils.castView(view, R.id.add_go, "field 'btnGo'", Button.class);
        view7f080629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // nav_back gets a listener but no field, so the activity reaches it only through click.
        view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
        view7f08012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductAddEditActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call fails at the check above.
        this.target = null;

        // Nulls each bound field, so code that touches these fields after unbind will see null.
        target.tvTitle = null;
        target.tvRight2 = null;
        target.cbName = null;
        target.cbGYS = null;
        target.cbGYS_tis = null;
        target.tvGYS_GO = null;
        target.cetTXM = null;
        target.tvTXM_GET = null;
        target.CETName = null;
        target.CETName_PY = null;
        target.CET_GG = null;
        target.tvDW = null;
        target.cbBIG_TYPE = null;
        target.cbBIG_TYPE_tis = null;
        target.cbSMALL_TYPE_tis = null;
        target.cbSMALL_TYPE = null;
        target.cbPrice = null;
        target.CETPrice = null;
        target.cbSJ = null;
        target.cetShouJia = null;
        target.cetPriceHYJ = null;
        target.tbDZ = null;
        target.cetQCKC = null;
        target.tbFKCXS = null;
        target.tbTX = null;
        target.btnGo = null;

        // Listeners are removed through the stored views because the activity fields were nulled
        // above, and nav_back never had one.
        view7f0800e0.setOnClickListener(null);
        view7f0800e0 = null;
        view7f08005b.setOnClickListener(null);
        view7f08005b = null;
        view7f08005c.setOnClickListener(null);
        view7f08005c = null;
        view7f080545.setOnClickListener(null);
        view7f080545 = null;
        view7f08004d.setOnClickListener(null);
        view7f08004d = null;
        view7f0804df.setOnClickListener(null);
        view7f0804df = null;
        view7f080152.setOnClickListener(null);
        view7f080152 = null;
        view7f080629.setOnClickListener(null);
        view7f080629 = null;
        view7f08012c.setOnClickListener(null);
        view7f08012c = null;
    }
}
