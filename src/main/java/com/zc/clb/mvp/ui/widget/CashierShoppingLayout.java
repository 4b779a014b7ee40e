/*
 * A cart bar for the cashier screen. It inflates cashier_shopping into itself, shows the item
 * count and total price, and holds an expandable list of CurrentConsume rows through
 * CashierItemAdapter. Quantity events from list rows and clicks on its buttons all go to one
 * CashierClickListener, and neither path checks it for null, so it must be set before the user can
 * touch anything. Totals come either from a ConsumePackage in updateData or are summed from the
 * adapter's list in updateItem.
 */
package com.zc.clb.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.ConsumePackage;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.ui.adapter.CashierItemAdapter;
import com.zc.clb.utils.LogUtils;

import java.util.List;

public class CashierShoppingLayout extends RelativeLayout implements View.OnClickListener {

    private ImageView flowImage;
    /**
     * Tracks whether mExpandLayout2 is showing; it starts false, so the first toggle makes it
     * visible.
     */
    boolean isShow = false;
    private RelativeLayout mExpandLayout2;
    private ListView listView;
    private TextView tvNumber;
    private TextView tvPrice;
    private CashierItemAdapter adapter;
    private CashierClickListener listener;

    /**
     * This overloads View.setOnClickListener with a different parameter type and does not replace
     * the click listener this view registers on its children.
     */
    public void setOnClickListener(CashierClickListener listener) {
        this.listener = listener;
    }

    public ImageView getFlowImage() {
        return flowImage;
    }

    public TextView getTvGo() {
        return tvGo;
    }

    private TextView tvGo;

    public CashierShoppingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.cashier_shopping, this);
        // flowImage below refers to this same view; both it and cashier_shape toggle the expand
        // layout in onClick.
        view.findViewById(R.id.home_bottom_flow_img).setOnClickListener(this);
        tvGo = view.findViewById(R.id.cashier_jie_suan);
        tvGo.setOnClickListener(this);
        mExpandLayout2 = view.findViewById(R.id.expandLayout2);
        listView = view.findViewById(R.id.cashier_list_view);
        tvNumber = view.findViewById(R.id.cashier_shopping_number);
        tvPrice = view.findViewById(R.id.cashier_shopping_price);
        flowImage = view.findViewById(R.id.home_bottom_flow_img);
        view.findViewById(R.id.cashier_shape).setOnClickListener(this);
        view.findViewById(R.id.cashier_clear).setOnClickListener(this);
        view.findViewById(R.id.cashier_gua_dan).setOnClickListener(this);
        // Row callbacks pass unchanged to listener, which is read at call time, so setting it
        // after construction still reaches these rows.
        adapter = new CashierItemAdapter(getContext(), new CashierItemAdapter.CashierItemClickListener() {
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
     * Count and price come straight from the package's precomputed fields, not from its list. The
     * adapter is cleared first so the new list replaces the old one, and an empty noConsomeNum
     * hides the badge.
     */
    public void updateData(ConsumePackage consumePackage) {
        setNumber(consumePackage.noConsomeNum);
        tvPrice.setText("￥" + consumePackage.noConsomeAmount);
        adapter.clearData();
        adapter.updateData(consumePackage.lists);
    }

    public List<CurrentConsume> getData() {
        return adapter.getList();
    }
    public int getCount() {
        return adapter.getCount();
    }

    /**
     * Totals are rebuilt from every row after the change. For example, rows ("2", "10.5") and
     * ("1", "3") give count 3 and "￥13.5". Rows missing either numbers or amount are skipped, and
     * numbers must be an integer string. The float sum prints as "￥0.0" for no counted rows,
     * unlike ClearData's "￥0".
     */
    public void updateItem(CurrentConsume consume) {
        adapter.updateItem(consume);
        List<CurrentConsume> consumes = adapter.getList();
        int number = 0;
        float price = 0;
        for (CurrentConsume consume1 : consumes) {
            LogUtils.d(consume1.toString());
            if (!TextUtils.isEmpty(consume1.numbers) && !TextUtils.isEmpty(consume1.amount)) {
                number += Integer.valueOf(consume1.numbers);
                price += Float.valueOf(consume1.amount);
            }
        }
        setNumber(String.valueOf(number));
        tvPrice.setText("￥" + String.valueOf(price));
    }

    /**
     * 清空列表
     */
    public void ClearData() {
        adapter.clearData();
        setNumber("0");
        tvPrice.setText("￥0");
    }

    /**
     * An empty or null count hides the badge rather than showing an empty one.
     */
    private void setNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            tvNumber.setText(number);
            tvNumber.setVisibility(VISIBLE);
        } else {
            tvNumber.setVisibility(GONE);
        }
    }
    public void show() {
        if (isShow) {
            mExpandLayout2.setVisibility(GONE);
            isShow = false;
        } else {
            mExpandLayout2.setVisibility(VISIBLE);
            isShow = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_bottom_flow_img:
            case R.id.cashier_shape:
                show();
                break;
            // Clearing is left to the listener; ClearData is the method that empties the adapter
            // and resets the labels.
            case R.id.cashier_clear:
                listener.OnClear();
                break;
            case R.id.cashier_gua_dan:
                listener.OnGuiDan();
                break;
            case R.id.cashier_jie_suan:
                listener.OnJieSuan();
                break;
        }
    }

    /**
     * The callback contract for the host: the three quantity events come from list rows with the
     * item id, and the other three come from the bar's buttons.
     */
    public interface CashierClickListener{
        void OnReduce(int id, int number);

        void OnIncrease(int id);

        void changeNumber(int id, int number);

        void OnClear();

        void OnGuiDan();

        void OnJieSuan();
    }
}
