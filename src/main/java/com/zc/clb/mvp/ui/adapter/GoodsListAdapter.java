/*
 * Shows an order's goods in a list, working from the adapter's own copy of the rows. updateData
 * replaces that copy and tells the list to redraw. getView reuses recycled rows through a
 * ViewHolder kept in each row's tag. It loads the picture with Glide from the URL that
 * ImageUrl.getImageUrs builds, and writes the name, price and count.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zc.clb.R;
import com.zc.clb.mvp.model.api.ImageUrl;
import com.zc.clb.mvp.model.entity.ProductOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of an order: picture, name, price and quantity per row.
 */
public class GoodsListAdapter extends BaseAdapter {
    /**
     * The adapter's own list: later changes to the caller's list do not reach the rows until the
     * next updateData.
     */
    private List<ProductOrder.Goods> data = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;

    public GoodsListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the rows with list; null shows none.
     */
    public void updateData(List<ProductOrder.Goods> list) {
        // Clearing before addAll keeps repeated updates from stacking rows on top of each other.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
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
        // The row id is just the position, so it does not follow a goods item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductOrder.Goods goods = data.get(position);
        ViewHolder vh;
        // Only a freshly inflated row looks up its child views; a recycled row takes the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.goods_list_item, parent, false);
            vh = new ViewHolder();
            vh.image = convertView.findViewById(R.id.item_image);
            vh.tvName = convertView.findViewById(R.id.item_name);
            vh.tvPrice = convertView.findViewById(R.id.item_price);
            vh.tvNumber = convertView.findViewById(R.id.item_number);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(goods.thumb)) {
            Glide.with(vh.image.getContext()).load(ImageUrl.getImageUrs(goods.thumb)).into(vh.image);
        } else {
            // A null load is still issued for an empty thumb, so a recycled row does not keep the
            // previous goods' picture.
            Glide.with(vh.image.getContext()).load((String) null).into(vh.image);
        }
        vh.tvName.setText(goods.goods_name);
        // The values are joined as they are, with no formatting: a price of 12.5 shows as ￥12.5,
        // and a goods_num of 3 below shows as x3.
        vh.tvPrice.setText("￥" + goods.goods_price);
        vh.tvNumber.setText("x" + goods.goods_num);
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView tvName;
        TextView tvPrice;
        TextView tvNumber;
    }
}
