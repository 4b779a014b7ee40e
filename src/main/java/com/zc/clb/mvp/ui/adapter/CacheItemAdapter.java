/*
 * Drives a list of Product rows, each showing name, sell price and an editable quantity between
 * minus and plus buttons. Rows are appended with updateData, changed or dropped one at a time with
 * updateItem (matched by id), and emptied with clearData, each followed by notifyDataSetChanged so
 * the view refreshes. Button taps and the keyboard Done action do not change the list themselves;
 * they only pass the product id and a quantity to the CacheItemClickListener, so the list changes
 * only when updateItem, updateData or clearData is called.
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
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class CacheItemAdapter extends BaseAdapter {

    private List<Product> data = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private CacheItemClickListener listener;

    public CacheItemAdapter(Context context, CacheItemClickListener mListener) {
        mLayoutInflater = LayoutInflater.from(context);
        listener = mListener;
    }

    /**
     * Finds the stored product with the same id; if none matches nothing happens. A quantity that
     * is empty or at most zero removes the row, e.g. numbers "0" deletes it, while "3" overwrites
     * only numbers and amount on the stored object, leaving its other fields untouched.
     */
    public void updateItem(Product consume) {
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
     * Linear search by id, returning the first match's index or -1; with duplicate ids only the
     * first one is ever updated or removed.
     */
    private int getPosition(Product consume) {
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            Product cc = data.get(i);
            if (TextUtils.equals(consume.id, cc.id)) {
                position = i;
                break;
            }
        }
        return position;
    }


    /**
     * Appends rather than replaces, so a fresh list needs clearData first; null or empty input
     * leaves the list and view as they are.
     */
    public void updateData(List<Product> list) {
        if (list != null && list.size() > 0) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Product consume = (Product) this.getItem(position);
        // The id and quantity are captured when the row is bound, so the minus listener reports
        // the quantity shown at that moment, not what has since been typed into the field.
        final String mId = consume.id;
        final String number = consume.numbers;

        ViewHolder vh;
        // Views are inflated once and their children cached in the tag; recycled views reuse them,
        // so every listener below is set again on each bind to point at the current row.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.cache_item, parent, false);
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
        vh.tvPrice.setText("￥" + consume.sell_price);

        vh.tvNumber.setText(consume.numbers);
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

    public List<Product> getList() {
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

    public interface CacheItemClickListener {
        void OnReduce(int id,int number);

        void OnIncrease( int id);

        void changeNumber(int id,int number);
    }

}
