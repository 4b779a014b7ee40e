/*
 * Shows one foster record as a row and keeps its elapsed-time label ticking once a second. setData
 * fills the owner, pet and date views, then replaces any running TimerTask with a new one for the
 * current record; each tick runs on the holder's Timer thread and posts the label update through a
 * Handler, so the TextView is written on the handler's looper. The Timer and Handler belong to the
 * holder and persist across binds until onRelease cancels the Timer.
 */
package com.zc.clb.mvp.ui.holder;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.utils.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

public class FosterListItemHolder extends BaseHolder<FosterInfo> {

    @BindView(R.id.foster_item_name)
    TextView tvName;
    @BindView(R.id.foster_item_phone)
    TextView tvPhone;
    @BindView(R.id.foster_item_pet)
    TextView tvPet;
    @BindView(R.id.foster_item_breedname)
    TextView tvBreedName;
    @BindView(R.id.foster_item_hrcolor)
    TextView tvColor;
    @BindView(R.id.foster_item_age)
    TextView tvAge;
    @BindView(R.id.foster_item_sum_time)
    TextView tvSumTime;
    @BindView(R.id.foster_item_stime)
    TextView tvSTime;
    @BindView(R.id.foster_item_sum_note)
    TextView tvNote;


    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    //定时器
    private Timer timer = new Timer();
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * holder.
     */
    private Handler handler = new Handler();
    TimerTask task = null;


    public FosterListItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        itemView.findViewById(R.id.foster_print_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FosterListItemHolder.this.onClick(view);
            }
        });
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FosterListItemHolder.this.onClick(view);
            }
        });
    }

    @Override
    public void setData(final FosterInfo data, int position) {
        tvName.setText(data.truename);
        tvPhone.setText(data.phone);
        tvPet.setText(data.petname);
        // Only "1" and "2" set an icon; any other sex value leaves the compound drawables as they
        // are.
        if (TextUtils.equals(data.sex, "1")) {//宠物性别 1.公 2.母
            Drawable drawable = tvPet.getContext().getResources().getDrawable(R.mipmap.xingbie_m);
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its own
            // minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPet.setCompoundDrawables(null, null, drawable, null);
        } else if (TextUtils.equals(data.sex, "2")) {
            Drawable drawable = tvPet.getContext().getResources().getDrawable(R.mipmap.xingbie_rm);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPet.setCompoundDrawables(null, null, drawable, null);
        }

        tvPet.setCompoundDrawablePadding(5);
        tvBreedName.setText(data.breedname);
        tvColor.setText(data.hrcolor);
        if (!TextUtils.isEmpty(data.age)) {
            tvAge.setText(data.age + "岁");
        }

        // Cancelling first keeps a recycled row from running two tasks that both write tvSumTime,
        // one of them for the old record.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (!TextUtils.isEmpty(data.startime)) {
            task = new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tvSumTime != null && data != null && !TextUtils.isEmpty(data.startime)) {
                                // startime holds seconds and is scaled to milliseconds, so "1000"
                                // becomes 1000000 before it is set against the current time; a
                                // non-numeric value throws NumberFormatException here, on the
                                // handler's thread.
                                tvSumTime.setText(TimeUtils.getFitTimeSpan(System.currentTimeMillis(), Long.valueOf(data.startime) * 1000, 4));
                            }
                        }
                    });
                }
            };
            // Delay 0 paints the label at once and period 1000 repeats every second.
            // Timer.schedule throws IllegalStateException once the timer is cancelled, so setData
            // must not run after onRelease.
            timer.schedule(task, 0, 1000);
        } else {
            tvSumTime.setText("");
        }
        if (!TextUtils.isEmpty(data.inputtime)) {
            tvSTime.setText(TimeUtils.getYMDFromLong(data.inputtime));
        }
        tvNote.setText(data.remark);
    }

    @Override
    protected void onRelease() {
        timer.cancel();
    }
}
