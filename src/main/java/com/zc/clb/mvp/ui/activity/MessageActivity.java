/*
 * Shows the reminder dashboard: six tappable category tiles with counts, a list of reminder items,
 * and a button for adding a message. initData fills the header, asks MessagePresenter for the
 * counts and the item list, and registers a local broadcast receiver; the presenter answers
 * through renderRemind and renderRemindList. Two confirm dialogs lead to two sends: tapping a list
 * item leads to sendRemind, while an "action_send_message" broadcast from a category screen leads
 * to sendSMS with a type code. Returning from AddMessageActivity clears the list and requests both
 * again.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerMessageComponent;
import com.zc.clb.di.module.MessageModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MessageContract;
import com.zc.clb.mvp.model.entity.Remind;
import com.zc.clb.mvp.model.entity.RemindItem;
import com.zc.clb.mvp.presenter.MessagePresenter;
import com.zc.clb.mvp.ui.adapter.MessageAdapter;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Date;

public class MessageActivity extends BaseLoadActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Each ACTIONn string is the act extra passed to a category screen, and its ACTIONn_TYPE is
     * the code sendSMS posts for it; for example memberLoss becomes 3 and cardValid becomes 4.
     */
    public static final String ACTION1 = "memberBirthday";
    public static final String ACTION1_TYPE = "1";
    public static final String ACTION2 = "memberLoss";
    public static final String ACTION2_TYPE = "3";
    public static final String ACTION3 = "cardValid";
    public static final String ACTION3_TYPE = "4";
    public static final String ACTION4 = "memberAmount";
    public static final String ACTION4_TYPE = "5";
    /**
     * The type MessageItem2Activity puts in its broadcast; sendSMS passes it on unchanged.
     */
    public static final String ACTION_MESSAGE_TYPE2 = "2";
    /**
     * Shared by sendSMS and showConfirm, each replacing it. Their button listeners dismiss
     * whatever mDialog holds at click time, which is the most recently shown dialog.
     */
    private Dialog mDialog;
    /**
     * Set by registerBroadcast and cleared in onDestroy, so it is non-null only while the receiver
     * is registered.
     */
    private BroadcastReceiver receiver;
    /**
     * Created in initData. renderRemindList and onActivityResult both use it, so it must exist
     * before the list result is delivered.
     */
    private MessageAdapter adapter;


    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.nav_right_text2)
    TextView tvAdd;
    @BindView(R.id.message_list)
    ListViewForScrollView listView;
    @BindView(R.id.message_item_tis1)
    TextView tvTis1;
    @BindView(R.id.message_item_tis2)
    TextView tvTis2;
    @BindView(R.id.message_item_tis3)
    TextView tvTis3;
    @BindView(R.id.message_item_tis4)
    TextView tvTis4;
    @BindView(R.id.message_item_tis5)
    TextView tvTis5;
    @BindView(R.id.message_item_tis6)
    TextView tvTis6;
    @BindView(R.id.message_item3_text)
    TextView tvItem3;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with MessageModule bound to this view and injects this activity,
        // which fills mPresenter; initData depends on that presenter.
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Every @BindView id above must exist in this layout for binding to succeed.
        return R.layout.activity_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets both the custom nav bar text and the window title.
        tvTitle.setText("消息");
        setTitle("消息");
        tvAdd.setText("新增");
        tvAdd.setVisibility(View.VISIBLE);


        // Converts 24sp and 14sp to pixels for this display, for the two text styles passed to
        // highlight.
        final int size1 = (int) TextViewUtil.sp2px(MessageActivity.this, 24);
        final int size2 = (int) TextViewUtil.sp2px(MessageActivity.this, 14);
        int color11 = Color.parseColor("#ff8787");
        int color22 = Color.parseColor("#666666");
        tvItem3.setText(TextViewUtil.highlight("两个月\n超过两个月未消费客户", color11, color22,
                size1, size2));

        // Both requests use the logged-in user's token. The list request passes the current date,
        // formatted by TimeUtils.getDate, as both date arguments; onActivityResult repeats these
        // calls.
        mPresenter.getRemind(UserManage.getInstance().getUser().getToken());
        mPresenter.getRemindList(UserManage.getInstance().getUser().getToken(), TimeUtils.getDate(new Date()), TimeUtils.getDate(new Date()));

        // A tap on a list item hands its id to showConfirm, which confirms and then calls
        // sendRemind.
        adapter = new MessageAdapter(this, new MessageAdapter.MessageItemClickListener() {
            @Override
            public void OnItemClickListener(int mId) {
                showConfirm(mId);
            }
        });

        // The receiver is registered last, after the adapter exists.
        registerBroadcast();
    }

    /**
     * Reached from the broadcast receiver with the id and type extras. An id of zero or less shows
     * no dialog. On confirm, the type becomes a numeric code and is sent with the current token.
     */
    public void sendSMS(final int mId, final String type) {
        if (mId > 0) {
            mDialog = DialogUtil.showCommonConfirm(mPresenter.getToActivity(), "确认发送短信提醒？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pet type ACTION_MESSAGE_TYPE2 is sent as it is; other types than the
                    // four ACTION constants match no case and are sent as the empty string.
                    String action_type = ACTION_MESSAGE_TYPE2.equals(type) ? ACTION_MESSAGE_TYPE2 : "";
                    switch (type) {
                        case ACTION1:
                            action_type = ACTION1_TYPE;
                            break;
                        case ACTION2:
                            action_type = ACTION2_TYPE;
                            break;
                        case ACTION3:
                            action_type = ACTION3_TYPE;
                            break;
                        case ACTION4:
                            action_type = ACTION4_TYPE;
                            break;
                    }
                    // The token is read when the user confirms, not when the dialog opens.
                    mPresenter.sendSMS(UserManage.getInstance().getUser().getToken(), mId, action_type);
                    mDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }

    }

    /**
     * Confirms and sends a reminder for a list item. Only the id is sent, with no type code, and
     * ids of zero or less are ignored.
     */
    private void showConfirm(final int mId) {
        if (mId > 0) {
            mDialog = DialogUtil.showCommonConfirm(mPresenter.getToActivity(), "确认发送短信提醒？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.sendRemind(UserManage.getInstance().getUser().getToken(), mId);
                    mDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Identifies the AddMessageActivity request so that onActivityResult reloads only for it.
     */
    private static final int REQUEST_CODE = 0x01;

    /**
     * Tiles 1, 3, 4 and 6 open MessageItemUserActivity with an ACTION constant as act and a title.
     * Tiles 2 and 5 open their own screens with no extras.
     */
    @OnClick({R.id.message_item_1, R.id.message_item_2, R.id.message_item_3, R.id.message_item_4, R.id.message_item_5,
            R.id.message_item_6, R.id.nav_back, R.id.nav_right_text2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_item_1:
                Intent intent1 = new Intent(this, MessageItemUserActivity.class);
                intent1.putExtra("act", ACTION1);
                intent1.putExtra("title", "3日内过生日的会员");
                launchActivity(intent1);
                break;
            case R.id.message_item_2:
                // This screen sends its item ids back to this activity as local broadcasts,
                // handled by registerBroadcast.
                launchActivity(new Intent(this, MessageItem2Activity.class));
                break;
            case R.id.message_item_3:
                Intent intent2 = new Intent(this, MessageItemUserActivity.class);
                intent2.putExtra("act", ACTION2);
                intent2.putExtra("title", "超过两个月未消费客户");
                launchActivity(intent2);
                break;
            case R.id.message_item_4:
                Intent intent3 = new Intent(this, MessageItemUserActivity.class);
                intent3.putExtra("act", ACTION3);
                intent3.putExtra("title", "3日内会员卡到期客户");
                launchActivity(intent3);
                break;
            case R.id.message_item_5:
                launchActivity(new Intent(this, MessageItem3Activity.class));
                break;
            case R.id.message_item_6:
                Intent intent6 = new Intent(this, MessageItemUserActivity.class);
                intent6.putExtra("act", ACTION4);
                intent6.putExtra("title", "充值金额不足100元客户");
                launchActivity(intent6);
                break;
            case R.id.nav_right_text2:
                // Started for a result so that the dashboard can refresh when the user comes back.
                startActivityForResult(new Intent(this, AddMessageActivity.class), REQUEST_CODE);
                break;
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked. The list and counts reload for any result code,
        // including a cancel.
        switch (requestCode) {
            case REQUEST_CODE:
                // Empties the adapter before reloading, so the new list does not mix with the old
                // entries.
                adapter.clearData();
                mPresenter.getRemindList(UserManage.getInstance().getUser().getToken(), TimeUtils.getDate(new Date()), TimeUtils.getDate(new Date()));
                mPresenter.getRemind(UserManage.getInstance().getUser().getToken());
                break;
        }
    }

    @Override
    public void renderRemind(Remind remind) {
        // A null reply leaves the previous counts on screen.
        if (remind != null) {
            tvTis1.setText(remind.memberbirthdaycount);
            tvTis2.setText(remind.petbirthdaycount);
            tvTis3.setText(remind.memberlosscount);
            tvTis4.setText(remind.cardvalidcount);
            tvTis5.setText(remind.inventorycount);
            tvTis6.setText(remind.memberamountcount);
        }
    }

    @Override
    public void renderRemindList(ArrayList<RemindItem> list) {
        // The list is hidden when it has no items. The adapter is set again on each non-empty
        // result.
        adapter.updateData(list);
        if (adapter.getCount() > 0) {
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderSendRemindResult(Boolean isSuccess) {
        // Only a success produces a visible alert. A failure is only logged, so the user sees
        // nothing.
        if (isSuccess) {
            UiUtils.alertShowSuccess(mPresenter.getToActivity(), "发送成功！", null);
        } else {
            LogUtils.d("发送失败，请重试！");
        }
    }

    @Override
    public void renderSendSMSResult(Boolean isSuccess) {
        if (isSuccess) {
            UiUtils.alertShowSuccess(mPresenter.getToActivity(), "提醒成功！", null);
        } else {
            LogUtils.d("提醒失败，请重试！");
        }
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app process through the same
     * manager arrive here. Registration lasts until onDestroy.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_send_message");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Repeats the filter's action check before reading any extras.
                if (TextUtils.equals("action_send_message", intent.getAction())) {
                    String id = intent.getStringExtra("id");
                    // A missing or empty id is ignored. Any other id must be a decimal integer
                    // string, because Integer.valueOf throws NumberFormatException on other text.
                    if (!TextUtils.isEmpty(id)) {
                        sendSMS(Integer.valueOf(id), intent.getStringExtra("type"));
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset stop a second unregister if onDestroy runs again.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
