/*
 * Lists FosterOrder.Order entries as rows showing order number, input time, user, pet, phone and
 * amount. The adapter owns the list: setData appends to it and clearData empties it, each followed
 * by a refresh. getView inflates foster_income_one_item once per new row and keeps the looked-up
 * TextViews in a ViewHolder tag so recycled rows reuse them.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.FosterOrder;

import java.util.ArrayList;

public class FosterOneAdapter extends BaseAdapter {
    protected Context context;
    /**
     * Stored from the constructor for the row callback defined by ButtonClickListener.
     */
    private ButtonClickListener listener;

    private ArrayList<FosterOrder.Order> listData = new ArrayList<>();

    public FosterOneAdapter(Context context, ButtonClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public FosterOrder.Order getItem(int position) {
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
     * Appends, so a caller replacing the list calls clearData first; an empty list is still added,
     * which changes nothing, but it still sends a refresh.
     */
    public void setData(ArrayList<FosterOrder.Order> data) {
        if (data != null) {
            listData.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        FosterOrder.Order order = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.foster_income_one_item, null);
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
        // Each field is written on every bind, so a recycled row never keeps another order's text;
        // TextView shows a null value as empty text.
        holder.tvOrder.setText(order.ordernum);
        holder.tvTime.setText(order.inputtime);
        holder.tvUser.setText(order.truename);
        holder.tvPet.setText(order.petname);
        holder.tvPhone.setText(order.phone);
        holder.tvHJ.setText(order.amount);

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
        public TextView tvZHK;
    }
}
