/*
 * Binds the review form. Two scroll views, the title, several text fields, a submit text and three
 * rounded image previews go into the activity's fields, and eight views send taps to click(View).
 * The previews have no listener; taps go to the separate review_upload_* views. Province and city
 * taps reach click through their *_layout views, while tvProvince and tvCity are bound without
 * listeners. Every id must exist and match its type, or the constructor throws partway. unbind()
 * clears fourteen fields and eight listeners and may run only once.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.RoundedRectangleImageView;

/**
 * Binds the activity's views and routes its clicks to click(View). unbind() undoes both.
 */
public class ReviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind().
   */
  private ReviewActivity target;

  /**
   * Same view as tvGo; it stays usable in unbind() after tvGo is nulled.
   */
  private View reviewGoView;

  /**
   * Back button reference, used only for listener removal.
   */
  private View view2131756089;

  /**
   * Upload views have listeners only and no activity fields; the preview images are bound
   * separately.
   */
  private View reviewUploadFrontView;

  private View reviewUploadZhiZhaoView;

  private View reviewUploadMenTouView;

  private View reviewUploadShiNeiView;

  /**
   * Province and city selectors, likewise held only for unbind().
   */
  private View reviewProvinceLayoutView;

  private View reviewCityLayoutView;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // Looks up from the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    // Any ScrollView subclass at these ids passes the type check; any other view throws
    // IllegalStateException.
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'scrollView1'", ScrollView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'scrollView2'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    target.cetUserName = Utils.findRequiredViewAsType(source, R.id.review_user_name, "field 'cetUserName'", ClearEditText.class);
    target.cetIdentity = Utils.findRequiredViewAsType(source, R.id.review_identity, "field 'cetIdentity'", ClearEditText.class);
    target.cetAddress = Utils.findRequiredViewAsType(source, R.id.review_address, "field 'cetAddress'", ClearEditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.review_city, "field 'tvCity'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.review_province, "field 'tvProvince'", TextView.class);
    // cetNumber and cetShopName are checked against TextView, so an EditText there also passes,
    // since EditText is a TextView.
    target.cetNumber = Utils.findRequiredViewAsType(source, R.id.review_number, "field 'cetNumber'", TextView.class);
    target.cetShopName = Utils.findRequiredViewAsType(source, R.id.review_shop_name, "field 'cetShopName'", TextView.class);
    // tvGo is the only view here that is both a field and clickable.
    view = Utils.findRequiredView(source, R.id.review_go, "field 'tvGo' and method 'click'");
    target.tvGo = Utils.castView(view, R.id.review_go, "field 'tvGo'", TextView.class);
    reviewGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The preview images are bound without listeners.
    target.imgZhiZhao = Utils.findRequiredViewAsType(source, R.id.review_upload_zhi_zhao_img, "field 'imgZhiZhao'", RoundedRectangleImageView.class);
    target.imgMenTou = Utils.findRequiredViewAsType(source, R.id.review_upload_men_tou_img, "field 'imgMenTou'", RoundedRectangleImageView.class);
    target.imgShiNei = Utils.findRequiredViewAsType(source, R.id.review_upload_shi_nei_img, "field 'imgShiNei'", RoundedRectangleImageView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // review_upload_front has a listener but no preview field, unlike the other three upload
    // views.
    view = Utils.findRequiredView(source, R.id.review_upload_front, "method 'click'");
    reviewUploadFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_upload_zhi_zhao, "method 'click'");
    reviewUploadZhiZhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_upload_men_tou, "method 'click'");
    reviewUploadMenTouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_upload_shi_nei, "method 'click'");
    reviewUploadShiNeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Taps on province and city reach click through these layouts; tvProvince and tvCity
    // themselves have no listeners.
    view = Utils.findRequiredView(source, R.id.review_province_layout, "method 'click'");
    reviewProvinceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_city_layout, "method 'click'");
    reviewCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewActivity target = this.target;
    // A second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fourteen fields are nulled before the listeners are removed; this works because listener
    // removal goes through this binding's own references.
    target.scrollView1 = null;
    target.scrollView2 = null;
    target.tvTitle = null;
    target.cetUserName = null;
    target.cetIdentity = null;
    target.cetAddress = null;
    target.tvCity = null;
    target.tvProvince = null;
    target.cetNumber = null;
    target.cetShopName = null;
    target.tvGo = null;
    target.imgZhiZhao = null;
    target.imgMenTou = null;
    target.imgShiNei = null;

    // Each of the eight listeners is detached, so no view keeps the activity reachable through its
    // anonymous class.
    reviewGoView.setOnClickListener(null);
    reviewGoView = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    reviewUploadFrontView.setOnClickListener(null);
    reviewUploadFrontView = null;
    reviewUploadZhiZhaoView.setOnClickListener(null);
    reviewUploadZhiZhaoView = null;
    reviewUploadMenTouView.setOnClickListener(null);
    reviewUploadMenTouView = null;
    reviewUploadShiNeiView.setOnClickListener(null);
    reviewUploadShiNeiView = null;
    reviewProvinceLayoutView.setOnClickListener(null);
    reviewProvinceLayoutView = null;
    reviewCityLayoutView.setOnClickListener(null);
    reviewCityLayoutView = null;
  }
}
