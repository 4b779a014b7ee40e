// Stand-in for AlertView 1.0.3 (com.bigkoo:alertview, not served by any registry): the item click callback.
package com.bigkoo.alertview;

/** Receives the AlertView that was clicked and the position: -1 for cancel, else 0.. in order destructive then others. */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
