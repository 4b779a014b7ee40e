/*
 * Shows one mall product. It reads the MallProduct passed in the Intent, asks the injected
 * presenter for the cart summary and the full product, and fills the header, prices, promotion
 * tags, spec grid and photo list when the presenter calls back. The add and buy buttons open a
 * quantity popup. The entered quantity and the spec picked in the grid adapter become an
 * add-to-cart request. The reply updates the cart count and total and pulses the cart button. View
 * fields come from Butter Knife binding, and mPresenter comes from the Dagger component built in
 * setupActivityComponent.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerMallProductDetailComponent;
import com.zc.clb.di.module.MallProductDetailModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MallProductDetailContract;
import com.zc.clb.mvp.model.api.ImageUrl;
import com.zc.clb.mvp.model.entity.AddCartBean;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.presenter.MallProductDetailPresenter;
import com.zc.clb.mvp.ui.adapter.TagAdapter;
import com.zc.clb.mvp.ui.widget.GridViewForScrollView;
import com.zc.clb.mvp.ui.widget.LaybelLayout;
import com.zc.clb.mvp.ui.widget.ResizableImageView;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.UiUtils;
import com.zc.clb.utils.ViewUtils;

import java.util.List;

public class MallProductDetailActivity extends BaseActivity<MallProductDetailPresenter> implements MallProductDetailContract.View {

    /**
     * Receives one tag row per initTag(String[]) call; it is looked up there rather than bound.
     */
    private LinearLayout mLayoutTag;
    /**
     * Spec grid adapter; showBuyNumber reads its checked PropertyBean to choose the spec id sent
     * with an add-to-cart request.
     */
    private TagAdapter mAdapter;
    @BindView(R.id.mall_p_grid_view)
    GridViewForScrollView mGridView;
    @BindView(R.id.nav_title)
    TextView tvTitle;

    @BindView(R.id.p_photo)
    ResizableImageView imgPhoto;
    @BindView(R.id.product_title)
    TextView pTitle;
    @BindView(R.id.product_pf)
    TextView pPiFa;
    @BindView(R.id.product_ls)
    TextView pLS;
    @BindView(R.id.img_layout)
    LinearLayout imgLayout;

    @BindView(R.id.mall_p_gwc)
    TextView tvGWC;

    @BindView(R.id.mall_p_add)
    TextView tvAdd;

    @BindView(R.id.mall_p_gwc_number)
    TextView tvNumber;
    @BindView(R.id.mall_p_gwc_price)
    TextView tvPrice;

    /**
     * Reassigned each time the quantity popup opens, so the popup callback dismisses the most
     * recent window.
     */
    private SmartPopupWindow smartPopupWindow;

    /**
     * Product handed in under the "mallProduct" extra; only its id and agent id are used here,
     * while the displayed data comes from getProductResult.
     */
    private MallProduct mallProduct;

    /**
     * Builds this screen's Dagger component and injects mPresenter, which every request in this
     * class goes through.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMallProductDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mallProductDetailModule(new MallProductDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mall_product_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("商品详情");
        setTitle("商品详情");
        mAdapter = new TagAdapter(this);
        mGridView.setAdapter(mAdapter);
        // A missing extra leaves this null and the lines below throw, so the caller must put a
        // Serializable MallProduct under this key.
        mallProduct = (MallProduct) getIntent().getSerializableExtra("mallProduct");
        mPresenter.getCartInfo(UserManage.getInstance().getUser().getToken());
        // Integer.valueOf throws NumberFormatException when the id is not a decimal integer. An
        // empty agent id is sent as 0, so a product without an agent still loads.
        int id = Integer.valueOf(mallProduct.getId());
        mPresenter.getProduct(UserManage.getInstance().getUser().getToken(), TextUtils.isEmpty(mallProduct.getAgentid()) == true ? 0 : Integer.valueOf(mallProduct.getAgentid()), id);

    }

    /**
     * Builds a row of rounded tag labels from the given strings and appends it to laybel_layout;
     * earlier rows are not removed, so each call adds another row.
     */
    private void initTag(String[] data) {
        mLayoutTag = (LinearLayout) findViewById(R.id.laybel_layout);
        final LaybelLayout belLayout =
                (LaybelLayout) LayoutInflater.from(this).inflate(R.layout.bellayout, null);
        belLayout.setAdapter(new LaybelLayout.Adapter(data) {
            public View getView() {
                Context context = MallProductDetailActivity.this;
                RelativeLayout ll = new RelativeLayout(MallProductDetailActivity.this);
                TextView tv = new TextView(MallProductDetailActivity.this);
                // The fixed id lets onDataSet find this TextView again inside its RelativeLayout
                // wrapper.
                tv.setId(999);
                // Uses 8 dp horizontal and 2 dp vertical padding inside the rounded background,
                // and 5 dp side margins below so neighbouring tags do not touch.
                tv.setPadding(AppUtils.dip2px(context, 8), AppUtils.dip2px(context, 2), AppUtils.dip2px(context, 8), AppUtils.dip2px(context, 2));
                tv.setBackgroundResource(R.drawable.common_round_bg6);
                RelativeLayout.LayoutParams lls = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lls.setMargins(AppUtils.dip2px(context, 5), 0, AppUtils.dip2px(context, 5), 0);
                ll.addView(tv, lls);

                return ll;
            }

            public void onDataSet(View view, String data) {
                TextView tv = (TextView) view.findViewById(999);
                tv.setText(data);
            }
        });
        // Tags are display only, so taps on them do nothing.
        belLayout.setOnItemClickListener(new LaybelLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

        });
        mLayoutTag.addView(belLayout);
    }

    @OnClick({R.id.nav_back, R.id.mall_p_buy, R.id.mall_p_gwc, R.id.mall_p_add})
    public void click(View view) {
        // Add and buy open the same quantity popup, anchored at the add button in both cases. The
        // cart button opens the cart and finishes this screen, so going back from the cart does
        // not return here.
        switch (view.getId()) {
            case R.id.mall_p_add:
            case R.id.mall_p_buy:
                showBuyNumber(tvAdd);
                break;
            case R.id.mall_p_gwc:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                killMyself();
                break;
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    private void showBuyNumber(View anchorView) {
        View contentView = ViewUtils.showPOP(MallProductDetailActivity.this, "", new ViewUtils.POPListener() {
            @Override
            public void click(String number) {
                // Dismisses first, so the popup closes even when no number was entered.
                // smartPopupWindow is already set by this point, because this only runs on a later
                // user tap, after the assignment below.
                smartPopupWindow.dismiss();
                if (!TextUtils.isEmpty(number)) {
                    // 0 means no spec: it is sent when nothing is checked in the grid or the
                    // checked spec has an empty id.
                    int proId = 0;
                    MallProduct.PropertyBean bean = mAdapter.getCheck();
                    if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                        proId = Integer.valueOf(bean.getId());
                    }
                    int id = Integer.valueOf(mallProduct.getId());
                    // Integer.valueOf throws on a non-numeric entry; an empty entry was already
                    // skipped above.
                    mPresenter.addProductCart(UserManage.getInstance().getUser().getToken(), id, Integer.valueOf(number), proId);
                }
            }
        });
        smartPopupWindow = SmartPopupWindow.Builder
                .build(this, contentView)
                .setAlpha(0.5f)
                .createPopupWindow();
        smartPopupWindow.showAtAnchorView(anchorView, 1, 0);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void getProductResult(MallProduct product) {
        // A null product leaves the screen unfilled. Otherwise the header, prices, promotion tags,
        // spec data and photos are filled in that order, and initTag resolves to the overload
        // matching the type of getProperty().
        if (product != null) {
            Glide.with(this).load(ImageUrl.getImageUrs(product.getThumb())).into(imgPhoto).waitForLayout();
            pTitle.setText(product.getName());
            pPiFa.setText("批发价：￥" + product.getSellprice());
            pLS.setText("零售价：￥" + product.getMarketprice());
            initAC(product);
            initTag(product.getProperty());
            initImage(product.getPhoto());
        }
    }

    @Override
    public void addProductResult(AddCartBean bean) {
        // Count and total change only when the reply carries them, but the cart button pulses even
        // for a null reply.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.numbers)) {
                tvNumber.setText(bean.numbers);
            }
            if (!TextUtils.isEmpty(bean.totalprice)) {
                tvPrice.setText("￥" + bean.totalprice);
            }
        }
        gwcDo();
    }

    @Override
    public void getCartInfoResult(CartInfo info) {
        if (info != null) {
            // An empty count shows 0, while an empty total keeps whatever price text was already
            // there.
            if (!TextUtils.isEmpty(info.numbers))
                tvNumber.setText(info.numbers);
            else tvNumber.setText("0");
            if (!TextUtils.isEmpty(info.totalprice))
                tvPrice.setText("￥" + info.totalprice);
        }
    }

    private void gwcDo() {
        // Scales the cart button to 120% around its centre over 100 ms; with no fill-after set,
        // the button returns to normal size when the animation ends.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        animationSet.addAnimation(scaleAnimation);
        tvGWC.startAnimation(animationSet);
    }

    /**
     * Adds one ImageView per photo below any existing children, each sized to the screen width
     * with its max height at ten screen widths. A null list throws.
     */
    private void initImage(List<MallProduct.PhotoBean> list) {
        for (int i = 0; i < list.size(); i++) {
            MallProduct.PhotoBean bean = list.get(i);
            ImageView image = new ImageView(this);
            int widthPixels = AppUtils.getWidthPx();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = widthPixels;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            image.setLayoutParams(params);
            image.setMaxWidth(widthPixels);
            image.setMaxHeight(widthPixels * 10);
            Glide.with(this).load(ImageUrl.getImageUrs(bean.getPhoto())).into(image).waitForLayout();
            imgLayout.addView(image);
        }
    }

    private void initAC(MallProduct product) {
        // Concatenates singleactivity, entireactivity and tieactivity into one tag array, reading
        // each list from its end to its start. Example: singleactivity [a, b], entireactivity [c]
        // and tieactivity [] give [b, a, c]. The array is sized to the three lengths, so index
        // ends exactly at its length; a null list throws.
        List<MallProduct.Activityinfo> list1 = product.singleactivity;
        List<MallProduct.Activityinfo> list2 = product.entireactivity;
        List<MallProduct.Activityinfo> list3 = product.tieactivity;
        String[] strings = new String[list1.size() + list2.size() + list3.size()];
        int index = 0;
        for (int i = list1.size() - 1; i >= 0; i--) {
            strings[index++] = MallProduct.getTag(list1.get(i));
        }
        for (int i = list2.size() - 1; i >= 0; i--) {
            strings[index++] = MallProduct.getTag(list2.get(i));
        }
        for (int i = list3.size() - 1; i >= 0; i--) {
            strings[index++] = MallProduct.getTag(list3.get(i));
        }
        initTag(strings);
    }

    /**
     * 根据规格显示tag
     *
     * @param data
     */
    private void initTag(List<MallProduct.PropertyBean> data) {
        // Hands the specs to the grid adapter; the item checked there is what showBuyNumber reads
        // later.
        mAdapter.setData(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
