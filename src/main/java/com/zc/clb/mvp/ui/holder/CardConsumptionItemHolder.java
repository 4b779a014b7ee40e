/*
 * Shows one card consumption record: order number, time, member, pet, phone, card type and number,
 * and the amount. setData copies the item's public fields into TextViews. Only the input time is
 * converted, from a numeric string through TimeUtils.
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
import com.zc.clb.mvp.model.entity.CardConsumption;
import com.zc.clb.utils.TimeUtils;

public class CardConsumptionItemHolder extends BaseHolder<CardConsumption.item> {

    @BindView(R.id.card_consumption_order)
    TextView mPreOrder;
    @BindView(R.id.card_consumption_time)
    TextView mPreTime;
    @BindView(R.id.card_consumption_user)
    TextView mPreUser;
    @BindView(R.id.card_consumption_pet)
    TextView mPrePet;
    @BindView(R.id.card_consumption_phone)
    TextView mPrePhone;
    @BindView(R.id.card_consumption_zhk)
    TextView mPreZHK;
    @BindView(R.id.card_consumption_hj)
    TextView mPrehj;

    private AppComponent mAppComponent;
    private com.jess.arms.http.imageloader.ImageLoader mImageLoader;

    public CardConsumptionItemHolder(View itemView) {
        super(itemView);
        // The application context must be the framework's App class, or the cast throws
        // ClassCastException.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(CardConsumption.item data, int position) {

        // String concatenation shows "null" after the prefix if ordernum is null.
        mPreOrder.setText("订单号："+data.ordernum);
        // A non-empty inputtime must be a whole number string, or Long.valueOf throws
        // NumberFormatException. When it is empty, the time text is cleared.
        if (!TextUtils.isEmpty(data.inputtime))
            mPreTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(data.inputtime)));
        else
            mPreTime.setText("");
        mPreUser.setText(data.truename);
        mPrePet.setText(data.petname);
        mPrePhone.setText(data.manager);
        // The card type code is turned into a display name by Constants.getName, then joined to
        // the card number with one space. A null number prints as "null".
        mPreZHK.setText(Constants.getName(data.cardtype) +" "+   data.cardnumber);
        mPrehj.setText(data.amount);

    }

    @Override
    protected void onRelease() {

    }
}
