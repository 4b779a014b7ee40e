package com.zc.clb.mvp.ui.wheelview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

// SKELETON: behaviour to be filled in (draw the items, scroll, fling, report the selection)
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    Handler handler;
    boolean isLoop;
    float itemHeightOuter;
    int initPosition;
    int totalScrollY;
    List<String> items;
    OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void cancelFuture() {
    }

    public void setItems(List<String> items, int initPosition) {
        this.items = items;
        this.initPosition = initPosition;
    }

    public int getSelectedPosition() {
        return initPosition;
    }

    public String getSelectedItem() {
        return items.get(getSelectedPosition());
    }
}
