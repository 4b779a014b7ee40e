/*
 * Robolectric tests of the 消息 screen opened from the main screen: its six counts, today's reminder
 * list, the lists behind each count with their SMS sending, muting a low-stock product, and adding
 * a reminder. The @Before method seeds members, pets, cards, products and reminders with times
 * relative to today and Store.now(). This puts some rows just inside each window and others just
 * outside it. Each test taps through confirm and result dialogs, then reads the effect back from
 * the store: new sms rows, issend and noremind flags, and the added reminder. Every row is
 * inserted for the test's shop with all values turned into strings.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.dialog;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.frames;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.pickDate;
import static com.zc.clb.TestServer.row;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 消息 (the reminder counts and lists, the SMS sent from them, low stock, manual
 * reminders) against the backend stand-in, from 收银's 消息 reached by signing in. The shop's
 * members, pets, cards, products and reminders are put in the store as their own screens keep them:
 * one member with a birthday within three days (张三), two pets with one (豆豆, 球球), three members
 * not seen for two months (李四, 王五, 孙七), one card due within three days (张三's), two 综合卡
 * under 100 (张三's, 王五's), two products at or below their remind level (狗粮, 猫粮), and one
 * reminder for today.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersJobsTest extends JobsTest {
    /**
     * Store times are epoch seconds, so one day is 86400 of them.
     */
    private static final long DAY = 24 * 3600;

    private final LocalDate today = LocalDate.now();
    private Store.Row zhang;
    private Store.Row li;
    private Store.Row wang;
    private Store.Row ball;
    private Store.Row food;
    private Store.Row today9;

    @Before
    public void newStoreWithTheShopsData() {
        // Store.now() holds epoch seconds as text, and the seeded times below are offsets from it.
        long now = Long.parseLong(Store.now());
        // Birthdays go back by a multiple of four years, so a 29 February stays one.
        zhang = member("张三", "13900000001", today.plusDays(1).minusYears(28).toString(), now, now - DAY);
        // 李四's birthday is five days off, outside the three-day window. His last purchase, 90 days
        // back, makes him a lapsed customer.
        li = member("李四", "13900000002", today.plusDays(5).minusYears(32).toString(), now, now - 90 * DAY);
        // 王五 has never bought (a 0 gives an empty consumetime) and joined 90 days ago, so he
        // counts as lapsed too.
        wang = member("王五", "13900000003", "", now - 90 * DAY, 0);
        // 赵六 bought 30 days ago and stays off the lapsed list; 孙七's last purchase a year back
        // keeps him on it, for three lapsed in all.
        Store.Row zhao = member("赵六", "13900000004", "", now - 90 * DAY, now - 30 * DAY);
        member("孙七", "13900000005", "", now - 400 * DAY, now - 365 * DAY);
        // 豆豆's birthday is today and 球球's is two days off. 咪咪's, three days off, stays out, so the
        // pet count is 2.
        pet(zhang, "豆豆", "泰迪", today.minusYears(4));
        ball = pet(li, "球球", "柯基", today.plusDays(2).minusYears(8));
        pet(wang, "咪咪", "英短", today.plusDays(3).minusYears(4));
        // 张三's card is due in two days and holds 50.00; 王五's holds 99.99 but is due in ten days.
        // That gives one due card and two low balances. 李四's 150.00 falls in neither count, and
        // neither does 赵六's type 9 card.
        card(zhang, "0", "50.00", today.plusDays(2).toString());
        card(li, "0", "150.00", "");
        card(wang, "0", "99.99", today.plusDays(10).toString());
        card(zhao, "9", "0.00", today.plusDays(3).toString());
        // The arguments after the name are is_remind, remind level and stock. 狗粮 (5 of 5) and 猫粮
        // (0 of 3) are at or below their level. 猫砂 (6 of 5) is above it, and 罐头 has is_remind 2,
        // so only two are listed.
        food = product("狗粮", "1", "5", "5");
        product("猫粮", "1", "3", "0");
        product("猫砂", "1", "5", "6");
        product("罐头", "2", "10", "0");
        // Only today's reminder shows; tomorrow's 洗澡 stays off the list.
        today9 = reminder("9", "疫苗", "陈先生", "13700000001", today);
        reminder("11", "洗澡", "周女士", "13700000002", today.plusDays(1));
    }

    @Test
    public void theCountsAndTodaysRemindersComeFromTheShopsData() throws Exception {
        MessageActivity message = openMessages();
        // The counts load asynchronously, so the test polls one of them before reading the rest.
        waitFor(() -> text(message, R.id.message_item_tis3).equals("3"));
        assertEquals("1", text(message, R.id.message_item_tis1));
        assertEquals("2", text(message, R.id.message_item_tis2));
        assertEquals("1", text(message, R.id.message_item_tis4));
        assertEquals("2", text(message, R.id.message_item_tis5));
        assertEquals("2", text(message, R.id.message_item_tis6));

        View list = message.findViewById(R.id.message_list);
        View row = row(list, "疫苗\n陈先生");
        // The row shows the reminder's day and the customer's phone on two lines.
        assertEquals(today + "\n13700000001", text(row, R.id.message_item_date_phone));
        assertNull(find(list, "洗澡\n周女士"));
        assertEquals(1, rows(list, R.id.message_item_title));
    }

    @Test
    public void aReminderOfTodayIsSent() throws Exception {
        MessageActivity message = openMessages();
        click(row(message.findViewById(R.id.message_list), "疫苗\n陈先生").findViewById(R.id.message_item_send));
        // The first dialog confirms the send. The second reports success and is dismissed through
        // its own text.
        click(dialog("确认发送短信提醒？"), "确定");
        click(dialog("发送成功！"), "发送成功！");

        assertEquals("1", server.store().get("reminders", today9.str("id")).str("issend"));
        // A reminder's sms carries the reminder's typeid as its type and the reminder's id as its
        // refid.
        assertSms(lastSms(), "9", today9, "13700000001");
    }

    @Test
    public void membersOfEachReminderGroupAreTexted() throws Exception {
        MessageActivity message = openMessages();

        MessageItemUserActivity birthdays = openList(message, R.id.message_item_1, "3日内过生日的会员");
        View bornSoon = row(list(birthdays), "张三", "13900000001", "生日 " + zhang.str("birthday"));
        // Only 张三 is listed; 李四's birthday, five days off, is not.
        assertEquals(1, rows(list(birthdays), R.id.message_one_user));
        sendFrom(birthdays, bornSoon, R.id.message_one_send);
        assertSms(lastSms(), "1", zhang, "13900000001");

        MessageItemUserActivity lost = openList(message, R.id.message_item_3, "超过两个月未消费客户");
        row(list(lost), "李四", "最后消费 " + today.minusDays(90));
        row(list(lost), "孙七");
        // 王五 has no last purchase, so the label stands alone.
        View neverBought = row(list(lost), "王五", "最后消费 ");
        assertEquals(3, rows(list(lost), R.id.message_one_user));
        sendFrom(lost, neverBought, R.id.message_one_send);
        assertSms(lastSms(), "3", wang, "13900000003");

        MessageItemUserActivity due = openList(message, R.id.message_item_4, "3日内会员卡到期客户");
        View dueSoon = row(list(due), "张三", "到期时间 " + today.plusDays(2));
        assertEquals(1, rows(list(due), R.id.message_one_user));
        sendFrom(due, dueSoon, R.id.message_one_send);
        assertSms(lastSms(), "4", zhang, "13900000001");

        MessageItemUserActivity low = openList(message, R.id.message_item_6, "充值金额不足100元客户");
        row(list(low), "张三", "余额 50.00");
        View lowest = row(list(low), "王五", "余额 99.99");
        assertEquals(2, rows(list(low), R.id.message_one_user));
        sendFrom(low, lowest, R.id.message_one_send);
        assertSms(lastSms(), "5", wang, "13900000003");
        // One sms row for each of the four groups texted in this test.
        assertEquals(4, server.store().select("sms", sms -> true).size());
    }

    @Test
    public void petsWithBirthdaysAreGreetedThroughTheirOwners() throws Exception {
        MessageActivity message = openMessages();
        click(message.findViewById(R.id.message_item_2));
        MessageItem2Activity pets = next(MessageItem2Activity.class);
        assertEquals("三日内过生日的宠物", text(pets, R.id.nav_title));
        // The row shows the pet's original birth date, not this year's.
        row(list(pets), "张三", "豆豆", "泰迪", "13900000001", today.minusYears(4).toString());
        View soon = row(list(pets), "李四", "球球", "柯基", "13900000002", ball.str("birthday"));
        assertEquals(2, rows(list(pets), R.id.message_two_user));

        sendFrom(pets, soon, R.id.message_two_send);
        assertSms(lastSms(), "2", ball, "13900000002");
    }

    @Test
    public void aMutedLowStockProductStaysOffTheList() throws Exception {
        MessageActivity message = openMessages();
        click(message.findViewById(R.id.message_item_5));
        MessageItem3Activity stock = next(MessageItem3Activity.class);
        row(list(stock), "猫粮", "剩余数量 0");
        View dogFood = row(list(stock), "狗粮", "剩余数量 5");
        assertEquals(2, rows(list(stock), R.id.message_three_name));

        // On this list the row's button mutes the product rather than sending an sms.
        click(dogFood.findViewById(R.id.message_three_send));
        click(dialog("确认不再提醒？"), "确定");
        // The row slides out: let the frames run until it has gone.
        waitFor(() -> {
            frames(stock);
            return find(list(stock), "狗粮") == null;
        });
        assertEquals("1", server.store().get("products", food.str("id")).str("noremind"));

        // A fresh list screen reloads from the store, so the muted 狗粮 must stay off it.
        click(message.findViewById(R.id.message_item_5));
        MessageItem3Activity again = next(MessageItem3Activity.class);
        row(list(again), "猫粮");
        assertNull(find(list(again), "狗粮"));
        assertEquals(1, rows(list(again), R.id.message_three_name));
    }

    @Test
    public void aManualReminderIsAddedAndTheScreenReloads() throws Exception {
        MessageActivity message = openMessages();
        // Waits for the first counts, so that the later change to 2 can be seen.
        waitFor(() -> text(message, R.id.message_item_tis1).equals("1"));
        click(message.findViewById(R.id.nav_right_text2));
        AddMessageActivity add = next(AddMessageActivity.class);
        assertEquals("疫苗", text(add, R.id.add_message_type));
        click(add.findViewById(R.id.add_message_type_layout));
        click(dialog("洗澡"), "洗澡");
        assertEquals("洗澡", text(add, R.id.add_message_type));
        click(add.findViewById(R.id.search_start_time));
        pickDate(today);
        type(add, R.id.add_message_user, "吴先生");
        // A seven-digit phone is rejected on the screen itself, so no addRemin request reaches the
        // server.
        type(add, R.id.add_message_phone, "1370000");
        type(add, R.id.add_message_remark, "旺财");
        click(add.findViewById(R.id.add_go));
        click(dialog("请输入正确的手机号"), "请输入正确的手机号");
        assertNull(server.last("addRemin"));

        type(add, R.id.add_message_phone, "13700000003");
        // Meanwhile a member with a birthday today joins.
        member("郑八", "13900000008", today.minusYears(20).toString(), Long.parseLong(Store.now()), 0);
        click(add.findViewById(R.id.add_go));
        click(dialog("新增成功！"), "确定");
        assertTrue(add.isFinishing());
        Store.Row added = server.store().first("reminders", row -> row.str("remindman").equals("吴先生"));
        assertEquals("11", added.str("typeid"));
        assertEquals("洗澡", added.str("name"));
        assertEquals("13700000003", added.str("phone"));
        assertEquals("旺财", added.str("petname"));
        // The picked day is stored as the epoch seconds of its start in the system zone.
        assertEquals(String.valueOf(today.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()), added.str("bespeaktime"));

        // Robolectric does not deliver the result by itself, so the add screen's result is handed
        // back to 消息, which reloads.
        shadowOf(message).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        View list = message.findViewById(R.id.message_list);
        row(list, "洗澡\n吴先生");
        row(list, "疫苗\n陈先生");
        assertEquals(2, rows(list, R.id.message_item_title));
        // After the reload, the count reads 2.
        waitFor(() -> text(message, R.id.message_item_tis1).equals("2"));
    }

    /** Signs in, and taps 消息 on 收银. */
    private static MessageActivity openMessages() throws Exception {
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        TabMainActivity main = next(TabMainActivity.class);
        frames(main);
        click(main.findViewById(R.id.home_xx));
        MessageActivity message = next(MessageActivity.class);
        assertEquals("消息", text(message, R.id.nav_title));
        return message;
    }

    private static MessageItemUserActivity openList(MessageActivity message, int item, String title) {
        click(message.findViewById(item));
        MessageItemUserActivity list = next(MessageItemUserActivity.class);
        assertEquals(title, text(list, R.id.nav_title));
        return list;
    }

    /** Taps the row's 发送短信, confirms, and waits for the stand-in's answer. */
    private static void sendFrom(Activity list, View row, int send) {
        // Each send needs both the confirm and the success dialog, and the success text differs
        // from the reminder screen's.
        click(row.findViewById(send));
        click(dialog("确认发送短信提醒？"), "确定");
        click(dialog("提醒成功！"), "提醒成功！");
    }

    private static ViewGroup list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static Store.Row lastSms() {
        // The newest sms is the last one in the store, so at least one must have been sent.
        List<Store.Row> sent = server.store().select("sms", row -> true);
        return sent.get(sent.size() - 1);
    }

    private static void assertSms(Store.Row sms, String type, Store.Row about, String phone) {
        assertEquals(type, sms.str("type"));
        assertEquals(about.str("id"), sms.str("refid"));
        assertEquals(phone, sms.str("phone"));
    }

    private Store.Row member(String name, String phone, String birthday, long joined, long bought) {
        // A bought time of 0 stores an empty consumetime, the shape of a member who never bought.
        return insert("members", "groupid", "0", "truename", name, "sex", "1", "phone", phone, "birthday", birthday,
                "point", "0", "inputtime", joined, "consumetime", bought == 0 ? "" : String.valueOf(bought));
    }

    private Store.Row pet(Store.Row owner, String name, String breed, LocalDate birthday) {
        return insert("pets", "memberid", owner.str("id"), "nickname", name, "sex", "1", "breedname", breed,
                "birthday", birthday.toString());
    }

    private Store.Row card(Store.Row owner, String type, String balance, String validtime) {
        return insert("cards", "userid", owner.str("id"), "cardtype", type, "cardnumber", "1000000" + owner.str("id"),
                "balance", balance, "scount", "0", "validtime", validtime, "inputtime", Store.now());
    }

    private Store.Row product(String name, String isRemind, String remind, String numbers) {
        return insert("products", "name", name, "barcode", "690000000000" + name.length(), "unit", "袋", "spec", "1kg",
                "sell_price", "10.00", "is_remind", isRemind, "remind", remind, "numbers", numbers, "inputtime", Store.now());
    }

    private Store.Row reminder(String typeid, String name, String who, String phone, LocalDate day) {
        return insert("reminders", "typeid", typeid, "name", name, "remindman", who, "phone", phone, "petname", "",
                "bespeaktime", day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), "issend", "0", "inputtime", Store.now());
    }

    private Store.Row insert(String table, Object... fields) {
        Store.Row row = new Store.Row().with("shopid", shopid);
        for (int i = 0; i < fields.length; i += 2) {
            // Every value becomes a string, so long times such as bespeaktime are stored as text.
            row.put((String) fields[i], String.valueOf(fields[i + 1]));
        }
        return server.store().insert(table, row);
    }

    /** How many rows of the list hold that view. */
    private static int rows(View list, int id) {
        // Counts only the list's child views that are laid out now and contain a view with that
        // id, so the rows must all fit on screen.
        int n = 0;
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            n += ((ViewGroup) list).getChildAt(i).findViewById(id) != null ? 1 : 0;
        }
        return n;
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
