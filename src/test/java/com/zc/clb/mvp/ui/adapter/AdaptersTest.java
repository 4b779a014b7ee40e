/*
 * Binds each adapter on a single item in a bare FragmentActivity and reads the resulting row's
 * texts, visibilities and check states, so each holder is checked on its real layout. row and show
 * put the adapter in a fresh list, make that list the activity's content and force a fixed 480 ×
 * 4000 measure and layout, which binds the rows without a real window. Each call replaces the
 * content, yet views taken earlier keep their texts. Adapters given the shared listener add one
 * entry per tapped view to clicks, and the taps are checked in order at the end of a test.
 */
package com.zc.clb.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.mvp.model.entity.Cancelled;
import com.zc.clb.mvp.model.entity.HuanKuan;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.model.entity.Prepaid;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductOrder;
import com.zc.clb.mvp.model.entity.Sales;
import com.zc.clb.mvp.model.entity.SalesBean;
import com.zc.clb.mvp.model.entity.Service;
import com.zc.clb.mvp.model.entity.Store;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.ui.holder.SalesStatisticsItemHolder;
import com.zc.clb.mvp.ui.holder.TodaySalesFooterHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rows the adapters make: each holder binds on its real layout and shows its item, taps reach
 * the screen's listener with the tapped view's id, and the plain adapters' own rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Created anew before each test; row, show and the listener all use it.
     */
    private FragmentActivity activity;
    /**
     * Tap log in order, one entry per listener call.
     */
    private final List<String> clicks = new ArrayList<>();
    /**
     * Turns a tap into the tapped view's resource entry name and its position, so a tap on
     * today_sales_cancel_order in row 0 adds today_sales_cancel_order@0.
     */
    private final DefaultAdapter.OnRecyclerViewItemClickListener listener =
            (view, viewType, data, position) -> clicks.add(activity.getResources().getResourceEntryName(view.getId()) + "@" + position);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Lays the adapter out in a new vertical RecyclerView and returns the item view at position;
     * if that position was not laid out, findViewHolderForAdapterPosition returns null and the
     * call throws NullPointerException.
     */
    private View row(RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(View view) {
        // EXACTLY specs give the view 480 × 4000 px whatever its content asks for, tall enough for
        // every row the tests read.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Does what row does, for ListView and GridView; the list comes back with its own type so the
     * caller can read its children.
     */
    private <T extends AbsListView> T show(T list, android.widget.ListAdapter adapter) {
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    private static Product product(String name, String spec, String unit, String numbers, String price) {
        Product p = new Product();
        p.name = name;
        p.spec = spec;
        p.unit = unit;
        p.numbers = numbers;
        // The fixed company name is what the stock row shows as its supplier.
        p.companyname = "宠乐";
        p.sell_price = price;
        return p;
    }

    @Test
    public void salesAndJournalRowsShowTheirOrders() {
        // The Sales row shows its order, customer, card and total, offers 退单 while isrefund is 0,
        // and reports both button taps.
        Sales sale = new Sales();
        sale.ordernum = "S001";
        sale.truename = "王芳";
        sale.petname = "豆豆";
        sale.phone = "13800000001";
        sale.cardnumber = "K9";
        // order_amout is the field that fills the 合计 text: 88 shows as 合计：￥88.
        sale.order_amout = "88";
        sale.isrefund = "0";
        SalesAdapter sales = new SalesAdapter(new ArrayList<>(Collections.singletonList(sale)));
        sales.setOnItemClickListener(listener);
        View saleRow = row(sales, 0);
        assertEquals("订单号：S001", text(saleRow, R.id.today_sales_order));
        assertEquals("王芳 豆豆 13800000001", text(saleRow, R.id.today_sales_user) + " "
                + text(saleRow, R.id.today_sales_pet) + " " + text(saleRow, R.id.today_sales_phone));
        assertEquals("会员卡 K9", text(saleRow, R.id.today_sales_zhk));
        assertEquals("合计：￥88", text(saleRow, R.id.today_sales_hj));
        assertEquals("退单", text(saleRow, R.id.today_sales_cancel_order));
        saleRow.findViewById(R.id.today_sales_cancel_order).performClick();
        saleRow.findViewById(R.id.today_sales_sms).performClick();
        // Both taps reach the listener in tap order, each with position 0.
        assertEquals(Arrays.asList("today_sales_cancel_order@0", "today_sales_sms@0"), clicks);

        Order order = new Order();
        order.ordernum = "W7";
        order.name = "洗澡";
        order.paytype = "1";
        order.paymoney = "50";
        order.amount = "60";
        // Built in the cashier mode, the row shows the pay and total amounts and hides layout6.
        View waterRow = row(new RunningWaterOneAdapter(Collections.singletonList(order), "cashier"), 0);
        assertEquals("订单号：W7", text(waterRow, R.id.water_item_order));
        assertEquals("洗澡", text(waterRow, R.id.water_item_name));
        assertEquals("支付金额 50", text(waterRow, R.id.water_item_cb));
        assertEquals("订单总价 60", text(waterRow, R.id.water_item_hj));
        assertEquals(View.GONE, waterRow.findViewById(R.id.water_item_layout6).getVisibility());

        SalesBean bean = new SalesBean();
        bean.truename = "李雷";
        bean.phone = "13900000002";
        bean.shopname = "总店";
        bean.groupname = "店员";
        View beanRow = row(new SalesBeanAdapter(new ArrayList<>(Collections.singletonList(bean))), 0);
        assertEquals("李雷 13900000002 总店 店员", text(beanRow, R.id.sales_item_name) + " " + text(beanRow, R.id.sales_item_phone)
                + " " + text(beanRow, R.id.sales_item_shop) + " " + text(beanRow, R.id.sales_item_role));

        Prepaid prepaid = new Prepaid();
        prepaid.cardtype = "0";
        prepaid.cardnumber = "K9";
        prepaid.truename = "王芳";
        prepaid.money = "500";
        prepaid.givemoney = "50";
        prepaid.manager = "李雷";
        // Card type 0 shows as 综合卡, and 支付费用 shows the money alone: 500, not 500 + 50.
        View prepaidRow = row(new UserPrepaidAdapter(Collections.singletonList(prepaid)), 0);
        assertEquals("综合卡 K9", text(prepaidRow, R.id.member_pre_order));
        assertEquals("充值 500元 赠送 50元 支付费用 500", text(prepaidRow, R.id.member_pre_c_z) + " "
                + text(prepaidRow, R.id.member_pre_z_s) + " " + text(prepaidRow, R.id.member_pre_hj));
        assertEquals("李雷", text(prepaidRow, R.id.member_pre_manaer));

        // the holders no adapter builds yet bind on their own rows too
        View footer = LayoutInflater.from(activity).inflate(R.layout.today_sales_order_item, null);
        new TodaySalesFooterHolder(footer).setData(sale, 0);
        assertEquals("订单号：S001", text(footer, R.id.today_sales_value));
        View all = LayoutInflater.from(activity).inflate(R.layout.all_consume_item, null);
        new SalesStatisticsItemHolder(all).setData(sale, 0);
        assertEquals("会员卡 K9", text(all, R.id.statistics_item_card));
    }

    /**
     * Stock, service, shop, supplier, address, returned-goods and repayment rows each show their
     * item; only the adapters given the listener record taps.
     */
    @Test
    public void stockShopAndAccountRowsShowTheirItems() {
        List<Product> products = new ArrayList<>(Collections.singletonList(product("猫粮", "2kg", "袋", "12", "99")));
        SelectInPutAdapter inPut = new SelectInPutAdapter(products);
        inPut.setOnItemClickListener(listener);
        View inRow = row(inPut, 0);
        assertEquals("猫粮 2kg 袋 库存 12 供应商 宠乐 ￥99", text(inRow, R.id.item_title) + " " + text(inRow, R.id.item_spec)
                + " " + text(inRow, R.id.item_number) + " " + text(inRow, R.id.item_company) + " " + text(inRow, R.id.item_price));
        // Recorded as item_right@0, the first entry of the final check.
        inRow.findViewById(R.id.item_right).performClick();

        // SelectItemAdapter gets no listener and no tap, so it adds nothing to clicks.
        SelectItemAdapter select = new SelectItemAdapter(products);
        assertEquals("猫粮", text(row(select, 0), R.id.item_title));
        SwipeItemAdapter swipe = new SwipeItemAdapter(products);
        swipe.setOnItemClickListener(listener);
        View swipeRow = row(swipe, 0);
        assertEquals("￥99", text(swipeRow, R.id.item_price));
        swipeRow.findViewById(R.id.delete).performClick();

        Service service = new Service();
        service.name = "美容";
        service.typename = "洗护";
        View cashierService = row(new ServiceItemAdapter(new ArrayList<>(Collections.singletonList(service)), "type_cashier"), 0);
        assertEquals("美容 洗护", text(cashierService, R.id.item_title) + " " + text(cashierService, R.id.item_company));
        // The mode string decides the action button: type_cashier shows item_right and
        // type_service hides it.
        assertEquals(View.VISIBLE, cashierService.findViewById(R.id.item_right).getVisibility());
        View plainService = row(new ServiceItemAdapter(new ArrayList<>(Collections.singletonList(service)), "type_service"), 0);
        assertEquals(View.GONE, plainService.findViewById(R.id.item_right).getVisibility());

        Store store = new Store();
        store.shopname = "东门店";
        // A parentid of 3 must show as 分店 in the shop row.
        store.parentid = "3";
        store.telephone = "0571-1";
        StoreItemAdapter stores = new StoreItemAdapter(new ArrayList<>(Collections.singletonList(store)));
        stores.setOnItemClickListener(listener);
        View storeRow = row(stores, 0);
        assertEquals("东门店 分店 0571-1", text(storeRow, R.id.item_shop_name) + " " + text(storeRow, R.id.item_parentid)
                + " " + text(storeRow, R.id.item_telephone));
        storeRow.findViewById(R.id.change).performClick();

        Supplier supplier = new Supplier();
        supplier.companyname = "宠乐贸易";
        supplier.contact = "张三";
        View supplierRow = row(new SupplierItemAdapter(new ArrayList<>(Collections.singletonList(supplier))), 0);
        assertEquals("宠乐贸易 联系人 张三", text(supplierRow, R.id.item_name) + " " + text(supplierRow, R.id.item_contact));

        // Gson reads the single-quoted JSON with unquoted names leniently; is_default 1 must show
        // the default badge.
        Address address = new Gson().fromJson("{truename:'赵六',phone:'13700000003',address:'杭州市',is_default:'1'}", Address.class);
        SwipeAddressAdapter addresses = new SwipeAddressAdapter(new ArrayList<>(Collections.singletonList(address)));
        addresses.setOnItemClickListener(listener);
        View addressRow = row(addresses, 0);
        assertEquals("赵六 13700000003 杭州市", text(addressRow, R.id.item_name) + " " + text(addressRow, R.id.item_phone)
                + " " + text(addressRow, R.id.item_address));
        assertEquals(View.VISIBLE, addressRow.findViewById(R.id.address_default).getVisibility());
        addressRow.findViewById(R.id.edit).performClick();

        Cancelled cancelled = new Cancelled();
        cancelled.cancell_num = "C3";
        cancelled.cancell_amount = "12.50";
        View cancelledRow = row(new SwipeCancelledAdapter(new ArrayList<>(Collections.singletonList(cancelled))), 0);
        assertEquals("C3 总价 12.50", text(cancelledRow, R.id.cancelled_item_order) + " " + text(cancelledRow, R.id.cancelled_item_hj));

        HuanKuan debt = new HuanKuan();
        debt.agentname = "宠乐贸易";
        // paytype 5 must show as 透支 and isCheck true must check the row's box; the tap on main is
        // then recorded as main@0.
        debt.paytype = "5";
        debt.isCheck = true;
        huanKuanAdapter debts = new huanKuanAdapter(Collections.singletonList(debt), "1");
        debts.setOnItemClickListener(listener);
        View debtRow = row(debts, 0);
        assertEquals("宠乐贸易 支付方式：透支", text(debtRow, R.id.item_title) + " " + text(debtRow, R.id.item_pay_type));
        // The tap target is the row's main view, with the checkbox found inside it.
        View main = debtRow.findViewById(R.id.main);
        assertTrue(((CheckBox) main.findViewById(R.id.group_check)).isChecked());
        main.performClick();

        // Five listener taps in order; ServiceItemAdapter, SupplierItemAdapter and
        // SwipeCancelledAdapter got no listener, and neither did SelectItemAdapter.
        assertEquals(Arrays.asList("item_right@0", "delete@0", "change@0", "edit@0", "main@0"), clicks);
    }

    /**
     * Covers grid, list and pager adapters that keep their own data rules instead of the
     * DefaultAdapter listener.
     */
    @Test
    public void plainAdaptersShowTheirCellsAndKeepTheirOwnRules() {
        // menu grid: icon and label per cell
        GridView grid = show(new GridView(activity), new ParadiseGridAdapter(new int[]{R.mipmap.saoyisao, R.mipmap.xizao},
                new String[]{"扫一扫", "洗澡"}, activity));
        // show laid the grid out, so its children are the cells in order, and cell 1 holds 洗澡.
        View cell = grid.getChildAt(1);
        assertEquals("洗澡", text(cell, R.id.grid_view_item_text));
        assertEquals(R.mipmap.xizao, shadowOfImage(cell));

        // pet grid: a tap on a pet reaches the listener as member_pet_list
        List<View> tapped = new ArrayList<>();
        GridView pets = show(new GridView(activity), new PetGridAdapter(new int[]{R.mipmap.xizao, R.mipmap.xizao},
                new String[]{"豆豆", "球球"}, activity, tapped::add));
        assertEquals("球球", text(pets.getChildAt(1), R.id.grid_view_item_text));
        // The view handed to the callback must carry the id member_pet_list.
        pets.getChildAt(1).performClick();
        assertEquals(R.id.member_pet_list, tapped.get(0).getId());

        // spec tags: a tap checks that tag alone
        TagAdapter tags = new TagAdapter(activity);
        MallProduct.PropertyBean small = new MallProduct.PropertyBean();
        small.setProperty_name("小袋");
        MallProduct.PropertyBean big = new MallProduct.PropertyBean();
        big.setProperty_name("大袋");
        tags.setData(Arrays.asList(small, big));
        GridView tagGrid = show(new GridView(activity), tags);
        assertNull(tags.getCheck());
        // Tapping 大袋 and then 小袋 leaves 小袋 as the checked tag and 大袋 unchecked, so the second tap
        // clears the first.
        tagGrid.getChildAt(1).performClick();
        tagGrid.getChildAt(0).performClick();
        assertSame(small, tags.getCheck());
        assertTrue(!big.isCheck);

        // member search: appends until cleared; getItem gives the member
        MemberListAdapter members = new MemberListAdapter(activity);
        UserInfo user = new UserInfo();
        user.truename = "王芳";
        user.phone = "13800000001";
        members.updateData(new ArrayList<>(Collections.singletonList(user)));
        ListView memberList = show(new ListView(activity), members);
        assertEquals("王芳 13800000001", text(memberList.getChildAt(0), R.id.item_name) + " " + text(memberList.getChildAt(0), R.id.item_phone));
        assertSame(user, members.getItem(0));
        // Updating with the same member again appends instead of replacing: the count goes from 1
        // to 2, and clearData brings it to 0.
        members.updateData(new ArrayList<>(Collections.singletonList(user)));
        assertEquals(2, members.getCount());
        members.clearData();
        assertEquals(0, members.getCount());

        // order goods: each update replaces the rows
        GoodsListAdapter goods = new GoodsListAdapter(activity);
        ProductOrder.Goods item = new ProductOrder.Goods();
        item.goods_name = "猫砂";
        item.goods_price = "30";
        item.goods_num = "2";
        goods.updateData(new ArrayList<>(Arrays.asList(item, item)));
        // A two-item update followed by a one-item update leaves one row, so each updateData
        // replaces.
        goods.updateData(new ArrayList<>(Collections.singletonList(item)));
        ListView goodsList = show(new ListView(activity), goods);
        assertEquals(1, goodsList.getChildCount());
        assertEquals("猫砂 ￥30 x2", text(goodsList.getChildAt(0), R.id.item_name) + " "
                + text(goodsList.getChildAt(0), R.id.item_price) + " " + text(goodsList.getChildAt(0), R.id.item_number));

        // activity products and offers: each setData replaces the cells
        RecyclerAdapter strip = new RecyclerAdapter();
        MallProduct food = new MallProduct();
        food.productname = "冻干";
        strip.setData(new ArrayList<>(Arrays.asList(food, food)));
        strip.setData(new ArrayList<>(Collections.singletonList(food)));
        // setData replaces too: two cells and then one leaves a single cell.
        assertEquals(1, strip.getItemCount());
        assertEquals("冻干", text(row(strip, 0), R.id.grid_view_item_text));
        RecyclerVerAdapter offers = new RecyclerVerAdapter();
        MallProduct.Activityinfo offer = new MallProduct.Activityinfo();
        // An offer of TYPE1 with buy 100 and derate 20 must read 满100元减20元.
        offer.setType(MallProduct.TYPE1);
        offer.setBuy("100");
        offer.setDerate("20");
        offers.setData(new ArrayList<>(Collections.singletonList(offer)));
        assertEquals("满100元减20元", text(row(offers, 0), R.id.item_tag));

        // tab pages: page i is fragment i under title i
        List<Fragment> fragments = Arrays.asList(new Fragment(), new Fragment());
        ViewPager pager = new ViewPager(activity);
        // The pager gets a generated id, and pending transactions run so the first page's fragment
        // is added before isAdded is checked.
        pager.setId(View.generateViewId());
        CommonFragmentAdapter tabs = new CommonFragmentAdapter(activity.getSupportFragmentManager(), fragments, Arrays.asList("全部", "已完成"));
        pager.setAdapter(tabs);
        activity.setContentView(pager);
        layout(pager);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(fragments.get(0).isAdded());
        assertEquals("已完成", tabs.getPageTitle(1));
    }

    private static int shadowOfImage(View cell) {
        // Robolectric's drawable shadow gives the resource id the image was created from, which is
        // compared with the mipmap passed to the adapter.
        ImageView image = cell.findViewById(R.id.grid_view_item_image);
        return org.robolectric.Shadows.shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
