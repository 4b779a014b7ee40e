/*
 * Shows a checkable list of CardInfo entries with a name from Constants.getName and either a
 * balance or a count as description. Selection lives in each entry's check flag; tapping a row's
 * checkbox notifies MyListener, flips the flag and then passes the whole list to changed.
 * getCardId joins the ids of checked entries, and clearCheck sets every flag at once.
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
import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.entity.CardInfo;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends BaseAdapter {

    private List<CardInfo> data = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private MyListener itemClick;

    public CardListAdapter(Context context, MyListener mListener) {
        mLayoutInflater = LayoutInflater.from(context);
        itemClick = mListener;
    }


    public void updateData(List<CardInfo> list) {
        if (list != null && list.size() > 0) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Builds a comma-separated id string in list order, e.g. checked ids 5 and 9 give "5,9"; with
     * nothing checked it returns an empty string.
     */
    public String getCardId() {
        String cardId = "";
        for (CardInfo info : data) {
            if (info.check) {
                cardId += info.id + ",";
            }
        }
        if (!TextUtils.isEmpty(cardId)) {
            cardId = cardId.substring(0, cardId.length() - 1);
        }
        return cardId;
    }

    private void changeCheck(int position,boolean isCheck) {
        data.get(position).check = isCheck;
        notifyDataSetChanged();
    }

    public void clearCheck(boolean isCheck) {
        for (CardInfo info : data) {
            info.check = isCheck;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CardInfo info = (CardInfo) this.getItem(position);

        ViewHolder vh;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.card_list_item, parent, false);
            vh = new ViewHolder();
            vh.tvName = convertView.findViewById(R.id.card_item_name);
            vh.tvDes = convertView.findViewById(R.id.card_item_des);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvName.setText(Constants.getName(info.cardtype));
        // The order matters: onClick receives the new state before the flag changes, while changed
        // sees the list after it has been updated.
        vh.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onClick(!info.check,info);
                changeCheck(position,!info.check);
                itemClick.changed(data);
            }
        });
        // Card type "0" shows a balance in yuan and is always enabled; any other type shows a use
        // count and is enabled only if its enable flag is set.
        if (TextUtils.equals(info.cardtype,"0")) {
            vh.tvDes.setText(info.balance+"元");
        } else {
            vh.tvDes.setText(info.scount+"次");
        }

        // Checked state is set from the data on each bind, so recycled views never keep a previous
        // row's tick.
        vh.tvName.setChecked(info.check);
        if (TextUtils.equals(info.cardtype,"0")) {
            vh.tvName.setEnabled(true);
        } else {
            vh.tvName.setEnabled(info.enable);
        }

        return convertView;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }


    static class ViewHolder {
        public CheckBox tvName;
        public TextView tvDes;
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
        return 0;
    }

    public interface MyListener {
        void onClick(boolean isCheck,CardInfo info);

        void changed(List<CardInfo> list);
    }
}
