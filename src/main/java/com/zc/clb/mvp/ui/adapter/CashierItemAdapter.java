/*
 * Backs a list of CurrentConsume rows, each showing name, price and an editable quantity between
 * minus and plus buttons. The list is filled by updateData, emptied by clearData and adjusted row
 * by row through updateItem, which matches on id; each refreshes the view. The buttons and the
 * keyboard Done action only report an id and quantity to CashierItemClickListener, so the shown
 * quantity changes only once updateItem or updateData is called with new values.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.ui.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class CashierItemAdapter extends BaseAdapter {

    private List<CurrentConsume> data = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private CashierItemClickListener listener;

    public CashierItemAdapter(Context context, CashierItemClickListener mListener) {
        mLayoutInflater = LayoutInflater.from(context);
        listener = mListener;
    }

    /**
     * Unknown ids are ignored. Empty or non-positive numbers remove the matching row, so "0"
     * deletes it, while "2" copies numbers and amount onto the stored entry and keeps its other
     * fields.
     */
    public void updateItem(CurrentConsume consume) {
        int position = getPosition(consume);
        if (position >= 0) {
            if (TextUtils.isEmpty(consume.numbers) || Integer.valueOf(consume.numbers) <= 0) {
                data.remove(position);
            } else {
                data.get(position).numbers = consume.numbers;
                data.get(position).amount = consume.amount;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the index of the first entry whose id equals the given one, or -1; TextUtils.equals
     * treats two null ids as equal.
     */
    private int getPosition(CurrentConsume consume) {
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            CurrentConsume cc = data.get(i);
            if (TextUtils.equals(consume.id, cc.id)) {
                position = i;
                break;
            }
        }
        return position;
    }


    /**
     * Adds to the end of the current list; a null or empty list changes nothing and skips the
     * refresh.
     */
    public void updateData(List<CurrentConsume> list) {
        if (list != null && list.size() > 0) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CurrentConsume consume = (CurrentConsume) this.getItem(position);
        final String mId = consume.id;
        final String number = consume.numbers;

        ViewHolder vh;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.cashier_item, parent, false);
            vh = new ViewHolder();
            vh.tvTitle = convertView.findViewById(R.id.item_title);
            vh.tvPrice = convertView.findViewById(R.id.item_price);
            vh.tvDrop = convertView.findViewById(R.id.cashier_item_drop);
            vh.tvNumber = convertView.findViewById(R.id.cashier_number);
            vh.tvAdd = convertView.findViewById(R.id.cashier_item_add);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.tvTitle.setText(consume.name);
        vh.tvPrice.setText("￥" + consume.prices);

        vh.tvNumber.setText(consume.numbers);
        // Fires only on the Done action with non-empty text; e.g. typing 4 and pressing Done
        // reports changeNumber(id, 4). Returning false leaves the default Done handling in place.
        vh.tvNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        listener.changeNumber(Integer.valueOf(mId), Integer.valueOf(v.getText().toString()));
                    }
                }
                return false;
            }
        });
        // Reports the quantity captured at bind time, not any edited text, and skips the call when
        // the id or quantity is empty.
        vh.tvDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mId) && !TextUtils.isEmpty(number)) {
                    listener.OnReduce(Integer.valueOf(mId), Integer.valueOf(number));
                }
            }
        });
        vh.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnIncrease(Integer.valueOf(mId));
            }
        });

        return convertView;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it are not shown until a method
     * here calls notifyDataSetChanged.
     */
    public List<CurrentConsume> getList() {
        return data;
    }

    static class ViewHolder {
        public TextView tvTitle;
        public TextView tvDrop;
        public ClearEditText tvNumber;
        public TextView tvAdd;
        public TextView tvPrice;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public interface CashierItemClickListener {
        void OnReduce(int id, int number);

        void OnIncrease(int id);

        void changeNumber(int id, int number);
    }
}
