/*
 * Fills a list row with a PetInfo's owner name, pet nickname, breed, phone and birthday. Taps on
 * the send view are forwarded to BaseHolder's onClick. setData writes each value as it is
 * returned, with no empty check, so every bind replaces all five texts.
 */
package com.zc.clb.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.PetInfo;

public class MessageItem2Holder extends BaseHolder<PetInfo> {

    @BindView(R.id.message_two_user)
    TextView tvUser;
    @BindView(R.id.message_two_pet_name)
    TextView tvPetName;
    @BindView(R.id.message_two_pet_type)
    TextView tvPetType;
    @BindView(R.id.message_two_phone)
    TextView tvPhone;
    @BindView(R.id.message_two_date)
    TextView tvDate;
    @BindView(R.id.message_two_send)
    TextView tvSend;

    public MessageItem2Holder(View itemView) {
        super(itemView);
        // The send view is looked up by id here even though it is also bound as tvSend. The
        // listener is attached once per holder, not on every bind.
        itemView.findViewById(R.id.message_two_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the send view forwards clicks. The rest of the row has no listener in this
                // holder.
                MessageItem2Holder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(PetInfo userInfo, int position) {
        tvUser.setText(userInfo.getTruename());
        tvPetName.setText(userInfo.getNickname());
        tvPetType.setText(userInfo.getBreedname());
        tvPhone.setText(userInfo.getPhone());
        tvDate.setText(userInfo.getBirthday());
    }

    @Override
    protected void onRelease() {

    }
}
