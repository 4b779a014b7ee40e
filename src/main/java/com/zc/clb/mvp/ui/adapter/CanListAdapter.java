/*
 * Shows a checkbox list of RevokeCheck.CanBack entries, each labelled with its card name, and lets
 * the user toggle them by tapping a row. The checked state lives in each entry's checked string,
 * "1" or "0", rather than in the CheckBox, and getIds reads it back as a comma-separated list of
 * card ids.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.RevokeCheck;

import java.util.ArrayList;
import java.util.List;

public class CanListAdapter extends BaseAdapter {

    private List<RevokeCheck.CanBack> data = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;

    public CanListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }


    public void updateData(List<RevokeCheck.CanBack> list) {
        if (list != null && list.size() > 0) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RevokeCheck.CanBack consume = (RevokeCheck.CanBack) this.getItem(position);

        ViewHolder vh;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.revoke_list_item, parent, false);
            vh = new ViewHolder();
            vh.tvTitle = convertView.findViewById(R.id.dialog_check);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvTitle.setText("费用返回到会员账户："+consume.cardname);
        if (TextUtils.equals(consume.checked,"1")) {
            vh.tvTitle.setChecked(true);
        } else {
            vh.tvTitle.setChecked(false);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelect(position);
            }
        });
        return convertView;
    }

    /**
     * Flips "1" to "0" and "0" to "1"; any other value is left as is, though the view is still
     * refreshed. The bounds check skips a position past the end of the list, such as one held by a
     * listener bound before clearData.
     */
    private void changeSelect(int position) {
        if (position < data.size()) {
            RevokeCheck.CanBack info = data.get(position);
            if (TextUtils.equals(info.checked,"1")) {
                info.checked = "0";
            } else if (TextUtils.equals("0",info.checked)) {
                info.checked = "1";
            }
            notifyDataSetChanged();
        }

    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }


    static class ViewHolder {
        public CheckBox tvTitle;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * Uses the card id as the row id, with 0 for an empty id.
     */
    @Override
    public long getItemId(int position) {
        String id = data.get(position).cardid;
        return TextUtils.isEmpty(id) ? 0 :Long.valueOf(id);
    }

    /**
     * Joins the ids of entries whose checked is "1" in list order and drops the trailing comma;
     * e.g. cards 12 and 40 checked give "12,40", none checked give an empty string.
     */
    public String getIds() {
        String ids = "";
        for (RevokeCheck.CanBack info : data) {
            if (TextUtils.equals(info.checked,"1")) {
                ids += info.cardid + ",";
            }
        }
        return TextUtils.isEmpty(ids) ? "" : ids.substring(0, ids.length() - 1);
    }
}
