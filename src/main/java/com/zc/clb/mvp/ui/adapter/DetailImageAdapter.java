/*
 * Shows a product's photos as a vertical list of images. setData appends PhotoBean entries and
 * clearData empties them. getView inflates a talk_content_listview_item row and has Glide load
 * each photo into its ResizableImageView.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zc.clb.R;
import com.zc.clb.mvp.model.api.ImageUrl;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.ui.widget.ResizableImageView;

import java.util.ArrayList;
import java.util.List;

public class DetailImageAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Owned by the adapter and filled only through setData, so it is never null.
     */
    private ArrayList<MallProduct.PhotoBean> listData = new ArrayList<>();

    public DetailImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Both branches return the list size; an empty list gives 0.
        return listData.size() > 0 ? listData.size() : 0;
    }

    @Override
    public MallProduct.PhotoBean getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Skips the refresh when there is nothing to clear.
     */
    public void clearData( ) {
        if(listData.size() > 0){
            listData.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Appends instead of replacing, so showing another product's photos needs clearData first; a
     * null or empty list changes nothing.
     */
    public void setData(List<MallProduct.PhotoBean> data) {
        if (data != null && data.size() > 0) {
            listData.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder is created only with a new row view, and a recycled row reuses it from
            // the view tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.talk_content_listview_item, null);
            holder = new ViewHolder();
            holder.imageView = (ResizableImageView) convertView.findViewById(R.id.talk_content_photo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MallProduct.PhotoBean item = getItem(position);

        // The URL comes from ImageUrl.getImageUrs applied to the photo value. waitForLayout on
        // Glide's view target makes Glide take the image size from a laid-out view.
        Glide.with(mContext).load(ImageUrl.getImageUrs(listData.get(position).getPhoto())).into(holder.imageView).waitForLayout();
        return convertView;
    }

    class ViewHolder {
        public ResizableImageView imageView;
    }
}
