/*
 * Shows tag groups as a sectioned list. Each group gets a header with its name and an
 * expand/collapse label, its tags as check boxes, and a footer that carries the confirm and cancel
 * buttons only under the last group. setData supplies the groups, and the bind methods read them
 * by section and position. Check state lives on the tag objects themselves, so changeState,
 * getChecked and clearChecked all walk the same lists, and every change is followed by a full
 * notifyDataSetChanged. Expansion per section is kept in mBooleanMap and decides how many tags a
 * section shows.
 */
package com.zc.clb.mvp.ui.adapter.seach;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.utils.HotelUtils;
import com.zc.clb.utils.LogUtils;

import java.util.ArrayList;

public class HotelEntityAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, FootHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Groups to display, stored as the caller's own list, so check flags written by this adapter
     * change the caller's objects too.
     */
    public ArrayList<HotelEntity.TagsEntity> allTagList;
    /**
     * Expanded flag per section index; SparseBooleanArray returns false for unset keys, so every
     * section starts collapsed.
     */
    private SparseBooleanArray mBooleanMap;

    public HotelEntityAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    /**
     * Replaces the whole group list and redraws; the expansion flags are kept, still keyed by
     * section index.
     */
    public void setData(ArrayList<HotelEntity.TagsEntity> data) {
        this.allTagList = data;
        notifyDataSetChanged();
    }

    private SearChListener mListener;

    public void setSearChListener(SearChListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getSectionCount() {
        return HotelUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    /**
     * A section with four or more tags shows all of them only while expanded, otherwise four: a
     * group of 7 shows 4 until its header is opened, then 7, while a group of 3 shows 3 either
     * way.
     */
    @Override
    protected int getItemCountForSection(int section) {
        int count = allTagList.get(section).tagInfoList.size();
        //默认显示4个
        if (count >= 4) {
            count = mBooleanMap.get(section) ? count : 4;
        }
        count = HotelUtils.isEmpty(allTagList.get(section).tagInfoList) ? 0 : count;
        return count;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return true;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(mInflater.inflate(R.layout.search_title_item, parent, false));
    }

    @Override
    protected FootHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return new FootHolder(mInflater.inflate(R.layout.search_foot, parent, false));
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new DescHolder(mInflater.inflate(R.layout.search_desc_item, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(final HeaderHolder holder, final int section) {
        //顶部标题（第一级标签）
        holder.openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the section's flag and shows the label for the next action: a section that
                // was open now reads 展开 (expand), one that was closed reads 关闭 (close). The full
                // refresh then re-runs the item count with the new flag.
                boolean isOpen = mBooleanMap.get(section);
                String openTxt = isOpen ? "展开" : "关闭";
                mBooleanMap.put(section, !isOpen);
                holder.openView.setText(openTxt);
                notifyDataSetChanged();
            }
        });
        holder.titleView.setText(allTagList.get(section).tagsName);
        // The label is rebuilt from the stored flag on every bind, because holders are recycled
        // across sections.
        holder.openView.setText(mBooleanMap.get(section) ? "关闭" : "展开");
    }

    @Override
    protected void onBindSectionFooterViewHolder(FootHolder holder, int section) {
        // Every section has a footer, but only the last one is visible with its buttons; the rest
        // are set GONE so the buttons appear once, at the end of the list.
        if (section == allTagList.size() - 1) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.btnOk.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs every tag, then hands the listener the checked ones; setSearChListener
                    // must have been called before this button can be pressed, since the listener
                    // is used directly.
                    printChecked();
                    mListener.clickOk(getChecked());
                }
            });

            holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the selection before clearChecked resets it; swapping the
                    // two calls would always pass an empty list.
                    mListener.clickCancel(getChecked());
                    clearChecked();
                }
            });
        } else {
            holder.itemView.setVisibility(View.GONE);
            holder.btnOk.setVisibility(View.GONE);
            holder.btnCancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindItemViewHolder(final DescHolder holder, int section, int position) {
        final HotelEntity.TagsEntity.TagInfo tagInfo = allTagList.get(section).tagInfoList.get(position);
        holder.checkBox.setText(tagInfo.tagName);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick fires, so isChecked is the new state;
                // changeState writes it into the model, and the refresh redraws any siblings it
                // unchecked.
                boolean isChecked = ((CheckBox)v).isChecked();
                changeState(tagInfo, isChecked);
                notifyDataSetChanged();
            }
        });
        // This listener only logs; setChecked below can fire it on rebind, so the model changes
        // only through the click handler and never through recycling.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.d("tagInfo=" + tagInfo.toString());
                LogUtils.d("isChecked =" + isChecked);
            }
        });
        holder.checkBox.setChecked(tagInfo.isChecked);
    }

    /**
     * Collects checked tags section by section in list order; returns an empty list when nothing
     * is checked.
     */
    private ArrayList<HotelEntity.TagsEntity.TagInfo> getChecked() {
        ArrayList<HotelEntity.TagsEntity.TagInfo> temp = new ArrayList<>();
        for (HotelEntity.TagsEntity entity : allTagList) {
            for (HotelEntity.TagsEntity.TagInfo tagInfo : entity.tagInfoList) {
                if (tagInfo.isChecked) {
                    temp.add(tagInfo);
                }
            }
        }
        return temp;
    }

    /**
     * Unchecks every tag in every group and redraws.
     */
    private void clearChecked() {
        for (HotelEntity.TagsEntity entity : allTagList) {
            for (HotelEntity.TagsEntity.TagInfo tagInfo : entity.tagInfoList) {
                if (tagInfo.isChecked) {
                    tagInfo.isChecked = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    private void printChecked() {
        for (HotelEntity.TagsEntity entity : allTagList) {
            for (HotelEntity.TagsEntity.TagInfo tagInfo : entity.tagInfoList) {
                LogUtils.d(tagInfo.toString());
            }
        }
    }

    /**
     * Makes the clicked tag the only checked one among tags with its tagsId: those with the same
     * tagId take isChecked, all others are set false. With a1 checked, clicking a2 in the same
     * group sets a2 true and a1 false; unchecking a2 leaves the group with nothing checked.
     * Matching is by tagsId across all sections, not by section index.
     */
    private void changeState(HotelEntity.TagsEntity.TagInfo tagInfo, boolean isChecked) {
        for (HotelEntity.TagsEntity entity : allTagList) {
            for (HotelEntity.TagsEntity.TagInfo tagInfo1 : entity.tagInfoList) {
                if (TextUtils.equals(tagInfo1.tagsId, tagInfo.tagsId)) {
                    if (TextUtils.equals(tagInfo.tagId, tagInfo1.tagId)) {
                        tagInfo1.isChecked = isChecked;
                    } else {
                        tagInfo1.isChecked = false;
                    }
                }
            }
        }
    }

    //选中的标签
    public interface SearChListener {
        /**
         * Receives the checked tags when the confirm button is pressed; clickCancel receives them
         * just before they are cleared.
         */
        void clickOk(ArrayList<HotelEntity.TagsEntity.TagInfo> tempList);
        void clickCancel(ArrayList<HotelEntity.TagsEntity.TagInfo> tempList);
    }

}
