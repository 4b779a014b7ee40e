/*
 * Order confirmation screen: it loads the cart groups chosen for checkout for the agent id in the
 * launching intent, shows them with a delivery-address header and a coupon footer, and submits the
 * order. On start it requests the confirm list and the address list through presenter2. The
 * results arrive in renderProductConfirmResult and AddressListResult, which fill groupList, the
 * price totals and addressId. Address and coupon choices return through onActivityResult. A
 * successful commit opens the payment screen, and that screen's OK result closes this one with
 * RESULT_OK.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ShoppingCartContract;
import com.zc.clb.mvp.model.ShoppingCartModel;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.mvp.model.entity.CartBean;
import com.zc.clb.mvp.model.entity.Coupon;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.mvp.presenter.ShoppingCartPresenter;
import com.zc.clb.mvp.ui.adapter.ShoppingConfirmAdapter;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.MyDividerItemDecoration;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单提交页面
 */
public class ShoppingConfirmActivity extends BaseLoadActivity<ShoppingCartPresenter> implements ShoppingCartContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cart_price)
    TextView tvPrice;
    @BindView(R.id.nav_title)
    TextView tvTitle;
    RelativeLayout layout;
    /**
     * Cart groups passed to the adapter in initData; rows change by adding here and then notifying
     * the adapter, and commitOrder reads agent ids, notes and checked salesmen from these groups.
     */
    private ArrayList<CartBean> groupList=new ArrayList<>();
    /**
     * Rebuilt on every commitOrder call, with one entry for each group whose note is non-empty,
     * then sent as a JSON array.
     */
    private ArrayList<Note> notes=new ArrayList<>();
    private ShoppingConfirmAdapter adapter;
    private ImageView imageView;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvAddress;
    private TextView tvYouHui;
    private String agentId;
    private String addressId;
    /**
     * Set from the coupon screen's result even when its amounts are empty; its id is sent with the
     * order whenever that id is non-empty.
     */
    private Coupon coupon;//优惠卷

    /**
     * Request codes that onActivityResult uses to tell the address picker, coupon picker and
     * payment screen results apart.
     */
    private final static int REQUEST_CODE = 1;
    private final static int REQUEST_CODE_YOU_HUI = 2;
    private final static int REQUEST_CODE_PAY = 3;

    /**
     * disTotal sums the groups' discounted totals and yuanJiaTotal sums their list prices; a
     * coupon lowers only the displayed paid price, and disTotal itself keeps the pre-coupon value.
     */
    private float disTotal=0, yuanJiaTotal=0;
    /**
     * Built by hand in setupActivityComponent; the confirm-list, address and commit requests all
     * go through it.
     */
    ShoppingCartPresenter presenter2;

    @OnClick({R.id.cart_go, R.id.nav_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.cart_go:
                commitOrder();
                break;
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    /**
     * Builds the comma-joined agent ids and checked salesman ids, the notes JSON and the coupon
     * id, then submits them only once an address has been chosen.
     */
    private void commitOrder() {
        String agentids="";
        String agentsealsmanids="";
        notes.clear();
        // Every group adds its agent id; a group's salesmen are read only when that list is
        // non-null, and only the ones with isCheck set are added.
        for(int j=0;j<groupList.size();j++){
            agentids=agentids+groupList.get(j).getAgentid()+",";
            if(!TextUtils.isEmpty(groupList.get(j).note)){
                notes.add(new Note(groupList.get(j).getAgentid(),groupList.get(j).note));
            }

            List<CartBean.AgentsealsmanBean> listBeans= groupList.get(j).getAgentsealsman();
            for(int i=0;listBeans!=null&&i<listBeans.size();i++){
                if(listBeans.get(i).isCheck){
                    agentsealsmanids=agentsealsmanids+listBeans.get(i).getId()+",";
                }
            }
        }
        // Drops the trailing separator, e.g. "a1,a2," becomes "a1,a2"; an empty string is left as
        // it is, so no groups gives "".
        if(!TextUtils.isEmpty(agentids)){
            agentids=agentids.substring(0,agentids.lastIndexOf(","));
        }
        if(!TextUtils.isEmpty(agentsealsmanids)){
            agentsealsmanids=agentsealsmanids.substring(0,agentsealsmanids.lastIndexOf(","));
        }
        String couponid="";
        if(coupon!=null&&!TextUtils.isEmpty(coupon.id)){
            couponid=coupon.id;
        }
        Gson gson=new Gson();
        // Serializes Note objects into items such as {"agentid":"a1","note":"..."}; when there are
        // no notes this gives "[]".
        String note=gson.toJson(notes);
        String overdraftagentids="";//暂时没有
        // Without addressId the user sees an error dialog and no request is sent; addressId is set
        // only by initAddress.
        if(TextUtils.isEmpty(addressId)){
            UiUtils.alertShowError(this,"请选择收货地址");
        }else{
            presenter2.commitOrder(UserManage.getInstance().getUser().getToken(),agentids,agentsealsmanids,couponid,addressId,note,overdraftagentids);
        }

    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        setupActivityComponent();
    }
    /**
     * Creates the presenter from the application component's repository manager, error handler,
     * image loader and app manager, with this activity as its view; initData needs presenter2 to
     * exist already.
     */
    public void setupActivityComponent(){
        presenter2=new ShoppingCartPresenter(new ShoppingCartModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(),
                new Gson(),
                BaseApplication.GetAppContext()),
                this,
                BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(),
                BaseApplication.GetAppContext(),
                BaseApplication.GetAppContext().getAppComponent().imageLoader(),
                BaseApplication.GetAppContext().getAppComponent().appManager());
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shopping_confirm_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("订单确认");
        setTitle("订单确认");
        //获取商家IDlist

        agentId=getIntent().getStringExtra("agentId");

        // The header and footer views are attached to this adapter, so the address views sit above
        // the cart groups and the coupon view below them.
        adapter=new ShoppingConfirmAdapter(groupList,this);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
            }
        });
        // Tapping the name, phone, address or the arrow opens AddressListActivity; the chosen
        // address comes back under REQUEST_CODE.
        View headView= LayoutInflater.from(this).inflate(R.layout.mall_address_select,null);
          View.OnClickListener addressSelect=new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  startActivityForResult(new Intent(ShoppingConfirmActivity.this, AddressListActivity.class),REQUEST_CODE);
              }
          };
        imageView= (ImageView) headView.findViewById(R.id.address_default);
        tvName= (TextView) headView.findViewById(R.id.item_name);
        tvPhone= (TextView) headView.findViewById(R.id.item_phone);
        tvAddress= (TextView) headView.findViewById(R.id.item_address);

        tvName.setOnClickListener(addressSelect);
        tvPhone.setOnClickListener(addressSelect);
        tvAddress.setOnClickListener(addressSelect);
        headView.findViewById(R.id.address_san_jiao).setOnClickListener(addressSelect);
        adapter.addHeaderView(headView);

        // The coupon footer opens the coupon picker through clickYouHui, and its text later shows
        // the chosen coupon's condition and amount.
        View footView= LayoutInflater.from(this).inflate(R.layout.mall_you_hui,null);
        tvYouHui= (TextView) footView.findViewById(R.id.confirm_you_hui);
        tvYouHui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickYouHui();

            }
        });
        adapter.addFooterView(footView);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(this,
                1,
                AppUtils.dip2px(this,10), R.color.divide_gray_color));

        imageView.setVisibility(View.VISIBLE);
        //获取订单确认列表
        presenter2.getCartConfirmList(UserManage.getInstance().getUser().getToken(),agentId);
        // The default address is picked from this list in AddressListResult.
        presenter2.getAddressList(UserManage.getInstance().getUser().getToken(), "1");

    }
    public void clickYouHui(){
        // The current discounted total goes to the coupon screen as "condition", together with
        // "gwc" set to true; with a zero or negative total only an error dialog is shown.
        if(disTotal>0){//账单总额大于0才能使用优惠卷
            Intent intent =new Intent(this,CouponActivity.class);
            intent.putExtra("condition",disTotal);
            intent.putExtra("gwc",true);
            startActivityForResult(intent,REQUEST_CODE_YOU_HUI);
        }else{
            UiUtils.alertShowError(this,"账单总额为零，不能使用优惠劵");
        }

    }

    /**
     * Handles the confirm-list result: non-empty data is appended to groupList, and the totals and
     * price text are then computed from this batch alone.
     */
    public void initData(ArrayList<CartBean> data) {
        if(data!=null&&data.size()>0){
            groupList.addAll(data);
            adapter.notifyDataSetChanged();
        }
        disTotal=getDisPrice(data);
        yuanJiaTotal=getYuanJia(data);
        initPrice(disTotal,yuanJiaTotal);
        initRecycleView();
    }
    /**
     * Renders the paid price in red, the struck-through grey total price on a second segment, and
     * the saving as total minus paid.
     */
    private void initPrice(float zheHou,float yuanJia){
        /**
         实付：￥0001
         总价：￥1234
         已优惠：￥9999
         */
        String str1="实付：￥"+zheHou+"  ";
        String str2="总价：￥"+(yuanJia)+"\n";
        String str3="已优惠：￥"+(yuanJia-zheHou);

        SpannableString spannableString = new SpannableString(str1+str2+str3);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6b7d")), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The grey and strikethrough span starts one character before str1 ends, so it also covers
        // str1's trailing space. For example, with zheHou 80.0 and yuanJia 100.0 the text shows
        // 实付：￥80.0, then ￥100.0 struck through, then 已优惠：￥20.0.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), str1.length()-1, str1.length()+str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StrikethroughSpan(), str1.length()-1, str1.length()+str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrice.setText(spannableString);
    }

    protected void initRecycleView() {
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(this, 1));
    }

    //原价合计
    private float getYuanJia(ArrayList<CartBean> data) {
       // Sums each group's agentsumprice string; empty strings are skipped, and any other
       // non-numeric text makes Float.valueOf throw NumberFormatException.
       float total=0;
        for(int i=0;i<data.size();i++){
            String agentSum=data.get(i).getAgentsumprice();
            if(!TextUtils.isEmpty(agentSum)){
                total=total+Float.valueOf(agentSum);
            }

        }
        return total;
    }
    private float getDisPrice(ArrayList<CartBean> data) {
        // Adds up every group's discounttotal, which is the value later shown as the paid price
        // and passed to the coupon screen.
        float total=0;
        for(int i=0;i<data.size();i++){
            total=total+data.get(i).getDiscounttotal();
        }
        return total;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The address picker returns the chosen Address as a serializable extra under
                    // "address".
                    initAddress((Address)data.getSerializableExtra("address"));
                }
                break;
            case REQUEST_CODE_YOU_HUI:
                if (resultCode == RESULT_OK) {
                    coupon=(Coupon)data.getSerializableExtra("coupon");
                    // The coupon label and price are updated only when the coupon has both an
                    // amount and a condition; otherwise the coupon is still stored but the
                    // displayed price stays unchanged.
                    if(coupon!=null&&!TextUtils.isEmpty(coupon.edu)&&!TextUtils.isEmpty(coupon.usecondition)){
                        tvYouHui.setText("满"+coupon.usecondition+"减"+coupon.edu);
                        // For example, with disTotal 100 and edu "20", the paid price shows 80.0,
                        // and the saving becomes yuanJiaTotal minus 80.
                        initPrice(disTotal-Float.valueOf(coupon.edu),yuanJiaTotal);
                    }
                }
                break;
            case REQUEST_CODE_PAY:
                if (resultCode == RESULT_OK) {
                    // A successful payment closes this screen and reports RESULT_OK to the screen
                    // that opened it.
                    finishResultOK();
                }
                break;
            default:
        }
    }

    private void finishResultOK() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        killMyself();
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
    public void startLoadMore() {

    }

    @Override
    public void endLoadMore() {

    }
    @Override
    public void AddressListResult(ArrayList<Address> addresses) {
        // Uses the first address whose is_default is "1"; if none is marked, addressId stays unset
        // and commitOrder will refuse to submit.
        for (int i = 0; i < addresses.size(); i++) {
            if(TextUtils.equals("1",addresses.get(i).getIs_default())){
                initAddress(addresses.get(i));
                break;
            }
        }
    }

    /**
     * A null address changes nothing; an empty name, phone or address field keeps the text that
     * view already shows.
     */
    private void initAddress(Address data){
        if(data!=null){
            addressId=data.getId();
            if(!TextUtils.isEmpty(data.getTruename())){
                tvName.setText(data.getTruename());
            }
            if(!TextUtils.isEmpty(data.getPhone())){
                tvPhone.setText(data.getPhone());
            }
            if(!TextUtils.isEmpty(data.getAddress())){
                tvAddress.setText(data.getAddress());
            }
        }
    }
    @Override
    public void renderProductListResult(ArrayList<CartBean> data) {
    }

    @Override
    public void renderProductConfirmResult(ArrayList<CartBean> data) {
        initData(data);
    }

    @Override
    public void deleteProductResult(boolean isSuccess, String message) {
        if(isSuccess){
            // On success the cart list is requested again through mPresenter, not through
            // presenter2.
            mPresenter.getCartProductList(UserManage.getInstance().getUser().getToken());
        }

    }

    @Override
    public void ChangeCartNumberResult(boolean isSuccess, String message) {
        if(isSuccess){
            mPresenter.getCartProductList(UserManage.getInstance().getUser().getToken());
        }

    }

    @Override
    public void renderCommitOrderResult(OrderResult result) {
        // The payment screen opens only when the result carries a non-empty payid; the whole
        // OrderResult goes with it under "order".
        if(result!=null&&!TextUtils.isEmpty(result.payid)){
        Intent intent=new Intent(this,PaySelectActivity.class);
        intent.putExtra("order",result);
        startActivityForResult(intent,REQUEST_CODE_PAY);
        }
    }

    /**
     * Gson serializes each note with its two public fields, agentid and note, as the keys.
     */
    class Note{
       public String agentid;
       public String note;

        public Note(String agentid, String note) {
            this.agentid = agentid;
            this.note = note;
        }
    }
}
