/*
 * Shows one booking in a swipeable row: title, customer name and phone, category, quantity, total
 * price, booked date and time slot, and a state name. A type string chosen at construction decides
 * which extra buttons a row has: "4" adds finish, "0" adds accept and cancel, and any other value
 * adds none. Every button tap and the row body tap are passed, with the tapped view, to the
 * holder's own onClick. setData fills each text with a label prefix and falls back to blank for
 * missing values.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.entity.Booking;
import com.zc.clb.mvp.model.entity.BookingType;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;

public class BookingHolder extends BaseHolder<Booking> {

    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;
    @BindView(R.id.item_name)
    TextView tvName;
    @BindView(R.id.item_user_name)
    TextView tvUName;
    @BindView(R.id.item_phone)
    TextView tvPhone;
    @BindView(R.id.item_type)
    TextView tvType;
    @BindView(R.id.item_number)
    TextView tvNumber;
    @BindView(R.id.item_price)
    TextView tvPrice;
    @BindView(R.id.item_time)
    TextView tvTime;
    @BindView(R.id.item_time_ss)
    TextView tvTimeS;
    @BindView(R.id.item_state)
    TextView tvState;

    @BindView(R.id.finish)
    Button btnFinish;
    @BindView(R.id.accept)
    Button btnAccept;
    @BindView(R.id.cancel)
    Button btnCancel;
    @BindView(R.id.edit)
    Button btnEdit;
    @BindView(R.id.delete)
    Button btnDelete;

    private ArrayList<BookingType> bookingTypes = null;

    private String mType;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public BookingHolder(View itemView, String type) {
        super(itemView);

        mType = type;

        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();

        // One shared listener serves every action; the tapped view, and so its ID, is what
        // distinguishes them.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookingHolder.this.onClick(v);
            }
        };

        // Extra action buttons depend on the list type
        if(TextUtils.equals(type, "4")){
            itemView.findViewById(R.id.finish).setOnClickListener(listener);
            // Visibility is set only here, once per holder, so rows keep the same buttons across
            // binds; buttons not enabled for the type stay as the layout declares them and get no
            // listener.
            itemView.findViewById(R.id.finish).setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(type, "0")){
            itemView.findViewById(R.id.accept).setOnClickListener(listener);
            itemView.findViewById(R.id.accept).setVisibility(View.VISIBLE);

            itemView.findViewById(R.id.cancel).setOnClickListener(listener);
            itemView.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
        }

        // Body, edit and delete are wired for every type.
        itemView.findViewById(R.id.main).setOnClickListener(listener);
        itemView.findViewById(R.id.edit).setOnClickListener(listener);
        itemView.findViewById(R.id.delete).setOnClickListener(listener);
    }


    @Override
    public void setData(Booking data, int position) {

        if(!TextUtils.isEmpty(data.title)){
            tvName.setText(data.title);
        }else{
            tvName.setText("");
        }

        if(!TextUtils.isEmpty(data.name)){
            tvUName.setText(data.name);
        }else{
            tvUName.setText("");
        }

        if(!TextUtils.isEmpty(data.phone)){
            tvPhone.setText(data.phone);
        }else{
            tvPhone.setText("");
        }

        if(!TextUtils.isEmpty(data.type)){
            tvType.setText("分类 " + data.type);
        }else{
            tvType.setText("");
        }

        if(!TextUtils.isEmpty(data.goodnum)){
            tvNumber.setText("数量 x" + data.goodnum);
        }else{
            tvNumber.setText("");
        }

        if(!TextUtils.isEmpty(data.totalprice)){
            tvPrice.setText("金额 ￥"  + data.totalprice);
        }else{
            // A missing total shows a zero amount rather than blank, unlike the other fields.
            tvPrice.setText("金额 ￥0.0");
        }

        if(!TextUtils.isEmpty(data.bespeakdate)){
            // bespeakdate is formatted by TimeUtils.getYMDFromLong, while bespeaktime below is
            // shown as given.
            tvTime.setText("预约时间 " + TimeUtils.getYMDFromLong(data.bespeakdate));
        }else{
            tvTime.setText("");
        }

        if(!TextUtils.isEmpty(data.bespeaktime)){
            tvTimeS.setText("预约时段 " + data.bespeaktime);
        }else{
            tvTimeS.setText("");
        }

        // state must be a decimal string, or Integer.valueOf throws NumberFormatException;
        // Constants.getSerName turns the number into a label. With an empty state there is no else
        // branch, so a recycled row keeps its previous state text.
        if(!TextUtils.isEmpty(data.state)){
            tvState.setText(Constants.getSerName(Integer.valueOf(data.state)));
        }
    }

    @Override
    protected void onRelease() {

    }

}
