/*
 * Binds one member record to an expandable list row, with styling and click wiring done once in
 * the constructor and the content filled by setData on each bind. The sort key given at
 * construction decides what the tvYuEr badge shows, so every holder built with that key shows the
 * same kind of value. setData sets both the visible and the gone state of nearly every view,
 * because a recycled row keeps whatever the previous record left. Level names come from the level
 * list held by UserManage, and card badges come from the card types in the member's card list.
 * Taps on the wired views all go to the holder's inherited onClick.
 */
package com.zc.clb.mvp.ui.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.BaseHolder;
import com.zc.clb.R;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.CardInfo;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.model.entity.UserLevel;
import com.zc.clb.mvp.ui.adapter.PetGridAdapter;
import com.zc.clb.mvp.ui.fragment.MembersFragment;
import com.zc.clb.mvp.ui.widget.GridViewForScrollView;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class UserItemHolder extends BaseHolder<UserInfo> {

    @BindView(R.id.member_name)
    TextView tvUserName;
    @BindView(R.id.member_phone)
    TextView tvUserPhone;
    @BindView(R.id.member_card)
    TextView tvCard;
    @BindView(R.id.member_card1)
    ImageView tvCard1;
    @BindView(R.id.member_card2)
    ImageView tvCard2;
    @BindView(R.id.member_card3)
    ImageView tvCard3;
    @BindView(R.id.member_card4)
    ImageView tvCard4;
    @BindView(R.id.grid_view_pet_list)
    GridViewForScrollView petList;
    @BindView(R.id.member_yu_er)
    TextView tvYuEr;
    @BindView(R.id.member_user_level)
    TextView tvLevel;
    @BindView(R.id.member_s_r)
    TextView tvShouRu;
    @BindView(R.id.member_total)
    TextView tvTotal;
    @BindView(R.id.member_j_f)
    TextView tvJiFen;
    @BindView(R.id.member_c_k)
    TextView tvCiKa;
    @BindView(R.id.member_t_j)
    TextView tvTongJi;
    @BindView(R.id.member_layout_main)
    LinearLayout mLayout;
    @BindView(R.id.member_layout1)
    RelativeLayout mLayout1;
    @BindView(R.id.member_layout2)
    LinearLayout mLayout2;
    @BindView(R.id.member_layout3)
    RelativeLayout mLayout3;
    @BindView(R.id.member_note)
    TextView tvNote;


    /**
     * Text sizes of 21sp and 11sp are converted to pixels once per holder from the application
     * context. These two sizes and the two colors are passed together to every highlight call for
     * the stat cells.
     */
    int px1 = (int) TextViewUtil.sp2px(BaseApplication.GetAppContext(), 21);
    int px2 = (int) TextViewUtil.sp2px(BaseApplication.GetAppContext(), 11);
    int color1 = Color.parseColor("#8b572a");
    int color2 = Color.parseColor("#666666");

    /**
     * Compared against MembersFragment.arrSort in setData to choose the tvYuEr text. It is fixed
     * for the life of the holder.
     */
    private String mSort;

    public UserItemHolder(View itemView, int rid, int color, String sort) {
        super(itemView);
        mSort = sort;
        if (rid != 0) {
            tvYuEr.setBackgroundResource(rid);
        }
        if (color != 0) {
            tvYuEr.setTextColor(color);
        }
        initListener();
    }

    @Override
    public void setData(UserInfo userInfo, int position) {

        // The pet grid shows only for a non-empty pet list. Otherwise it is hidden, so a recycled
        // row drops the previous member's pets.
        if (userInfo != null && userInfo.petlists != null && userInfo.petlists.size() > 0) {

            // Both arrays are sized to the pet count and filled in step. Every pet gets the same
            // image resource and its own nickname at the same index, so three pets give three
            // identical icons labelled with their three nicknames.
            int[] img = new int[userInfo.petlists.size()];
            String[] names = new String[userInfo.petlists.size()];
            for (int i = 0; i < userInfo.petlists.size(); i++) {
                img[i] = R.mipmap.xizao;
                names[i] = userInfo.petlists.get(i).getNickname();
            }
            // A new adapter is built on each bind. Its click callback goes to the same onClick as
            // the row's other views.
            PetGridAdapter petz = new PetGridAdapter(img, names, petList.getContext(), new PetGridAdapter.PetListener() {
                @Override
                public void onClick(View v) {
                    UserItemHolder.this.onClick(v);
                }
            });
            petList.setAdapter(petz);
            petList.setVisibility(View.VISIBLE);
        } else {
            petList.setVisibility(View.GONE);
        }

        // Only the first five sort keys write tvYuEr. Any other key leaves whatever text the row
        // showed before; an empty inputtime under key 0 clears it.
        if (TextUtils.equals(mSort, MembersFragment.arrSort[0])) {
            if (!TextUtils.isEmpty(userInfo.inputtime)){
                tvYuEr.setText(TimeUtils.getYMD(userInfo.inputtime));

            } else {
                tvYuEr.setText("");
            }
        } else if (TextUtils.equals(mSort, MembersFragment.arrSort[1])) {
            tvYuEr.setText("余额 " + userInfo.balance);
        } else if (TextUtils.equals(mSort, MembersFragment.arrSort[2])) {
            tvYuEr.setText("金额 " + userInfo.consumeamount);
        } else if (TextUtils.equals(mSort, MembersFragment.arrSort[3])) {
            tvYuEr.setText("次数 " + userInfo.consumenumber);
        } else if (TextUtils.equals(mSort, MembersFragment.arrSort[4])) {
            tvYuEr.setText("积分 " + userInfo.point);
        }

        // Raw fields go straight to the views, except that tvLevel first maps the group id to a
        // name. tvShouRu shows the bare balance, while tvYuEr under sort key 1 shows the balance
        // with a label.
        tvCard.setText(userInfo.cardnumber);
        tvUserPhone.setText(userInfo.phone);
        tvUserName.setText(userInfo.truename);
        tvLevel.setText(getLevelName(userInfo.groupid));
        tvShouRu.setText(userInfo.balance);

        // Each stat cell is a two-line string of value then label. For example, consumeamount 250
        // becomes 250, a newline, then 总消费, styled with the sizes and colors from the fields.
        tvTotal.setText(TextViewUtil.highlight(userInfo.consumeamount + "\n" + "总消费", color1,
                color2, px1, px2));
        tvJiFen.setText(TextViewUtil.highlight(userInfo.point + "\n" + "积分", color1, color2, px1, px2));
        // A null card list shows 0, as does an empty list.
        if (userInfo.cardlists != null) {
            // Counts every card in the list whatever its type, so three cards show 3 above the
            // label.
            tvCiKa.setText(TextViewUtil.highlight(userInfo.cardlists.size() + "\n" + "会员卡", color1, color2, px1, px2));
        } else {
            tvCiKa.setText(TextViewUtil.highlight(0 + "\n" + "会员卡", color1, color2, px1, px2));
        }
        tvNote.setText(userInfo.note);

        // isExpand picks the background drawable and shows or hides the three detail sections
        // together. Both branches set all four views, so recycling cannot leave a mix of states.
        if (userInfo.isExpand) {
            mLayout.setBackgroundResource(R.drawable.common_round_bg17);
            mLayout1.setVisibility(View.VISIBLE);
            mLayout2.setVisibility(View.VISIBLE);
            mLayout3.setVisibility(View.VISIBLE);
        } else {
            mLayout.setBackgroundResource(R.drawable.common_round_bg5);
            mLayout1.setVisibility(View.GONE);
            mLayout2.setVisibility(View.GONE);
            mLayout3.setVisibility(View.GONE);
        }

        // Each of the four icons stands for one card type string and shows when any card in the
        // list has that type. For example, types 1 and 11 show tvCard2 and tvCard4 and hide
        // tvCard1 and tvCard3. A null list hides all four.
        if (contains(userInfo.cardlists, "0")) {
            tvCard1.setVisibility(View.VISIBLE);
        } else {
            tvCard1.setVisibility(View.GONE);
        }
        if (contains(userInfo.cardlists, "1")) {
            tvCard2.setVisibility(View.VISIBLE);
        } else {
            tvCard2.setVisibility(View.GONE);
        }
        if (contains(userInfo.cardlists, "9")) {
            tvCard3.setVisibility(View.VISIBLE);
        } else {
            tvCard3.setVisibility(View.GONE);
        }
        if (contains(userInfo.cardlists, "11")) {
            tvCard4.setVisibility(View.VISIBLE);
        } else {
            tvCard4.setVisibility(View.GONE);
        }

    }

    /**
     * Scans the list and stops at the first card whose cardtype equals value, returning false for
     * a null or empty list. TextUtils.equals is null-safe, so a card with a null cardtype never
     * matches the non-null keys passed here.
     */
    private boolean contains(ArrayList<CardInfo> list, String value) {
        boolean bool = false;
        if (list == null) {
            return bool;
        }
        for (CardInfo ci : list) {
            if (TextUtils.equals(ci.cardtype, value)) {
                bool = true;
                break;
            }
        }
        return bool;
    }

    // Falls back to the raw group id when no matching level is known
    private String getLevelName(String id) {
        // Compares the id string with each level's id turned into a string. A group id of 3
        // matches a level whose getId() is 3 and returns that level's name, and the first match
        // wins.
        ArrayList<UserLevel> list = UserManage.getInstance().getUserLevels();
        if (list != null) {
            for (UserLevel level : list) {
                if (TextUtils.equals(id, String.valueOf(level.getId()))) {
                    id = level.getName();
                    break;
                }
            }
        }
        return id;
    }

    @Override
    protected void onRelease() {

    }

    /**
     * Nine views get a listener: name and level share one instance, and each of the rest gets its
     * own. All of them pass the tapped view to the holder's onClick, so the handler can tell taps
     * apart by view. Views such as tvCard and tvNote get none.
     */
    private void initListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserItemHolder.this.onClick(v);
            }
        };
        tvUserName.setOnClickListener(listener);
        tvLevel.setOnClickListener(listener);
        tvUserPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserItemHolder.this.onClick(v);
            }
        });
        tvShouRu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserItemHolder.this.onClick(v);
            }
        });
        tvTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserItemHolder.this.onClick(v);
            }
        });
        tvJiFen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserItemHolder.this.onClick(v);
            }
        });
        tvCiKa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserItemHolder.this.onClick(v);
            }
        });
        tvTongJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserItemHolder.this.onClick(v);
            }
        });
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserItemHolder.this.onClick(v);
            }
        });
    }
}
