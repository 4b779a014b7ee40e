/*
 * Maps each flat adapter position to a section and either its header, one of its items or its
 * footer. It creates and binds holders through the subclass's abstract hooks. place walks the
 * sections and subtracts each section's size until the position falls inside one. getItemViewType,
 * onBindViewHolder and the span lookup all go through place, so each call costs one pass over the
 * sections. The subclass must create holders whose classes match H, VH and F for the given view
 * type, because binding casts them without a check.
 */
package com.zc.clb.mvp.ui.adapter.seach;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * A list of sections, each laid out as its header, its items and, when hasFooterInSection says so,
 * its footer. Positions are worked out from the subclass's counts on every call, so a
 * notifyDataSetChanged after the data or the counts change is all a subclass needs.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view types are negative so that place can return them in the same slot as an item index,
     * which is never below 0.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    @Override
    public int getItemCount() {
        // The total counts each section as a header, plus its items, plus an optional footer; with
        // no sections the list is empty.
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += sectionSize(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // An item index of 0 or more becomes TYPE_ITEM, so onCreateItemViewHolder always receives
        // -3 and one item layout serves every section.
        int item = place(position)[1];
        return item < 0 ? item : TYPE_ITEM;
    }

    public boolean isSectionHeaderPosition(int position) {
        return place(position)[1] == TYPE_SECTION_HEADER;
    }

    public boolean isSectionFooterPosition(int position) {
        return place(position)[1] == TYPE_SECTION_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer types get their own factories; any other type, including TYPE_ITEM,
        // goes to the item factory.
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding uses place again rather than the holder's view type, so position and holder must
        // agree, which they do when the counts have not changed since the last notify.
        int[] place = place(position);
        if (place[1] == TYPE_SECTION_HEADER) {
            // This cast fails at run time if onCreateSectionHeaderViewHolder returned a holder
            // that is not an H.
            onBindSectionHeaderViewHolder((H) holder, place[0]);
        } else if (place[1] == TYPE_SECTION_FOOTER) {
            onBindSectionFooterViewHolder((F) holder, place[0]);
        } else {
            onBindItemViewHolder((VH) holder, place[0], place[1]);
        }
    }

    private int sectionSize(int section) {
        // For example, a section with 2 items and a footer has size 1 + 2 + 1 = 4, and an empty
        // section without a footer still has size 1 for its header.
        return 1 + getItemCountForSection(section) + (hasFooterInSection(section) ? 1 : 0);
    }

    /**
     * {section, item position within it}, the item position being TYPE_SECTION_HEADER or
     * TYPE_SECTION_FOOTER for those rows.
     */
    private int[] place(int position) {
        // Trace for sections of sizes 3 (2 items, no footer) and 3 (1 item, footer) at position 5:
        // section 0 leaves 5 - 3 = 2; in section 1, item = 1, which is not below 1, so the result
        // is {1, TYPE_SECTION_FOOTER}. Position 4 instead gives item 0, so {1, 0}.
        for (int section = 0; section < getSectionCount(); section++) {
            int size = sectionSize(section);
            if (position < size) {
                if (position == 0) {
                    return new int[]{section, TYPE_SECTION_HEADER};
                }
                int item = position - 1;
                return new int[]{section, item < getItemCountForSection(section) ? item : TYPE_SECTION_FOOTER};
            }
            position -= size;
        }
        // This is reached only when the position is at or past getItemCount().
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
