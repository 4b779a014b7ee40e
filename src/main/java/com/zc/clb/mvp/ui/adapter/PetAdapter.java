/*
 * Backs a list of pet cards whose look depends on each PetInfo status code (0 to 3): the code
 * decides whether detail rows are shown and whether fields can be edited. Each row view is
 * inflated once, its children are cached in a ViewHolder, and the row is restyled and refilled on
 * every getView call. Taps on the edit/delete and expand labels only work out the next code and
 * pass it to PetListener.changeStatus, so the new look appears once updateItem(next, position)
 * stores it and refreshes the list. Deleting and saving also go out through the listener, and
 * saving turns the sex and sterilization labels back into numeric codes.
 */
package com.zc.clb.mvp.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.entity.PetInfo;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PetAdapter extends BaseAdapter {
    /**
     * Items behind the list. updateData appends to it, and the two updateItem methods change or
     * remove entries in place.
     */
    private List<PetInfo> data = new ArrayList<PetInfo>();
    private final LayoutInflater mLayoutInflater;
    private PetListener listener;
    private Context mContext;
    /**
     * Holds the delete confirmation so that both of its button handlers can dismiss it. Each
     * delete tap on an editable row replaces it with a new dialog.
     */
    private Dialog dialog;
    /**
     * Sterilization labels offered by the picker and read back on save. tagId3 holds the code at
     * the same index, so 已绝育 gives 1, 未绝育 gives 2, and both blank entries give 0.
     */
    private String[] tagName3 = new String[]{"", "已绝育", "未绝育", ""};
    private int[] tagId3 = new int[]{0, 1, 2, 0};

    /**
     * Status codes stored in PetInfo. DEFAULT draws like STATUS_TWO (read-only, expanded), and it
     * is the code updateItem(next, position) writes to every row except the chosen one.
     */
    private final int DEFAULT = 0;
    private final int STATUS_ONE = 1;//status=1 不可编辑，收起
    private final int STATUS_TWO = 2;//status=2 不可编辑，展开
    private final int STATUS_THREE = 3;//status=3 可编辑，展开

    /**
     * Callbacks fired for user actions. None of them changes the list by itself, so a new status
     * only shows after updateItem(next, position) is called with the reported values.
     */
    public interface PetListener {
        void deletePet(String id);

        void changeStatus(int status, int position);

        /**
         * Fired by the save button with the row's id and the text currently in its fields. Sex and
         * sterilization arrive already converted to numeric codes.
         */
        void OnItemClickListener(String id, String name, String birthday, String breed, String height, String hrcolor,
                                 String weight, int sex, int sterilization);
    }

    /**
     * The context is kept for loading drawables and building dialogs and pickers, and the inflater
     * is created from it once.
     */
    public PetAdapter(Context context, PetListener listener) {
        mLayoutInflater = LayoutInflater.from(context);
        this.listener = listener;
        mContext = context;
    }

    /**
     * Removes items whose id matches, using TextUtils.equals, so a null id also matches items with
     * a null id, and then redraws the list.
     */
    public void updateItem(String id) {
        for (int i = 0; i < data.size(); i++) {
            PetInfo info = data.get(i);
            if (TextUtils.equals(info.getId(), id)) {
                data.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Gives the row at position the new status and resets all the others to DEFAULT, so only one
     * card is ever collapsed or editable. For example, next=3 and position=2 make row 2 editable
     * and expanded and return every other row to the read-only expanded look. A position outside
     * the list leaves all rows at DEFAULT.
     */
    public void updateItem(int next, int position) {
        LogUtils.d("下一个状态：" + next);
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setStatus(next);
            } else {
                data.get(i).setStatus(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the view. The rows redraw on the next call that notifies,
     * such as updateData with items.
     */
    public void clearData() {
        data.clear();
    }

    /**
     * Appends to the current items rather than replacing them. Null or empty input is ignored and
     * triggers no refresh.
     */
    public void updateData(List<PetInfo> newData) {
        if (newData != null && newData.size() > 0) {
            data.addAll(newData);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when rows before it are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The item, its id and the holder are final because the click listeners set below read
        // them later. The listeners are attached again on every bind, so a recycled view always
        // acts on the row it now shows.
        final PetInfo petInfo = (PetInfo) getItem(position);
        final ViewHolder holder;
        final String id = petInfo.getId();

        // A new row is inflated and its children are looked up once. A recycled row reuses the
        // holder kept in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.member_edit_pet, parent, false);
            holder.tvName = (TextView) convertView.findViewById(R.id.member_pet_name);
            holder.buttonPet = (Button) convertView.findViewById(R.id.submit_pet);
            holder.tvDelete = (TextView) convertView.findViewById(R.id.member_pet_edit_delete);
            holder.tvExpand = (TextView) convertView.findViewById(R.id.member_edit_zk2);

            // This uses the same view id as tvName, so both fields point to one view, and the last
            // setText on it wins.
            holder.etPetName = (ClearEditText) convertView.findViewById(R.id.member_pet_name);
            holder.etPetSex = (TextView) convertView.findViewById(R.id.member_pet_sex);
            holder.etBirthday = (TextView) convertView.findViewById(R.id.member_pet_birthday);
            holder.etPetJueYu = (TextView) convertView.findViewById(R.id.member_pet_jueyu);
            holder.etPetType = (ClearEditText) convertView.findViewById(R.id.member_pet_type);
            holder.etPetHeight = (ClearEditText) convertView.findViewById(R.id.member_pet_height);
            holder.etPetWeight = (ClearEditText) convertView.findViewById(R.id.member_pet_weight);
            holder.etPetMao = (ClearEditText) convertView.findViewById(R.id.member_pet_mao);

            holder.layoutPetName = (RelativeLayout) convertView.findViewById(R.id.member_edit_pet_name_layout);
            holder.layoutPetSex = (RelativeLayout) convertView.findViewById(R.id.member_edit_pet_sex_layout);
            holder.layoutBirthday = (RelativeLayout) convertView.findViewById(R.id.member_edit_pet_birthday_layout);
            holder.layoutPetType = (RelativeLayout) convertView.findViewById(R.id.member_edit_pet_type_layout);
            holder.layoutPetJY = (RelativeLayout) convertView.findViewById(R.id.member_edit_pet_jue_yu_layout);
            holder.layoutPetSG = (RelativeLayout) convertView.findViewById(R.id.member_edit_pet_sg_layout);
            holder.layoutPetTZ = (RelativeLayout) convertView.findViewById(R.id.member_edit_pet_tz_layout);
            holder.layoutPETTC = (RelativeLayout) convertView.findViewById(R.id.member_edit_pet_tc_layout);
            holder.layoutSave = (RelativeLayout) convertView.findViewById(R.id.member_pet_save_layout);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LogUtils.d("状态：" + petInfo.getStatus());

        // Each status switches the edit and expand styling on the holder's views. Field
        // text and click listeners are set below for every status.
        if (petInfo.getStatus() == STATUS_ONE) {
            setEditStatus(false, holder);
            setExpandStatus(false, holder);
        } else if (petInfo.getStatus() == STATUS_TWO) {
            setEditStatus(false, holder);
            setExpandStatus(true, holder);
        } else if (petInfo.getStatus() == STATUS_THREE) {
            setEditStatus(true, holder);
            setExpandStatus(true, holder);
        } else {
            // Status 0 and any unknown code draw read-only and expanded, the same as STATUS_TWO.
            setEditStatus(false, holder);
            setExpandStatus(true, holder);
        }
        {
            // Every field is rewritten on each bind, so a recycled view drops the previous pet's
            // values, including edits that were never saved.
            holder.tvName.setText(petInfo.getNickname());
            holder.etPetName.setText(petInfo.getNickname());
            holder.etPetSex.setText(Constants.getSexName(petInfo.getSex()));
            holder.etBirthday.setText(petInfo.getBirthday());
            // Sterilization code "1" shows 已绝育 and "2" shows 未绝育. Any other value clears the field.
            if (TextUtils.equals(petInfo.getSterilization(), "1")) {//绝育1已绝育2未绝育
                holder.etPetJueYu.setText("已绝育");
            } else if (TextUtils.equals(petInfo.getSterilization(), "2")) {
                holder.etPetJueYu.setText("未绝育");
            } else {
                holder.etPetJueYu.setText("");
            }
            holder.etPetType.setText(petInfo.getBreedname());
            holder.etPetHeight.setText(petInfo.getHeight());
            holder.etPetWeight.setText(petInfo.getWeight());
            holder.etPetMao.setText(petInfo.getHrcolor());

            // The left label is both the edit toggle and the delete action. In STATUS_THREE it
            // asks for confirmation and then deletes; in any other status it requests the next
            // edit state.
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (petInfo.getStatus() == STATUS_THREE) {
                        // The dialog is stored before it is shown so that the button handlers,
                        // which run later, can dismiss it.
                        dialog = DialogUtil.showCommonConfirm(mContext, "确定删除该宠物？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                listener.deletePet(id);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        // For example, status 1 gives 3, so a collapsed card opens as editable and
                        // expanded.
                        int next = getNextEdit(petInfo.getStatus());
                        LogUtils.d("设置下一个状态：" + next + ",position=" + position);
                        listener.changeStatus(next, position);
                    }
                }
            });

            // Reports the next expand state. A card in STATUS_THREE collapses to STATUS_ONE, which
            // also ends editing.
            holder.tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int next = getNextExpand(petInfo.getStatus());
                    LogUtils.d("设置下一个状态：" + next + ",position=" + position);
                    listener.changeStatus(getNextExpand(petInfo.getStatus()), position);
                }
            });

            // The pickers write straight into this row's text views. The chosen values reach the
            // listener only when save is tapped.
            holder.layoutBirthday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimeUtils.showTime(mContext, holder.etBirthday, "选择生日");
                }
            });
            holder.layoutPetSex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertPetSex(holder.etPetSex);
                }
            });
            holder.layoutPetJY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertJueYu(holder.etPetJueYu);
                }
            });
            // Sends the text on screen rather than the stored PetInfo values, so unsaved edits and
            // picker choices are what gets reported.
            holder.buttonPet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = holder.etPetName.getText().toString();
                    String sex = holder.etPetSex.getText().toString();
                    String birthday = holder.etBirthday.getText().toString();
                    String breed = holder.etPetType.getText().toString();
                    String sterilization = holder.etPetJueYu.getText().toString();

                    String height = holder.etPetHeight.getText().toString();
                    String weight = holder.etPetWeight.getText().toString();
                    String hrcolor = holder.etPetMao.getText().toString();

                    listener.OnItemClickListener(id, name, birthday, breed, height, hrcolor, weight, Constants.getSexByName(sex), getJYByName(sterilization));
                }
            });
        }
        return convertView;
    }

    /**
     * Searches tagName3 and returns the tagId3 entry at the first match. For example, "未绝育"
     * matches index 2 and gives 2; an empty string matches index 0 and an unknown label matches
     * nothing, and both give 0.
     */
    private int getJYByName(String target) {
        int id = 0;
        for (int i = 0; i < tagName3.length; i++) {
            if (TextUtils.equals(target, tagName3[i])) {
                id = tagId3[i];
                break;
            }
        }
        return id;
    }

    /**
     * Shows Constants.tagSexName as a cancelable list. The check skips positions at or beyond the
     * length of tagSexId, and it relies on tagSexName being at least that long.
     */
    private void alertPetSex(final TextView textView) {
        AlertView ag = new AlertView(null, null, null, null, Constants.tagSexName, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                if (position < Constants.tagSexId.length) {
                    textView.setText(Constants.tagSexName[position]);
                }
            }
        });
        ag.setCancelable(true).show();
    }

    /**
     * Offers all four tagName3 entries, blanks included. Picking the first or the last clears the
     * field, and getJYByName later turns that blank into 0.
     */
    private void alertJueYu(final TextView textView) {
        AlertView ag = new AlertView(null, null, null, null, tagName3, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position < tagId3.length) {
                    textView.setText(tagName3[position]);
                }
            }
        });
        ag.setCancelable(true).show();
    }

    /**
     * Switches the left label between edit (icon R.mipmap.bianji) and delete (icon
     * R.mipmap.shanchu), shows the save button only while editing, and enables or disables every
     * field. setCompoundDrawables draws nothing without bounds, which is why each drawable is
     * first given its minimum size.
     */
    private void setEditStatus(boolean isEdit, ViewHolder holder) {
        if (holder.tvDelete != null) {
            if (!isEdit) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.bianji);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvDelete.setCompoundDrawables(null, null, drawable, null);
                holder.tvDelete.setText("编辑");
                holder.buttonPet.setVisibility(View.GONE);
            } else {
                holder.buttonPet.setVisibility(View.VISIBLE);
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.shanchu);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                holder.tvDelete.setCompoundDrawables(null, null, drawable2, null);
                holder.tvDelete.setText("删除");
            }
        }

        holder.etPetName.setEnabled(isEdit);
        holder.etPetSex.setEnabled(isEdit);
        holder.etBirthday.setEnabled(isEdit);
        holder.etPetType.setEnabled(isEdit);

        holder.etPetJueYu.setEnabled(isEdit);
        holder.etPetHeight.setEnabled(isEdit);
        holder.etPetWeight.setEnabled(isEdit);
        holder.etPetMao.setEnabled(isEdit);
    }

    /**
     * Hides or shows all detail layouts and the save layout together, then swaps the expand
     * label's icon and text. layoutPetName is never touched, so a collapsed card still shows the
     * pet's name.
     */
    private void setExpandStatus(boolean isExpand, ViewHolder holder) {
        if (!isExpand) {
            holder.layoutPetSex.setVisibility(View.GONE);
            holder.layoutBirthday.setVisibility(View.GONE);
            holder.layoutPetType.setVisibility(View.GONE);

            holder.layoutPetJY.setVisibility(View.GONE);
            holder.layoutPetSG.setVisibility(View.GONE);
            holder.layoutPetTZ.setVisibility(View.GONE);
            holder.layoutPETTC.setVisibility(View.GONE);

            holder.layoutSave.setVisibility(View.GONE);
        } else {
            holder.layoutPetSex.setVisibility(View.VISIBLE);
            holder.layoutBirthday.setVisibility(View.VISIBLE);
            holder.layoutPetType.setVisibility(View.VISIBLE);

            holder.layoutPetJY.setVisibility(View.VISIBLE);
            holder.layoutPetSG.setVisibility(View.VISIBLE);
            holder.layoutPetTZ.setVisibility(View.VISIBLE);
            holder.layoutPETTC.setVisibility(View.VISIBLE);

            holder.layoutSave.setVisibility(View.VISIBLE);
        }

        if (holder.tvExpand != null) {
            if (isExpand) {//展开时
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shouqi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvExpand.setCompoundDrawables(null, null, drawable, null);
                holder.tvExpand.setText("收起");
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.zhankai);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tvExpand.setCompoundDrawables(null, null, drawable, null);
                holder.tvExpand.setText("展开");
            }
        }
    }

    //设置下一个状态
    private int getNextEdit(int status) {
        // Edit toggle: 0, 1 and 2 all move to 3 (editable, expanded), and 3 moves back to 2, which
        // keeps the card open but read-only. Unknown codes give DEFAULT.
        int next = DEFAULT;
        switch (status) {
            case DEFAULT:
            case STATUS_ONE:
            case STATUS_TWO:
                next = STATUS_THREE;
                break;
            case STATUS_THREE:
                next = STATUS_TWO;
                break;
        }
        return next;
    }

    private int getNextExpand(int status) {
        // Expand toggle: 0 moves to 1, because DEFAULT draws expanded; 1 moves to 2; 2 and 3 both
        // move to 1. Unknown codes give DEFAULT, which draws expanded.
        int next = DEFAULT;
        switch (status) {
            case DEFAULT:
                next = STATUS_ONE;
                break;
            case STATUS_ONE:
                next = STATUS_TWO;
                break;
            case STATUS_TWO:
            case STATUS_THREE:
                next = STATUS_ONE;
                break;
        }
        return next;
    }

    /**
     * Caches the row's child views so that recycled rows skip findViewById. getView stores it as
     * the row's view tag.
     */
    static class ViewHolder {
        public TextView tvName;
        public Button buttonPet;
        public TextView tvDelete;
        public TextView tvExpand;

        public ClearEditText etPetName;
        public TextView etPetSex;
        public TextView etBirthday;
        public TextView etPetJueYu;
        public ClearEditText etPetType;
        public ClearEditText etPetHeight;
        public ClearEditText etPetWeight;
        public ClearEditText etPetMao;

        public RelativeLayout layoutPetName;
        public RelativeLayout layoutPetSex;
        public RelativeLayout layoutBirthday;
        public RelativeLayout layoutPetType;
        public RelativeLayout layoutPetJY;
        public RelativeLayout layoutPetSG;
        public RelativeLayout layoutPetTZ;
        public RelativeLayout layoutPETTC;
        public RelativeLayout layoutSave;
    }
}
