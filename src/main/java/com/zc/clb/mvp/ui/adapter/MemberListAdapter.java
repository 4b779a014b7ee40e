/*
 * Lists members found by a search. updateData appends a page of results and clearData empties the
 * list; each one tells the list to redraw. getView reuses rows through a holder kept in the row's
 * tag and shows each member's truename and phone.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Members found by a search, one name and phone per row; getItem gives the UserInfo.
 */
public class MemberListAdapter extends BaseAdapter {
    /**
     * Grows with each non-empty updateData and is emptied only by clearData.
     */
    private List<UserInfo> data = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;

    public MemberListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Appends; clearData first to replace.
     */
    public void updateData(List<UserInfo> list) {
        // A null or empty page returns without notifying, so the rows already shown stay and no
        // redraw happens.
        if (list != null && list.size() > 0) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Notifies even when the list is already empty, so the list redraws on every call.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the UserInfo itself; callers cast it back, and position must be below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserInfo info = data.get(position);
        ViewHolder vh;
        // Child lookups happen only on inflation; recycled rows reuse the holder set in their tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.member_list_item, parent, false);
            vh = new ViewHolder();
            vh.tvName = convertView.findViewById(R.id.item_name);
            vh.tvPhone = convertView.findViewById(R.id.item_phone);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvName.setText(info.truename);
        vh.tvPhone.setText(info.phone);
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvPhone;
    }
}
