/*
 * Lists Journal.JournalItem entries as rows showing order number, formatted input time, user, pet,
 * phone and amount. setData appends entries and clearData empties the list, each followed by a
 * refresh. getView inflates foster_income_two_item once per new row, keeps the TextViews in a
 * ViewHolder tag, and fills each one from the item or blanks it when the value is empty.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Journal;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;

public class FosterTwoAdapter extends BaseAdapter {
    protected Context context;
    /**
     * Stored from the constructor for the row callback defined by ButtonClickListener.
     */
    private ButtonClickListener listener;

    /**
     * Owned by the adapter and changed only through setData and clearData, so it is never null.
     */
    private ArrayList<Journal.JournalItem> listData = new ArrayList<>();

    public FosterTwoAdapter(Context context, ButtonClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Journal.JournalItem getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Skips the refresh when the list is already empty.
     */
    public void clearData() {
        if (listData.size() > 0) {
            listData.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Appends rather than replaces, so a fresh list needs clearData first; only null is rejected,
     * and an empty list still sends a refresh.
     */
    public void setData(ArrayList<Journal.JournalItem> data) {
        if (data != null) {
            listData.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Read before the view is set up; getItem throws for a position outside the list.
        Journal.JournalItem order = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.foster_income_two_item, null);
            holder = new ViewHolder();
            holder.tvOrder = (TextView) convertView.findViewById(R.id.income_order);
            holder.tvTime = (TextView) convertView.findViewById(R.id.income_time);
            holder.tvUser = (TextView) convertView.findViewById(R.id.ji_yang_user);
            holder.tvPet = (TextView) convertView.findViewById(R.id.ji_yang_pet);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.ji_yang_phone);
            holder.tvYC = (TextView) convertView.findViewById(R.id.ji_yang_yc);
            holder.tvHJ = (TextView) convertView.findViewById(R.id.ji_yang_hj);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each field is written when it is non-empty. A null or empty value clears the
        // TextView, so a reused convertView does not keep text from an earlier row.
        if(!TextUtils.isEmpty(order.ordernum)){
            holder.tvOrder.setText(order.ordernum);
        } else {
            holder.tvOrder.setText("");
        }
        if(!TextUtils.isEmpty(order.inputtime)){
            // inputtime must hold a whole number: Long.valueOf parses it and
            // TimeUtils.getTimeStrDate turns it into the shown date. A value that is not a number,
            // such as "abc", throws NumberFormatException from getView.
            holder.tvTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(order.inputtime)));
        } else {
            holder.tvTime.setText("");
        }
        if(!TextUtils.isEmpty(order.truename)){
            holder.tvUser.setText(order.truename);
        } else {
            holder.tvUser.setText("");
        }
        if(!TextUtils.isEmpty(order.petname)){
            holder.tvPet.setText(order.petname);
        } else {
            holder.tvPet.setText("");
        }
        if(!TextUtils.isEmpty(order.phone)){
            holder.tvPhone.setText(order.phone);
        } else {
            holder.tvPhone.setText("");
        }

        if(!TextUtils.isEmpty(order.amount)){
            holder.tvHJ.setText(order.amount);
        } else {
            holder.tvHJ.setText("");
        }

        return convertView;
    }

    /**
     * Callback type taken by the constructor, carrying two strings and a CheckBox.
     */
    public interface ButtonClickListener {
        void onClick(String balance, String yongjin, CheckBox chkAll);
    }

    class ViewHolder {
        public TextView tvOrder;
        public TextView tvTime;
        public TextView tvUser;
        public TextView tvPet;
        public TextView tvPhone;
        public TextView tvYC;
        public TextView tvHJ;
    }
}
