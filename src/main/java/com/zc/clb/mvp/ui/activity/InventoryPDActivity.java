/*
 * Runs a stocktake sheet kept on the server: each change goes through the presenter, and the
 * screen redraws from the replies. Bar codes come from the scanner activity or the search field
 * and go to inStockByBarcode; a reply with products reloads the sheet. Number changes are
 * remembered by position until renderUpdateStockNumberResult says whether they were taken. Deletes
 * reload the sheet, and a confirmed submit sends the whole list and closes on success.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerInventoryPDComponent;
import com.zc.clb.di.module.InventoryPDModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.InventoryPDContract;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.presenter.InventoryPDPresenter;
import com.zc.clb.mvp.ui.adapter.InventoryPDAdapter;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

/**
 * 库存盘点: the open stocktake sheet. A scanned or typed bar code adds its product to the sheet,
 * each line's counted number is changed with -/+ or typed in, a swipe deletes a line, and 提交
 * sends the counted numbers of the sheet and closes the screen.
 */
public class InventoryPDActivity extends BaseRRCActivity<InventoryPDPresenter> implements InventoryPDContract.View {

    /**
     * Bound through ButterKnife; initData sets the labels and icon of the two title-bar actions.
     */
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.nav_right_text1)
    TextView tvRight1;//扫一扫
    @BindView(R.id.nav_right_text2)
    TextView tvRight2;//提交

    /**
     * Request code for the scanner; onActivityResult acts only on results that carry it.
     */
    private static final int SCANNER_CODE = 1;

    private InventoryPDAdapter adapter;
    /**
     * Shared with the adapter, so it is both the list on screen and the one that submit sends.
     */
    private ArrayList<Product> mData = new ArrayList<>();
    /**
     * Kept in a field so that the dialog's own button listeners can dismiss it.
     */
    private Dialog mDialog;

    /**
     * Lines whose counted number is being changed, and the numbers asked for, by position: the
     * reply only says whether the change was taken.
     */
    private final SparseArray<Product> mPendingProducts = new SparseArray<>();
    /**
     * Read and cleared together in renderUpdateStockNumberResult. A second change to the same
     * position before the reply overwrites the first, so only the latest number is applied.
     */
    private final SparseIntArray mPendingNumbers = new SparseIntArray();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInventoryPDComponent
                .builder()
                .appComponent(appComponent)
                .inventoryPDModule(new InventoryPDModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.nav_back, R.id.nav_right_text1, R.id.nav_right_text2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text1:
                // The scanner returns the code under "result".
                Intent intent = new Intent(this, ScannerAuthorizationActivity.class);
                intent.putExtra("title", "扫码盘点");
                startActivityForResult(intent, SCANNER_CODE);
                break;
            case R.id.nav_right_text2:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or one with no data, changes nothing; an empty code still reaches
        // addByBarcode, which reports it.
        if (requestCode == SCANNER_CODE && resultCode == RESULT_OK && data != null) {
            addByBarcode(data.getStringExtra("result"));
        }
    }

    @Override
    protected void initSearch() {
    }

    @Override
    protected void initData() {
        tvTitle.setText("库存盘点");
        setTitle("库存盘点");
        // Empty text with the scan icon shows the button as an icon alone.
        TextViewUtil.setLeftDrawable(tvRight1, "", R.mipmap.saoyisao);
        tvRight1.setVisibility(View.VISIBLE);
        tvRight2.setText("提交");
        tvRight2.setVisibility(View.VISIBLE);
        // The search bar takes a bar code to add, in place of a keyword.
        searchText.setHint("请扫描或输入商品条码");
        ((TextView) findViewById(R.id.search_btn)).setText("添加");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Lets each row be swiped open to reach its delete button.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new InventoryPDAdapter(mData);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Product product = (Product) data;
                // An empty numbers string counts as 0, so the first + on such a line asks for 1.
                int number = TextUtils.isEmpty(product.numbers) ? 0 : Integer.valueOf(product.numbers);
                switch (view.getId()) {
                    case R.id.delete:
                        // The line is not removed here; renderDeleteStockResult reloads the sheet.
                        mPresenter.deleteStock(UserManage.getInstance().getUser().getToken(), Integer.valueOf(product.id));
                        break;
                    case R.id.cashier_item_drop:
                        // The count never goes below 0: at 0 the - does nothing, and at 3 it asks
                        // for 2.
                        if (number > 0) {
                            changeNumber(product, number - 1, position);
                        }
                        break;
                    case R.id.cashier_item_add:
                        changeNumber(product, number + 1, position);
                        break;
                    case R.id.item_number:
                        try {
                            // Text that is not a number sends nothing and redraws the row, which
                            // puts the shown value back.
                            changeNumber(product, Integer.valueOf(((TextView) view).getText().toString()), position);
                        } catch (NumberFormatException e) {
                            adapter.notifyItemChanged(position);
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The product and the requested number are stored under the row position before the request,
     * and the position travels with the request so that the reply can find them.
     */
    private void changeNumber(Product product, int number, int position) {
        mPendingProducts.put(position, product);
        mPendingNumbers.put(position, number);
        mPresenter.updateStockNumber(UserManage.getInstance().getUser().getToken(), Integer.valueOf(product.id), number, position);
    }

    private void addByBarcode(String code) {
        // A null or empty code shows a prompt and sends nothing.
        if (TextUtils.isEmpty(code)) {
            UiUtils.alertShowError(this, "请扫描或输入商品条码");
            return;
        }
        mPresenter.inStockByBarcode(UserManage.getInstance().getUser().getToken(), code);
    }

    private void submit() {
        // An empty sheet is refused before any dialog opens.
        if (mData.size() <= 0) {
            UiUtils.alertShowCommon(this, "未添加盘点商品");
            return;
        }
        mDialog = DialogUtil.showCommonConfirm(this, "确认提交盘点吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Sends all of mData as the counted sheet.
                mPresenter.submitStock(UserManage.getInstance().getUser().getToken(), mData);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    @Override
    public void onClick(View view) {
        // The search button adds by bar code instead of searching; other clicks keep the base
        // behaviour.
        if (view.getId() == R.id.search_btn) {
            addByBarcode(searchText.getText().toString().trim());
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void getData() {
        // The number of lines already loaded is sent as the offset of the next page.
        mPresenter.GetStockList(pullToRefresh, UserManage.getInstance().getUser().getToken(), mData.size());
    }

    @Override
    public int getDataSize() {
        return mData.size();
    }

    @Override
    public void renderStockListResult(ArrayList<Product> dataList) {
        // A refresh clears the list first, so the new first page replaces it.
        if (pullToRefresh) {
            NullTime = 0;
            mData.clear();
        }
        if (dataList != null && dataList.size() > 0) {
            mData.addAll(dataList);
        } else {
            // An empty page adds nothing and raises NullTime.
            NullTime++;
        }
        adapter.notifyDataSetChanged();
        refreshView();
    }

    @Override
    public void renderBarcodeListResult(ArrayList<Product> dataList) {
        // When nothing is found, the typed code stays in the field so it can be corrected.
        if (dataList == null || dataList.size() <= 0) {
            UiUtils.alertShowError(this, "未找到该条码的商品");
            return;
        }
        // On success the field is cleared and the sheet is reloaded, instead of the returned
        // products being added locally.
        searchText.setText("");
        onRefresh();
    }

    @Override
    public void renderSubmitStockResult(boolean success) {
        if (success) {
            // The screen closes with RESULT_OK only once the success message is dismissed.
            UiUtils.alertShowSuccess(this, "盘点成功！", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setResult(RESULT_OK);
                    killMyself();
                }
            });
        } else {
            UiUtils.alertShowError(this, "盘点提交失败");
        }
    }

    @Override
    public void renderDeleteStockResult(ArrayList<Product> data) {
        // Whatever the reply holds, the sheet is read again from its first page.
        onRefresh();
    }

    @Override
    public void renderUpdateStockNumberResult(Boolean success, int position) {
        // Example: + on row 2 showing 4 stores 5 for row 2; a reply (true, 2) sets numbers to "5",
        // while (false, 2) leaves "4".
        Product product = mPendingProducts.get(position);
        int index = mPendingNumbers.indexOfKey(position);
        // A reply for a position with nothing pending changes no product.
        if (success && product != null && index >= 0) {
            product.numbers = String.valueOf(mPendingNumbers.valueAt(index));
        }
        // Both entries are removed whatever the reply, so a failed change is not retried.
        mPendingProducts.remove(position);
        mPendingNumbers.delete(position);
        // Shows the number taken, or puts the old one back.
        adapter.notifyItemChanged(position);
    }
}
