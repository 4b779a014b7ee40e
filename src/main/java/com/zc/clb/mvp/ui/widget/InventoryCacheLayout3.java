/*
 * A RelativeLayout cart panel inflated from cache_shopping whose chooser lists shops and remembers
 * the selected shop's id. The host supplies shops through setShops, which preselects the first
 * one. Tapping the chooser builds a popup from the shop names and maps the tapped name back to an
 * id. Row quantity callbacks from CacheItemAdapter pass straight to the host's CacheClickListener,
 * and the host sends data back through updateData, updateItem or ClearData, each of which
 * recomputes the badge. The listener must be set before any tap, since every handler calls it
 * directly.
 */
package com.zc.clb.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.Shop;
import com.zc.clb.mvp.ui.adapter.CacheItemAdapter;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 出入库
 */
public class InventoryCacheLayout3 extends RelativeLayout implements View.OnClickListener {

    private TextView tvNumber;
    private CacheItemAdapter adapter;
    private ListView listView;
    /**
     * Expanded state of the list; show() flips it together with the list's visibility, starting
     * from hidden.
     */
    boolean isShow = false;
    private SmartPopupWindow smartPopupWindow;
    private Context mContext;
    private TextView tvGo;
    private ClearEditText cetBZ;
    private TextView tvYiXuan;

    public interface CacheClickListener {
        void OnRuKu();

        void OnClear();

        void OnReduce(int id, int count);

        void OnIncrease(int id);

        void changeNumber(int commodityid, int number);
    }

    /**
     * Called directly by every button and row callback with no null check, so it must be set
     * before any tap.
     */
    private CacheClickListener listener;
    //定义item监听
    public void setOnClickListener(CacheClickListener listener) {
        this.listener = listener;
    }

    public TextView getTvYiXuan() {
        return tvYiXuan;
    }
    public TextView getTvGo() {
        return tvGo;
    }
    private TextView tvType;

    public InventoryCacheLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.cache_shopping, this);
        listView = view.findViewById(R.id.cashier_list_view);
        tvNumber = view.findViewById(R.id.cashier_shopping_number);
        cetBZ = view.findViewById(R.id.cashier_shopping_b_z);
        tvYiXuan = view.findViewById(R.id.yi_x_s_pin);
        tvType = view.findViewById(R.id.cashier_type);
        tvGo = view.findViewById(R.id.cache_ru_ku);
        // The confirm button is registered through tvGo, so its taps reach onClick under the
        // cache_ru_ku id.
        tvGo.setOnClickListener(this);
        tvGo.setText("确认调拨");
        view.findViewById(R.id.cashier_header).setOnClickListener(this);
        view.findViewById(R.id.cashier_type_layout).setOnClickListener(this);
        view.findViewById(R.id.cashier_clear).setOnClickListener(this);
        // Row callbacks are relayed unchanged; the badge refreshes only when the host later calls
        // updateItem, updateData or ClearData.
        adapter = new CacheItemAdapter(getContext(), new CacheItemAdapter.CacheItemClickListener() {
            @Override
            public void OnReduce(int id, int count) {
                listener.OnReduce(id, count);
            }

            @Override
            public void OnIncrease(int id) {
                listener.OnIncrease(id);
            }

            @Override
            public void changeNumber(int commodityid, int number) {
                listener.changeNumber(commodityid, number);
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Clears before loading, so the call replaces the rows rather than appending them.
     */
    public void updateData(ArrayList<Product> consumePackage) {
        adapter.clearData();
        adapter.updateData(consumePackage);
        setNumber();
    }

    public List<Product> getData() {
        return adapter.getList();
    }

    public int getCount() {
        return adapter.getCount();
    }


    public void updateItem(Product consume) {
        adapter.updateItem(consume);
        setNumber();
    }

    public void ClearData() {
        adapter.clearData();
        setNumber();
    }

    /**
     * Sums each product's numbers string. Blank entries count as zero, and a non-integer string
     * makes Integer.valueOf throw NumberFormatException. For rows with "4" and "1" the badge shows
     * 5.
     */
    private void setNumber() {

        List<Product> list = adapter.getList();
        int num = 0;
        for (Product consume : list) {
            LogUtils.d(consume.toString());
            if (!TextUtils.isEmpty(consume.numbers)) {
                num = num + Integer.valueOf(consume.numbers);
            }
        }
        if (!TextUtils.isEmpty(String.valueOf(num))) {
            tvNumber.setText(String.valueOf(num));
            tvNumber.setVisibility(View.VISIBLE);
        } else {
            tvNumber.setVisibility(View.GONE);
        }
    }


    public void show() {
        if (isShow) {
            listView.setVisibility(View.GONE);
            isShow = false;
        } else {
            listView.setVisibility(View.VISIBLE);
            isShow = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cashier_header:
                show();
                break;
            case R.id.cashier_clear:
                listener.OnClear();
                break;
            case R.id.cashier_type_layout:
                showSelectType(v);
                break;
            case R.id.cache_ru_ku:
                listener.OnRuKu();
                break;
        }
    }

    public String getBerZhu() {
        return cetBZ.getText().toString();
    }

    /**
     * Null until setShops receives a non-empty list; showSelectType does nothing while it is null
     * or empty.
     */
    private ArrayList<Shop> shops;
    /**
     * Id of the shop named on the label, first set by setShops and later changed by the chooser.
     * It stays null if setShops never gets a non-empty list.
     */
    private String shopId;

    public ArrayList<Shop> getShops() {
        return shops;
    }

    /**
     * A null or empty list is ignored, so the previous shops, id and label stay. Otherwise the
     * first shop is preselected, which overwrites any earlier pick.
     */
    public void setShops(ArrayList<Shop> shops) {
        if (shops != null && shops.size() > 0) {
            this.shops = shops;
            Shop shop = shops.get(0);
            shopId = shop.id;
            tvType.setText(shop.shopname);
        }
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * Names are copied in list order, so arr[i] matches shops.get(i). mContext must be an Activity
     * or the cast throws ClassCastException.
     */
    private void showSelectType(View v) {
        if (shops != null && shops.size() > 0) {
            String[] arr = new String[shops.size()];
            for (int i = 0; i < arr.length; i++) {
                arr[i] = shops.get(i).shopname;
            }
            smartPopupWindow = SmartPopupWindow.Builder.build((Activity) mContext, ViewUtils.updateData(mContext, arr, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String selectText = ((TextView) v).getText().toString();
                    tvType.setText(selectText);
                    // Maps the tapped name back to its shop by the first equal name. With shops A
                    // (id 1) and B (id 2), tapping B sets shopId to 2. If two shops share a name,
                    // the first one's id wins.
                    for (int i = 0; i < arr.length; i++) {
                        if (TextUtils.equals(arr[i], selectText)) {
                            shopId = shops.get(i).id;
                            break;
                        }
                    }
                    smartPopupWindow.dismiss();
                }
            })).createPopupWindow();
            smartPopupWindow.showAtAnchorView(v, 1, 0);
        }
    }
}
