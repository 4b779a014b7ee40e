/*
 * Shows one supplier in a swipeable list row. The constructor attaches click listeners to the row
 * body and to its delete and edit views. All three forward the tapped view to the holder's onClick
 * from BaseHolder, which tells the three apart by view. setData writes the supplier's name, time,
 * phone numbers, contact and bank details into the bound text views, adding a Chinese label to
 * most of them. The bound fields must be set before the first tap on the row body or call to
 * setData, because both read them.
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
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.TimeUtils;

public class SupplierItemHolder extends BaseHolder<Supplier> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    @BindView(R.id.item_name)
    TextView tvName;
    @BindView(R.id.item_time)
    TextView tvTime;
    @BindView(R.id.item_telephone)
    TextView tvTelephone;
    @BindView(R.id.item_contact)
    TextView tvContact;
    @BindView(R.id.item_phone)
    TextView tvPhone;
    @BindView(R.id.item_bank)
    TextView tvBank;
    @BindView(R.id.item_bankaccount)
    TextView tvBankCount;
    @BindView(R.id.item_banknumber)
    TextView tvBankNumber;
    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    public SupplierItemHolder(View itemView) {
        super(itemView);
        // The application context is cast to App to reach the shared AppComponent. Any other
        // Application class makes this cast throw.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();

        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's onClick receives the view that was tapped, which is how R.id.main,
                // R.id.delete and R.id.edit can be told apart.
                SupplierItemHolder.this.onClick(v);
                // After the click is forwarded, a tap on the row body also opens the swipe layout.
                // Taps on delete and edit only forward the click.
                swipeItemLayout.open();
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupplierItemHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupplierItemHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Supplier data, int position) {
        // Name and time are written only when the value is non-empty. An empty value leaves the
        // text the view already had, so a reused row can still show the earlier supplier's name or
        // date. Every other field is cleared instead.
        if (!TextUtils.isEmpty(data.companyname)) {
            tvName.setText(data.companyname);
        }
        if (!TextUtils.isEmpty(data.telephone)) {
            // For example, telephone "123" shows as "公司电话 123", while a null or empty telephone
            // sets the view to "".
            tvTelephone.setText("公司电话 " + data.telephone);
        } else {
            tvTelephone.setText("");
        }
        if (!TextUtils.isEmpty(data.contact)) {
            tvContact.setText("联系人 " + data.contact);
        } else {
            tvContact.setText("");
        }
        if (!TextUtils.isEmpty(data.phone)) {
            tvPhone.setText("联系人电话 " + data.phone);
        } else {
            tvPhone.setText("");
        }
        if (!TextUtils.isEmpty(data.inputtime)) {
            // inputtime is held as a string and handed to TimeUtils.getYMDFromLong. The view shows
            // whatever text that method returns.
            tvTime.setText(TimeUtils.getYMDFromLong(data.inputtime));
        }
        if (!TextUtils.isEmpty(data.bank)) {
            tvBank.setText("开户行 " + data.bank);
        } else {
            tvBank.setText("");
        }
        if (!TextUtils.isEmpty(data.bankaccount)) {
            tvBankCount.setText("开户名 " + data.bankaccount);
        } else {
            tvBankCount.setText("");
        }
        if (!TextUtils.isEmpty(data.banknumber)) {
            tvBankNumber.setText("银行账号 " + data.banknumber);
        } else {
            tvBankNumber.setText("");
        }
    }

    /**
     * The holder has nothing of its own to release, so the body is empty.
     */
    @Override
    protected void onRelease() {

    }
}
