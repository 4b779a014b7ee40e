/*
 * Lists clerk commission records, with a keyword and date-range filter, and opens
 * CommissionActivity for a tapped record. Data flows in a loop: getData asks ShopPresenter for a
 * page using the current filters and the current row count. The presenter answers through
 * renderSalesListResult, which passes the rows to updateData. initSearch inflates the filter panel
 * into the inherited mLayout. The panel's OK button reads its fields into the filter fields and
 * reloads with pullToRefresh set, so the list is replaced rather than extended. Cancel only clears
 * the fields and filters; the next getData sends the empty values.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerShopComponent;
import com.zc.clb.di.module.ShopModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ShopContract;
import com.zc.clb.mvp.model.entity.SalesBean;
import com.zc.clb.mvp.presenter.ShopPresenter;
import com.zc.clb.mvp.ui.adapter.SalesBeanAdapter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;

/**
 * 店员提成
 */
public class ShopActivity extends BaseRRCActivity<ShopPresenter> implements ShopContract.View, View.OnClickListener {


    /**
     * Adapter over data; the same list object is shared, so changes to data followed by a notify
     * call show up in the RecyclerView.
     */
    private SalesBeanAdapter adapter;
    /**
     * Rows shown so far. Its size is sent as the last argument of each list request.
     */
    private ArrayList<SalesBean> data = new ArrayList<>();
    private ClearEditText etKey;
    private TextView etStartTime;
    private TextView etEndTime;
    private Button btnCancel, btnOk;
    protected LinearLayout mLayout0;

    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.nav_right_text2)
    TextView tvRight2;

    /**
     * Kept equal to the inherited mKey whenever either is set here.
     */
    String proname;//查询关键字
    /**
     * Default range comes from TimeUtils until the user searches or resets. Empty strings are sent
     * after a reset.
     */
    String mStartTime = TimeUtils.getFirstDate();//开始日期
    String mEndTime = TimeUtils.getCurrentDate();//结束日期

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerShopComponent
                .builder()
                .appComponent(appComponent)
                .shopModule(new ShopModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initSearch() {
        mLayout0 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_layout2, null, false);
        // Returning true consumes every touch on the panel, so touches do not pass through to
        // views behind it.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });// 设置不响应点击事件
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        mLayout.addView(mLayout0, params);

        etKey = (ClearEditText) mLayout0.findViewById(R.id.search_et_input);
        etStartTime = (TextView) mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etEndTime = (TextView) mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);

        btnCancel = (Button) mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (Button) mLayout0.findViewById(R.id.search_btn_ok);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_start_time:
                // The picker writes the chosen date into the TextView. searchGo reads it back from
                // there later, so the view text is the only place the date is stored until OK is
                // pressed.
                TimeUtils.showTime(this, etStartTime, "开始时间");
                break;
            case R.id.search_end_time:
                TimeUtils.showTime(this, etEndTime, "结束时间");
                break;
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text2:
                clickSearch();
                break;
            case R.id.search_btn_cancel:
                resetSearch();
                break;
            case R.id.search_btn_ok:
                searchGo();
                break;
            default:
                // Ids not listed here are passed to the base class handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void getData() {
        // Sends the user token, the date range, the keyword and the current row count. The reply
        // arrives later through renderSalesListResult.
        mPresenter.getSalesList(pullToRefresh, UserManage.getInstance().getUser().getToken(), mStartTime, mEndTime, mKey, data.size());
    }

    private void resetSearch() {
        //清空
        etStartTime.setText("");
        etEndTime.setText("");
        etKey.setText("");
        // Clears both the view fields and the filter fields but does not reload, so the list stays
        // as it is until the next fetch.
        mKey = proname = "";
        mStartTime = "";
        mEndTime = "";
    }

    protected void searchGo() {
        mKey = proname = etKey.getText().toString();
        mStartTime = etStartTime.getText().toString();
        mEndTime = etEndTime.getText().toString();

        // At least one field is required. For example, a start date alone is enough to search.
        if (TextUtils.isEmpty(proname) && TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)) {
            Toast.makeText(this, "请输入查询条件", Toast.LENGTH_SHORT).show();
        } else {
            // Set before getData so that updateData clears the old rows when the answer comes
            // back.
            pullToRefresh = true;
            LogUtils.d("search-searchGo");
            getData();
            clickSearch();
        }
    }

    @Override
    public void initData() {
        tvTitle.setText("店员提成");
        this.setTitle("店员提成");

        this.findViewById(R.id.nav_back).setOnClickListener(this);
        this.findViewById(R.id.nav_right_text2).setOnClickListener(this);
        tvRight2.setText("筛选");
        tvRight2.setVisibility(View.VISIBLE);

        adapter = new SalesBeanAdapter(data);
        // The listener's data parameter hides the field of the same name. It is the tapped item,
        // cast to SalesBean and passed under "bean".
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Intent intent = new Intent(ShopActivity.this, CommissionActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("bean", (SalesBean) data);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 刷新结果更新数据
     *
     * @param lists 结果
     */
    public void updateData(ArrayList<SalesBean> lists) {
        // A refresh empties the list and resets NullTime before the new rows are added.
        if (pullToRefresh) {
            data.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;//清空加载为无的次数
        }
        // A null or empty answer increments NullTime and leaves the rows unchanged. For example,
        // two empty pages in a row raise it from 0 to 2.
        if (lists != null && lists.size() > 0) {
            data.addAll(lists);
            adapter.notifyDataSetChanged();
        } else {
            NullTime++;
        }
        // Called in every case so the base view can update after each answer, even an empty one.
        refreshView();
    }


    @Override
    public int getDataSize() {
        return data.size();
    }

    @Override
    public void renderSalesListResult(ArrayList<SalesBean> data) {
        updateData(data);//刷新结果更新数据
    }
}
