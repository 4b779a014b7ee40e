/*
 * Shows one ledger entry in a plain row with the same fields as BookItemHolder but no swipe
 * actions, and a tap on the row body goes to the holder's onClick. Every field has an explicit
 * fallback, so nothing from a recycled entry survives. An entry without an amount shows a prompt
 * to add a record instead.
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
import com.zc.clb.mvp.model.entity.Books;
import com.zc.clb.utils.TimeUtils;

public class BookItemHolder2 extends BaseHolder<Books> {

    @BindView(R.id.item_title)
    TextView tvTitle;
    @BindView(R.id.item_times)
    TextView tvTimes;
    @BindView(R.id.item_amount)
    TextView tvAmount;
    @BindView(R.id.item_note)
    TextView tvNote;
    @BindView(R.id.item_type)
    TextView tvType;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public BookItemHolder2(View itemView) {
        super(itemView);

        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();

        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row body is the only view wired here; the tapped view is passed on
                // unchanged.
                BookItemHolder2.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Books data, int position) {

        // The amount sign follows types: "1" gives minus and "2" gives plus. Other types clear the
        // amount text even when an amount exists.
        if(!TextUtils.isEmpty(data.amount)){

            if(TextUtils.equals(data.types, "1")){
                tvAmount.setText("金额 -" + data.amount);
            }else if(TextUtils.equals(data.types, "2")) {
                tvAmount.setText("金额 +" + data.amount);
            }else{
                tvAmount.setText("");
            }
        }else{
            // Any entry with an empty amount gets this prompt, whatever its types value.
            tvAmount.setText("快去记一笔吧 ~");
        }

        if(!TextUtils.isEmpty(data.projectname)){
            tvTitle.setText(data.projectname);
        }else{
            // Each field is set on both branches, so no reset block is needed before filling.
            tvTitle.setText("");
        }

        if(!TextUtils.isEmpty(data.times)){
            tvTimes.setText(TimeUtils.getYMDFromLong(data.times));
        }else{
            tvTimes.setText("");
        }

        if(!TextUtils.isEmpty(data.note)){
            tvNote.setText(data.note);
        }else{
            tvNote.setText("");
        }

        if(TextUtils.equals(data.types, "1")){
            tvType.setText("支");
        }else if(TextUtils.equals(data.types, "2")) {
            tvType.setText("收");
        }else{
            // Types other than "1" and "2", including null, get this placeholder mark.
            tvType.setText("空");
        }
    }

    @Override
    protected void onRelease() {

    }

}
