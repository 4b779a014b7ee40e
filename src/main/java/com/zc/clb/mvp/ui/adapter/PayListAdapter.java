/*
 * Shows RevokeCheck2.Pay entries as a ListView of checkboxes and tracks the selection in each
 * entry's checked string, where "1" means selected and "0" means not. A row tap flips that flag in
 * the data and refreshes, so every checkbox is redrawn from the model. getIds then joins the
 * selected ids into one comma-separated string.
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
import com.zc.clb.mvp.model.entity.RevokeCheck2;

import java.util.ArrayList;
import java.util.List;

public class PayListAdapter extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    /**
     * changeSelect toggles the entries in place, so the caller's Pay objects see the changed
     * flags.
     */
    private List<RevokeCheck2.Pay> data = new ArrayList<>();

    public PayListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void updateData(List<RevokeCheck2.Pay> list) {
        if (list != null && list.size() > 0) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RevokeCheck2.Pay consume = (RevokeCheck2.Pay) getItem(position);
        ViewHolder vh;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.revoke_list_item, parent, false);
            vh = new ViewHolder();
            vh.tvTitle = (CheckBox) convertView.findViewById(R.id.dialog_check);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvTitle.setText(consume.name);
        // Any value other than "1", including null, shows as unchecked.
        if (TextUtils.equals(consume.checked, "1")) {
            vh.tvTitle.setChecked(true);
        } else {
            vh.tvTitle.setChecked(false);
        }
        // A click on the row toggles the model rather than the checkbox; notifyDataSetChanged then
        // redraws the row from the new flag.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelect(position);
            }
        });

        return convertView;
    }

    private void changeSelect(int position) {
        // Skips a position that is no longer valid after clearData has shrunk the list.
        if (position < data.size()) {
            RevokeCheck2.Pay canBack = data.get(position);
            if (TextUtils.equals(canBack.checked, "1")) {
                canBack.checked = "0";
            } else if (TextUtils.equals("0", canBack.checked)) {
                canBack.checked = "1";
            }
            notifyDataSetChanged();
        }
    }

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
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        String id = data.get(position).id;
        // A null or empty id maps to 0; any other id is parsed with Long.valueOf, which throws
        // NumberFormatException on non-numeric text.
        return TextUtils.isEmpty(id) ? 0 : Long.valueOf(id);
    }

    public String getIds() {
        String ids = "";
        for (RevokeCheck2.Pay info : data) {
            if (TextUtils.equals(info.checked, "1")) {
                ids = ids + info.id + ",";
            }
        }
        // A comma follows each selected id and the last one is cut off. For example, ids
        // "3","7","9" with flags "1","0","1" build "3,9," and return "3,9"; with nothing selected
        // the result is empty.
        return TextUtils.isEmpty(ids) ? "" : ids.substring(0, ids.length() - 1);
    }

    static class ViewHolder {
        public CheckBox tvTitle;

    }

}
