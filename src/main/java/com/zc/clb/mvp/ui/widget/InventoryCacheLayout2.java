/*
 * A RelativeLayout panel inflated from cache_shopping that lists products through a
 * CacheItemAdapter, shows their summed quantity in a badge, lets the user pick a type from
 * Constants.OUTPUT_TYPE and holds a remark field. Quantity changes made in list rows pass from the
 * adapter's callback straight to the host's CacheClickListener. The host pushes data back through
 * updateData, updateItem or ClearData, and each of these recomputes the badge. Header, clear and
 * confirm taps go through onClick to the same listener, so the host must register it before
 * anything is tapped.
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
import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.adapter.CacheItemAdapter;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 出入库
 */
public class InventoryCacheLayout2 extends RelativeLayout implements View.OnClickListener {

    private TextView tvNumber;
    private CacheItemAdapter adapter;
    private ListView listView;
    /**
     * Tracks whether the list is expanded; show() flips it together with the list's visibility, so
     * the first call makes the list visible.
     */
    boolean isShow = false;
    private SmartPopupWindow smartPopupWindow;
    private Context mContext;
    private TextView tvGo;
    private ClearEditText cetBZ;
    private TextView tvYiXuan;

    public TextView getTvGo() {
        return tvGo;
    }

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

    private TextView tvType;

    public InventoryCacheLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.cache_shopping, this);
        view.findViewById(R.id.cache_ru_ku).setOnClickListener(this);
        listView = view.findViewById(R.id.cashier_list_view);
        tvNumber = view.findViewById(R.id.cashier_shopping_number);
        cetBZ = view.findViewById(R.id.cashier_shopping_b_z);
        tvYiXuan = view.findViewById(R.id.yi_x_s_pin);
        tvType = view.findViewById(R.id.cashier_type);
        tvGo = view.findViewById(R.id.cache_ru_ku);
        tvGo.setText("确认出库");
        // getType reads this label, so the first OUTPUT_TYPE entry is reported if the user never
        // opens the chooser.
        tvType.setText(Constants.OUTPUT_TYPE[0]);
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
     * Clears before loading, so the call replaces the rows rather than appending, and an empty
     * list leaves the panel empty.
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
     * Logs each product and sums its numbers string. Blank entries count as zero, and a
     * non-integer string makes Integer.valueOf throw NumberFormatException. For rows with "2", ""
     * and "3" the badge shows 5.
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

    public String getType() {
        return tvType.getText().toString();
    }

    public String getBerZhu() {
        return cetBZ.getText().toString();
    }

    /**
     * Casts mContext to Activity, so the panel must be inflated with an Activity context or this
     * throws ClassCastException. The tapped row's text becomes the type label before the popup,
     * anchored to the type row, is dismissed.
     */
    private void showSelectType(View v) {
        smartPopupWindow = SmartPopupWindow.Builder.build((Activity) mContext, ViewUtils.updateData(mContext, Constants.OUTPUT_TYPE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvType.setText(((TextView) v).getText());
                smartPopupWindow.dismiss();
            }
        })).createPopupWindow();
        smartPopupWindow.showAtAnchorView(v, 1, 0);
    }
}
