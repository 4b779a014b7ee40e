package com.zc.clb.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

// SKELETON: behaviour to be filled in (tags flowing into rows, item clicks)
public class LaybelLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static abstract class Adapter {
        private final List<String> data;

        public Adapter(List<String> data) {
            this.data = data;
        }

        public Adapter(String[] data) {
            this(Arrays.asList(data));
        }

        public abstract View getView();

        public abstract void onDataSet(View view, String data);
    }

    public LaybelLayout(Context context) {
        super(context);
    }

    public LaybelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
