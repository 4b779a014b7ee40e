/*
 * Shows CurrentConsume entries as list rows with their name, number, price, ratio, amount and
 * sellername, and lets the user reassign a row's seller. Tapping a row's layoutXSY area calls
 * showCashierList, which offers the cashiers held by UserManage in an AlertView. Picking a cashier
 * runs updateItem, which writes that cashier into the row, and then reports the row position and
 * cashier to the ItemClick listener. The adapter owns its data list: updateData appends to it,
 * clearData empties it, and getMoney totals the amounts of one type.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.zc.clb.R;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.CurrentConsume;

import java.util.ArrayList;
import java.util.List;

public class ConsumeListAdapter extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Rows in display order; a row's index here is the position passed to showCashierList,
     * updateItem and ItemClick.onClick.
     */
    private List<CurrentConsume> data;

    private ItemClick Listener;

    public ConsumeListAdapter(Context context, ItemClick listener) {
        this.data = new ArrayList<>();
        this.mLayoutInflater = LayoutInflater.from(context);
        this.Listener = listener;
        mContext = context;
    }

    /**
     * Appends rather than replaces, so a caller that wants a fresh list calls clearData first; a
     * null or empty list leaves the data as it is and sends no refresh.
     */
    public void updateData(List<CurrentConsume> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        CurrentConsume consume = (CurrentConsume) getItem(position);
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.
                    consume_item, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.consume_item_name);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.consume_item_number);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.consume_item_price);
            holder.tvRatio = (TextView) convertView.findViewById(R.id.consume_item_ratio);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.consume_item_amount);
            holder.tvXSY = (TextView) convertView.findViewById(R.id.consume_item_xsy);
            holder.layoutXSY = (RelativeLayout) convertView.findViewById(R.id.consume_item_layout_xsy);

            // The holder is stored on the row view so that a recycled convertView skips the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(consume.name);
        holder.tvNumber.setText("数量x" + consume.numbers);
        holder.tvPrice.setText("单价 " + consume.prices);
        holder.tvRatio.setText("折扣率 " + consume.ratio);
        holder.tvAmount.setText("总价 " + consume.amount);
        holder.tvXSY.setText(consume.sellername);

        // A new listener is set on every bind, so a recycled row opens the dialog for its current
        // position rather than the one it was created for.
        holder.layoutXSY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCashierList(position);
            }
        });

        return convertView;
    }


    public void showCashierList(int itemId) {
        final ArrayList<Cashier> list = UserManage.getInstance().getCashierList();
        // The labels are the cashiers' truename values in list order, so a tapped label's index is
        // also the index into list.
        String[] tagName = new String[list.size()];
        for (int index = 0; index < list.size(); index++) {
            tagName[index] = list.get(index).truename;
        }

        final AlertView mAlertViewExt = new AlertView(null, null, null, null,
                tagName,
                mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position < list.size()) {
                    // updateItem runs before the listener, so the listener finds the row already
                    // carrying the new managerid and sellername.
                    updateItem(itemId, list.get(position));
                    Listener.onClick(itemId, list.get(position));
                }
            }
        });
        mAlertViewExt.setCancelable(true);
        mAlertViewExt.show();
    }

    /**
     * Copies the cashier's id and truename into the row at itemId; an index at or past the end
     * changes nothing, but a refresh is still sent.
     */
    public void updateItem(int itemId, Cashier cashier) {
        if (itemId < data.size()) {
            data.get(itemId).managerid = cashier.id;
            data.get(itemId).sellername = cashier.truename;
        }
        this.notifyDataSetChanged();
    }

    /**
     * Adds up amount over the rows whose type equals cardType, skipping empty amounts;
     * TextUtils.equals also matches two nulls. Example: rows (A,"12.5"), (A,""), (B,"3"), (A,"7")
     * with cardType A give 12.5 + 7 = 19.5. An amount that is not a number makes Float.valueOf
     * throw NumberFormatException.
     */
    public float getMoney(String cardType) {
        float t =0;
        for (CurrentConsume consume : data) {
            if (TextUtils.equals(cardType, consume.type)) {
                if (!TextUtils.isEmpty(consume.amount)) {
                    t += Float.valueOf(consume.amount);
                }
            }
        }
        return t;
    }

    static class ViewHolder {
        public TextView tvTitle;
        public TextView tvNumber;
        public TextView tvPrice;
        public TextView tvRatio;
        public TextView tvAmount;
        public TextView tvXSY;
        public RelativeLayout layoutXSY;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    public void clearData() {
        data.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Called with the row position and the chosen cashier after that row has been updated.
     */
    public interface ItemClick {
        void onClick(int position, Cashier cashier);

    }
}
