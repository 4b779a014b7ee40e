package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter over the caller's own list (kept by reference: change it, then notify). Holders
 * come from {@link #getHolder(View, int)} with the layout of {@link #getLayoutId(int)}. A tap on a
 * row, or a holder's own onClick(view), reaches the item listener with the real item and the raw
 * adapter position (which counts the header, if any).
 */
public abstract class DefaultAdapter<T> extends BaseHeadFootAdapter<T> {
    protected List<T> mInfos;
    protected OnRecyclerViewItemClickListener<T> mOnItemClickListener;

    public DefaultAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    public abstract BaseHolder<T> getHolder(View v, int viewType);

    public abstract int getLayoutId(int viewType);

    @Override
    protected int getItemNum() {
        return mInfos == null ? 0 : mInfos.size();
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_TYPE) {
            return new HeadFooterViewHolder(headerView);
        }
        if (viewType == FOOT_TYPE) {
            return new HeadFooterViewHolder(footerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseHolder<T> holder = getHolder(view, viewType);
        holder.setOnItemClickListener((v, position) -> {
            int index = position - headerCount();
            if (mOnItemClickListener != null && mInfos != null && index >= 0 && index < mInfos.size()) {
                mOnItemClickListener.onItemClick(v, viewType, mInfos.get(index), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == HEAD_TYPE) {
            onBindHeaderView(headerView);
        } else if (viewType == FOOT_TYPE) {
            onBindFooterView(footerView);
        } else {
            int index = position - headerCount();
            holder.setData(mInfos.get(index), index);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    /** Calls onRelease() on every holder the RecyclerView currently shows. */
    public static void releaseAllHolder(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof BaseHolder) {
                ((BaseHolder<?>) holder).onRelease();
            }
        }
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }
}
