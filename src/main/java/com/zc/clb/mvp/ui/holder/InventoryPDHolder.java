/*
 * Shows one Product as an editable stock-count row: fixed product details plus an edit box holding
 * the counted quantity. The constructor sends taps on the main area, the delete area and the drop
 * and add buttons to the inherited onClick, and also opens the swipe menu for the main area. The
 * edit box is reported the same way when its Done action is pressed with text in it. setData fills
 * the details from the product, skipping empty ones, and always rewrites the quantity box.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

public class InventoryPDHolder extends BaseHolder<Product> {
    @BindView(R.id.item_title)
    TextView tvTitle;
    @BindView(R.id.item_spec)
    TextView tvSpec;
    /**
     * Bound as a ClearEditText so the quantity can be typed; unlike the other views, setData
     * writes it on every call.
     */
    @BindView(R.id.item_number)
    ClearEditText tvNumber;
    @BindView(R.id.item_company)
    TextView tvCompany;
    @BindView(R.id.item_price)
    TextView tvPrice;
    @BindView(R.id.item_code)
    TextView tvCode;
    @BindView(R.id.item_inventory)
    TextView tvInventory;

    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public InventoryPDHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();//这里load的app就是application
        mImageLoader = mAppComponent.imageLoader();
        //侧滑没open要手动open
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventoryPDHolder.this.onClick(v);
                swipeItemLayout.open();
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventoryPDHolder.this.onClick(v);
            }
        });
        // Drop and add taps reach the same onClick with the tapped view as argument, so its id is
        // what tells the two buttons apart.
        itemView.findViewById(R.id.cashier_item_drop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventoryPDHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.cashier_item_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventoryPDHolder.this.onClick(v);
            }
        });
        // Looks the edit box up directly instead of using tvNumber; the cast needs the item_number
        // view to be an EditText.
        EditText et = ((EditText)itemView.findViewById(R.id.item_number));
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done with non-empty text is reported, with v being the edit box; returning
                // false leaves the action unconsumed so the normal IME handling still runs.
                if(actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(v.getText().toString())){
                    InventoryPDHolder.this.onClick(v);
                }
                return false;
            }
        });
    }

    @Override
    public void setData(Product data, int position) {
        if (!TextUtils.isEmpty(data.name)) {
            tvTitle.setText(data.name);
        }
        if (!TextUtils.isEmpty(data.barcode)) {
            tvCode.setText(data.barcode);
        }
        // Joined as in the other holders: spec "1kg" with unit "box" gives "1kg box", and an empty
        // spec leaves a leading space before the unit.
        String spec = "";
        if (!TextUtils.isEmpty(data.spec)) {
            spec = data.spec;
        }
        if (!TextUtils.isEmpty(data.unit)) {
            spec = spec + " " + data.unit;
        }
        tvSpec.setText(spec);
        if (!TextUtils.isEmpty(data.supplier)) {
            tvCompany.setText("供应商 " + data.supplier);
        }
        if (!TextUtils.isEmpty(data.sell_price)) {
            tvPrice.setText("售价 ￥" + data.sell_price);
        }
        if (!TextUtils.isEmpty(data.invertory)) {
            tvInventory.setText(data.invertory);
        }
        // An empty numbers value clears the edit box.
        tvNumber.setText(TextUtils.isEmpty(data.numbers) ? "" : data.numbers);
    }

    @Override
    protected void onRelease() {
    }

}
