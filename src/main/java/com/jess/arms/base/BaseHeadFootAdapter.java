/*
 * RecyclerView adapter base that wraps a subclass's items with at most one header view and one
 * footer view. getItemCount adds one slot for each view that is set. getItemViewType reserves
 * position 0 for HEAD_TYPE and the last position for FOOT_TYPE, and passes every other position to
 * getViewType with the header offset removed. Subclasses supply the item count, item view types,
 * and header and footer binding; HeadFooterViewHolder is a holder whose setData does nothing.
 */
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract public class BaseHeadFootAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected View headerView;
    protected View footerView;
    /**
     * Negative, so they differ from getViewType's default 0; subclass item types must avoid -100
     * and -101.
     */
    protected static final int HEAD_TYPE = -100;
    protected static final int FOOT_TYPE = -101;


    /**
     * Replaces any earlier header, since only one is kept; the adapter is not notified here.
     */
    public void addHeaderView(View headerView){
        this.headerView = headerView;
    }
    public void addFooterView(View footerView){
        this.footerView = footerView;
    }

    protected abstract void onBindHeaderView(View view);
    protected abstract void onBindFooterView(View view);
    protected abstract int getItemNum();

    protected int getViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        int itemNum = getItemNum();
        return itemNum
                + (null==headerView?0:1)
                + (null==footerView?0:1);
    }

    @Override
    public int getItemViewType(int position){
        //有头无脚
        if(headerView != null && footerView == null){
            if (position == 0){
                return HEAD_TYPE;
            }else{
                // Example with a header and three items: positions 0 to 3, and position 2 asks
                // getViewType(1).
                return getViewType(position - 1);
            }
        }else if(footerView != null && headerView == null){ //有脚无头
            // Example with a footer and three items: the count is 4, so position 3 is FOOT_TYPE
            // and positions 0 to 2 pass through unchanged.
            if(position == (getItemCount() - 1 )){
                return FOOT_TYPE;
            }else{
                return getViewType(position);
            }

        }else if(footerView != null && headerView != null){//有脚有头
            if (position == 0){
                return HEAD_TYPE;
            }else if(position == (getItemCount() - 1)){
                return FOOT_TYPE;
            }else {
                return getViewType(position - 1);
            }
        }else{//无头无脚
            return getViewType(position);
        }
    }

    protected class HeadFooterViewHolder extends BaseHolder<T> {
        HeadFooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(T data, int position) {

        }
    }
}
