/*
 * Shows a grid of menu cells from two parallel arrays kept by reference. The cell count comes from
 * texts, so images must have at least as many entries, or getView throws for the extra cells. Rows
 * are reused through a holder kept in each cell's tag.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zc.clb.R;

/**
 * Grid of menu cells: cell i shows the icon images[i] over the label texts[i].
 */
public class ParadiseGridAdapter extends BaseAdapter {
    private int[] images;
    private String[] texts;
    private final LayoutInflater mLayoutInflater;

    public ParadiseGridAdapter(int[] images, String[] texts, Context context) {
        this.images = images;
        this.texts = texts;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Only texts sets the count; images is never checked against it.
        return texts.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem hands back the label string, not the icon.
        return texts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.paradise_grid_item, parent, false);
            vh = new ViewHolder();
            vh.image = convertView.findViewById(R.id.grid_view_item_image);
            vh.text = convertView.findViewById(R.id.grid_view_item_text);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Each images entry is a drawable resource id, passed straight to setImageResource.
        vh.image.setImageResource(images[position]);
        vh.text.setText(texts[position]);
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView text;
    }
}
