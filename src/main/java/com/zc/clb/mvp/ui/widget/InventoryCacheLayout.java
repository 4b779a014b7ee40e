/*
 * A stock-in cart bar. It inflates cache_shopping into itself, lists Product rows through
 * CacheItemAdapter, keeps a running quantity total, and holds a chosen input type and a note. Row
 * quantity events and the clear and confirm buttons go to one CacheClickListener, which is not
 * null-checked and so must be set before any interaction. The type row opens a SmartPopupWindow of
 * Constants.INPUT_TYPE choices, and the picked text becomes what getType returns. updateData,
 * updateItem and ClearData each end by recounting the total from the adapter.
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

public class InventoryCacheLayout extends RelativeLayout implements View.OnClickListener {

    private ClearEditText cetBZ;
    /**
     * Tracks whether the list is showing; it starts false, so the first header tap sets the list
     * VISIBLE.
     */
    boolean isShow = false;
    private ListView listView;
    private TextView tvNumber;
    private TextView tvYiXuan;
    private CacheItemAdapter adapter;
    private CacheClickListener listener;

    public void setOnClickListener(CacheClickListener listener) {
        this.listener = listener;
    }

    public TextView getTvYiXuan() {
        return tvYiXuan;
    }

    public TextView getTvGo() {
        return tvGo;
    }

    private TextView tvGo;

    private TextView tvType;

    public InventoryCacheLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored for showSelectType, which casts it to Activity, so this view must be inflated
        // with an Activity context.
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.cache_shopping, this);
        listView = view.findViewById(R.id.cashier_list_view);
        tvNumber = view.findViewById(R.id.cashier_shopping_number);
        cetBZ = view.findViewById(R.id.cashier_shopping_b_z);
        tvYiXuan = view.findViewById(R.id.yi_x_s_pin);
        tvType = view.findViewById(R.id.cashier_type);
        tvGo = view.findViewById(R.id.cache_ru_ku);
        tvGo.setOnClickListener(this);
        // tvType defaults to the first INPUT_TYPE entry, so getType returns a value before any
        // selection.
        tvGo.setText("确认入库");
        tvType.setText(Constants.INPUT_TYPE[0]);
        view.findViewById(R.id.cashier_header).setOnClickListener(this);
        view.findViewById(R.id.cashier_type_layout).setOnClickListener(this);
        view.findViewById(R.id.cashier_clear).setOnClickListener(this);
        adapter = new CacheItemAdapter(getContext(), new CacheItemAdapter.CacheItemClickListener() {
            @Override
            public void OnReduce(int id, int number) {
                listener.OnReduce(id, number);
            }

            @Override
            public void OnIncrease(int id) {
                listener.OnIncrease(id);
            }

            @Override
            public void changeNumber(int id, int number) {
                listener.changeNumber(id,number);
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Replaces rather than appends: the adapter is cleared before the new list is added.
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

    /**
     * 清空列表
     */
    public void ClearData() {
        adapter.clearData();
        setNumber();
    }

    /**
     * Sums numbers across all rows. For example, rows with "3" and "2" plus one with empty numbers
     * show 5. numbers must be an integer string. The string form of an int is never empty, so the
     * badge stays visible and shows 0 for an empty list.
     */
    private void setNumber() {
        int number = 0;
        List<Product> consumes = adapter.getList();
        for (Product consume1 : consumes) {
            LogUtils.d(consume1.toString());
            if (!TextUtils.isEmpty(consume1.numbers) ) {
                number += Integer.valueOf(consume1.numbers);
            }
        }
        if (!TextUtils.isEmpty(String.valueOf(number))) {
            tvNumber.setText(String.valueOf(number));
            tvNumber.setVisibility(VISIBLE);
        } else {
            tvNumber.setVisibility(GONE);
        }
    }
    public void show() {
        if (isShow) {
            listView.setVisibility(GONE);
            isShow = false;
        } else {
            listView.setVisibility(VISIBLE);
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

    /**
     * Returns the type text currently shown: the default, or the last popup choice.
     */
    public String getType(){
        return tvType.getText().toString();
    }
    /**
     * Returns the note typed into cetBZ.
     */
    public String getBerZhu(){
        return cetBZ.getText().toString();
    }

    private Context mContext;
    /**
     * 类别选择popupWindow
     */
    private SmartPopupWindow smartPopupWindow;

    /**
     * Builds a new popup on every tap. Its item listener copies the tapped TextView's text into
     * tvType and dismisses the popup held in smartPopupWindow. That field is assigned before the
     * popup is shown, so it is set by the time an item can be tapped.
     */
    private void showSelectType(View view) {
        smartPopupWindow = SmartPopupWindow.Builder
                .build((Activity) mContext, ViewUtils.updateData(mContext, Constants.INPUT_TYPE, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvType.setText(((TextView) v).getText());
                        smartPopupWindow.dismiss();
                    }
                }))
                .createPopupWindow();
        smartPopupWindow.showAtAnchorView(view, 1, 0);
    }

    /**
     * Host callbacks: the row quantity events carry the product id, while OnClear and OnRuKu come
     * from the bar's buttons.
     */
    public interface CacheClickListener{
        void OnReduce(int id, int number);

        void OnIncrease(int id);

        void changeNumber(int id, int number);

        void OnClear();

        void OnRuKu();
    }
}
