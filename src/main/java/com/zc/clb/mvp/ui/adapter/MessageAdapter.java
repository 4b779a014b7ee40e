/*
 * Backs a ListView of reminder rows. Callers add RemindItem entries with updateItem or updateData
 * and empty the list with clearData, and each of these refreshes the list. getView inflates or
 * reuses a row and fills in its title and its date/phone text. It also wires the send label so
 * that a tap passes the item's id, parsed as an int, to the MessageItemClickListener given at
 * construction.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.RemindItem;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    /**
     * Rows in display order; the methods here only append to this list or clear it and never
     * replace it, so rows already loaded stay in place when more arrive.
     */
    private List<RemindItem> data = new ArrayList<>();

    public MessageAdapter(Context context, MessageItemClickListener listener) {
        mLayoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void updateItem(RemindItem discuss) {
        data.add(discuss);
        notifyDataSetChanged();
    }

    public void updateData(List<RemindItem> list) {
        // A null or empty list is ignored and triggers no refresh.
        if (list != null && list.size() > 0) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RemindItem remindItem = (RemindItem) getItem(position);
        // Kept in a final local so the anonymous click listener below can read it.
        final String mId = remindItem.id;
        ViewHolder vh;
        // A recycled row already carries its ViewHolder as a tag, so the findViewById lookups run
        // only when a row is first inflated.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.message_item, parent, false);
            vh = new ViewHolder();
            vh.tvTitle = (TextView) convertView.findViewById(R.id.message_item_title);
            vh.tvDatePhone = (TextView) convertView.findViewById(R.id.message_item_date_phone);
            vh.tvSend = (TextView) convertView.findViewById(R.id.message_item_send);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The name and the remindman are shown on two lines of one TextView.
        vh.tvTitle.setText(remindItem.name + "\n" + remindItem.remindman);
        vh.tvDatePhone.setText(TimeUtils.getYMDFromLong(remindItem.bespeaktime) + "\n" + remindItem.phone);
        // A new listener is set on every bind, so a reused row never reports the id of the item it
        // showed before.
        vh.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string id is parsed with Integer.valueOf, so an id that is not a decimal int
                // throws NumberFormatException at tap time.
                listener.OnItemClickListener(Integer.valueOf(mId));
            }
        });
        return convertView;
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
        return position;
    }

    static class ViewHolder {
        public TextView tvTitle;
        public TextView tvDatePhone;
        public TextView tvSend;
    }

    public interface MessageItemClickListener {
        void OnItemClickListener(int id);
    }

    private MessageItemClickListener listener;

}
