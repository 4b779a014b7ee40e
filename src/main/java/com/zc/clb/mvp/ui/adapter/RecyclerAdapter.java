/*
 * Shows mall products in a RecyclerView, working from its own copy of the rows. setData replaces
 * the copy and refreshes the whole list. onCreateViewHolder inflates recycler_item, and the holder
 * looks up the image and text views once. onBindViewHolder loads the thumb with Glide from the URL
 * that ImageUrl.getImageUrs builds, and sets the product name.
 */
package com.zc.clb.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zc.clb.R;
import com.zc.clb.mvp.model.api.ImageUrl;
import com.zc.clb.mvp.model.entity.MallProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of a mall activity in a strip: picture and name per cell.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
    /**
     * The adapter's own list, refilled only by setData; changes to the caller's list are not seen.
     */
    private List<MallProduct> mDatas = new ArrayList<>();

    /**
     * Replaces the cells with infos; null shows none.
     */
    public void setData(List<MallProduct> infos) {
        mDatas.clear();
        if (infos != null) {
            mDatas.addAll(infos);
        }
        // A full refresh, since the whole contents may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated against parent but not attached, so that the layout params from XML
        // apply while RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MallProduct info = mDatas.get(position);
        if (!TextUtils.isEmpty(info.getThumb())) {
            Glide.with(holder.imageView.getContext()).load(ImageUrl.getImageUrs(info.getThumb())).into(holder.imageView);
        } else {
            // A null load for an empty thumb stops a reused holder from showing the previous
            // product's picture.
            Glide.with(holder.imageView.getContext()).load((String) null).into(holder.imageView);
        }
        holder.tvInfo.setText(info.productname);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The view lookups run once per holder, not once per bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvInfo;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.grid_view_item_image);
            tvInfo = itemView.findViewById(R.id.grid_view_item_text);
        }
    }
}
