// Stand-in for ViewPagerIndicator 1.1.9 (com.shizhefei, not served by any registry): a row of tabs that marks one as selected.
package com.shizhefei.view.indicator;

import android.view.View;

import java.util.List;

public interface Indicator {

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Replaces the tabs with these views. */
    void setTabs(List<View> tabs);

    /** Marks that tab selected (View.setSelected) and the others not, without calling the listener. */
    void setCurrentItem(int item);

    /** Called when the user clicks a tab. */
    void setOnItemSelectListener(OnItemSelectedListener listener);
}
