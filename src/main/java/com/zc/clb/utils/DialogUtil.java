/*
 * Builds Android dialogs in the CustomDialog style from layouts and wires their buttons either to
 * caller-supplied click listeners or to the nested callback interfaces. Most methods return the
 * dialog unshown, so the caller must call show(); showSelectTime instead shows its wheel picker
 * itself and returns nothing. The refund dialog turns payment options into one tag section for
 * SearchAdapter and reports the id of the chosen option. The verification-code dialog starts a
 * TimeCount that locks the get-code button until the countdown ends. The unpack dialog recomputes
 * prices whenever the count changes, then checks its fields in a fixed order before calling
 * BreakListener.
 */
package com.zc.clb.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Break;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.RevokeCheck2;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.wheelview.WheelView;
import com.zc.clb.mvp.ui.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件功能：dialog处理类
 */
public class DialogUtil {

    /**
     * Stamped on every TagInfo by getTags and matched again in the refund OK handler, so only
     * entries that getTags built can supply the returned id.
     */
    private static final String tagsId = "pay";

    /**
     * The tip and refund-amount texts are replaced only when amount is non-empty; otherwise the
     * layout's own text stays.
     */
    public static synchronized Dialog showConfirmRevoke(Context ctx, RevokeCheck2 revokeCheck, final dialogListener resultListener) {
        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.revoke_dialog_view);
        TextView tvTis = (TextView) mDialog.findViewById(R.id.dialog_tis);
        TextView tvAmount = (TextView) mDialog.findViewById(R.id.dialog_amount);
        if (!TextUtils.isEmpty(revokeCheck.amount)) {
            tvTis.setText("注意：会员卡里的综合卡次卡消费分别原路返回！");
            tvAmount.setText("退款金额：" + revokeCheck.amount);
        }
        //加载收款方式
        RecyclerView recyclerView = (RecyclerView) mDialog.findViewById(R.id.dialog_pay_list);
        final SearchAdapter searchAdapter = new SearchAdapter(ctx);
        searchAdapter.setHasFoot(false);
        // Grid of three columns; the span of each position comes from SectionedSpanSizeLookup,
        // which is given this same adapter.
        GridLayoutManager manager = new GridLayoutManager(ctx, 3);
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, manager));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(searchAdapter);
        // A null or empty payList leaves the adapter without data, so the grid is empty and OK
        // reports "".
        if (revokeCheck.payList != null && revokeCheck.payList.size() > 0) {

            //表格形式展示
            ArrayList<HotelEntity.TagsEntity> entities = getTags(revokeCheck.payList);
            // getTags always returns a new list, so this check always passes.
            if (entities != null) {
                searchAdapter.update(entities);
            }
        }
        //取消按钮
        mDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        //确定
        mDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取选中的
                ArrayList<HotelEntity.TagsEntity.TagInfo> list = searchAdapter.getChecked();
                String id = "";
                for (int i = 0; i < list.size(); i++) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = list.get(i);
                    if (TextUtils.equals(tagInfo.tagsId, tagsId)) {
                        id = tagInfo.tagId;
                    }
                }
                resultListener.ok(id);
            }
        });

        return mDialog;
    }

    /**
     * 类型转换
     *
     * @param list
     * @return
     */
    private static ArrayList<HotelEntity.TagsEntity> getTags(ArrayList<RevokeCheck2.Pay> list) {
        // Builds exactly one section titled "退款方式：" holding one TagInfo per Pay, in list order;
        // two pays give an outer list of size one whose tagInfoList has two entries.
        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
        tagsEntity.tagsName = "退款方式：";


        //进行加工
        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
        for (RevokeCheck2.Pay pt : list) {
            LogUtils.d(pt.name);
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = tagsId;
            tagInfo.tagId = pt.id;
            tagInfo.tagName = pt.name;
            tagInfos.add(tagInfo);
        }
        tagsEntity.tagInfoList = tagInfos;
        allTagsList.add(tagsEntity);
        return allTagsList;
    }

    /**
     * 确认弹出框
     *
     * @param ctx
     * @param phone          手机号
     * @param resultListener ok
     *                       getCode
     * @return
     */
    public static synchronized Dialog showConfirm(Context ctx, final String phone, final ConfirmDialogListener resultListener, View.OnClickListener listenerCancel) {
        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.confirm_dialog_view);
        TextView textView = (TextView) mDialog.findViewById(R.id.dialog_message);
        textView.setText("手机号：" + phone);

        if (listenerCancel != null) {
            mDialog.findViewById(R.id.btn_cancel).setOnClickListener(listenerCancel);
        }

        mDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows an error and skips ok; a non-empty code is passed to ok
                // exactly as typed, without trimming.
                TextView tvCode = (TextView) mDialog.findViewById(R.id.confirm_code);
                String code = tvCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    UiUtils.alertShowError(ctx, "请输入验证码");
                } else {
                    resultListener.ok(code);
                }
            }
        });

        //获取验证码
        mDialog.findViewById(R.id.confirm_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*避免重复点击*/
                TextView tvGet = (TextView) mDialog.findViewById(R.id.confirm_get_code);
                // 60000 ms at 1000 ms steps gives about sixty one-second ticks. Disabling the view
                // before the callback stops a second tap from starting another timer, and passing
                // the timer to getCode lets the caller reset or cancel it.
                TimeCount timeCount = new TimeCount(tvGet, 60000, 1000);//倒计时
                timeCount.start();
                tvGet.setEnabled(false);
                resultListener.getCode(timeCount, phone);
            }
        });

        return mDialog;
    }

    /**
     * Fills the fields from the Break; the count watcher is attached after break_small gets its
     * text but before the price fields get theirs.
     */
    public static Dialog breakConfirm(Context ctx, final Break b, final BreakListener listenerOk, View.OnClickListener listenerCancel) {

        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.break_dialog_view);

        final ClearEditText break_name = (ClearEditText) mDialog.findViewById(R.id.break_name);
        final TextView break_title = (TextView) mDialog.findViewById(R.id.break_small_tis);
        final ClearEditText break_small = (ClearEditText) mDialog.findViewById(R.id.break_small);
        final ClearEditText break_number = (ClearEditText) mDialog.findViewById(R.id.break_number);
        final ClearEditText break_gui = (ClearEditText) mDialog.findViewById(R.id.break_gui);
        final ClearEditText break_bar_code = (ClearEditText) mDialog.findViewById(R.id.break_bar_code);
        final ClearEditText break_jin_huo = (ClearEditText) mDialog.findViewById(R.id.break_jin_huo);
        final ClearEditText break_sale = (ClearEditText) mDialog.findViewById(R.id.break_sale);
        break_name.setText(b.name);
        break_title.setText(b.backTitle);
        // Set before the watcher exists, so the initial count does not trigger a price
        // recalculation.
        break_small.setText(b.numbers);

        break_small.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //编辑框内容被改变
                // Only a count from 1 up to nine digits recomputes the prices, so 0 divides
                // nothing and no count overflows an int.
                // Example: a price of "10" with a count of 4 gives 10 * 2 / 4 = 5.0.
                if (s != null && s.toString().matches("0*[1-9]\\d{0,8}")) {
                    // Leading zeros are accepted by the pattern and parsed away: "004" becomes 4.
                    int count = Integer.valueOf(s.toString());
                    if (!TextUtils.isEmpty(b.purchase_price)) {
                        // Float.valueOf throws NumberFormatException if the stored price is not
                        // numeric text.
                        float f = Float.valueOf(b.purchase_price) * 2 / count;
                        break_jin_huo.setText(String.valueOf(f));
                    }
                    if (!TextUtils.isEmpty(b.sell_price)) {
                        float f = Float.valueOf(b.sell_price) * 2 / count;
                        break_sale.setText(String.valueOf(f));
                    }
                }
            }
        });
        // These raw values fill the fields after the watcher is attached; the price fields
        // therefore show the stored prices until the user edits the count.
        break_number.setText(b.cnumber);
        break_gui.setText(b.spec);
        break_bar_code.setText(b.barcode);
        break_jin_huo.setText(b.purchase_price);
        break_sale.setText(b.sell_price);


        mDialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Without listenerOk the OK button gets no click handler, and the dialog can only be
        // closed through cancel.
        if (listenerOk != null) {
            mDialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = break_name.getText().toString();
                    String title = break_title.getText().toString();
                    String small = break_small.getText().toString();
                    String number = break_number.getText().toString();
                    String gui = break_gui.getText().toString();
                    String sale = break_sale.getText().toString();
                    String bar_code = break_bar_code.getText().toString();

                    // Fields are checked in the order name, count, number, sale, and the first
                    // empty one wins. If that field lacks focus, the tap only moves focus to it; a
                    // second tap while it is focused shows the error.
                    if (TextUtils.isEmpty(name)) {

                        if (break_name.hasFocus()) {
                            UiUtils.alertShowError(ctx, "商品名不能为空");
                        } else {
                            break_name.setFocusable(true);
                            break_name.requestFocus();
                        }
                    } else if (TextUtils.isEmpty(small)) {
                        if (break_small.hasFocus()) {
                            UiUtils.alertShowError(ctx, title + "不能为空");
                        } else {
                            break_small.setFocusable(true);
                            break_small.requestFocus();
                        }
                    } else if (TextUtils.isEmpty(number)) {
                        if (break_number.hasFocus()) {
                            UiUtils.alertShowError(ctx, "要拆包数不能为空");
                        } else {
                            break_number.setFocusable(true);
                            break_number.requestFocus();
                        }
                    } else if (TextUtils.isEmpty(sale)) {
                        if (break_sale.hasFocus()) {
                            UiUtils.alertShowError(ctx, "售货价不能为空");
                        } else {
                            break_sale.setFocusable(true);
                            break_sale.requestFocus();
                        }
                    } else {
                        // Argument order sends break_number's text to discomposeNums and
                        // break_small's text to the cnumber parameter.
                        listenerOk.renderData(name, b.id, number, small, gui, sale, bar_code);
                    }
                }
            });
        }

        return mDialog;
    }

    /**
     * 自定义弹出框
     *
     * @param ctx
     * @param listenerCancel 关闭监听
     * @param listenerOk     下载更新
     * @return
     */
    public static synchronized Dialog getUpdateDialog(Context ctx, View.OnClickListener listenerCancel, View.OnClickListener listenerOk) {
        // Both listeners are attached exactly as given, with no null checks.
        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.update_dialog_view);
        mDialog.findViewById(R.id.dialog_close).setOnClickListener(listenerCancel);
        mDialog.findViewById(R.id.dialog_ok).setOnClickListener(listenerOk);

        return mDialog;
    }

    /**
     * 自定义="OK","Cancel" dialog
     *
     * @param ctx
     * @param message
     * @param listenerOk
     * @param listenerCancel
     * @return
     */
    public static synchronized Dialog showCommonConfirm(Context ctx, String message, View.OnClickListener listenerOk, String Ok, View.OnClickListener listenerCancel, String cancel) {
        // Each button is wired, made visible and labelled only when its listener is non-null; the
        // message is set only when non-empty.
        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.dialog_view_confirm);

        Button button;
        if (listenerOk != null) {
            button = (Button) mDialog.findViewById(R.id.dialog_ok);
            button.setOnClickListener(listenerOk);
            button.setVisibility(View.VISIBLE);
            button.setText(Ok);
        }
        if (listenerCancel != null) {
            button = (Button) mDialog.findViewById(R.id.dialog_cancel);
            button.setOnClickListener(listenerCancel);
            button.setVisibility(View.VISIBLE);
            button.setText(cancel);
        }
        TextView textView;
        if (!TextUtils.isEmpty(message)) {
            textView = (TextView) mDialog.findViewById(R.id.dialog_message);
            textView.setText(message);
        }

        return mDialog;
    }

    public static synchronized Dialog showCommonConfirm(Context ctx, String message, View.OnClickListener listenerOk, View.OnClickListener listenerCancel) {
        // Same as the labelled overload, but the buttons keep the text from the layout.
        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.dialog_view_confirm);

        View view;
        if (listenerOk != null) {
            view = mDialog.findViewById(R.id.dialog_ok);
            view.setOnClickListener(listenerOk);
            view.setVisibility(View.VISIBLE);
        }
        if (listenerCancel != null) {
            view = mDialog.findViewById(R.id.dialog_cancel);
            view.setOnClickListener(listenerCancel);
            view.setVisibility(View.VISIBLE);
        }
        TextView textView;
        if (!TextUtils.isEmpty(message)) {
            textView = (TextView) mDialog.findViewById(R.id.dialog_message);
            textView.setText(message);
        }

        return mDialog;
    }

    /**
     * 自定义提示信息
     *
     * @param ctx
     * @param message
     * @return
     */
    public static synchronized Dialog showCommon(Context ctx, String message, int rid) {
        // A positive rid is loaded as a drawable and placed above the message.
        // setCompoundDrawables needs explicit bounds, hence setBounds at the drawable's minimum
        // size; the padding is 40 pixels.
        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.dialog_view_common);
        TextView textView;

        textView = (TextView) mDialog.findViewById(R.id.dialog_message);
        if (rid > 0) {
            Drawable drawable = ctx.getResources().getDrawable(rid);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
            textView.setCompoundDrawablePadding(40);
        }

        if (!TextUtils.isEmpty(message)) {
            textView.setText(message);
        }
        // Touching outside the dialog cancels it, and no buttons are wired.
        mDialog.setCanceledOnTouchOutside(true);

        return mDialog;
    }

    /**
     * 成功
     *
     * @param ctx
     * @param message
     * @return
     */
    public static synchronized Dialog showCommonSuccess(Context ctx, String message) {
        // Like showCommon with a fixed success icon and no extra padding; tapping the message or
        // the area outside closes it.
        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.dialog_view_common);
        TextView textView;

        textView = (TextView) mDialog.findViewById(R.id.dialog_message);
        Drawable drawable = ctx.getResources().getDrawable(R.mipmap.tips_right_hight_light);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);

        if (!TextUtils.isEmpty(message)) {
            textView.setText(message);
        }
        /*点击关闭*/
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setCanceledOnTouchOutside(true);

        return mDialog;
    }

    /**
     * 自定义错误提示信息
     *
     * @param ctx
     * @param message
     * @return
     */
    public static synchronized Dialog showCommonError(Context ctx, String message) {
        // Same as showCommonSuccess, but with the error icon.
        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.dialog_view_common);
        TextView textView;

        textView = (TextView) mDialog.findViewById(R.id.dialog_message);
        Drawable drawable = ctx.getResources().getDrawable(R.mipmap.tips_wrong_hight_light);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);

        if (!TextUtils.isEmpty(message)) {
            textView.setText(message);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setCanceledOnTouchOutside(true);

        return mDialog;
    }

    /**
     * eidtText
     *
     * @param ctx
     * @param num
     * @param listenerOk
     * @param listenerCancel
     * @return
     */
    public static synchronized Dialog showEditText(Context ctx, String num, View.OnClickListener listenerOk, View.OnClickListener listenerCancel) {
        // Both buttons are optional; the number field starts with num.
        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.edit_dialog_view);
        if (listenerOk != null) {
            mDialog.findViewById(R.id.dialog_ok).setOnClickListener(listenerOk);
        }
        if (listenerCancel != null) {
            mDialog.findViewById(R.id.dialog_cancel).setOnClickListener(listenerCancel);
        }
        ClearEditText textView = (ClearEditText) mDialog.findViewById(R.id.edit_dialog_number);
        textView.setText(num);
        return mDialog;
    }


    /**
     * 选择时间
     *
     * @param ctx
     */
    public static synchronized Dialog showEditTime(final Context ctx, final ArrayList<String> names, String title, View.OnClickListener listenerOk) {
        // Each time field opens the wheel picker over the same names, and the chosen item is
        // written back into whichever field was tapped. The click handlers cast their views to
        // TextView.
        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.edit_dialog_view1);
        if (listenerOk != null) {
            mDialog.findViewById(R.id.dialog_ok).setOnClickListener(listenerOk);
        }
        mDialog.findViewById(R.id.edit_dialog_time1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTime(ctx, (TextView) v, names, null);
            }
        });
        mDialog.findViewById(R.id.edit_dialog_time2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTime(ctx, (TextView) v, names, null);
            }
        });
       /*初始化*/
        TextView textView = (TextView) mDialog.findViewById(R.id.title);
        // The title is passed through TimeUtils.getYMDFromLong before display.
        textView.setText(TimeUtils.getYMDFromLong(title));
        return mDialog;

    }

    public static void showSelectTime(Context ctx, final TextView textView, List<String> Names, final ListenerPosition listener) {
        // Unlike the other builders, this shows its own dialog; the wheel starts at index 0.
        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.dialog_view_wheelview);
        final WheelView wv = (WheelView) mDialog.findViewById(R.id.wheel_view_wv);
        wv.setItems(Names, 0);
        mDialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK writes the selected item into the target view, reports its index if a
                // listener is given, then dismisses the dialog.
                textView.setText(wv.getSelectedItem());
                if (listener != null) {
                    listener.position(wv.getSelectedPosition());
                }
                mDialog.dismiss();
            }
        });
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * eidtText
     *
     * @param ctx
     * @param listenerOk
     * @return
     */
    public static synchronized Dialog showEditReason(Context ctx, View.OnClickListener listenerOk) {
        // Only the OK button is wired, and only when listenerOk is non-null.
        final Dialog mDialog = new Dialog(ctx, R.style.CustomDialog);
        mDialog.setContentView(R.layout.edit_dialog_view2);
        if (listenerOk != null) {
            mDialog.findViewById(R.id.dialog_ok).setOnClickListener(listenerOk);
        }
        return mDialog;
    }

    /**
     * 功能：退款确认接口，返回选中的退款方式id；
     */
    public interface dialogListener {
        /**
         * Receives the tagId of the selected refund method, or "" when none is selected.
         */
        void ok(String id);
    }

    /**
     * 功能：确认接口，去通知请求服务器端发送验证码；
     */
    public interface ConfirmDialogListener {
        /**
         * ok receives the verification code after the empty check; getCode receives the countdown
         * already started, plus the phone number shown in the dialog.
         */
        void ok(String code);//验证码

        /**
         * @param time  倒数计时
         * @param phone 手机号
         */
        void getCode(TimeCount time, String phone);//获取验证码
    }


    public interface ListenerPosition {
        /**
         * Receives the index selected on the wheel when OK is pressed.
         */
        void position(int position);
    }

    /**
     * 获取验证码倒计时
     */
    public static class TimeCount extends CountDownTimer {

        /**
         * Both callbacks check for null, so a timer built without a view ticks and finishes
         * without touching the UI.
         */
        private TextView btnGetCode = null;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // The view is kept so the ticks and the finish can relabel and re-enable it.
            btnGetCode = textView;
        }

        @Override
        public void onFinish() {
            resetCode();
        }

        @Override
        public void onTick(long millisUntilFinished) {

            if (btnGetCode != null) {
                // Clickability is cleared on every tick; the label shows whole seconds by integer
                // division, so 59500 ms left reads "59秒".
                btnGetCode.setClickable(false);
                btnGetCode.setText(millisUntilFinished / 1000 + "秒");
            }

        }

        /**
         * 重置验证码
         */
        public void resetCode() {
            // Restores the label and sets the view clickable and enabled again, undoing both the
            // ticks and the setEnabled(false) in showConfirm.
            if (btnGetCode != null) {
                btnGetCode.setText("重新获取");
                btnGetCode.setClickable(true);
                btnGetCode.setEnabled(true);
            }
        }

    }

    public interface BreakListener {
        /**
         * Called with name, the Break's id, the unpack number, the count, spec, sale price and
         * barcode, in that order.
         */
        void renderData(String body, String id, String discomposeNums, String cnumber, String spec, String sell, String barcode);
    }
}
