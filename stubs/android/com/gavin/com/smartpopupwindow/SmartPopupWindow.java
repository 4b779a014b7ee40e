// Stand-in for SmartPopupWindow (com.gavin.com.smartpopupwindow, not served by any registry): a
// PopupWindow placed relative to an anchor view that dims the activity while it is shown.
package com.gavin.com.smartpopupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class SmartPopupWindow extends PopupWindow {

    private static final int VERTICAL_ABOVE = 1;
    private static final int VERTICAL_BELOW = 2;
    private static final int HORIZONTAL_CENTER = 0;

    private final Activity activity;
    private final float alpha;

    private SmartPopupWindow(Activity activity, View contentView, float alpha) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.alpha = alpha;
        // A background lets a touch outside dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * verticalPos: 1 above the anchor, 2 below it, otherwise centred on it; horizontalPos: 0
     * centred on the anchor, otherwise aligned with its left edge.
     */
    public void showAtAnchorView(View anchor, int verticalPos, int horizontalPos) {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        // showAsDropDown places the popup's top-left at the anchor's bottom-left plus the offsets.
        int x = horizontalPos == HORIZONTAL_CENTER ? (anchor.getWidth() - width) / 2 : 0;
        int y;
        if (verticalPos == VERTICAL_ABOVE) {
            y = -(anchor.getHeight() + height);
        } else if (verticalPos == VERTICAL_BELOW) {
            y = 0;
        } else {
            y = -(anchor.getHeight() + height) / 2;
        }
        dim(alpha);
        showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dim(1f);
    }

    private void dim(float value) {
        Window window = activity.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = value;
            window.setAttributes(lp);
        }
    }

    public static class Builder {

        private final Activity activity;
        private final View contentView;
        private float alpha = 1f;

        private Builder(Activity activity, View contentView) {
            this.activity = activity;
            this.contentView = contentView;
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        /** Alpha of the activity window while the popup shows, e.g. 0.5f. */
        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public SmartPopupWindow createPopupWindow() {
            return new SmartPopupWindow(activity, contentView, alpha);
        }
    }
}
