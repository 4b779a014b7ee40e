/*
 * Fills one swipeable member row from a UserInfo and forwards its clicks. The constructor keeps
 * the sort key, applies optional tvYuEr styling and wires the listeners. setData writes every text
 * field and picks the single figure shown in tvYuEr from the sort key. It also sets the expanded
 * or collapsed layout from data.isExpand and toggles four card-type badges through contains. Level
 * names come from the level list held by UserManage, through getLevelName. Clicks on the listed
 * views go to the inherited onClick, and a tap on the main layout also opens the swipe item.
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
import com.zc.clb.mvp.ui.fragment.MembersFragment;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class SwipeUserHolder extends BaseHolder<UserInfo> {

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
    @BindView(R.id.member_pet_name)
    TextView tvPetName;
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
    @BindView(R.id.main)
    LinearLayout mLayout;
    @BindView(R.id.member_layout1)
    RelativeLayout mLayout1;
    @BindView(R.id.member_layout2)
    LinearLayout mLayout2;
    @BindView(R.id.member_layout3)
    RelativeLayout mLayout3;
    @BindView(R.id.member_note)
    TextView tvNote;
    @BindView(R.id.edit)
    TextView tvCancel;
    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    /**
     * Sort key fixed at construction; setData compares it against MembersFragment.arrSort entries
     * 0 to 4 to choose what tvYuEr shows.
     */
    private String mSort;
    /**
     * Sizes converted from sp to pixels once per holder (21sp and 11sp) and passed, with color1
     * and color2, to every TextViewUtil.highlight call below.
     */
    int px1 = (int) TextViewUtil.sp2px(BaseApplication.GetAppContext(), 21);
    int px2 = (int) TextViewUtil.sp2px(BaseApplication.GetAppContext(), 11);
    /**
     * Two colors parsed once per holder and reused in each highlight call rather than parsed on
     * every bind.
     */
    int color1 = Color.parseColor("#8b572a");
    int color2 = Color.parseColor("#666666");

    /**
     * top is a background resource id and color a text color value; zero in either keeps the
     * layout's own styling. tvYuEr is used right after super(itemView), so the views must already
     * be bound when that call returns.
     */
    public SwipeUserHolder(View itemView, int top, int color, String sort) {
        super(itemView);
        mSort = sort;
        if (top != 0)
            tvYuEr.setBackgroundResource(top);
        if (color != 0)
            tvYuEr.setTextColor(color);
        initListener();
    }

    @Override
    public void setData(UserInfo data, int position) {
        // Only the first pet's nickname is shown; no pets, or a null list, sets empty text so
        // earlier text is not left behind.
        if (data != null && data.petlists != null && data.petlists.size() > 0) {
            tvPetName.setText(data.petlists.get(0).getNickname());
        } else {
            tvPetName.setText("");
        }
        // For the date sort, an empty inputtime clears tvYuEr.
        if (TextUtils.equals(mSort, MembersFragment.arrSort[0])) {
            //注册日期
            if (!TextUtils.isEmpty(data.inputtime))
            tvYuEr.setText(TimeUtils.getYMD(data.inputtime));
            else
            tvYuEr.setText("");
        } else if (TextUtils.equals(mSort, MembersFragment.arrSort[1])) {
            //会员余额
            tvYuEr.setText("余额 " + data.balance);
        } else if (TextUtils.equals(mSort, MembersFragment.arrSort[2])) {
            //消费金额
            tvYuEr.setText("金额 " + data.consumeamount);
        } else if (TextUtils.equals(mSort, MembersFragment.arrSort[3])) {
            //消费次数
            tvYuEr.setText("次数 " + data.consumenumber);
        } else if (TextUtils.equals(mSort, MembersFragment.arrSort[4])) {
            //会员积分
            tvYuEr.setText("积分 " + data.point);
        }

        // If mSort matches none of arrSort[0] to arrSort[4], setData never writes tvYuEr and it
        // keeps whatever text it had before.
        tvCard.setText(data.cardnumber);
        tvUserPhone.setText(data.phone);
        tvUserName.setText(data.truename);
        tvLevel.setText(getLevelName(data.groupid));
        // tvShouRu shows the raw balance string with no label, while tvYuEr adds a label only
        // under the balance sort.
        tvShouRu.setText(data.balance);
        // Each total is built as value, newline, caption; a consumeamount of 120 gives 120 on one
        // line and the caption on the next, then styled by TextViewUtil.highlight with the shared
        // colors and sizes.
        tvTotal.setText(TextViewUtil.highlight(data.consumeamount + "\n总消费", color1, color2, px1, px2));
        tvJiFen.setText(TextViewUtil.highlight(data.point + "\n积分", color1, color2, px1, px2));
        // A null card list shows a count of zero.
        if (data.cardlists != null)
            tvCiKa.setText(TextViewUtil.highlight(data.cardlists.size() + "\n会员卡", color1, color2, px1, px2));
        else
            tvCiKa.setText(TextViewUtil.highlight(0 + "\n会员卡", color1, color2, px1, px2));
        tvNote.setText(data.note);

        // Both branches set the background and all three sections, so a row bound earlier in the
        // other state is fully reset.
        if (data.isExpand) {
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

        // Each badge shows when any card in cardlists has the matching cardtype: 0, 1, 9 and 11
        // map to tvCard1 to tvCard4 in order. A member with cards of types 1 and 11 shows only
        // tvCard2 and tvCard4.
        if (contains(data.cardlists, "0")) {
            tvCard1.setVisibility(View.VISIBLE);
        } else {
            tvCard1.setVisibility(View.GONE);
        }

        if (contains(data.cardlists, "1")) {
            tvCard2.setVisibility(View.VISIBLE);
        } else {
            tvCard2.setVisibility(View.GONE);
        }

        if (contains(data.cardlists, "9")) {
            tvCard3.setVisibility(View.VISIBLE);
        } else {
            tvCard3.setVisibility(View.GONE);
        }

        if (contains(data.cardlists, "11")) {
            tvCard4.setVisibility(View.VISIBLE);
        } else {
            tvCard4.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan that stops at the first card whose cardtype equals id; a null list or an empty
     * id returns false without looking.
     */
    private boolean contains(ArrayList<CardInfo> list, String id) {
        boolean b = false;
        if (list != null && !TextUtils.isEmpty(id)) {
            for (CardInfo card : list) {
                if (TextUtils.equals(card.cardtype, id)) {
                    b = true;
                    break;
                }
            }
        }
        return b;
    }

    /**
     * Finds the display name for a group id by comparing it with each level's id turned into a
     * string; the first match wins. With no list or no match the raw id comes back, so groupid 3
     * with no level 3 shows 3.
     */
    private String getLevelName(String id) {
        ArrayList<UserLevel> list = UserManage.getInstance().getUserLevels();
        if (list != null) {
            for (UserLevel obj : list) {
                if (TextUtils.equals(id, String.valueOf(obj.getId()))) {
                    return obj.getName();
                }
            }
        }
        return id;
    }

    /**
     * The holder keeps nothing that needs releasing.
     */
    @Override
    protected void onRelease() {

    }

    /**
     * Every listener passes the clicked view to the inherited onClick, so one handler can tell the
     * views apart by the view itself. Name and level share one listener; the others are separate
     * instances with the same body.
     */
    private void initListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeUserHolder.this.onClick(v);
            }
        };
        tvUserName.setOnClickListener(listener);
        tvLevel.setOnClickListener(listener);
        tvUserPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeUserHolder.this.onClick(v);
            }
        });
        tvShouRu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeUserHolder.this.onClick(v);
            }
        });
        tvTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeUserHolder.this.onClick(v);
            }
        });
        tvJiFen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeUserHolder.this.onClick(v);
            }
        });
        tvCiKa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeUserHolder.this.onClick(v);
            }
        });
        tvTongJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeUserHolder.this.onClick(v);
            }
        });
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeUserHolder.this.onClick(v);

                // Runs after the click has been forwarded, so a tap on the row both reports the
                // click and opens the swipe item.
                swipeItemLayout.open();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeUserHolder.this.onClick(v);
            }
        });
    }
}
