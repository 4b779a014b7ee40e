/*
 * Shows a member's pets as grid cells from parallel image and name arrays. It works like the menu
 * grid, except that each newly inflated cell also gets a click listener that forwards the tapped
 * cell's view to the PetListener given at construction. The cell count comes from names, so images
 * must be at least as long.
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
 * A member's pets in a grid: cell i shows images[i] and names[i]. A tap on a cell (id
 * member_pet_list) goes to the listener with the cell's view.
 */
public class PetGridAdapter extends BaseAdapter {
    private int[] images;
    private String[] names;
    private final LayoutInflater mLayoutInflater;
    /**
     * May be null; taps on cells are then ignored.
     */
    private PetListener listener;

    public PetGridAdapter(int[] images, String[] names, Context context, PetListener listener) {
        this.images = images;
        this.names = names;
        this.listener = listener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // names sets the count; an images array shorter than names throws in getView.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.pet_grid_item, parent, false);
            vh = new ViewHolder();
            vh.image = convertView.findViewById(R.id.grid_view_item_image);
            vh.text = convertView.findViewById(R.id.grid_view_item_text);
            convertView.setTag(vh);
            // The listener is set only when the cell is inflated and passes only the view, so the
            // handler gets no position. A recycled cell reports the same view for whichever pet it
            // now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.image.setImageResource(images[position]);
        vh.text.setText(names[position]);
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView text;
    }

    /**
     * The callback receives the tapped cell's view, which is the one getView returned.
     */
    public interface PetListener {
        void onClick(View v);
    }
}
