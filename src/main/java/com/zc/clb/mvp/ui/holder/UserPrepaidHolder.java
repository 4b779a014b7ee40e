/*
 * Fills one prepaid top-up record row with card label, time, member, pet, amounts, payment type
 * and manager. setData picks a money layout or a count layout from the record's card type. The
 * constructor fetches the image loader from the application's AppComponent, which requires the
 * application context to be a jess.arms App.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.entity.Prepaid;
import com.zc.clb.utils.TimeUtils;

public class UserPrepaidHolder extends BaseHolder<Prepaid> {
    @BindView(R.id.member_pre_order)
    TextView tvCard;
    @BindView(R.id.member_pre_time)
    TextView mPreTime;
    @BindView(R.id.member_pre_user)
    TextView mPreUser;
    @BindView(R.id.member_pre_pet)
    TextView mPrePet;
    @BindView(R.id.member_pre_fang_shi)
    TextView mFangShi;
    @BindView(R.id.member_pre_c_z)
    TextView tvChongZhi;
    @BindView(R.id.member_pre_z_s)
    TextView tvZengSong;
    @BindView(R.id.member_pre_hj)
    TextView tvHeJi;
    @BindView(R.id.member_pre_z_f_f_s)
    TextView tvZFFS;
    @BindView(R.id.member_pre_manaer)
    TextView tvManager;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public UserPrepaidHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(Prepaid data, int position) {
        // The card label is the name Constants.getName gives for cardtype, then a space, then the
        // card number.
        tvCard.setText(Constants.getName(data.cardtype)+" "+data.cardnumber);
        // inputtime must parse as a long, because Long.valueOf throws on non-numeric text. An
        // empty value clears the text left by a recycled row.
        if (!TextUtils.isEmpty(data.inputtime)){
            mPreTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(data.inputtime)));
        }else{
            mPreTime.setText("");
        }
        mPreUser.setText(data.truename);
        mPrePet.setText(data.petname);

        // Card type 0 shows money: money 100 and givemoney 20 give 充值 100元, 赠送 20元 and 支付费用 100.
        // Any other type shows counts: counts 10, givecount 2 and payforcount 300 give 10次, 2次 and
        // 支付费用 300元.
        if(TextUtils.equals(data.cardtype,"0")){
            tvChongZhi.setText("充值 "+data.money+"元");
            tvZengSong.setText("赠送 "+data.givemoney+"元");
            tvHeJi.setText("支付费用 "+data.money);
        }else{
            tvChongZhi.setText(data.counts+"次");
            tvZengSong.setText(data.givecount+"次");
            tvHeJi.setText("支付费用 "+data.payforcount+"元");
        }
        tvZFFS.setText(Constants.getPayName(data.ptype));
        tvManager.setText(data.manager);
    }

    @Override
    protected void onRelease() {

    }
}
