package com.zc.clb.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

/**
 * 扫码出库: the stock-out screen in scanning mode. The camera is a device this host has not: the
 * bar code is typed into the search bar in its stead. Each code lists its product and adds it to
 * the pending stock-out list, which the bottom bar shows and confirms as on the stock-out screen.
 * The caller reloads both lists when this screen closes.
 */
public class ScannerOutStorageActivity extends OutStorageActivity {

    private String barcode = "";
    /**
     * Set by a scan and cleared by the first list that answers it, so only a scan adds a product.
     */
    private boolean scanned;

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("扫码出库");
        setTitle("扫码出库");
        tvRight1.setVisibility(View.GONE);
        tvRight2.setVisibility(View.GONE);
        searchText.setHint("请扫描或输入条码");
        ((TextView) findViewById(R.id.search_btn)).setText("确定");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void getData() {
        // Nothing is listed before a code is scanned.
        if (TextUtils.isEmpty(barcode)) {
            hideLoading();
            return;
        }
        mPresenter.decreaseAddLists(pullToRefresh, UserManage.getInstance().getUser().getToken(),
                "", "", "", "", barcode, getDataSize());
    }

    @Override
    public void renderProductListResult(ArrayList<Product> data) {
        super.renderProductListResult(data);
        if (scanned) {
            scanned = false;
            if (data != null && data.size() > 0) {
                doJoinTemp(data.get(0));
                searchText.setText("");
            } else {
                UiUtils.alertShowError(this, "未找到该条码的商品");
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_btn) {
            barcode = searchText.getText().toString().trim();
            if (TextUtils.isEmpty(barcode)) {
                UiUtils.alertShowError(this, "请扫描或输入条码");
                return;
            }
            scanned = true;
            onRefresh();
        } else {
            super.onClick(view);
        }
    }
}
