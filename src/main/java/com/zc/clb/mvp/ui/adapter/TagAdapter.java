/*
 * Shows a product's specs as a single-choice group of tags. The choice lives in each bean's
 * isCheck flag. getView styles a tag by that flag and sets a click handler that checks the tapped
 * bean, unchecks every other bean, and redraws the list. getCheck reads the flags back. setData
 * copies the list but not the beans, so isCheck changes show on the caller's bean objects.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.MallProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's specs as tags; a tap checks that tag alone, and getCheck gives it (null when none).
 */
public class TagAdapter extends BaseAdapter {
    /**
     * Holds the caller's bean objects; only the list itself is copied.
     */
    private List<MallProduct.PropertyBean> data = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;

    public TagAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the tags with list; null shows none.
     */
    public void setData(List<MallProduct.PropertyBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first checked bean in list order. If setData brings in several checked beans,
     * the later ones are ignored until a tap clears them.
     */
    public MallProduct.PropertyBean getCheck() {
        for (MallProduct.PropertyBean bean : data) {
            if (bean.isCheck) {
                return bean;
            }
        }
        return null;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MallProduct.PropertyBean bean = data.get(position);
        TextView tvTag;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.tag_item, parent, false);
        }
        tvTag = convertView.findViewById(R.id.item_tag);
        tvTag.setText(bean.getProperty_name());
        // Both branches set the background and the text color, because a recycled view keeps
        // whatever the last bind gave it.
        if (bean.isCheck) {
            tvTag.setBackgroundResource(R.drawable.common_round_bg2);
            tvTag.setTextColor(0xFFFFFFFF);
        } else {
            tvTag.setBackgroundResource(R.drawable.common_round_bg_line8);
            tvTag.setTextColor(0xFF333333);
        }
        // A new listener is set on every bind, so the position it captures always matches the bean
        // this view now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with three tags, a tap on position 1 leaves the flags false, true,
                // false. Tapping the checked tag again keeps it checked, so the choice can change
                // but cannot be cleared.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isCheck = i == position;
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
