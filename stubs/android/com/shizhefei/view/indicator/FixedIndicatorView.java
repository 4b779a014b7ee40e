// Stand-in for ViewPagerIndicator 1.1.9 (com.shizhefei, not served by any registry): tabs of equal width in a LinearLayout.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FixedIndicatorView extends LinearLayout implements Indicator {

    private final List<View> tabs = new ArrayList<>();
    private int current = -1;
    private OnItemSelectedListener listener;

    public FixedIndicatorView(Context context) {
        super(context);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTabs(List<View> views) {
        removeAllViews();
        tabs.clear();
        current = -1;
        for (int i = 0; i < views.size(); i++) {
            View tab = views.get(i);
            if (tab.getParent() instanceof ViewGroup) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int previous = current;
                    setCurrentItem(position);
                    if (listener != null) {
                        listener.onItemSelected(v, position, previous);
                    }
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    @Override
    public void setCurrentItem(int item) {
        current = item;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == item);
        }
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
