/*
 * Drives the booking and customer-order screens in Robolectric, from launch through sign-in to the
 * 收银 page, against the test server's store. Each test seeds rows first, through booking or order,
 * and only then calls bookings or orders, so the first list load sees them. After the UI steps, it
 * checks what the lists show, the store rows and the last requests the server recorded. row and
 * rows read the lists: row scrolls until a row shows every given text, and rows asks the owning
 * BaseFragment3 for its data size. pickWheel turns wheel pickers with synthetic drags. signedIn
 * sets the shared home field that both entry helpers tap.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.ProductOrder;
import com.zc.clb.mvp.ui.fragment.BaseFragment3;
import com.zc.clb.mvp.ui.fragment.HomeFragment;
import com.zc.clb.mvp.ui.wheelview.WheelView;
import com.zc.clb.server.Request;
import com.zc.clb.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

import static com.zc.clb.TestServer.back;
import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.dialog;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.frames;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.page;
import static com.zc.clb.TestServer.pickDate;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.started;
import static com.zc.clb.TestServer.swipeOpen;
import static com.zc.clb.TestServer.tab;
import static com.zc.clb.TestServer.touch;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The 收银 page's 预约服务 and 商品订单 (bookings by status, added, edited, accepted,
 * cancelled, completed and deleted; the online store's customer orders by state, shipped,
 * completed, deleted and changed on their detail page) against the backend stand-in, from the
 * main screen reached by signing in. Bookings that a step starts from are put in the store as the
 * booking form keeps them; customer orders, which no job of the app makes, through
 * {@link Store#addOrder}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone: its lists show a few rows, and the filter panel all its tags
public class BookingsJobsTest extends JobsTest {
    /**
     * Seconds in a day, matching the epoch seconds that day() returns, so today + 2 * DAY is local
     * midnight two days on.
     */
    private static final long DAY = 24 * 3600;
    /**
     * Read once when the class loads, so every seeded date and every expected date text comes from
     * the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * The 收银 page's root view, set by signedIn; bookings and orders tap their shortcuts on it.
     */
    private View home;

    @Test
    public void bookingsShowUnderTheirStatusAndFilterByDayTypeAndKey() throws Exception {
        // Local midnight today in epoch seconds. The seeded states follow the tabs checked below:
        // 0 is waiting, 1 accepted, 3 completed and 4 cancelled.
        long today = day(TODAY);
        booking("洗澡", "张三", "13911110001", "洗澡", today, "1");
        booking("美容修剪", "李四", "13911110002", "美容", today, "0");
        booking("小型犬洗澡", "王五", "13911110003", "洗澡", today + 2 * DAY, "0");
        booking("疫苗", "赵六", "13911110004", "疫苗", today, "3");
        booking("寄养", "钱七", "13911110005", "寄养", today, "4");
        booking("驱虫", "孙八", "13911110006", "驱虫", today - 3 * DAY, "3");
        BookingManageActivity manage = bookings();

        // 已接受 is the page showing on arrival, so it is read with page rather than reached by a tab
        // tap.
        View accepted = page(manage, BookingManageActivity.YI_JIE_SHOU);
        row(accepted, "洗澡", "张三", "13911110001", "分类 洗澡", "已接受等待服务", "预约时间 " + TODAY, "预约时段 10:00-11:00");
        assertEquals(1, rows(accepted));
        View waiting = tab(manage, "等待中", BookingManageActivity.DENG_DAI);
        row(waiting, "美容修剪", "李四", "等待中的预约");
        row(waiting, "小型犬洗澡", "王五", "预约时间 " + TODAY.plusDays(2));
        assertEquals(2, rows(waiting));
        View done = tab(manage, "已完成", BookingManageActivity.WAN_CHENG);
        row(done, "疫苗", "已完成的预约");
        row(done, "驱虫", "已完成的预约");
        row(tab(manage, "已取消", BookingManageActivity.QU_XIAO), "寄养", "钱七", "已取消的预约");
        // 驱虫 is completed and three days back, so it shows under both 已完成 and 历史预约. The completed
        // 疫苗 from today is absent, which is why history holds exactly one row.
        View history = tab(manage, "历史预约", BookingManageActivity.LI_SHI);
        row(history, "驱虫", "孙八", "预约时间 " + TODAY.minusDays(3));
        assertEquals(1, rows(history));

        // The waiting bookings from tomorrow on, of the type 洗澡, with 王 in them.
        waiting = tab(manage, "等待中", BookingManageActivity.DENG_DAI);
        waitFor(() -> manage.getBookingTypes() != null); // the panel offers the types once they have come
        // nav_right_text2 opens the filter panel of the page showing; the 洗澡 tag, start day and
        // key are then set in that panel.
        click(manage.findViewById(R.id.nav_right_text2));
        click(find(waiting, "洗澡"));
        click(waiting.findViewById(R.id.search_start_time));
        pickDate(TODAY.plusDays(1));
        type(waiting, R.id.search_et_input, "王");
        click(waiting.findViewById(R.id.search_btn_ok));
        View list = waiting.findViewById(R.id.recyclerView);
        waitFor(() -> find(list, "美容修剪") == null);
        row(waiting, "小型犬洗澡", "王五");
        assertEquals(1, rows(waiting));
        // The waiting list's last request carries the filters: state 0 for the tab, time1 as the
        // picked day, type 1 for the 洗澡 tag and the key as typed.
        Request asked = server.last("lists");
        assertEquals("0", asked.str("state"));
        assertEquals(TODAY.plusDays(1).toString(), asked.str("time1"));
        assertEquals("1", asked.str("type"));
        assertEquals("王", asked.str("key"));
    }

    @Test
    public void aNewBookingNeedsItsProjectAndShowsUnderWaiting() throws Exception {
        BookingManageActivity manage = bookings();
        View waiting = tab(manage, "等待中", BookingManageActivity.DENG_DAI);
        // The empty placeholder shows that the waiting list has loaded with nothing in it before a
        // booking is added.
        waitFor(() -> find(waiting, "暂无数据，点击刷新") != null);
        // The form's pickers offer the types and work times that the screen has loaded.
        waitFor(() -> manage.getBookingTypes() != null && manage.getWorkTime() != null);

        // nav_right_text1 asks to start the form. Robolectric only records the intent, so the test
        // takes it and builds the activity itself.
        click(manage.findViewById(R.id.nav_right_text1));
        Intent opened = started(BookingAddEditActivity.class);
        BookingAddEditActivity add = Robolectric.buildActivity(BookingAddEditActivity.class, opened).setup().get();
        assertEquals("新增预约", text(add.findViewById(R.id.nav_title)));
        // Saving with no project is refused with a dialog, which is dismissed by tapping its own
        // message.
        click(add.findViewById(R.id.add_go));
        click(dialog("请输入项目名称"), "请输入项目名称");

        type(add, R.id.booking_project, "洗澡+修剪");
        click(add.findViewById(R.id.booking_time));
        pickDate(TODAY.plusDays(1));
        click(add.findViewById(R.id.booking_start));
        // Two items on the start wheel and four on the end wheel give the 10:00-11:00 slot checked
        // later. The way wheel turned by two reads 到店预约 and is stored as 3.
        pickWheel(2);
        click(add.findViewById(R.id.booking_end));
        pickWheel(4);
        click(add.findViewById(R.id.booking_type));
        click(dialog("美容"), "美容");
        click(add.findViewById(R.id.booking_way));
        pickWheel(2);
        type(add, R.id.booking_ren, "张三");
        type(add, R.id.add_phone, "13912345678");
        type(add, R.id.add_pet, "豆豆");
        type(add, R.id.add_note, "怕吹风");
        assertEquals("到店预约", text(add.findViewById(R.id.booking_way)));
        click(add.findViewById(R.id.add_go));
        click(dialog("新增成功!"), "新增成功!");
        back(add, manage);

        row(waiting, "洗澡+修剪", "张三", "13912345678", "分类 美容", "等待中的预约", "预约时间 " + TODAY.plusDays(1),
                "预约时段 10:00-11:00");
        // bespeakdate holds the picked day's local midnight in epoch seconds, and a new booking is
        // stored with state 0.
        Store.Row stored = stored();
        assertEquals(String.valueOf(day(TODAY.plusDays(1))), stored.str("bespeakdate"));
        assertEquals(Arrays.asList("10:00", "11:00", "美容", "3", "豆豆", "怕吹风", "0"), Arrays.asList(stored.str("time1"),
                stored.str("time2"), stored.str("type"), stored.str("way"), stored.str("petname"), stored.str("mark"),
                stored.str("state")));
    }

    @Test
    public void anEditedBookingShowsItsNewDetails() throws Exception {
        // The returned row object is the one the store holds, and it is checked again after the
        // edit.
        Store.Row booking = booking("洗澡", "张三", "13912345678", "洗澡", day(TODAY), "0");
        BookingManageActivity manage = bookings();
        View waiting = tab(manage, "等待中", BookingManageActivity.DENG_DAI);
        View row = row(waiting, "洗澡", "张三");
        // The row's edit button is only reachable after the row is swiped open.
        swipeOpen(waiting, row);
        click(row.findViewById(R.id.edit));

        Intent opened = started(BookingAddEditActivity.class);
        BookingAddEditActivity edit = Robolectric.buildActivity(BookingAddEditActivity.class, opened).setup().get();
        assertEquals("编辑预约信息", text(edit.findViewById(R.id.nav_title)));
        // Waits until the form has filled from the booking; way 1 shows as 电话预约.
        waitFor(() -> text(edit.findViewById(R.id.booking_way)).equals("电话预约"));
        assertEquals("洗澡", text(edit.findViewById(R.id.booking_project)));
        assertEquals(TODAY.toString(), text(edit.findViewById(R.id.booking_time)));
        assertEquals("11:00", text(edit.findViewById(R.id.booking_end)));
        assertEquals("13912345678", text(edit.findViewById(R.id.add_phone)));

        type(edit, R.id.booking_project, "洗澡+驱虫");
        click(edit.findViewById(R.id.booking_end));
        // From the loaded end time of 11:00, six items on the wheel read 12:00, as the row and the
        // store confirm below.
        pickWheel(6);
        click(edit.findViewById(R.id.add_go));
        click(dialog("编辑成功!"), "编辑成功!");
        back(edit, manage);

        row(waiting, "洗澡+驱虫", "张三", "预约时段 10:00-12:00");
        assertEquals("洗澡+驱虫", booking.str("title"));
        assertEquals("12:00", booking.str("time2"));
        // A single row in the table shows the edit changed the booking rather than adding a second
        // one.
        assertEquals(1, server.store().select("bookings", r -> true).size());
    }

    @Test
    public void anAcceptedBookingMovesToAccepted() throws Exception {
        Store.Row booking = booking("美容", "李四", "13911110002", "美容", day(TODAY.plusDays(1)), "0");
        BookingManageActivity manage = bookings();
        // The accepted page is first seen empty, and after accepting, its placeholder is tapped to
        // reload it.
        View accepted = page(manage, BookingManageActivity.YI_JIE_SHOU);
        waitFor(() -> find(accepted, "暂无数据，点击刷新") != null);
        View waiting = tab(manage, "等待中", BookingManageActivity.DENG_DAI);
        click(row(waiting, "美容", "李四").findViewById(R.id.accept));

        // The slot dialog is found by its title, which carries the booking's date.
        Dialog slot = dialog("预约日期：" + TODAY.plusDays(1));
        click(slot.findViewById(R.id.edit_dialog_time1));
        pickWheel(4);
        click(slot.findViewById(R.id.edit_dialog_time2));
        pickWheel(7);
        click(slot, "确定");
        click(dialog("预约成功!"), "预约成功!");
        waitFor(() -> find(waiting, "美容") == null);

        tab(manage, "已接受", BookingManageActivity.YI_JIE_SHOU);
        click(find(accepted, "暂无数据，点击刷新"));
        row(accepted, "美容", "李四", "已接受等待服务", "预约时段 11:00-12:30");
        // Accepting sets state 1 and stores the slot picked in the dialog as time1 and time2.
        assertEquals(Arrays.asList("1", "11:00", "12:30"), Arrays.asList(booking.str("state"), booking.str("time1"),
                booking.str("time2")));
    }

    @Test
    public void aCancelledBookingKeepsItsReason() throws Exception {
        Store.Row booking = booking("寄养", "钱七", "13911110005", "寄养", day(TODAY), "0");
        BookingManageActivity manage = bookings();
        View waiting = tab(manage, "等待中", BookingManageActivity.DENG_DAI);
        click(row(waiting, "寄养", "钱七").findViewById(R.id.cancel));
        // The reason is set straight on the dialog's field. Once confirmed, it is stored as the
        // booking's reason, and the state becomes 4.
        Dialog reason = dialog("取消原因");
        ((TextView) reason.findViewById(R.id.edit_dialog_reason)).setText("客人临时出差");
        click(reason, "确定");
        click(dialog("操作成功!"), "操作成功!");
        waitFor(() -> find(waiting, "寄养") == null);

        row(tab(manage, "已取消", BookingManageActivity.QU_XIAO), "寄养", "钱七", "已取消的预约");
        assertEquals("4", booking.str("state"));
        assertEquals("客人临时出差", booking.str("reason"));
    }

    @Test
    public void aCompletedBookingMovesToCompleted() throws Exception {
        Store.Row booking = booking("洗澡", "张三", "13911110001", "洗澡", day(TODAY), "1");
        BookingManageActivity manage = bookings();
        View accepted = page(manage, BookingManageActivity.YI_JIE_SHOU);
        // Both confirm dialogs must be answered before the accepted list empties.
        click(row(accepted, "洗澡", "张三").findViewById(R.id.finish));
        click(dialog("确认该预约已完成？"), "确定");
        click(dialog("操作成功!"), "操作成功!");
        waitFor(() -> find(accepted, "暂无数据，点击刷新") != null);

        row(tab(manage, "已完成", BookingManageActivity.WAN_CHENG), "洗澡", "张三", "已完成的预约");
        assertEquals("3", booking.str("state"));
        // finishtime starts empty in booking(), so a positive number shows that completing set it.
        assertTrue(Long.parseLong(booking.str("finishtime")) > 0);
    }

    @Test
    public void aDeletedBookingLeavesTheList() throws Exception {
        // Two completed bookings, so the check that follows shows the delete removed only the
        // swiped row.
        booking("洗澡", "张三", "13911110001", "洗澡", day(TODAY), "3");
        booking("美容", "李四", "13911110002", "美容", day(TODAY), "3");
        BookingManageActivity manage = bookings();
        View done = tab(manage, "已完成", BookingManageActivity.WAN_CHENG);
        row(done, "美容", "李四");
        View row = row(done, "洗澡", "张三");
        swipeOpen(done, row);
        click(row.findViewById(R.id.delete));
        click(dialog("确认删除该预约吗？"), "确定");
        waitFor(() -> find(done, "张三") == null);

        row(done, "美容", "李四");
        List<Store.Row> left = server.store().select("bookings", r -> true);
        assertEquals(1, left.size());
        assertEquals("李四", left.get(0).str("name"));
    }

    @Test
    public void customerOrdersShowUnderTheirStateAndFilterByDayAndKey() throws Exception {
        long now = Long.parseLong(Store.now());
        // Codes as the rows below read them: order_state 20 已付款, 30 已发货, 40 已收货, 0 已取消 and 10 未付款.
        // payment 1 is 微信支付, 2 线下支付 and 3 会员卡支付; shipping 1 is 送货上门 and 2 到店自提. Times are epoch
        // seconds spaced a minute apart.
        order("张三", "13911110001", "20", "1", "1", "128.00", now);
        order("李四", "13911110002", "30", "2", "2", "56.50", now - 60);
        order("王五", "13911110003", "40", "3", "2", "99.00", now - 120);
        order("赵六", "13911110004", "0", "1", "1", "10.00", now - 180);
        order("钱七", "13911110005", "10", "2", "1", "35.00", now - 3 * DAY);
        ProductOrderActivity orders = orders();

        View all = page(orders, ProductOrderActivity.ALL);
        View zhang = row(all, "会员名 张三", "手机号 13911110001", "总金额 ￥128.00", "支付方式 微信支付", "订单状态 已付款",
                "送货方式 送货上门", "下单时间 " + TODAY, "爱宠小店");
        // A paid order's action button reads 发货, while a shipped one's reads 确认完成.
        assertEquals("发货", text(zhang.findViewById(R.id.send)));
        row(all, "会员名 李四", "支付方式 线下支付", "订单状态 已发货", "送货方式 到店自提", "确认完成");
        row(all, "会员名 王五", "支付方式 会员卡支付", "订单状态 已收货");
        row(all, "会员名 赵六", "订单状态 已取消");
        row(all, "会员名 钱七", "订单状态 未付款", "下单时间 " + TODAY.minusDays(3));
        assertEquals(5, rows(all));
        // Each entry gives a tab title, its page key and the one member it should list. The unpaid
        // 钱七 appears under 全部 only.
        String[][] tabs = {{"待发货", ProductOrderActivity.DAI, "张三"}, {"已发货", ProductOrderActivity.YI, "李四"},
                {"已完成", ProductOrderActivity.COMPLETE, "王五"}, {"已取消", ProductOrderActivity.CANCEL, "赵六"}};
        for (String[] tab : tabs) {
            View page = tab(orders, tab[0], tab[1]);
            row(page, "会员名 " + tab[2]);
            assertEquals(tab[0], 1, rows(page));
        }

        // Today's orders with 1390 in them, of every state.
        all = tab(orders, "全部", ProductOrderActivity.ALL);
        click(orders.findViewById(R.id.nav_right_text2));
        click(all.findViewById(R.id.search_start_time));
        pickDate(TODAY);
        // The key matches all five phones; the start day of today leaves out 钱七 from three days
        // back, so four rows remain.
        type(all, R.id.search_et_input, "139111100");
        click(all.findViewById(R.id.search_btn_ok));
        View list = all.findViewById(R.id.recyclerView);
        waitFor(() -> find(list, "会员名 钱七") == null);
        assertEquals(4, rows(all));
        // 全部 sends an empty state, so the filter covers every state.
        assertEquals("", server.last("lists").str("state"));
        assertEquals(TODAY.toString(), server.last("lists").str("time1"));
        assertEquals("139111100", server.last("lists").str("key"));
    }

    @Test
    public void shippedCompletedAndDeletedOrdersLeaveTheirTabs() throws Exception {
        long now = Long.parseLong(Store.now());
        Store.Row paid = order("张三", "13911110001", "20", "1", "1", "128.00", now);
        ProductOrderActivity orders = orders();

        View toShip = tab(orders, "待发货", ProductOrderActivity.DAI);
        click(row(toShip, "会员名 张三").findViewById(R.id.send));
        click(dialog("确认发货吗？"), "确定");
        waitFor(() -> find(toShip, "会员名 张三") == null);
        // Shipping moves order_state from 20 to 30, and completing later moves it to 40. Each step
        // takes the row off the tab it was on.
        assertEquals("30", paid.str("order_state"));

        View shipped = tab(orders, "已发货", ProductOrderActivity.YI);
        View row = row(shipped, "会员名 张三", "订单状态 已发货");
        click(row.findViewById(R.id.send));
        click(dialog("确认完成吗？"), "确定");
        waitFor(() -> find(shipped, "会员名 张三") == null);
        assertEquals("40", paid.str("order_state"));

        View done = tab(orders, "已完成", ProductOrderActivity.COMPLETE);
        View finished = row(done, "会员名 张三", "订单状态 已收货");
        swipeOpen(done, finished);
        click(finished.findViewById(R.id.delete));
        click(dialog("确认删除该订单吗？"), "确定");
        waitFor(() -> find(done, "会员名 张三") == null);
        assertTrue(server.store().select("worders", r -> true).isEmpty());
    }

    @Test
    public void anOrdersDetailShowsItsGoodsAndChangesItsState() throws Exception {
        Store.Row order = order("张三", "13911110001", "20", "1", "1", "128.00", Long.parseLong(Store.now()));
        // The detail fields are put on the stored row after addOrder but before the screen opens,
        // so the detail page reads them.
        order.put("content", "下午送");
        order.put("adressinfo", new Store.Row().with("name", "张先生").with("phone", "13911110001").with("adress", "幸福路8号"));
        order.put("ordergoods", Arrays.asList(
                new Store.Row().with("goods_name", "成犬狗粮").with("goods_price", "98.00").with("goods_num", "1").with("thumb", ""),
                new Store.Row().with("goods_name", "磨牙棒").with("goods_price", "15.00").with("goods_num", "2").with("thumb", "")));
        ProductOrderActivity orders = orders();
        click(row(page(orders, ProductOrderActivity.ALL), "会员名 张三").findViewById(R.id.main));

        Intent opened = started(OrderDetailActivity.class);
        // The row tap passes the order as a serializable ProductOrder extra, whose order_id is the
        // store's id.
        assertEquals(order.str("id"), ((ProductOrder) opened.getSerializableExtra("order")).order_id);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, opened).setup().get();
        View goods = detail.findViewById(R.id.order_product_list);
        View food = row(goods, "成犬狗粮", "￥98.00", "x1");
        assertNotNull(food);
        row(goods, "磨牙棒", "￥15.00", "x2");
        View screen = detail.getWindow().getDecorView();
        // Each value is looked for anywhere in the detail's window, not under a particular view
        // id.
        for (String shown : new String[]{order.str("order_sn"), "爱宠小店", "张三", "13911110001", "微信支付", "送货上门",
                "￥128.00", TODAY.toString(), "张先生", "幸福路8号", "下午送"}) {
            assertNotNull(shown, find(screen, shown));
        }
        assertEquals("已付款", text(detail.findViewById(R.id.order_state)));

        // Changing the state takes a choice, a confirmation and a success dialog. The page then
        // shows 已发货, and both the row and the editState request hold 30.
        click(detail.findViewById(R.id.order_state));
        click(dialog("已发货"), "已发货");
        click(dialog("确定修改订单状态为【已发货】？"), "确定");
        click(dialog("更新成功"), "更新成功");
        assertEquals("已发货", text(detail.findViewById(R.id.order_state)));
        assertEquals("30", order.str("order_state"));
        assertEquals("30", server.last("editState").str("order_state"));
    }

    /** From the launcher through sign-in to the main screen, its 收银 page showing. */
    private void signedIn() throws Exception {
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        TabMainActivity main = next(TabMainActivity.class);
        // frames lets the main screen lay out its fragments before they are searched. The last
        // HomeFragment found supplies home, and finding none fails the test.
        frames(main);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = fragment.getView();
            }
        }
        assertNotNull(home);
    }

    /** 预约服务 on the 收银 page: the bookings, on their first tab (已接受). */
    private BookingManageActivity bookings() throws Exception {
        signedIn();
        // home_yy is the 预约服务 shortcut; frames lets its tabs and first list lay out before they
        // are read.
        click(home.findViewById(R.id.home_yy));
        BookingManageActivity manage = next(BookingManageActivity.class);
        frames(manage);
        return manage;
    }

    /** 商品订单 on the 收银 page: the customer orders, on their first tab (全部). */
    private ProductOrderActivity orders() throws Exception {
        signedIn();
        // home_dd is the 商品订单 shortcut, which opens on 全部.
        click(home.findViewById(R.id.home_dd));
        ProductOrderActivity orders = next(ProductOrderActivity.class);
        frames(orders);
        return orders;
    }

    /** A booking as the form keeps it: 10:00 to 11:00 by phone, in that state. */
    private Store.Row booking(String title, String name, String phone, String type, long day, String state) {
        // way 1 is a phone booking, and bespeaktime joins time1 and time2 with a dash. shopid is
        // the inherited field for the signed-in shop.
        return server.store().insert("bookings", new Store.Row().with("shopid", shopid).with("title", title).with("name", name)
                .with("phone", phone).with("type", type).with("way", "1").with("petname", "").with("mark", "")
                .with("bespeakdate", String.valueOf(day)).with("time1", "10:00").with("time2", "11:00")
                .with("bespeaktime", "10:00-11:00").with("state", state).with("reason", "").with("finishtime", "")
                .with("inputtime", Store.now()));
    }

    /** A customer's order in the shop's online store, placed at that time. */
    private static Store.Row order(String name, String phone, String state, String payment, String shipping, String amount,
                                   long time) {
        // The order is added for the signed-in account; inputtime is in epoch seconds, as
        // Store.now() gives it.
        return server.store().addOrder(Store.accountPhone(), new Store.Row().with("username", name).with("phone", phone)
                .with("order_state", state).with("payment_code", payment).with("shipping_method", shipping)
                .with("order_amount", amount).with("inputtime", String.valueOf(time)));
    }

    /** The one booking in the store. */
    private static Store.Row stored() {
        List<Store.Row> bookings = server.store().select("bookings", r -> true);
        // Fails unless exactly one booking exists, so a save that added a copy can't pass.
        assertEquals(1, bookings.size());
        return bookings.get(0);
    }

    private static long day(LocalDate date) {
        // Local midnight of the date in epoch seconds, the form that bespeakdate and the tabs'
        // date texts work from.
        return date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * Turns the wheel picker that shows on by that many items, as a finger does: drags it up slowly
     * until that item is in the middle, lets go (it comes to rest there) and confirms.
     */
    private static void pickWheel(int items) {
        // A one-element array lets the lambda hand back the dialog it found.
        Dialog[] shown = new Dialog[1];
        // Waits until the latest dialog is showing and its wheel has a height, since the touch
        // points come from the wheel's size.
        waitFor(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing()
                && shown[0].findViewById(R.id.wheel_view_wv) != null && shown[0].findViewById(R.id.wheel_view_wv).getHeight() > 0);
        WheelView wheel = (WheelView) shown[0].findViewById(R.id.wheel_view_wv);
        int target = wheel.getSelectedPosition() + items;
        float x = wheel.getWidth() / 2f;
        // The drag starts one pixel above the wheel's bottom edge, leaving room to move up.
        float y = wheel.getHeight() - 1;
        long time = SystemClock.uptimeMillis();
        touch(wheel, time, MotionEvent.ACTION_DOWN, x, y);
        // Moves up two pixels per event, 100 ms apart, so the wheel tracks the finger slowly and
        // stops on each item. The loop ends as soon as the selection reaches the target.
        while (wheel.getSelectedPosition() != target) {
            y -= 2;
            time += 100;
            touch(wheel, time, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(wheel, time + 100, MotionEvent.ACTION_UP, x, y);
        // After the finger lifts, the main looper is run so any settling finishes before the
        // selection is checked again.
        ShadowLooper.idleMainLooper();
        assertEquals(target, wheel.getSelectedPosition());
        click(shown[0].findViewById(R.id.dialog_ok));
    }

    /**
     * The row of the page's list (or of a list view) that shows all those texts, once it is there;
     * the list is scrolled through, as a finger does, to find it.
     */
    private static View row(View page, String... texts) {
        // Pages that hold a RecyclerView are searched there; otherwise the given view, such as a
        // goods list, is the list.
        View found = page.findViewById(R.id.recyclerView);
        View list = found != null ? found : page;
        View[] row = new View[1];
        // Each poll checks the children laid out now. It then scrolls half a screen; at the bottom
        // a RecyclerView jumps back to the top, so later polls sweep it again.
        waitFor(() -> {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                View child = ((ViewGroup) list).getChildAt(i);
                boolean all = true;
                for (String text : texts) {
                    all &= find(child, text) != null;
                }
                if (all) {
                    row[0] = child;
                    return true;
                }
            }
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else if (list instanceof RecyclerView) {
                ((RecyclerView) list).scrollToPosition(0);
            }
            return false;
        });
        return row[0];
    }

    /** How many rows the page's list holds. */
    private static int rows(View page) {
        // Looks among the activity's fragments for the one whose view is the page. Its data size
        // counts every row, not only those laid out; a view owned by no fragment fails the test.
        for (Fragment fragment : ((FragmentActivity) page.getContext()).getSupportFragmentManager().getFragments()) {
            if (fragment.getView() == page) {
                return ((BaseFragment3) fragment).getDataSize();
            }
        }
        throw new AssertionError("no such page");
    }

    /**
     * Sets the text directly, with no keystrokes.
     */
    private static void type(View parent, int field, String text) {
        ((TextView) parent.findViewById(field)).setText(text);
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
