/*
 * Displays a member card: its type name, its balance, and either its validity or its remaining
 * uses. It also sets a background image chosen by the card type code. setData reads the CardInfo
 * fields, and getRid maps the type code to a drawable.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.CardInfo;
import com.zc.clb.mvp.model.entity.UserLevel;

import java.util.ArrayList;

public class CardItemHolder extends BaseHolder<CardInfo> {


    @BindView(R.id.card_name)
    TextView tvCardName;
    @BindView(R.id.card_rice)
    TextView tvCardRice;
    @BindView(R.id.card_phone)
    TextView tvCardPhone;
    @BindView(R.id.member_card_bg)
    LinearLayout layout;

    public CardItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CardInfo cardInfo, int position) {

        tvCardName.setText(Constants.getName(cardInfo.cardtype));
        // The balance is shown with a yuan suffix, for example 100 becomes "100元".
        tvCardRice.setText(cardInfo.balance+"元");
        // Type "0" shows a validity line, and an empty validtime shows "长期". Every other type,
        // including null, shows the remaining count from scount.
        if (TextUtils.equals(cardInfo.cardtype,"0")) {
            tvCardPhone.setText("有效期 " + (TextUtils.isEmpty(cardInfo.validtime)?"长期":cardInfo.validtime));
        }else {
            tvCardPhone.setText("剩余次数 "+cardInfo.scount);
        }


        layout.setBackgroundResource(getRid(cardInfo.cardtype));
    }

    /**
     * Maps a card type code to a background drawable. "0" gives huiyuanka3, "9" gives huiyuanka1,
     * and "1", null or any other code gives the default huiyuanka2. TextUtils.equals treats two
     * nulls as equal and never throws on null.
     */
    private int getRid(String type){
        int id = R.mipmap.huiyuanka2;
        if (TextUtils.equals("0",type)){
            id = R.mipmap.huiyuanka3;
        }else if (TextUtils.equals("1",type)){
            id = R.mipmap.huiyuanka2;
        }else if (TextUtils.equals("9",type)){
            id = R.mipmap.huiyuanka1;
        }
        return id;
    }

    private boolean contains(ArrayList<CardInfo> infos,String cardType){
        for (CardInfo info:infos){
            if (TextUtils.equals(info.cardtype,cardType)){
                return true;
            }
        }
        return false;
    }

    private String getLevelName(String levelId){
        ArrayList<UserLevel> levels = UserManage.getInstance().getUserLevels();
        for (UserLevel level:levels){
            if (TextUtils.equals(levelId,String.valueOf(level.getId()))){
                levelId = level.getName();
                break;
            }
        }
        return levelId;
    }



    @Override
    protected void onRelease() {

    }
}
