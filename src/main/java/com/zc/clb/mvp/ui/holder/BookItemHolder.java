/*
 * Shows one ledger entry in a swipeable row: project name, date, signed amount, note and a
 * one-character expense or income mark. Tapping the row body opens the swipe menu, while its edit
 * and delete buttons are passed to the holder's own onClick. setData starts by blanking every
 * text, then fills only what the entry supplies.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Books;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.TimeUtils;

public class BookItemHolder extends BaseHolder<Books> {

    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;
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

    @BindView(R.id.book_item1_do)
    LinearLayout layoutDo;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public BookItemHolder(View itemView) {
        super(itemView);

        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();

        // The row body only reveals the swipe actions; unlike in BookItemHolder2, it is not
        // forwarded as a click.
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeItemLayout.open();
            }
        });
        itemView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view, edit or delete, is passed on unchanged so its ID identifies the
                // action.
                BookItemHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookItemHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Books data, int position) {

        // Resetting first means an empty or unknown field shows blank instead of the previous
        // entry's value when this row is recycled.
        tvAmount.setText("");
        tvTitle.setText("");
        tvTimes.setText("");
        tvNote.setText("");
        tvType.setText("");

        if(!TextUtils.isEmpty(data.amount)){

            // types "1" is an expense shown with a minus sign and "2" is income shown with a plus.
            // With any other value the amount text stays empty.
            if(TextUtils.equals(data.types, "1")){
                tvAmount.setText("金额 -" + data.amount);
            }else if(TextUtils.equals(data.types, "2")) {
                tvAmount.setText("金额 +" + data.amount);
            }
        }

        if(!TextUtils.isEmpty(data.projectname)){
            tvTitle.setText(data.projectname);
        }

        if(!TextUtils.isEmpty(data.times)){
            // times goes to TimeUtils.getYMDFromLong as the raw string and is shown only when
            // non-empty.
            tvTimes.setText(TimeUtils.getYMDFromLong(data.times));
        }

        if(!TextUtils.isEmpty(data.note)){
            tvNote.setText(data.note);
        }

        // The type mark uses the same "1"/"2" test as the amount, so an entry of any other type
        // shows neither mark nor amount.
        if(TextUtils.equals(data.types, "1")){
            tvType.setText("支");
        }else if(TextUtils.equals(data.types, "2")) {
            tvType.setText("收");
        }
    }

    @Override
    protected void onRelease() {

    }

}
