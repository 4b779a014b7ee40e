/*
 * Binds one MallProduct into a list row: name, thumbnail, spec with an optional unit, retail and
 * wholesale prices, and a cart icon. The constructor takes the image loader from the application's
 * AppComponent. setData uses that loader to load or clear the thumbnail, and onRelease clears it
 * again when the holder is released. A text view is written only when its value is non-empty. Taps
 * on the row, the title, the spec or either price call goDetail on the listener, and the cart icon
 * calls addToCart.
 */
package com.zc.clb.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.zc.clb.R;
import com.zc.clb.mvp.model.api.ImageUrl;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.ui.adapter.MallProductItemAdapter;
import com.zc.clb.utils.LogUtils;

public class MallProductItemHolder extends BaseHolder<MallProduct> {
    @BindView(R.id.mall_product_img)
    ImageView img;
    @BindView(R.id.mall_product_title)
    TextView tvTitle;
    @BindView(R.id.mall_product_gg)
    TextView tvGG;
    @BindView(R.id.mall_product_ls)
    TextView tvLS;
    @BindView(R.id.mall_product_pf)
    TextView tvPF;
    @BindView(R.id.mall_p_cart)
    ImageView imgCart;

    private Context mContext;

    /**
     * Receives goDetail and addToCart. It is set once in the constructor and called from the click
     * listeners that setData attaches.
     */
    private MallProductItemAdapter.ItemClickListener mListener;
    private ImageLoader mImageLoader;//用于加载图片的管理类
    /**
     * Kept so that setData and onRelease can pass the application object when they clear images
     * from img.
     */
    private AppComponent mAppComponent;

    public MallProductItemHolder(View itemView, Context context,
                                 MallProductItemAdapter.ItemClickListener listener) {
        super(itemView);
        mContext = context;
        mListener = listener;
        //可以在任何可以拿到 Application 的地方,拿到 AppComponent 从而得到用 Dagger 管理的单例对象
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(final MallProduct data, int position) {
        if (!TextUtils.isEmpty(data.getName())) {
            tvTitle.setText(data.getName());
        }
        LogUtils.d(data.toString());
        // The stored thumb value goes through ImageUrl.getImageUrs to build the URL that is loaded
        // into img.
        if (!TextUtils.isEmpty(data.getThumb())) {
            mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl
                    .builder()
                    .url(ImageUrl.getImageUrs(data.getThumb()))
                    .imageView(img)
                    .build());
        } else {
            // With no thumbnail, any load bound to img is cleared and its drawable is set to null,
            // so the row does not show another product's image.
            mImageLoader.clear(mAppComponent.application(), ImageConfigImpl
                    .builder()
                    .imageViews(img)
                    .build());
            img.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(data.getSpec())) {
            // Example: spec "500g" with unit "bag" gives "规格：500g/bag". An empty unit drops the
            // slash and shows only the spec.
            tvGG.setText("规格：" + data.getSpec()
                    + (TextUtils.isEmpty(data.getUnit()) ? "" : "/" + data.getUnit()));
        }

        if (!TextUtils.isEmpty(data.getMarketprice())) {
            tvLS.setText("零售价：￥" + data.getMarketprice());
        }

        if (!TextUtils.isEmpty(data.getSellprice())) {
            tvPF.setText("批发价：￥" + data.getSellprice());
        }
        // One listener is shared by the row and four of its text views, so a tap on any of them
        // opens the detail for this item. It captures the final data, so each bind replaces the
        // listeners with ones for the current product.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.goDetail(data);
            }
        };

        tvTitle.setOnClickListener(click);
        itemView.setOnClickListener(click);
        tvGG.setOnClickListener(click);
        tvLS.setOnClickListener(click);
        tvPF.setOnClickListener(click);
        // The cart icon gets its own listener, which also passes the tapped view to addToCart.
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.addToCart(data, v);
            }
        });

    }

    @Override
    protected void onRelease() {
        // Clears any image request tied to img when the holder is released, the same clear call
        // setData makes when there is no thumbnail.
        mImageLoader.clear(mAppComponent.application(), ImageConfigImpl
                .builder()
                .imageViews(img)
                .build());
    }
}
