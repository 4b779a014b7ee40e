/*
 * Lists every Sales record of the period in a SalesStatisticsAdapter with a turnover header. A
 * search panel collects a keyword and two dates. searchGo stores them and reloads. Row buttons
 * open dialogs whose confirmations call the host's BackOrder or sendSMS. When the host reports a
 * successful refund, changeItem marks the row. updateData receives pages from the host, replacing
 * the list on a refresh and appending otherwise. It updates the turnover only from pages that are
 * not empty.
 */
package com.zc.clb.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.Consume;
import com.zc.clb.mvp.model.entity.RevokeCheck2;
import com.zc.clb.mvp.model.entity.Sales;
import com.zc.clb.mvp.ui.adapter.SalesStatisticsAdapter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部消费: every consumption record of the period under a turnover header, searchable by keyword
 * and dates. A row can be refunded (退单) or its SMS sent again.
 */
public class AllConsumeFragment extends BaseSalesFragment {
    /**
     * This is the adapter's own backing list; the header row is not in it, so adapter positions
     * are one ahead of indexes into it.
     */
    private List<Sales> data = new ArrayList<>();
    private SalesStatisticsAdapter adapter;
    private TextView tvTotal;
    private ClearEditText etKey;
    private Dialog mDialog;
    /**
     * The keyword of the last search; it is null until a search or cancel sets it, and it is then
     * sent as is to getData.
     */
    String mKey;
    /**
     * This is kept so that a header rebuilt in initData can show the last turnover received.
     */
    String total = "";
    /**
     * Data index of the row whose refund is pending, or -1.
     */
    private int mPosition = -1;
    /**
     * Order number of the sale waiting on a revoke result.
     */
    private String mRevokeNum;

    /**
     * Stores the type under "type", which BaseFragment1 reads back as mType.
     */
    public static AllConsumeFragment newInstance(String type) {
        AllConsumeFragment fragment = new AllConsumeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initSearch() {
        // Inflated without a parent, so layout parameters come from the addView call below.
        View mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout2, null, false);
        // The panel consumes every touch, so touches on it do not fall through to the container
        // behind it.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mLayout.addView(mLayout0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        etKey = (ClearEditText) mLayout0.findViewById(R.id.search_et_input);
        etStartTime = (TextView) mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etEndTime = (TextView) mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);
        ((Button) mLayout0.findViewById(R.id.search_btn_cancel)).setOnClickListener(this);
        ((Button) mLayout0.findViewById(R.id.search_btn_ok)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_start_time:
                // The picked date is written straight into the text view, and searchGo reads it
                // from there.
                TimeUtils.showTime(getContext(), etStartTime, "");
                break;
            case R.id.search_end_time:
                TimeUtils.showTime(getContext(), etEndTime, "");
                break;
            // Cancel clears the keyword and the host's dates but does not reload; the next load
            // simply runs unfiltered.
            case R.id.search_btn_cancel:
                etStartTime.setText("");
                etEndTime.setText("");
                etKey.setText("");
                mKey = "";
                activity.mStartTime = "";
                activity.mEndTime = "";
                break;
            case R.id.search_btn_ok:
                searchGo();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * The dates are stored on the host, not in this fragment, so the host uses them for whatever
     * request it sends next.
     */
    private void searchGo() {
        mKey = etKey.getText().toString();
        activity.mStartTime = etStartTime.getText().toString();
        activity.mEndTime = etEndTime.getText().toString();
        // A search needs at least one of the keyword, the start date or the end date.
        if (TextUtils.isEmpty(mKey) && TextUtils.isEmpty(activity.mStartTime) && TextUtils.isEmpty(activity.mEndTime)) {
            Toast.makeText(getContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
        } else {
            // A forced refresh makes updateData replace the list, and clickSearch then toggles the
            // open panel shut.
            pullToRefresh = true;
            getData();
            clickSearch();
        }
    }

    @Override
    protected void getData() {
        if (activity != null) {
            // Only the keyword travels as an argument; the three empty strings are passed fixed,
            // and the offset is the number of rows loaded so far.
            activity.getData(pullToRefresh, mType, mKey, "", "", "", getDataSize());
        }
    }

    @Override
    protected void showSearch() {
    }

    @Override
    protected void initData() {
        adapter = new SalesStatisticsAdapter(data);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Sales sales = (Sales) data;
                switch (view.getId()) {
                    case R.id.statistics_item_sms:
                        // The order number is captured now; the SMS is sent only if the dialog is
                        // confirmed.
                        showConfirm(sales.ordernum);
                        break;
                    case R.id.statistics_item_cancel_order:
                        // A refunded order ("1") is not refunded again. The header takes
                        // position 0.
                        if (TextUtils.equals(sales.isrefund, "0")) {
                            mPosition = position - 1;
                            // The refund dialog opens with the row's amount; nothing changes on
                            // the row until changeItem runs.
                            revokeOrder(sales.ordernum, sales.order_amout);
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The header is added after setAdapter, and its text is filled in only if a turnover has
        // already arrived.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head1, null);
        tvTotal = (TextView) headView.findViewById(R.id.head_text1);
        if (!TextUtils.isEmpty(total)) {
            tvTotal.setText(TextViewUtil.CommonHeaderStyle(getContext(), total, "总营业额（元）"));
        }
        adapter.addHeaderView(headView);
    }

    /**
     * The refund goes back the way it was paid: the dialog offers the six ways, and the chosen ids
     * are sent with the order number.
     */
    private void revokeOrder(String ordernum, String amount) {
        // The six refund ways are built fresh each time, with ids "1" to "6", and the amount is
        // passed for display in the dialog.
        RevokeCheck2 revokeCheck2 = new RevokeCheck2();
        revokeCheck2.amount = amount;
        revokeCheck2.payList.add(new RevokeCheck2.Pay("1", "现金"));
        revokeCheck2.payList.add(new RevokeCheck2.Pay("2", "支付宝"));
        revokeCheck2.payList.add(new RevokeCheck2.Pay("3", "微信"));
        revokeCheck2.payList.add(new RevokeCheck2.Pay("4", "宠付宝"));
        revokeCheck2.payList.add(new RevokeCheck2.Pay("5", "会员卡"));
        revokeCheck2.payList.add(new RevokeCheck2.Pay("6", "其他"));
        mDialog = DialogUtil.showConfirmRevoke(getContext(), revokeCheck2, new DialogUtil.dialogListener() {
            @Override
            public void ok(String ids) {
                // The order number is recorded only on confirmation, so changeItem matches the
                // order that was actually sent.
                mRevokeNum = ordernum;
                activity.BackOrder(ordernum, ids);
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Both buttons dismiss the shared mDialog; only the first one sends the SMS with the current
     * user's token.
     */
    private void showConfirm(final String ordernum) {
        mDialog = DialogUtil.showCommonConfirm(getContext(), "确认发送短信提醒？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.sendSMS(UserManage.getInstance().getUser().getToken(), ordernum);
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

    /**
     * Marks the refunded row once the host has shown the success. The row is found by its order
     * number, since the list may have been reloaded meanwhile.
     */
    public void changeItem() {
        // This does nothing unless a refund was started from a row; mPosition serves only as that
        // flag here.
        if (mPosition >= 0) {
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).ordernum, mRevokeNum)) {
                    data.get(i).isrefund = "1";
                    break;
                }
            }
            // The adapter is notified even when no row matched, for example after a reload that
            // dropped the order.
            adapter.notifyDataSetChanged();
            mPosition = -1;
        }
    }

    @Override
    public void updateData(Object obj) {
        // On a refresh, the old rows disappear at once, before the result of the new page is
        // known.
        if (pullToRefresh) {
            data.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        Consume consume = (Consume) obj;
        // The turnover and rows change only for a page that has rows; an empty page keeps the old
        // header text.
        if (consume != null && consume.lists != null && consume.lists.size() > 0) {
            total = consume.turnover;
            tvTotal.setText(TextViewUtil.CommonHeaderStyle(getContext(), total, "总营业额（元）"));
            data.addAll(consume.lists);
            adapter.notifyDataSetChanged();
        } else {
            // Each empty page counts toward the limit of three checked by BaseFragment1.
            NullTime++;
        }
        refresh();
    }

    @Override
    public int getDataSize() {
        return data.size();
    }
}
