/*
 * Shows mall products in a RecyclerView, each row an image above a name, and a tap on either opens
 * MallProductDetailActivity for that product. Items build up through setData, and under a
 * staggered grid every third row spans the full width.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zc.clb.R;
import com.zc.clb.mvp.model.api.ImageUrl;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.ui.activity.MallProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RecyclerCartAdapter extends RecyclerView.Adapter<RecyclerCartAdapter.ViewHolder> {
    /**
     * Only grows: setData appends to it and nothing here removes items.
     */
    private List<MallProduct> mDatas = new ArrayList<>();

    /**
     * Null or empty input is ignored and triggers no refresh.
     */
    public void setData(@NonNull ArrayList<MallProduct> infos) {
        if (infos != null && infos.size() > 0) {
            mDatas.addAll(infos);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params from the root XML are dropped and the
        // RecyclerView supplies default ones when the row is attached.
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.jhsc_hd_recycler_item, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MallProduct info = mDatas.get(position);
        // Applies only under a StaggeredGridLayoutManager. Positions 0, 3 and 6 span the full
        // width, while 1 and 2, and 4 and 5, share a row.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(position % 3 == 0);
        }

        // Empty names and thumbs clear the recycled view's earlier text or image.
        if (!TextUtils.isEmpty(info.productname)) {
            holder.tvInfo.setText(info.productname);
        } else {
            holder.tvInfo.setText("");
        }

        if (!TextUtils.isEmpty(info.getThumb())) {
            // The stored thumb value is turned into a loadable address by ImageUrl.getImageUrs
            // before Glide loads it into the view.
            Glide.with(holder.imageView.getContext()).load(ImageUrl.getImageUrs(info.getThumb())).into(holder.imageView).waitForLayout();
        } else {
            Glide.with(holder.imageView.getContext()).clear(holder.imageView);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets a new MallProduct that carries only the product id (taken
                // from productid) and the agent id, not the whole row item.
                MallProduct bean = new MallProduct();
                bean.setId(info.getProductid());
                bean.setAgentid(info.getAgentid());

                Intent intent = new Intent(holder.tvInfo.getContext(), MallProductDetailActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("mallProduct", bean);
                intent.putExtras(bundle2);
                holder.tvInfo.getContext().startActivity(intent);
            }
        };

        holder.tvInfo.setOnClickListener(listener);
        holder.imageView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInfo;
        ImageView imageView;

        public ViewHolder(View itemView) { // itemView 是RecyclerView展示的item的容器
            super(itemView);
            tvInfo = (TextView) itemView.findViewById(R.id.grid_view_item_text);
            imageView = (ImageView) itemView.findViewById(R.id.grid_view_item_image);
        }
    }
}
