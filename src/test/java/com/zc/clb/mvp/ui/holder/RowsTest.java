/*
 * Robolectric tests that build the app's list adapters over one-element lists, create and bind a
 * row, and then read visibilities and texts back from the inflated views. Adapters that extend
 * DefaultAdapter all go through bind, which makes a throwaway RecyclerView parent, asks the
 * adapter for the holder matching the position's view type and binds it. The BaseAdapter-style
 * lists are filled through their own setters and asked for getView with a fresh FrameLayout
 * parent. The helper one wraps an item in a mutable ArrayList, and the assertions compare against
 * the literal strings the holders write.
 */
package com.zc.clb.mvp.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Agent;
import com.zc.clb.mvp.model.entity.Booking;
import com.zc.clb.mvp.model.entity.Books;
import com.zc.clb.mvp.model.entity.CartBean;
import com.zc.clb.mvp.model.entity.Brand;
import com.zc.clb.mvp.model.entity.CardConsumption;
import com.zc.clb.mvp.model.entity.CardInfo;
import com.zc.clb.mvp.model.entity.Coupon;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.model.entity.DaiLiShang;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.mvp.model.entity.FosterOrder;
import com.zc.clb.mvp.model.entity.JHTJBean;
import com.zc.clb.mvp.model.entity.Journal;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.MemberGroup;
import com.zc.clb.mvp.model.entity.MyOrder;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.model.entity.PetInfo;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductOrder;
import com.zc.clb.mvp.model.entity.ProductServiceS;
import com.zc.clb.mvp.model.entity.Project;
import com.zc.clb.mvp.model.entity.RemindItem;
import com.zc.clb.mvp.model.entity.RevokeCheck;
import com.zc.clb.mvp.model.entity.RevokeCheck2;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.model.entity.WaterCFB;
import com.zc.clb.mvp.model.entity.WaterCard;
import com.zc.clb.mvp.ui.adapter.AgentItemAdapter;
import com.zc.clb.mvp.ui.adapter.BookAdapter;
import com.zc.clb.mvp.ui.adapter.BookingAdapter;
import com.zc.clb.mvp.ui.adapter.BrandItemAdapter;
import com.zc.clb.mvp.ui.adapter.CanListAdapter;
import com.zc.clb.mvp.ui.adapter.CardAdapter;
import com.zc.clb.mvp.ui.adapter.CardConsumptionAdapter;
import com.zc.clb.mvp.ui.adapter.CardListAdapter;
import com.zc.clb.mvp.ui.adapter.CommissionAdapter;
import com.zc.clb.mvp.ui.adapter.ConsumeListAdapter;
import com.zc.clb.mvp.ui.adapter.CouponItemAdapter;
import com.zc.clb.mvp.ui.adapter.DaiLiShangAdapter;
import com.zc.clb.mvp.ui.adapter.FosterListAdapter;
import com.zc.clb.mvp.ui.adapter.FosterOneAdapter;
import com.zc.clb.mvp.ui.adapter.FosterStatisticsAdapter;
import com.zc.clb.mvp.ui.adapter.FosterTwoAdapter;
import com.zc.clb.mvp.ui.adapter.InAdapter;
import com.zc.clb.mvp.ui.adapter.InventoryItemAdapter;
import com.zc.clb.mvp.ui.adapter.InventoryPDAdapter;
import com.zc.clb.mvp.ui.adapter.JHTJAdapter;
import com.zc.clb.mvp.ui.adapter.MallProductItemAdapter;
import com.zc.clb.mvp.ui.adapter.MemberGroupItemAdapter;
import com.zc.clb.mvp.ui.adapter.MessageAdapter;
import com.zc.clb.mvp.ui.adapter.MessageItem2Adapter;
import com.zc.clb.mvp.ui.adapter.MessageItem3Adapter;
import com.zc.clb.mvp.ui.adapter.MessageItemUserAdapter;
import com.zc.clb.mvp.ui.adapter.MyOrderCommonAdapter;
import com.zc.clb.mvp.ui.adapter.OrderAllAdapter;
import com.zc.clb.mvp.ui.adapter.OrderDetailAdapter;
import com.zc.clb.mvp.ui.adapter.PayListAdapter;
import com.zc.clb.mvp.ui.adapter.ProductServiceAdapter;
import com.zc.clb.mvp.ui.adapter.ProductServiceSAdapter;
import com.zc.clb.mvp.ui.adapter.ProjectAdapter;
import com.zc.clb.mvp.ui.adapter.RecordItemAdapter;
import com.zc.clb.mvp.ui.adapter.RunningWaterCFBAdapter;
import com.zc.clb.mvp.ui.adapter.RunningWaterCardAdapter;
import com.zc.clb.mvp.ui.adapter.RunningWaterOneAdapter;
import com.zc.clb.mvp.ui.adapter.ShoppingConfirmAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Every list adapter inflates its real row and binds it (ButterKnife throws on a missing id or a
 * wrong view class), and the rows show what their holders decide.
 */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {
    /**
     * The application context serves as both the adapter context and the parent view context; rows
     * here are only inflated and bound, never attached to a window.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void everyAdapterInflatesAndBindsItsRow() {
        // The same Books instance feeds two BookAdapter rows below, one in TYPE1 mode and one with
        // a null mode, so types and amount are set once for both.
        Books book = new Books();
        book.types = "1";
        book.amount = "12";
        // A raw DefaultAdapter list lets adapters over unrelated entity types share the one bind
        // loop; entities left default-constructed are bound with whatever their classes
        // initialise.
        List<DefaultAdapter> adapters = Arrays.asList(
                new AgentItemAdapter(one(new Agent()), context, null),
                new BookAdapter(one(book), BookAdapter.TYPE1),
                new BookAdapter(one(book), null),
                new BookingAdapter(one(new Booking()), "0"),
                new BrandItemAdapter(one(new Brand()), context, null),
                new CardAdapter(one(new CardInfo())),
                new CardConsumptionAdapter(one(new CardConsumption.item())),
                new CommissionAdapter(one(new Order())),
                new CouponItemAdapter(one(new Coupon())),
                new DaiLiShangAdapter(one(new DaiLiShang()), null),
                new FosterListAdapter(one(new FosterInfo())),
                new FosterStatisticsAdapter(one(new FosterInfo())),
                new InAdapter(one(new Product()), "ru_ku"),
                new InventoryItemAdapter(one(new Product())),
                new InventoryPDAdapter(one(new Product())),
                new JHTJAdapter(one(new JHTJBean())),
                new MallProductItemAdapter(one(new MallProduct()), context, null),
                new MemberGroupItemAdapter(one(new MemberGroup())),
                new MessageItem2Adapter(one(new PetInfo())),
                new MessageItem3Adapter(one(new Product())),
                new MessageItemUserAdapter(one(new UserInfo()), "memberAmount"),
                new MyOrderCommonAdapter(one(new MyOrder()), null),
                new OrderAllAdapter(one(new ProductOrder()), null),
                new OrderDetailAdapter(one(new MallProduct())),
                new ProductServiceAdapter(one(new Product())),
                new ProductServiceSAdapter(one(new ProductServiceS())),
                new ProjectAdapter(one(new Project()), null),
                new RecordItemAdapter(one(new Order())),
                new RunningWaterCFBAdapter(one(new WaterCFB())),
                new RunningWaterCardAdapter(one(new WaterCard())));
        // Position 0 is the only row each list holds, and bind takes the view type from
        // getItemViewType(0), so multi-type adapters inflate the layout they would pick for that
        // item.
        for (DefaultAdapter adapter : adapters) {
            bind(adapter, 0);
        }

        // These adapters are not DefaultAdapters, so they take their data through their own
        // methods (updateData, updateItem, setData) rather than a constructor list.
        CardListAdapter cards = new CardListAdapter(context, null);
        cards.updateData(one(new CardInfo()));
        ConsumeListAdapter consume = new ConsumeListAdapter(context, null);
        consume.updateData(one(new CurrentConsume()));
        CanListAdapter can = new CanListAdapter(context);
        can.updateData(one(new RevokeCheck.CanBack()));
        PayListAdapter pay = new PayListAdapter(context);
        pay.updateData(one(new RevokeCheck2.Pay("1", "现金")));
        MessageAdapter message = new MessageAdapter(context, null);
        // MessageAdapter gets its single RemindItem through updateItem, which is what getView(0)
        // reads below.
        message.updateItem(new RemindItem());
        FosterOneAdapter fosterOne = new FosterOneAdapter(context, null);
        fosterOne.setData(new ArrayList<>(one(new FosterOrder.Order())));
        FosterTwoAdapter fosterTwo = new FosterTwoAdapter(context, null);
        fosterTwo.setData(new ArrayList<>(one(new Journal.JournalItem())));
        // A null convertView forces a fresh inflation on every call, and the FrameLayout gives the
        // inflater a parent for layout params.
        for (BaseAdapter adapter : Arrays.asList(cards, consume, can, pay, message, fosterOne, fosterTwo)) {
            adapter.getView(0, null, new FrameLayout(context));
        }
    }

    @Test
    public void waterCardRowHidesWhatTheRecordLacks() {
        // First pass: counts "0" and no manager or truename; the holder is expected to hide
        // layouts 2, 3 and 7, show money and givemoney as given, write "开卡" in the zf field for
        // isnew "1", and show money "100" in zffy.
        WaterCard card = new WaterCard();
        card.counts = "0";
        card.money = "100";
        card.givemoney = "20";
        card.isnew = "1";
        View row = bind(new RunningWaterCardAdapter(one(card)), 0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.water_item_layout2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.water_item_layout3).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.water_item_layout7).getVisibility());
        assertEquals("100", text(row, R.id.water_item_cz));
        assertEquals("20", text(row, R.id.water_item_zs));
        assertEquals("开卡", text(row, R.id.water_item_zf));
        assertEquals("100", text(row, R.id.water_item_zffy));

        // The same card object is reused, so only manager and truename differ from the first pass;
        // a new adapter and holder are built so nothing carries over from the earlier row.
        card.manager = "小王";
        card.truename = "李四";
        row = bind(new RunningWaterCardAdapter(one(card)), 0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.water_item_layout2).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.water_item_layout3).getVisibility());
        assertEquals("小王", text(row, R.id.water_item_sales));
    }

    @Test
    public void orderRowOffersTheNextStepOnly() {
        // Three orders in one adapter at positions 0, 1 and 2; each bind call creates a new
        // holder, so one row's button state cannot leak into the next.
        ProductOrder paid = new ProductOrder();
        paid.order_state = "20";
        ProductOrder sent = new ProductOrder();
        sent.order_state = "30";
        ProductOrder pickUp = new ProductOrder();
        pickUp.order_state = "10";
        pickUp.shipping_method = "2";
        // The second argument is an empty string here, where the first test passes null.
        OrderAllAdapter adapter = new OrderAllAdapter(Arrays.asList(paid, sent, pickUp), "");

        // State "20" is expected to show the send button labelled "发货"; state "30" relabels the
        // same button "确认完成".
        Button send = bind(adapter, 0).itemView.findViewById(R.id.send);
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals("发货", send.getText().toString());
        send = bind(adapter, 1).itemView.findViewById(R.id.send);
        assertEquals("确认完成", send.getText().toString());
        send = bind(adapter, 2).itemView.findViewById(R.id.send);
        // State "10" with shipping_method "2" hides the button entirely.
        assertEquals(View.GONE, send.getVisibility());
        // Position 2 is bound a second time only to read the shipping-method line from a fresh
        // row.
        assertEquals("送货方式 到店自提", text(bind(adapter, 2).itemView, R.id.item_song_type));
    }

    @Test
    public void aJournalLineWithoutItsTotalShowsNoProfit() {
        // Unit price, count and prices are set but no other amount field; under adapter mode
        // "product" the row is expected to hide water_item_layout6.
        Order line = new Order();
        line.p_price = "12.5";
        line.numbers = "4";
        line.prices = "20";
        View row = bind(new RunningWaterOneAdapter(one(line), "product"), 0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.water_item_layout6).getVisibility());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aCartRowBoundAgainKeepsItsCartsSalesmanAndNote() {
        Gson gson = new Gson();
        // Gson's fromJson parses leniently, so the single-quoted, unquoted-key JSON is accepted;
        // the first cart carries two salesmen, the second none, and both have empty product lists.
        CartBean first = gson.fromJson("{agentid:'3',agentsealsman:[{id:'1',name:'小李'},{id:'2',name:'小王'}],products:[]}", CartBean.class);
        CartBean second = gson.fromJson("{agentid:'7',products:[]}", CartBean.class);
        ShoppingConfirmAdapter adapter = new ShoppingConfirmAdapter(Arrays.asList(first, second), context);
        BaseHolder holder = bind(adapter, 0);
        // 小王 chosen, as the salesman picker marks it, then the row is bound to its cart again.
        first.getAgentsealsman().get(0).isCheck = false;
        first.getAgentsealsman().get(1).isCheck = true;
        adapter.onBindViewHolder(holder, 0);
        assertEquals("小王", text(holder.itemView, R.id.cart_confirm_user));
        assertFalse(first.getAgentsealsman().get(0).isCheck);

        // The row is reused for the second cart: a note typed there is that cart's alone.
        adapter.onBindViewHolder(holder, 1);
        ((TextView) holder.itemView.findViewById(R.id.cart_confirm_bz)).setText("周五送");
        // setText runs any attached TextWatcher at once, so the note is already written when these
        // asserts run; the rebound holder must write into the second cart, leaving the first
        // cart's note null.
        assertEquals("周五送", second.note);
        assertNull(first.note);
    }

    /**
     * A new RecyclerView per call keeps every holder independent; the LayoutManager is required
     * because RecyclerView throws from generateLayoutParams without one, which the inflater calls
     * when a parent is given.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private BaseHolder bind(DefaultAdapter adapter, int position) {
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        BaseHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * The cast to TextView also covers Buttons, since Button extends TextView; a missing id gives
     * a NullPointerException and a view of another kind gives a ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns a mutable copy instead of the fixed-size singletonList, so an adapter that adds to
     * or removes from its list doesn't throw.
     */
    private static <T> List<T> one(T item) {
        return new ArrayList<>(Collections.singletonList(item));
    }
}
