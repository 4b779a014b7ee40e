/*
 * Lists the offers of an order group in a RecyclerView, working from its own copy of Activityinfo
 * entries. setData replaces the copy and refreshes the list. Each bind turns an entry into its
 * label through the static MallProduct.getTag and shows it in the item_tag view.
 */
package com.zc.clb.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.MallProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers of an order group, one line each with the offer's label (MallProduct.getTag).
 */
public class RecyclerVerAdapter extends RecyclerView.Adapter<RecyclerVerAdapter.ViewHolder> {
    /**
     * Refilled only through setData; the caller's list is not held.
     */
    private List<MallProduct.Activityinfo> mDatas = new ArrayList<>();

    /**
     * Replaces the lines with infos; null shows none.
     */
    public void setData(List<MallProduct.Activityinfo> infos) {
        mDatas.clear();
        if (infos != null) {
            mDatas.addAll(infos);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_ver_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The label is worked out again on every bind; nothing is cached per entry.
        holder.tvTag.setText(MallProduct.getTag(mDatas.get(position)));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once, when the holder is created.
            tvTag = itemView.findViewById(R.id.item_tag);
        }
    }
}
