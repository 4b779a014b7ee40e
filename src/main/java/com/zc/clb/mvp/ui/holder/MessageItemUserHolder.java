/*
 * Shows a UserInfo in a list row: name, points, card number, phone, birthday and balance. One
 * extra line in tvTis is chosen by the act string given at construction. setData sets or clears
 * each standard field, then fills tvTis for the act values it handles. Taps on the send view go to
 * BaseHolder's onClick.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.utils.TimeUtils;

public class MessageItemUserHolder extends BaseHolder<UserInfo> {


    @BindView(R.id.message_one_user)
    TextView tvUser;
    @BindView(R.id.message_one_ji_fen)
    TextView tvJiFen;
    @BindView(R.id.message_one_card)
    TextView tvCard;
    @BindView(R.id.message_one_phone)
    TextView tvPhone;
    @BindView(R.id.message_one_date)
    TextView tvDate;
    @BindView(R.id.message_one_yu_er)
    TextView tvYuEr;
    @BindView(R.id.message_one_tis)
    TextView tvTis;

    /**
     * Fixed for the holder's lifetime. It selects which value the tvTis line shows in setData.
     */
    private String act;

    public MessageItemUserHolder(View itemView, String act) {
        super(itemView);
        this.act = act;
        itemView.findViewById(R.id.message_one_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageItemUserHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(UserInfo userInfo, int position) {
        // Each standard field is shown with its label when non-empty and cleared otherwise.
        // Example: a point value of "30" shows "积分 30".
        if (!TextUtils.isEmpty(userInfo.truename))
            tvUser.setText(userInfo.truename);
        else tvUser.setText("");
        if (!TextUtils.isEmpty(userInfo.point))
            tvJiFen.setText("积分 "+userInfo.point);
        else tvJiFen.setText("");
        if (!TextUtils.isEmpty(userInfo.cardnumber))
            tvCard.setText("会员卡 "+userInfo.cardnumber);
        else tvCard.setText("");
        if (!TextUtils.isEmpty(userInfo.phone))
            tvPhone.setText(userInfo.phone);
        else tvPhone.setText("");
        if (!TextUtils.isEmpty(userInfo.birthday))
            tvDate.setText("生日 "+userInfo.birthday);
        else tvDate.setText("");
        if (!TextUtils.isEmpty(userInfo.balance))
            tvYuEr.setText("余额 "+userInfo.balance);
        else tvYuEr.setText("");

        // "memberBirthday" and "cardValid" append birthday or validtime as stored. "memberLoss"
        // formats consumetime with TimeUtils.getYMDFromLong. Any act not listed leaves tvTis
        // unchanged.
        if (TextUtils.equals(act, "memberBirthday"))
            tvTis.setText("生日 "+userInfo.birthday);
        else if (TextUtils.equals(act, "memberLoss"))
            tvTis.setText("最后消费 "+ TimeUtils.getYMDFromLong(userInfo.consumetime));
        else if (TextUtils.equals(act, "cardValid"))
            tvTis.setText("到期时间 "+ userInfo.validtime);
        else if (TextUtils.equals(act, "memberAmount")){
            // For "memberAmount" the balance moves to tvTis and tvYuEr is hidden, so the balance
            // does not appear twice in the row.
            tvTis.setText("余额 "+ userInfo.balance);
            tvYuEr.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRelease() {

    }
}
