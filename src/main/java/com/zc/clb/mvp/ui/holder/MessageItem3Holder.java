/*
 * Shows a Product's name, barcode, unit, spec and remaining quantity in a list row. Taps on the
 * send view are forwarded to BaseHolder's onClick. setData either sets or clears every text view,
 * so a reused row shows nothing from the previous product.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;

public class MessageItem3Holder extends BaseHolder<Product> {

    @BindView(R.id.message_three_name)
    TextView tvName;
    @BindView(R.id.message_three_code)
    TextView tvCode;
    @BindView(R.id.message_three_unit)
    TextView tvUnit;
    @BindView(R.id.message_three_spec)
    TextView tvSpet;
    @BindView(R.id.message_three_numbers)
    TextView tvNumbers;

    public MessageItem3Holder(View itemView) {
        super(itemView);
        // The send view is not a bound field. It is found by id once, and its listener stays for
        // the holder's lifetime.
        itemView.findViewById(R.id.message_three_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageItem3Holder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Product userInfo, int position) {
        // Name and barcode are shown bare, without a label. An empty value clears the view.
        if (!TextUtils.isEmpty(userInfo.name))
            tvName.setText(userInfo.name);
        else
            tvName.setText("");
        if (!TextUtils.isEmpty(userInfo.barcode))
            tvCode.setText(userInfo.barcode);
        else
            tvCode.setText("");
        // Each label is prefixed to its value, so unit "box" shows "单位 box". Empty values clear
        // the view's text.
        if (!TextUtils.isEmpty(userInfo.unit))
            tvUnit.setText("单位 "+userInfo.unit);
        else
            tvUnit.setText("");
        if (!TextUtils.isEmpty(userInfo.spec))
            tvSpet.setText("规格 "+userInfo.spec);
        else
            tvSpet.setText("");
        // numbers is a string and is shown as given after its label. Example: "12" shows "剩余数量
        // 12".
        if (!TextUtils.isEmpty(userInfo.numbers))
            tvNumbers.setText("剩余数量 "+userInfo.numbers);
        else
            tvNumbers.setText("");
    }

    @Override
    protected void onRelease() {

    }
}
