/*
 * Drives the home cashier screen: it shows today's income and counters, lets the operator search
 * for a member by phone, keeps a cart of selected products and services in a bottom bar, and
 * previews today's account-book entries. Three presenters feed it: the injected HomePresenter
 * (mPresenter) for statistics, reminders, calls and logout, and the hand-built CashierPresenter
 * and ChargeAccountPresenter for the cart, member lookup and books. Each presenter calls back into
 * this fragment through its contract methods. The chosen member lives in mDataCurrent, and its
 * phone keys every cart request; with no member chosen, the phone is an empty string. onResume and
 * pull-to-refresh send the requests, and the *Result and render* callbacks update the views and
 * call refreshShopping to show or hide the cart bar.
 */
package com.zc.clb.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerHomeComponent;
import com.zc.clb.di.module.HomeModule;
import com.zc.clb.manage.DataManage;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.CashierContract;
import com.zc.clb.mvp.contract.ChargeAccountContract;
import com.zc.clb.mvp.contract.HomeContract;
import com.zc.clb.mvp.model.CashierModel;
import com.zc.clb.mvp.model.ChargeAccountModel;
import com.zc.clb.mvp.model.api.ImageUrl;
import com.zc.clb.mvp.model.entity.Books;
import com.zc.clb.mvp.model.entity.BooksPackage;
import com.zc.clb.mvp.model.entity.Cancelled;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.ConsumePackage;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.model.entity.IndexStat;
import com.zc.clb.mvp.model.entity.JinRiTongJi;
import com.zc.clb.mvp.model.entity.LoginUser;
import com.zc.clb.mvp.model.entity.Project;
import com.zc.clb.mvp.model.entity.Remind;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.CashierPresenter;
import com.zc.clb.mvp.presenter.ChargeAccountPresenter;
import com.zc.clb.mvp.presenter.HomePresenter;
import com.zc.clb.mvp.ui.activity.BookingManageActivity;
import com.zc.clb.mvp.ui.activity.CancelledListActivity;
import com.zc.clb.mvp.ui.activity.CashierSettlementActivity;
import com.zc.clb.mvp.ui.activity.ChargeAccountActivity;
import com.zc.clb.mvp.ui.activity.HistoryConsumptionActivity;
import com.zc.clb.mvp.ui.activity.LoginActivity;
import com.zc.clb.mvp.ui.activity.MessageActivity;
import com.zc.clb.mvp.ui.activity.ProductOrderActivity;
import com.zc.clb.mvp.ui.activity.ProductSelectActivity;
import com.zc.clb.mvp.ui.activity.ScannerProductActivity;
import com.zc.clb.mvp.ui.activity.ServiceListActivity;
import com.zc.clb.mvp.ui.activity.TabMainActivity;
import com.zc.clb.mvp.ui.activity.TodayActivity;
import com.zc.clb.mvp.ui.adapter.BookAdapter;
import com.zc.clb.mvp.ui.adapter.MemberListAdapter;
import com.zc.clb.mvp.ui.adapter.UserItemAdapter;
import com.zc.clb.mvp.ui.widget.CashierShoppingLayout;
import com.zc.clb.mvp.ui.widget.CircleImageView;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;
import com.zc.clb.mvp.ui.widget.PullScrollView;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Acts as the view for three contracts at once, so this one instance receives callbacks from all
 * three presenters. The empty overrides further down are contract methods that this screen does
 * not use.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, PullScrollView.OnTurnListener
        , SwipeRefreshLayout.OnRefreshListener, CashierContract.View, ChargeAccountContract.View {
    @BindView(R.id.today_income)
    TextView tvIncome;
    @BindView(R.id.today_cashincome)
    TextView tvCashincome;
    @BindView(R.id.home_dd)
    TextView tvDD;
    @BindView(R.id.home_yy)
    TextView tvYY;
    @BindView(R.id.home_xx)
    TextView tvXX;
    @BindView(R.id.stick_img)
    CircleImageView imgLogo;
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.nav_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerViewCurrent;
    @BindView(R.id.recyclerView2)
    RecyclerView mRecyclerViewJZ;
    @BindView(R.id.home_history)
    TextView tvHistory;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.clearEditText)
    ClearEditText cetPhone;
    @BindView(R.id.home_member_list)
    ListViewForScrollView mListViewSelect;
    @BindView(R.id.cashier_view_bottom)
    CashierShoppingLayout cashierShoppingLayout;
    @BindView(R.id.home_books_number)
    TextView tvBookNumber;

    /**
     * Built by setupActivityComponent rather than by Dagger, both with this fragment as their
     * view. They exist only after setupFragmentComponent has run, and every cart, member and books
     * request goes through them.
     */
    CashierPresenter presenter2;
    ChargeAccountPresenter presenter3;

    /**
     * Request codes for startActivityForResult: 1 for the product, service and scanner pickers, 2
     * for the cancelled-order list, 3 for settlement, and 4 for messages and bookings. Results for
     * 4 fall to the default branch of onActivityResult and trigger nothing.
     */
    private static final int REQUEST_CODE1 = 1;
    private static final int REQUEST_CODE2 = 2;
    private static final int REQUEST_CODE3 = 3;
    private static final int REQUEST_CODE4 = 4;

    /**
     * Holds the chosen member and never more than one entry, because GetUserResult clears the list
     * before adding and resetInput empties it. Index 0 supplies the phone and the "user" extra
     * everywhere in this class.
     */
    private ArrayList<UserInfo> mDataCurrent = new ArrayList<>();
    /**
     * Backs the books list but never holds more than one Books, because renderBooksResult stores
     * either the first returned entry or a placeholder.
     */
    private ArrayList<Books> mDataJZ = new ArrayList<>();
    private UserItemAdapter adapterCurrentUser;
    private MemberListAdapter adapterSelect;
    private BookAdapter adapterJZ;
    /**
     * Shared by every confirm dialog this fragment opens. Each button handler dismisses whatever
     * mDialog refers to when the button is clicked, so the field must still point at the dialog
     * whose button is pressed.
     */
    private Dialog mDialog;
    /**
     * This is captured when the fragment is constructed and taken again on each resume. Both the
     * books query and the empty placeholder use this date.
     */
    private String mNow = TimeUtils.getCurrentDate();

    /**
     * Handed to the presenter through getRxPermissions and nulled in onDestroy, after which
     * getRxPermissions returns null.
     */
    private RxPermissions mRxPermissions;
    private ImageLoader mImageLoader;

    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the permission helper and image loader, injects mPresenter through Dagger, and then
     * constructs the other two presenters. initData and onResume call all three, so they rely on
     * this having run.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        mRxPermissions = new RxPermissions(getActivity());
        mImageLoader = appComponent
                .imageLoader();
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);

        setupActivityComponent();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_home, container, false);
        return mainView;
    }

    /**
     * Reloads everything tied to the current moment each time the screen comes back: today's
     * stats, reminders, the cart for the current member (empty phone if none), the index counters
     * and today's books.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getJinRiTongJi(UserManage.getInstance().getUser().getToken());
        mPresenter.getRemind(UserManage.getInstance().getUser().getToken());
        presenter2.GetSelectProduct(UserManage.getInstance().getUser().token, getPhone());
        mPresenter.indexStat(UserManage.getInstance().getUser().getToken());
        mNow = TimeUtils.getCurrentDate();
        // Passes mNow as both date arguments, so the query covers the single current day. Because
        // mNow is re-read just above, a screen left open past midnight queries the new day on its
        // next resume.
        presenter3.getBooksList(true, UserManage.getInstance().getUser().getToken(),
                "", "", mNow, mNow, "", "", 0);
        // Hides the cart bar at once if it is empty, before the GetSelectProduct result arrives.
        refreshShopping();
        // The analytics page start is paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("首页-收银");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页-收银");
    }

    /**
     * Sets up the header, pull-to-refresh, the cart bar, the member search and the two lists.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LoginUser user = UserManage.getInstance().getUser();
        // The logo is loaded only when the user has one; otherwise the image view keeps its layout
        // default.
        if(!TextUtils.isEmpty(user.logo)){
            Glide.with(getActivity()).load(ImageUrl.getImageUrs(user.logo))
                    .into(imgLogo)
                    .waitForLayout();
        }
        tvTitle.setText(user.shopname);
        TextViewUtil.setLeftDrawable(tvRight, "", R.mipmap.saoyisao);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        // Giving the refresh layout focus keeps the phone search field from taking the initial
        // focus.
        mSwipeRefreshLayout.setFocusable(true);
        mSwipeRefreshLayout.setFocusableInTouchMode(true);
        mSwipeRefreshLayout.requestFocus();

        // Registers the cart callbacks and requests the cart with no member, plus the cashier
        // list.
        initCashier();
        cetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a member search with the whole field text and the fixed
                // arguments 1 and 10, and the results arrive in GetUserListResult. The field
                // clears done in GetUserResult and resetInput also trigger this search.
                presenter2.GetUserList(UserManage.getInstance().getUser().getToken(), s.toString(), 1, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapterSelect = new MemberListAdapter(getContext());
        mListViewSelect.setAdapter(adapterSelect);
        mListViewSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion loads that member and their cart by phone. GetUserResult
                // then hides the suggestion list and the search field.
                UserInfo info = (UserInfo) adapterSelect.getItem(position);
                presenter2.GetUser(UserManage.getInstance().getUser().getToken(), info.phone);
                presenter2.GetSelectProduct(UserManage.getInstance().getUser().getToken(), info.phone);
            }
        });

        mRecyclerViewCurrent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewCurrent.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        adapterCurrentUser = new UserItemAdapter(mDataCurrent);
        adapterCurrentUser.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Dispatches on the clicked child view: the phone number opens the call
                // confirmation, the edit control drops the member through resetInput, and any
                // other view does nothing.
                switch (view.getId()) {
                    case R.id.member_phone:
                        callPhone(((UserInfo) data).phone);
                        break;

                    case R.id.edit:
                        resetInput();
                        break;

                    default:
                        break;
                }
            }
        });
        mRecyclerViewCurrent.setAdapter(adapterCurrentUser);

        mRecyclerViewJZ.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewJZ.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        adapterJZ = new BookAdapter(mDataJZ, BookAdapter.TYPE1);
        adapterJZ.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Every books row opens the account-book screen, whether it shows a real entry or
                // the placeholder.
                Intent intent = new Intent(getActivity(), ChargeAccountActivity.class);
                startActivity(intent);
            }
        });
        mRecyclerViewJZ.setAdapter(adapterJZ);
    }

    /**
     * Shows a confirm dialog with the number. Only the confirm button passes the phone to
     * mPresenter.callPhone, and both buttons close the dialog.
     */
    public void callPhone(final String phone) {
        mDialog = DialogUtil.showCommonConfirm(getContext(), "确认呼叫\n" + phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.callPhone(phone);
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

    @OnClick({R.id.stick_img, R.id.nav_right, R.id.home_dd, R.id.home_yy, R.id.home_xx
            , R.id.home_history, R.id.home_chan_pin, R.id.home_fu_wu, R.id.home_jie_gua
            , R.id.home_books, R.id.home_ji_er})
    public void doClick(View view) {
        // Routes header and shortcut clicks. Screens that work on the current member receive it as
        // the "user" extra only when one is chosen; otherwise the bundle is empty. The screens
        // that change the cart are started for REQUEST_CODE1, so onActivityResult can refresh the
        // cart when they close.
        switch (view.getId()) {
            case R.id.home_dd:
                Intent intent = new Intent(getActivity(), ProductOrderActivity.class);
                // Reads the total from the stats that initJinRi cached, so it reflects the last
                // successful stats load.
                intent.putExtra("total", DataManage.getInstance().getJinRiTongJi().conTotalIncome);
                startActivity(intent);
                break;

            case R.id.home_xx:
                startActivityForResult(new Intent(getContext(), MessageActivity.class), REQUEST_CODE4);
                break;

            case R.id.home_yy:
                startActivityForResult(new Intent(getContext(), BookingManageActivity.class), REQUEST_CODE4);
                break;

            case R.id.home_ji_er:
                startActivity(new Intent(getActivity(), TodayActivity.class));
                break;

            case R.id.home_history:
                Intent intent1 = new Intent(getActivity(), HistoryConsumptionActivity.class);
                Bundle bundle = new Bundle();
                if (mDataCurrent.size() > 0) {
                    bundle.putSerializable("user", mDataCurrent.get(0));
                }
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;

            case R.id.home_chan_pin:
                Intent intent2 = new Intent(getActivity(), ProductSelectActivity.class);
                Bundle bundle2 = new Bundle();
                if (mDataCurrent.size() > 0) {
                    bundle2.putSerializable("user", mDataCurrent.get(0));
                }
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, REQUEST_CODE1);
                break;

            case R.id.home_fu_wu:
                Intent intent3 = new Intent(getActivity(), ServiceListActivity.class);
                intent3.putExtra("type", "type_cashier");
                Bundle bundle3 = new Bundle();
                if (mDataCurrent.size() > 0) {
                    bundle3.putSerializable("user", mDataCurrent.get(0));
                }
                intent3.putExtras(bundle3);
                startActivityForResult(intent3, REQUEST_CODE1);
                break;

            case R.id.home_jie_gua:
                Intent intent4 = new Intent(getActivity(), CancelledListActivity.class);
                startActivityForResult(intent4, REQUEST_CODE2);
                break;

            case R.id.home_books:
                Intent intent6 = new Intent(getActivity(), ChargeAccountActivity.class);
                startActivity(intent6);
                break;

            case R.id.stick_img:
                ((TabMainActivity) getActivity()).openDrawer();
                break;

            case R.id.nav_right:
                Intent intent5 = new Intent(getActivity(), ScannerProductActivity.class);
                Bundle bundle5 = new Bundle();
                if (mDataCurrent.size() > 0) {
                    bundle5.putSerializable("user", mDataCurrent.get(0));
                }
                intent5.putExtras(bundle5);
                startActivityForResult(intent5, REQUEST_CODE1);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from a picker or from settlement resets the member and the cart. Any other
        // result reloads the cart for the current phone, and after settlement it also reloads the
        // member.
        switch (requestCode) {
            case REQUEST_CODE1:
                if (resultCode == Activity.RESULT_OK) {
                    resetInput();
                } else {
                    String phone = "";
                    if (mDataCurrent.size() > 0) {
                        phone = mDataCurrent.get(0).phone;
                    }
                    presenter2.GetSelectProduct(UserManage.getInstance().getUser().getToken(), phone);
                }
                break;
            case REQUEST_CODE2:
                if (resultCode == Activity.RESULT_OK) {
                    // A returned cancelled order restores its member and cart by the stored phone,
                    // then opens the cart bar.
                    Cancelled cancelled = (Cancelled) data.getSerializableExtra("cancelled");
                    if (cancelled != null) {
                        presenter2.GetUser(UserManage.getInstance().getUser().getToken(), cancelled.phone);
                        presenter2.GetSelectProduct(UserManage.getInstance().getUser().getToken(), cancelled.phone);
                        cashierShoppingLayout.show();
                    }
                }
                break;
            case REQUEST_CODE3:
                if (resultCode == Activity.RESULT_OK) {
                    resetInput();
                } else {
                    // Without a chosen member, nothing is reloaded here.
                    if (mDataCurrent.size() > 0) {
                        presenter2.GetUser(UserManage.getInstance().getUser().getToken(), mDataCurrent.get(0).phone);
                        presenter2.GetSelectProduct(UserManage.getInstance().getUser().getToken(), mDataCurrent.get(0).phone);
                    }
                }
                break;
            default:
                break;
        }

    }

    public void showConfirm() {
        // Asks before logging out. The dialog closes before the logout request is sent, and the
        // outcome comes back in logoutResult.
        mDialog = DialogUtil.showCommonConfirm(getContext(), "确认退出？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mPresenter.logout(UserManage.getInstance().getUser().getToken());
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
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Posts to the main thread, so presenters can call it from any thread. hideLoading touches
        // the view directly, so it has to be called on the main thread.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.alertShowError(getContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Starts the intent only while the stored user has a non-empty token; otherwise the intent
        // is dropped without notice. This check also applies to the call intent built in
        // onRequestPermissionSuccess.
        Preconditions.checkNotNull(intent);
        LoginUser user = UserManage.getInstance().getUser();
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            UiUtils.startActivity(intent);
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onTurn() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads stats, reminders and the cart, but not the index counters or the
        // books, which only onResume requests.
        mPresenter.getJinRiTongJi(UserManage.getInstance().getUser().getToken());
        mPresenter.getRemind(UserManage.getInstance().getUser().getToken());
        presenter2.GetSelectProduct(UserManage.getInstance().getUser().token, getPhone());
    }

    /**
     * Returns the chosen member's phone, or an empty string when no member is chosen; cart
     * requests receive this value.
     */
    private String getPhone() {
        String phone = "";
        if (mDataCurrent != null && mDataCurrent.size() > 0) {
            UserInfo info = mDataCurrent.get(0);
            phone = info.phone;
        }
        return phone;
    }

    @Override
    public void getTongJiResult(JinRiTongJi model) {
        hideLoading();
        initJinRi(model);
    }

    @Override
    public void indexStatResult(IndexStat model) {
        hideLoading();
        if (model != null) {
            initIndex(model);
        }
    }

    @Override
    public void logoutResult(Boolean isSuccess) {
        // On success, stores an all-empty LoginUser, calls AppUtils.exit and opens the login
        // screen. On failure nothing happens.
        if (isSuccess) {
            UserManage.getInstance().saveUser(new LoginUser("", "", "", "", "", "", "", "", "", ""));
            AppUtils.exit(getContext());
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    private void initJinRi(JinRiTongJi jinRiTongJi) {
        LogUtils.d(String.valueOf(jinRiTongJi));
        // Skips the update when the stats are null or the income is empty, leaving the previous
        // values on screen. Otherwise it caches the stats for doClick and shows the income plus
        // the cash share, which defaults to 0 when empty.
        if (jinRiTongJi == null || TextUtils.isEmpty(jinRiTongJi.income)) {
            return;
        }
        DataManage.getInstance().saveJinRiTongJi(jinRiTongJi);
        tvIncome.setText("￥" + jinRiTongJi.income);
        String html = "今日收入  <font color='#ff6b7d'>现金 ￥" +
                (TextUtils.isEmpty(jinRiTongJi.cashincome) ? "0" : jinRiTongJi.cashincome) + "</font>";
        TextViewUtil.fromHtml(html, tvCashincome);
    }

    private void initIndex(IndexStat data) {
        // Sets the three counters. renderRemind also writes tvXX, so whichever of the two results
        // arrives last decides what that counter shows.
        setText(tvDD, data.todayOrderCount + "\n商品订单");
        setText(tvYY, data.bespeakCount + "\n预约服务");
        setText(tvXX, data.remainCount + "\n信息");
    }

    @Override
    public void renderRemind(Remind data) {
        // Null data changes nothing. Otherwise the six reminder counts are summed and empty ones
        // are skipped; for example, memberbirthdaycount "2" and inventorycount "3" with the rest
        // empty give 5. A non-numeric count makes Integer.valueOf throw NumberFormatException.
        if (data != null) {
            int number = 0;
            if (!TextUtils.isEmpty(data.memberbirthdaycount)) {
                number += Integer.valueOf(data.memberbirthdaycount);
            }
            if (!TextUtils.isEmpty(data.petbirthdaycount)) {
                number += Integer.valueOf(data.petbirthdaycount);
            }
            if (!TextUtils.isEmpty(data.memberlosscount)) {
                number += Integer.valueOf(data.memberlosscount);
            }
            if (!TextUtils.isEmpty(data.cardvalidcount)) {
                number += Integer.valueOf(data.cardvalidcount);
            }
            if (!TextUtils.isEmpty(data.inventorycount)) {
                number += Integer.valueOf(data.inventorycount);
            }
            if (!TextUtils.isEmpty(data.memberamountcount)) {
                number += Integer.valueOf(data.memberamountcount);
            }
            setText(tvXX, String.valueOf(number) + "\n消息");
        }
    }

    private void setText(TextView tv, String html) {
        // Passes the text to TextViewUtil.highlight with 22sp and 12sp converted to pixels and two
        // fixed colors, so every counter set through here shares one style.
        int digitSize = (int) TextViewUtil.sp2px(getContext(), 22);
        int nunnitSize = (int) TextViewUtil.sp2px(getContext(), 12);
        int color1 = Color.parseColor("#423b3f");
        int color2 = Color.parseColor("#999999");
        tv.setText(TextViewUtil.highlight(html, color1, color2, digitSize, nunnitSize));
    }

    protected void initCashier() {
        refreshShopping();

        // Wires the cart bar's callbacks to CashierPresenter. Each matching result callback below
        // updates the bar and calls refreshShopping.
        cashierShoppingLayout.setOnClickListener(new CashierShoppingLayout.CashierClickListener() {
            @Override
            public void OnReduce(int id, int number) {
                // Above 1 the item is decremented. At 1 or less it is deleted, so a line with
                // number 1 is removed rather than reduced to 0.
                if (number > 1) {
                    presenter2.ReduceSelectProduct(UserManage.getInstance().getUser().getToken(), id);
                } else {
                    presenter2.DeleteSelectProduct(UserManage.getInstance().getUser().getToken(), id);
                }
            }

            @Override
            public void OnIncrease(int id) {
                presenter2.IncreaseSelectProduct(UserManage.getInstance().getUser().getToken(), id);
            }

            @Override
            public void OnClear() {
                // Clearing sends the member's phone, or an empty string when no member is chosen.
                // An empty cart only shows a notice.
                if (cashierShoppingLayout.getCount() > 0) {
                    String phone = "";
                    if (mDataCurrent.size() > 0) {
                        phone = mDataCurrent.get(0).phone;
                    }
                    presenter2.ClearSelectProduct(UserManage.getInstance().getUser().getToken(), phone);
                } else {
                    UiUtils.alertShowCommon(getActivity(), "无商品清空");
                }
            }

            @Override
            public void OnGuiDan() {
                if (cashierShoppingLayout.getCount() > 0) {
                    // First fetches a code. GetCancelledResult then asks for a note and sends
                    // DoCancelled, and DoCancelledResult resets the input once its success notice
                    // closes.
                    presenter2.GetCancelled(UserManage.getInstance().getUser().getToken());
                } else {
                    UiUtils.alertShowCommon(getActivity(), "未选择产品或服务");
                }
            }

            @Override
            public void OnJieSuan() {
                if (cashierShoppingLayout.getCount() > 0) {
                    Intent intent = new Intent(getActivity(), CashierSettlementActivity.class);
                    Bundle bundle = new Bundle();
                    if (mDataCurrent.size() > 0) {
                        bundle.putSerializable("user", mDataCurrent.get(0));
                    }
                    // Settlement receives the cart contents as "list" and the member, if one is
                    // chosen, and its result returns under REQUEST_CODE3. The cast requires
                    // getData to return a Serializable object, or it throws ClassCastException.
                    bundle.putSerializable("list", (Serializable) cashierShoppingLayout.getData());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE3);
                } else {
                    UiUtils.alertShowCommon(getActivity(), "未选择产品或服务");
                }
            }

            @Override
            public void changeNumber(int id, int number) {
                presenter2.changeNumber(UserManage.getInstance().getUser().getToken(), id, number);
            }
        });

        presenter2.GetSelectProduct(UserManage.getInstance().getUser().getToken(), "");
        presenter2.getCashierList(UserManage.getInstance().getUser().getToken());
    }

    public void setupActivityComponent() {
        // Builds both presenters by hand from the application's AppComponent. Each gets its own
        // model and Gson, this fragment as its view, and the component's error handler, image
        // loader and app manager.
        presenter2 = new CashierPresenter(new CashierModel(BaseApplication
                        .GetAppContext()
                        .getAppComponent()
                        .repositoryManager(), new Gson(), BaseApplication.GetAppContext()), this,
                BaseApplication
                        .GetAppContext()
                        .getAppComponent()
                        .rxErrorHandler(),
                BaseApplication.GetAppContext(),
                BaseApplication
                        .GetAppContext()
                        .getAppComponent()
                        .imageLoader(),
                BaseApplication
                        .GetAppContext()
                        .getAppComponent()
                        .appManager());

        presenter3 = new ChargeAccountPresenter(new ChargeAccountModel(BaseApplication
                        .GetAppContext()
                        .getAppComponent()
                        .repositoryManager(), new Gson(), BaseApplication.GetAppContext()), this,
                BaseApplication
                        .GetAppContext()
                        .getAppComponent()
                        .rxErrorHandler(),
                BaseApplication.GetAppContext(),
                BaseApplication
                        .GetAppContext()
                        .getAppComponent()
                        .imageLoader(),
                BaseApplication
                        .GetAppContext()
                        .getAppComponent()
                        .appManager());
    }

    @Override
    public void AddSelectProductResult(ConsumePackage data) {

    }

    @Override
    public void GetSelectProductResult(ConsumePackage data) {
        // Replaces the whole cart with the returned package, then shows or hides the bar.
        cashierShoppingLayout.updateData(data);
        refreshShopping();
    }

    @Override
    public void GetBarcodeInResult(ConsumePackage data) {

    }

    private void refreshShopping() {
        // The cart bar is visible only while it holds at least one item.
        if (cashierShoppingLayout.getCount() > 0) {
            cashierShoppingLayout.setVisibility(View.VISIBLE);
        } else {
            cashierShoppingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void ClearSelectProductResult(boolean isSuccess) {
        // Clears the local cart only after the request succeeds; on failure the bar keeps its
        // items.
        if (isSuccess) {
            cashierShoppingLayout.ClearData();
            refreshShopping();
        } else {
            UiUtils.alertShowError(getContext(), "清除失败！");
        }
    }

    @Override
    public void IncreaseSelectProductResult(CurrentConsume currentConsume) {
        // The increase, reduce, delete and number-change results each merge one returned line into
        // the bar through updateItem.
        cashierShoppingLayout.updateItem(currentConsume);
        refreshShopping();
    }

    @Override
    public void ReduceSelectProductResult(CurrentConsume currentConsume) {
        cashierShoppingLayout.updateItem(currentConsume);
        refreshShopping();
    }

    @Override
    public void DeleteSelectProductResult(CurrentConsume currentConsume) {
        cashierShoppingLayout.updateItem(currentConsume);
        refreshShopping();
    }

    @Override
    public void AddSelectServiceResult(ConsumePackage data) {

    }

    @Override
    public void GetCancelledResult(String code) {
        // An empty code shows no dialog. Otherwise the dialog's confirm button reads the note from
        // edit_dialog_note and sends the code, the note and the member's phone (empty if none).
        if (!TextUtils.isEmpty(code)) {
            mDialog = DialogUtil.showEditText(getContext(), code, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    ClearEditText editText = (ClearEditText) mDialog.findViewById(R.id.edit_dialog_note);
                    String note = editText.getText().toString();
                    String phone = "";
                    if (mDataCurrent.size() > 0) {
                        phone = mDataCurrent.get(0).phone;
                    }
                    presenter2.DoCancelled(UserManage.getInstance().getUser().getToken(), phone, code, note);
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
    public void DoCancelledResult(boolean isSuccess) {
        // On success, the member and cart are reset only when the success notice is dismissed. On
        // failure the cart stays, so the action can be retried.
        if (isSuccess) {
            UiUtils.alertShowSuccess(getActivity(), "挂单成功", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    resetInput();
                }
            });
        } else {
            UiUtils.alertShowError(getActivity(), "挂单失败，请重试");
        }
    }

    private void resetInput() {
        // Drops the member, shows the search field again and reloads the cart with an empty phone.
        // Clearing the field also fires an empty-query search through the TextWatcher.
        mDataCurrent.clear();
        adapterCurrentUser.notifyDataSetChanged();
        mRecyclerViewCurrent.setVisibility(View.GONE);
        tvHistory.setVisibility(View.GONE);
        cetPhone.setText("");
        cetPhone.setVisibility(View.VISIBLE);
        presenter2.GetSelectProduct(UserManage.getInstance().getUser().getToken(), "");
    }

    @Override
    public void GetUserResult(UserInfo user) {
        // Ignores a null user or one with id 0, leaving the screen as it was. Otherwise it swaps
        // the search UI for the chosen member's row.
        if (user == null || user.id == 0) {
            return;
        }
        adapterSelect.clearData();
        mListViewSelect.setVisibility(View.GONE);
        // This fires the TextWatcher too, sending an empty-query search. Its result is not shown
        // while the search field is hidden.
        cetPhone.setText("");
        cetPhone.setVisibility(View.GONE);
        mDataCurrent.clear();
        mDataCurrent.add(user);
        adapterCurrentUser.notifyDataSetChanged();
        mRecyclerViewCurrent.setVisibility(View.VISIBLE);
        tvHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void GetUserListResult(ArrayList<UserInfo> data) {
        adapterSelect.clearData();
        // Suggestions appear only while the search field is visible, so a search result that
        // arrives after a member was chosen stays hidden.
        if (data.size() > 0 && cetPhone.getVisibility() == View.VISIBLE) {
            adapterSelect.updateData(data);
            mListViewSelect.setVisibility(View.VISIBLE);
        } else {
            mListViewSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCashierListResult(ArrayList<Cashier> data) {
        // Caches a non-null cashier list in UserManage; a null list leaves the stored one
        // unchanged.
        if (data != null) {
            UserManage.getInstance().saveCashierList(data);
        }
    }

    @Override
    public void changeNumberResult(CurrentConsume currentConsume) {
        cashierShoppingLayout.updateItem(currentConsume);
        refreshShopping();
    }

    @Override
    public void onRequestPermissionSuccess(String phone) {
        // String.format builds the URI; for example, phone 123 gives tel:123. ACTION_CALL dials
        // directly rather than opening a dialer.
        Uri uri = Uri.parse(String.format("tel:%s", phone));
        //创建拨打电话的意图
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        //开启拨打电话的意图
        launchActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRxPermissions = null;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }


    /**
     * The paging and loading callbacks with a message have no effect on this screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading(String message) {

    }

    @Override
    public void startLoadMore(String message) {

    }

    @Override
    public void endLoadMore(String message) {

    }

    @Override
    public void renderBooksResult(BooksPackage booksPackage) {
        // Shows only the first returned entry, with the full count beside it; for example, three
        // entries show the first one and "3". With no entries, a placeholder whose note is mNow
        // and whose types is "0" is shown, and the count is "0".
        if (booksPackage != null && booksPackage.lists != null && booksPackage.lists.size() > 0) {
            mDataJZ.clear();
            mDataJZ.add(booksPackage.lists.get(0));
            adapterJZ.notifyDataSetChanged();

            tvBookNumber.setText(String.valueOf(booksPackage.lists.size()));
        } else {
            mDataJZ.clear();
            Books bk = new Books();
            bk.projectname = "今日还没有记账哦 ~";
            bk.note = mNow;
            bk.types = "0";
            mDataJZ.add(bk);
            adapterJZ.notifyDataSetChanged();
            tvBookNumber.setText("0");
        }
    }

    /**
     * The project, analysis, delete and edit callbacks are unused on this screen and do nothing.
     */
    @Override
    public void renderProjectResult(ArrayList<Project> data, String input) {

    }

    @Override
    public void renderProjectAnalyseResult(ArrayList<Project> data) {

    }

    @Override
    public void renderDeleteBooksResult(boolean isSuccess) {

    }

    @Override
    public void renderDeleteProjectResult(boolean isSuccess) {

    }

    @Override
    public void renderAddEditProjectResult(boolean isSuccess) {

    }

}
