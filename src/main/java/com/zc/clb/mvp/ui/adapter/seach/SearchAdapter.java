/*
 * Shows a growing set of tag groups as a sectioned list of check boxes, with every tag of a
 * section always listed. Groups are appended with update and dropped by tagsId with removeItem.
 * Check flags live on the tag objects in data; a tag click makes that tag the only checked one in
 * its group, tells the optional CheckListener, and redraws. Footers can be switched off for all
 * sections with setHasFoot; when on, only the last section's footer shows the confirm and cancel
 * buttons, which pass getChecked to the SearChListener. Callers can also read or clear the
 * selection directly.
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
import com.zc.clb.mvp.model.entity.Tag;
import com.zc.clb.utils.HotelUtils;
import com.zc.clb.utils.LogUtils;

import java.util.ArrayList;

public class SearchAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, FootHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private SparseBooleanArray mBooleanMap;

    /**
     * Starts empty and grows only through update, so the section count is 0 until groups arrive.
     */
    public ArrayList<HotelEntity.TagsEntity> data ;

    public SearchAdapter(Context context) {
        data = new ArrayList<>();
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    /**
     * Appends rather than replaces and does not skip duplicates; callers can check hasTagsId first
     * to avoid adding a group twice.
     */
    public synchronized void update(ArrayList<HotelEntity.TagsEntity> data) {
        this.data .addAll(data);
        notifyDataSetChanged();
    }

    /**
     * True if any loaded group has this tagsId; TextUtils.equals treats two nulls as equal, so a
     * null id matches a group whose tagsId is null.
     */
    public boolean hasTagsId(String id){
        for (HotelEntity.TagsEntity entity : data) {
            if (TextUtils.equals(entity.tagsId, id)
                    )
                return true;
        }
        return false;
    }
    /**
     * Removes only the first group whose tagsId matches and redraws; an unknown id leaves data
     * unchanged. Expansion flags stay keyed by index, so each group after the removed one takes
     * over the header label of the group that was before it.
     */
    public synchronized void removeItem(String id){
        LogUtils.d("删除"+id);
        int index = -1;
        for (int i = 0; i <data.size() ; i++) {
            LogUtils.d("data-tagsid="+data.get(i).tagsId);
            if (TextUtils.equals(data.get(i).tagsId,id)){
                index = i;
                break;
            }
        }
        if (index>=0&&index<data.size()){
            data.remove(index);
            notifyDataSetChanged();
        }
    }
    private SearChListener mListener;

    public void setSearChListener(SearChListener listener) {
        this.mListener = listener;
    }

    /**
     * Optional; told about each tag click, and skipped while null.
     */
    private CheckListener mCheckListener;

    public void setCheckListener(CheckListener listener) {
        this.mCheckListener = listener;
    }

    @Override
    protected int getSectionCount() {
        return HotelUtils.isEmpty(data) ? 0 : data.size();
    }

    /**
     * Every tag in a section is shown; there is no four-item limit here, and mBooleanMap only
     * drives the header label.
     */
    @Override
    protected int getItemCountForSection(int section) {
        int count = data.get(section).tagInfoList.size();
        count = HotelUtils.isEmpty(data.get(section).tagInfoList) ? 0 : count;
        return count;
    }
    /**
     * Applies to every section at once; the setter does not refresh, so set it before the list
     * binds.
     */
    private boolean hasFoot = true;
    public void setHasFoot(boolean hasFoot){
        this.hasFoot = hasFoot;
    }
    @Override
    protected boolean hasFooterInSection(int section) {
        return hasFoot;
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
                // Toggles the section's flag and label; since all tags are already shown, the
                // refresh changes only the text, 展开 once closed and 关闭 once open.
                boolean isOpen = mBooleanMap.get(section);
                String openTxt = isOpen ? "展开" : "关闭";
                mBooleanMap.put(section, !isOpen);
                holder.openView.setText(openTxt);
                notifyDataSetChanged();
            }
        });
        holder.titleView.setText(data.get(section).tagsName);
        holder.openView.setText(mBooleanMap.get(section) ? "关闭" : "展开");
    }

    @Override
    protected void onBindSectionFooterViewHolder(FootHolder holder, int section) {
        // Only the last section shows its footer and buttons; the others are set GONE.
        if (section == data.size() - 1) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.btnOk.setVisibility(View.VISIBLE);
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setSearChListener must have been called beforehand, since the listener is
                    // used directly.
                    mListener.clickOk(getChecked());
                }
            });

            holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener sees the selection before it is cleared; reversing these calls
                    // would pass an empty list.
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
    protected void onBindItemViewHolder(final DescHolder holder, final int section,final int position) {
        final HotelEntity.TagsEntity.TagInfo tagInfo = data.get(section).tagInfoList.get(position);
        holder.checkBox.setText(tagInfo.tagName);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同组内其他标签取消选中
                boolean isChecked = ((CheckBox)v).isChecked();
                // isChecked is the box's new state; changeState writes it and unchecks the rest of
                // the group before the listener hears of it.
                changeState(tagInfo, isChecked);
                if (mCheckListener!=null){
                    // Passes the tag's index within its section, the new state and its tagsId;
                    // checking the third tag of a group sends 2, true and that group's tagsId.
                    mCheckListener.checkChange(position,isChecked,tagInfo.tagsId);
                }
                notifyDataSetChanged();
            }
        });
        // Logging only; setChecked below can fire it during rebinds, so recycled rows never alter
        // the model.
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
     * Public so callers can read the selection at any time; tags come out section by section in
     * list order, and an empty list means nothing is checked.
     */
    public ArrayList<HotelEntity.TagsEntity.TagInfo> getChecked() {
        ArrayList<HotelEntity.TagsEntity.TagInfo> temp = new ArrayList<>();
        for (HotelEntity.TagsEntity entity : data) {
            for (HotelEntity.TagsEntity.TagInfo tagInfo : entity.tagInfoList) {
                if (tagInfo.isChecked) {
                    temp.add(tagInfo);
                }
            }
        }
        return temp;
    }

    /**
     * Unchecks every tag and redraws; the cancel button calls it after reporting the selection.
     */
    public void clearChecked() {
        for (HotelEntity.TagsEntity entity : data) {
            for (HotelEntity.TagsEntity.TagInfo tagInfo : entity.tagInfoList) {
                if (tagInfo.isChecked) {
                    tagInfo.isChecked = false;
                }
            }
        }
        notifyDataSetChanged();

    }
    /**
     * Unchecks tags in any group whose tagId equals ptag.id, so one chosen tag can be dropped from
     * outside the list while other selections stay.
     */
    public void clearCheckedByTag(Tag ptag) {
        for (HotelEntity.TagsEntity entity : data) {
            for (HotelEntity.TagsEntity.TagInfo tagInfo : entity.tagInfoList) {
                if (TextUtils.equals(ptag.id,tagInfo.tagId)) {
                    if (tagInfo.isChecked)
                        tagInfo.isChecked = false;
                }
            }
        }

        notifyDataSetChanged();
    }
    private void printChecked() {
        for (HotelEntity.TagsEntity entity : data) {
            for (HotelEntity.TagsEntity.TagInfo tagInfo : entity.tagInfoList) {
                LogUtils.d(tagInfo.toString());
            }
        }
    }

    /**
     * Among tags sharing the clicked tag's tagsId, those with its tagId take isChecked and the
     * rest are set false. With g1 checked, clicking g3 in that group gives g3 true and g1 false.
     */
    private void changeState(HotelEntity.TagsEntity.TagInfo tagInfo, boolean isChecked) {
        for (HotelEntity.TagsEntity entity : data) {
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
         * Called with the checked tags on confirm; clickCancel gets them just before clearChecked
         * empties the selection.
         */
        void clickOk(ArrayList<HotelEntity.TagsEntity.TagInfo> tempList);

        void clickCancel(ArrayList<HotelEntity.TagsEntity.TagInfo> tempList);
    }
    public  interface CheckListener{
        /**
         * Called after each tag click with the tag's index in its section, its new state and its
         * tagsId.
         */
        void checkChange(int gid,boolean checked,String tag);
    }
}
