/*
 * Screen for creating a new product or editing an existing one, chosen by whether the launching
 * intent carries a "product" extra with a non-empty id. Suppliers and the category tree come in as
 * intent extras, units are fetched on demand, and the user picks supplier, unit, big type and
 * small type from AlertView lists that store ids in fields and names in text views. addProduct
 * checks the form in a fixed order and acts on the first failing field, then submit maps the
 * toggles to codes and calls either the presenter's editProduct or addProduct. Server replies come
 * back through the contract callbacks, and success finishes with RESULT_OK.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerProductAddEditComponent;
import com.zc.clb.di.module.ProductAddEditModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ProductAddEditContract;
import com.zc.clb.mvp.contract.SupplierContract;
import com.zc.clb.mvp.model.SupplierModel;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.model.entity.Unit;
import com.zc.clb.mvp.presenter.ProductAddEditPresenter;
import com.zc.clb.mvp.presenter.SupplierPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.CHToPyUtil;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.PatternUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

public class ProductAddEditActivity extends BaseLoadActivity<ProductAddEditPresenter> implements ProductAddEditContract.View, SupplierContract.View {

    @BindView(R.id.add_edit_name_check)
    CheckBox cbName;

    @BindView(R.id.add_edit_price_check)
    CheckBox cbPrice;

    @BindView(R.id.add_edit_sj_check)
    CheckBox cbSJ;

    @BindView(R.id.add_edit_txm)
    ClearEditText cetTXM;

    @BindView(R.id.add_edit_name)
    ClearEditText CETName;

    @BindView(R.id.add_edit_name_py)
    ClearEditText CETName_PY;

    @BindView(R.id.add_edit_gg)
    ClearEditText CET_GG;

    @BindView(R.id.add_edit_price)
    ClearEditText CETPrice;

    @BindView(R.id.add_edit_sj)
    ClearEditText cetShouJia;

    @BindView(R.id.add_edit_price_hyj)
    ClearEditText cetPriceHYJ;

    @BindView(R.id.add_edit_qckc)
    ClearEditText cetQCKC;

    @BindView(R.id.add_go)
    Button btnGo;

    @BindView(R.id.add_edit_gys)
    TextView cbGYS;

    @BindView(R.id.add_edit_gys_tis)
    CheckBox cbGYS_tis;

    @BindView(R.id.add_edit_big_type_tis)
    CheckBox cbBIG_TYPE_tis;

    @BindView(R.id.add_edit_small_type_tis)
    CheckBox cbSMALL_TYPE_tis;

    @BindView(R.id.add_edit_gys_go)
    TextView tvGYS_GO;

    @BindView(R.id.add_edit_txm_get)
    TextView tvTXM_GET;

    @BindView(R.id.add_edit_dw)
    TextView tvDW;

    @BindView(R.id.add_edit_big_type)
    TextView cbBIG_TYPE;

    @BindView(R.id.add_edit_small_type)
    TextView cbSMALL_TYPE;

    @BindView(R.id.add_edit_dz)
    ToggleButton tbDZ;

    @BindView(R.id.add_edit_fkcxs)
    ToggleButton tbFKCXS;

    @BindView(R.id.add_edit_kc_tx)
    ToggleButton tbTX;

    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.nav_right_text2)
    TextView tvRight2;

    /**
     * Request code for the barcode scanner screen; its result fills the barcode field in
     * onActivityResult.
     */
    private static final int SCANNER_CODE = 1;
    /**
     * Request code for the add-supplier screen; a RESULT_OK answer triggers a reload of the
     * supplier list.
     */
    private static final int REQUEST_CODE = 2;

    /**
     * Holds the low-price confirm dialog so its button listeners can dismiss it.
     */
    private Dialog dialog;

    /**
     * Units cached after the first fetch, so later unit taps open the picker without another
     * request.
     */
    private ArrayList<Unit> mUnits;
    private ArrayList<Supplier> mSuppliers;
    /**
     * Shared by all four pickers; each item listener dismisses through this field, which points at
     * the picker most recently built.
     */
    private AlertView alertView;

    private ArrayList<ProductType> productTypes;
    /**
     * Child categories of the chosen big type; set by ShowBigType or looked up lazily in
     * ShowSmallType when only bigType is known.
     */
    private ArrayList<ProductType.Child> mChild;
    /**
     * bigType, smallType and supplierId hold the ids that are submitted, while the matching text
     * views only show names; an empty string means nothing is chosen.
     */
    private String bigType;
    private String smallType;
    private String supplierId;

    /**
     * Non-null with a non-empty id puts the screen in edit mode, both in initData and in submit.
     */
    private Product mProduct;

    /**
     * Second presenter for the supplier list, built by hand because Dagger only supplies
     * mPresenter.
     */
    SupplierPresenter presenter2;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger fills mPresenter first; the supplier presenter is then built with this activity
        // as its SupplierContract.View, which is why the class implements both views.
        DaggerProductAddEditComponent
                .builder()
                .appComponent(appComponent)
                .productAddEditModule(new ProductAddEditModule(this))
                .build()
                .inject(this);
        setupActivityComponent();
    }

    public void setupActivityComponent() {
        // Every dependency except the new Gson and the model is taken from the application's
        // AppComponent, so both presenters share the same repository manager and error handler.
        presenter2 = new SupplierPresenter(
                new SupplierModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(),
                        new Gson(),BaseApplication.GetAppContext()), this,
                BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(), BaseApplication.GetAppContext(),
                BaseApplication.GetAppContext().getAppComponent().imageLoader(), BaseApplication.GetAppContext().getAppComponent().appManager());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_add_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextViewUtil.setLeftDrawable(tvRight2, "", R.mipmap.saoyisao);
        tvRight2.setVisibility(View.VISIBLE);
        // Each change to the name regenerates the pinyin field, overwriting anything typed there,
        // and ticks the name check box only while the name is non-empty.
        CETName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CETName_PY.setText(CHToPyUtil.ch2py(s.toString()));
                if(TextUtils.isEmpty(s.toString())){
                    cbName.setChecked(false);
                }else {
                    cbName.setChecked(true);
                }
            }
        });
        // The check boxes next to the fields only mirror whether each field has text; addProduct
        // reads the fields themselves.
        CETPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    cbPrice.setChecked(false);
                }else {
                    cbPrice.setChecked(true);
                }
            }
        });
        CETPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    cbPrice.setChecked(false);
                }else {
                    cbPrice.setChecked(true);
                }
            }
        });
        cetShouJia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    cbSJ.setChecked(false);
                }else {
                    cbSJ.setChecked(true);
                }
            }
        });

        // Edit mode needs the product's id; the rest of the product is fetched from the server
        // below and shown in getProductResult.
        mProduct = (Product) getIntent().getSerializableExtra("product");

        if (mProduct != null && !TextUtils.isEmpty(mProduct.id)) {
            // Prefilling opening stock from the passed product lets edit mode pass the non-empty
            // stock check in addProduct, although editProduct does not send that value.
            cetQCKC.setText(mProduct.numbers);
            tvTitle.setText("编辑商品");
            setTitle("编辑商品");
            btnGo.setText("确认修改");
            mPresenter.getProduct(UserManage.getInstance().getUser().getToken(), mProduct.id);
        } else {
            tvTitle.setText("新增商品");
            setTitle("新增商品");
            btnGo.setText("确认添加");
        }
        // Supplier list and category tree come from the caller; without them the supplier and
        // big-type pickers do nothing when tapped.
        mSuppliers = (ArrayList<Supplier>) getIntent().getSerializableExtra("gys");

        productTypes = (ArrayList<ProductType>) getIntent().getSerializableExtra("productTypes");
    }

    @Override
    public void showMessage(@NonNull String message) {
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

    @Override
    public void getUnitResult(ArrayList<Unit> units) {
        // A null list is ignored, so the unit picker stays closed and the next tap asks the server
        // again.
        if (units != null) {
            mUnits = units;
            showDanWei();
        }
    }

    @Override
    public void addProductResult(boolean isSuccess) {
        if (isSuccess) {
            // The activity finishes only after the success alert is dismissed; a failed add leaves
            // the form open as it is.
            UiUtils.alertShowSuccess(this, "新增成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }
    }

    @Override
    public void editProductResult(boolean isSuccess) {
        if (isSuccess) {
            UiUtils.alertShowSuccess(this, "编辑成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }
    }

    /**
     * Returns RESULT_OK with an empty intent, telling the caller that something was saved.
     */
    private void finishResultOK() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void startLoadMore() {

    }

    @Override
    public void endLoadMore() {

    }

    @Override
    public void getBarCodeResult(String code) {
        // Double-quote characters are stripped from the generated code before it goes into the
        // barcode field.
        cetTXM.setText(code.replace("\"", ""));
    }

    @Override
    public void getProductResult(Product product) {
        // Fills the form with the server copy of the product and locks the barcode fetch button
        // and opening stock, which edit mode does not change.
        LogUtils.d(product.toString());
        cetTXM.setText(product.barcode);
        tvTXM_GET.setEnabled(false);
        CETName.setText(product.name);
        // Set after the name on purpose: the name watcher rewrites the pinyin field, so this order
        // keeps the server's pinyin instead of the generated one.
        CETName_PY.setText(product.pym);
        CET_GG.setText(product.spec);
        CETPrice.setText(product.purchase_price);
        cetShouJia.setText(product.sell_price);
        cetPriceHYJ.setText(product.member_price);
        cetQCKC.setEnabled(false);
        // A nodaze value of "0" shows as toggled on; submit reverses this, sending "0" when the
        // toggle is on, so the round trip keeps the value.
        if (TextUtils.equals(product.nodaze, "0")) {
            tbDZ.setChecked(true);
        } else {
            tbDZ.setChecked(false);
        }
        // is_minus and is_remind show as on only for "1"; any other value, including null, leaves
        // the toggle off.
        if (TextUtils.equals(product.is_minus, "1")) {
            tbFKCXS.setChecked(true);
        } else {
            tbFKCXS.setChecked(false);
        }
        if (TextUtils.equals(product.is_remind, "1")) {
            tbTX.setChecked(true);
        } else {
            tbTX.setChecked(false);
        }

        supplierId = product.supplierid;
        // The supplier name is looked up in the list passed by the caller; an id with no match
        // shows an empty label but keeps supplierId set.
        cbGYS.setText(getSupplierName(supplierId));
        tvDW.setText(product.unit);
        // Setting both category ids marks both as chosen, so ShowSmallType can later find the
        // children of bigType even though mChild is still null.
        bigType = product.bcatid;
        cbBIG_TYPE.setText(product.bcatname);
        cbBIG_TYPE_tis.setChecked(true);
        smallType = product.scatid;
        cbSMALL_TYPE.setText(product.scatname);
        cbSMALL_TYPE_tis.setChecked(true);
    }

    /**
     * Linear search by id; returns the first matching company name or an empty string when none
     * match.
     */
    private String getSupplierName(String id) {
        for (Supplier supplier : mSuppliers) {
            if (TextUtils.equals(supplier.id, id)) {
                return supplier.companyname;
            }
        }
        return "";
    }

    @Override
    public void renderSupplierListResult(ArrayList<Supplier> data) {
        // Replaces the cached list after a reload, so the next supplier picker includes a newly
        // added supplier.
        mSuppliers = data;
    }

    @Override
    public void deleteSupplierResult(boolean isSuccess, String message) {

    }

    /**
     * 监听activity返回事件
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNER_CODE:
                if (resultCode == RESULT_OK) {
                    // The scanner screen returns the code in the "result" extra, which replaces
                    // the barcode field as it is.
                    final String auth_code = data.getStringExtra("result");
                    cetTXM.setText(auth_code);
                }
                break;
            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // Reload runs only when the add-supplier screen reports success; a cancelled
                    // screen keeps the current list.
                    presenter2.getSupplierList(true, UserManage.getInstance().getUser().getToken(), "", 0);
                }
                break;
            default:
        }
    }

    @OnClick({R.id.add_edit_gys_go, R.id.add_edit_gys, R.id.add_edit_txm_get, R.id.add_edit_dw, R.id.add_edit_big_type, R.id.add_edit_small_type, R.id.add_go, R.id.nav_back,R.id.nav_right_text2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.add_edit_gys_go:
                Intent intent = new Intent(ProductAddEditActivity.this, SupplierAddEditActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.add_edit_gys:
                ShowSuppliers();
                break;
            case R.id.add_edit_txm_get:
                // Asks the server for a new barcode; the answer lands in getBarCodeResult.
                mPresenter.getBarCode(UserManage.getInstance().getUser().getToken());
                break;
            case R.id.add_edit_dw:
                // With no cached units the first tap only starts the request, and the picker opens
                // when getUnitResult receives the list.
                if (mUnits != null) {
                    showDanWei();
                } else {
                    mPresenter.getUnits(UserManage.getInstance().getUser().getToken());
                }
                break;
            case R.id.add_edit_big_type:
                ShowBigType();
                break;
            case R.id.add_edit_small_type:
                ShowSmallType();
                break;
            case R.id.add_go:
                addProduct();
                break;
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text2:
                Intent intent2 = new Intent(ProductAddEditActivity.this, ScannerAuthorizationActivity.class);
                intent2.putExtra("title","扫描条形码");
                startActivityForResult(intent2, SCANNER_CODE);
                break;
        }
    }

    /**
     * Shows unit names in list order; a position past the end of the list clears the unit text,
     * and the unit is submitted by name, not id.
     */
    private void showDanWei() {
        String[] tagName = new String[mUnits.size()];
        for (int i = 0; i < mUnits.size(); i++) {
            tagName[i] = mUnits.get(i).unitname;
        }
        alertView = new AlertView(null, null, null, null,
                tagName, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismiss();
                if (position < mUnits.size()) {
                    tvDW.setText(mUnits.get(position).unitname);
                } else {
                    tvDW.setText("");
                }
            }
        });
        alertView.setCancelable(true);
        alertView.show();
    }

    /**
     * Does nothing when the caller passed no category tree.
     */
    private void ShowBigType() {
        if (productTypes != null) {
            String[] tagName = new String[productTypes.size()];
            for (int i = 0; i < productTypes.size(); i++) {
                tagName[i] = productTypes.get(i).catname;
            }
            alertView = new AlertView(null, null, null, null,
                    tagName, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    alertView.dismiss();
                    if (position < productTypes.size()) {
                        // Choosing a different big type clears the small type, since it belonged
                        // to the old parent; choosing the same one keeps it.
                        if (!TextUtils.equals(bigType, productTypes.get(position).id)) {
                            smallType = "";
                            cbSMALL_TYPE.setText("");
                            cbSMALL_TYPE_tis.setChecked(false);
                        }
                        bigType = productTypes.get(position).id;
                        cbBIG_TYPE.setText(productTypes.get(position).catname);
                        cbBIG_TYPE_tis.setChecked(true);
                        // Caches the chosen parent's children so ShowSmallType lists only those.
                        mChild = productTypes.get(position).child;
                    } else {
                        bigType = "";
                        cbBIG_TYPE.setText("");
                        cbBIG_TYPE_tis.setChecked(false);
                    }
                }
            });
            alertView.setCancelable(true);
            alertView.show();
        }
    }

    private void ShowSmallType() {
        // Blocks the small-type picker only when there is neither a cached child list nor a big
        // type id.
        if (mChild == null && TextUtils.isEmpty(bigType)) {
            Toast.makeText(ProductAddEditActivity.this, "请先选择大类", Toast.LENGTH_SHORT).show();
        } else {
            if (mChild == null) {
                // In edit mode the big type id comes from the server without a child list, so it
                // is matched against the tree here; with duplicate ids the last match wins.
                for (int i = 0; i < productTypes.size(); i++) {
                    if (TextUtils.equals(productTypes.get(i).id, bigType)) {
                        mChild = productTypes.get(i).child;
                    }
                }
            }
            String[] tagName = new String[mChild.size()];
            for (int i = 0; i < mChild.size(); i++) {
                tagName[i] = mChild.get(i).catname;
            }
            alertView = new AlertView(null, null, null, null,
                    tagName, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    alertView.dismiss();
                    // Example: with three children, positions 0 to 2 pick a child and any larger
                    // position clears the small type.
                    if (position < mChild.size()) {
                        smallType = mChild.get(position).id;
                        cbSMALL_TYPE.setText(mChild.get(position).catname);
                        cbSMALL_TYPE_tis.setChecked(true);
                    } else {
                        smallType = "";
                        cbSMALL_TYPE.setText("");
                        cbSMALL_TYPE_tis.setChecked(false);
                    }
                }
            });
            alertView.setCancelable(true);
            alertView.show();
        }
    }

    private void ShowSuppliers() {
        if (mSuppliers != null) {
            // blank first and last entries; list positions are shifted by one
            String[] tagName = new String[mSuppliers.size()+2];
            tagName[0] = "";
            tagName[mSuppliers.size()+1] = "";
            for (int i = 0; i < mSuppliers.size(); i++) {
                tagName[i+1] = mSuppliers.get(i).companyname;
            }
            alertView = new AlertView(null, null, null, null,
                    tagName, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    alertView.dismiss();
                    // Position 0 and position size+1 are the blank entries, so i is then -1 or
                    // size and the supplier is cleared; example with two suppliers: position 2
                    // gives i = 1, the second supplier.
                    int i = position-1;
                    if (i >= 0 && i < mSuppliers.size()) {
                        supplierId = mSuppliers.get(i).id;
                        cbGYS.setText(mSuppliers.get(i).companyname);
                        cbGYS_tis.setChecked(true);
                    } else {
                        supplierId = "";
                        cbGYS.setText("");
                        cbGYS_tis.setChecked(false);
                    }
                }
            });
            alertView.setCancelable(true);
            alertView.show();
        }
    }

    /**
     * Runs one step per tap: the first failing check opens its picker, focuses its field or shows
     * an error, and later checks are not reached until it passes.
     */
    private void addProduct() {
        String code = cetTXM.getText().toString();
        String name = CETName.getText().toString();
        String name_py = CETName_PY.getText().toString();
        String guiGe = CET_GG.getText().toString();
        String price = CETPrice.getText().toString();
        String shouJia = cetShouJia.getText().toString();
        String huiYuanJia = cetPriceHYJ.getText().toString();
        String qiChuKuCun = cetQCKC.getText().toString();
        String danWei = tvDW.getText().toString();
        if (TextUtils.isEmpty(supplierId)) {
            // Supplier is checked first, so with no supplier list nothing visible happens and the
            // form cannot be submitted.
            ShowSuppliers();
        } else if (TextUtils.isEmpty(name)) {
            // An empty field takes two taps to complain: the first moves focus to it, and only
            // when it already has focus is the error alert shown.
            if(CETName.hasFocus()){
                UiUtils.alertShowError(ProductAddEditActivity.this, "请输入商品名");
            }else {
                CETName.setFocusable(true);
                CETName.requestFocus();
            }
        } else if (TextUtils.isEmpty(danWei)) {
            if (mUnits != null) {
                showDanWei();
            } else {
                mPresenter.getUnits(UserManage.getInstance().getUser().getToken());
            }
        } else if (TextUtils.isEmpty(bigType)) {
            ShowBigType();
        } else if (TextUtils.isEmpty(smallType)) {
            ShowSmallType();
        } else if (TextUtils.isEmpty(price)) {
            if(CETPrice.hasFocus()) {
                UiUtils.alertShowError(ProductAddEditActivity.this, "请输入进货价");
            }else {
                CETPrice.setFocusable(true);
                CETPrice.requestFocus();
            }
        } else if (!PatternUtils.isFloat(price)) {
            CETPrice.setFocusable(true);
            CETPrice.requestFocus();
            UiUtils.alertShowError(ProductAddEditActivity.this, "进货价格式错误");
        } else if (TextUtils.isEmpty(shouJia)) {
            if(cetShouJia.hasFocus()) {
                UiUtils.alertShowError(ProductAddEditActivity.this, "请输入售价");
            }else {
                cetShouJia.setFocusable(true);
                cetShouJia.requestFocus();
            }
        } else if (!PatternUtils.isFloat(shouJia)) {
            cetShouJia.setFocusable(true);
            cetShouJia.requestFocus();
            UiUtils.alertShowError(ProductAddEditActivity.this, "售价格式错误");
        } else if (TextUtils.isEmpty(qiChuKuCun)) {
            if(cetQCKC.hasFocus()) {
                UiUtils.alertShowError(ProductAddEditActivity.this, "请输入初期库存");
            }else {
                cetQCKC.setFocusable(true);
                cetQCKC.requestFocus();
            }
        } else {
            // Brand id and remark are always sent as empty strings from this form.
            String brandid = "";
            String remand = "";
            // Both prices passed the float pattern checks before this parse. Example: price "12.5"
            // and sell price "10" give 10 < 12.5, so the user must confirm "继续保存" before submit
            // runs; equal prices submit at once.
            if (Float.valueOf(shouJia) < Float.valueOf(price)) {
                dialog = DialogUtil.showCommonConfirm(ProductAddEditActivity.this, "售价低于进货价，是否保存？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submits first and then dismisses; "暂不保存" only closes the dialog and
                        // leaves the form as it is.
                        submit(code, name, name_py, guiGe, danWei, price, shouJia, huiYuanJia, brandid, remand, qiChuKuCun);
                        dialog.dismiss();
                    }
                }, "继续保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, "暂不保存");
                dialog.show();
            } else {
                submit(code, name, name_py, guiGe, danWei, price, shouJia, huiYuanJia, brandid, remand, qiChuKuCun);
            }
        }
    }

    /**
     * Turns the toggles into the codes sent to the server: discount on gives "0" and off "1",
     * negative stock on gives "1" and off "0", reminder on gives "1" and off "2".
     */
    private void submit(String code, String name, String name_py, String guiGe, String danWei, String price, String shouJia, String huiYuanJia, String brandid, String remand, String qiChuKuCun) {
        String daZhe = "1";
        if (tbDZ.isChecked()) {
            daZhe = "0";
        }
        String fuKuCun = "1";
        if (!tbFKCXS.isChecked()) {
            fuKuCun = "0";
        }
        String tiXing = "1";
        if (!tbTX.isChecked()) {
            tiXing = "2";
        }
        // Same edit-mode test as initData; editing sends the product id and no opening stock,
        // while adding sends the opening stock and no id.
        if (mProduct != null && !TextUtils.isEmpty(mProduct.id)) {
            mPresenter.editProduct(UserManage.getInstance().getUser().getToken(), mProduct.id, supplierId, code, daZhe, fuKuCun, name, name_py, guiGe, danWei, bigType, smallType, price, shouJia, huiYuanJia, brandid, tiXing, remand);
        } else {
            mPresenter.addProduct(UserManage.getInstance().getUser().getToken(), supplierId, code, daZhe, fuKuCun, name, name_py, guiGe, danWei, bigType, smallType, price, shouJia, huiYuanJia, brandid, qiChuKuCun, tiXing, remand);
        }
    }
}
