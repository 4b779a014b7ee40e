/*
 * Robolectric tests of a member's cards: listing them, opening a stored-value or count card,
 * recharging, and paying with a scanned code. Each test checks both the screens and the cards and
 * card_topups rows that the server's store holds. The @Before method signs in and inserts one
 * member. openCards() then starts the card list for that member and keeps its controller in cards,
 * so back() can pause and resume the list to make it fetch again after an add screen closes.
 * card() seeds a card together with its opening top-up. Tests that count top-ups therefore include
 * those seeded rows, two of them in the recharge test.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.TestServer;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.dialog;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.started;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's cards (the list, opening a stored-value or a count card, recharging, paying
 * by the customer's scan-to-pay code) against the backend stand-in, from the card list that the
 * member row's 卡 button opens, after signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCardsJobsTest extends JobsTest {
    /**
     * The member inserted before each test. Its id is what the list request must send as memberid.
     */
    private Store.Row member;
    /**
     * Kept across calls so back() can cycle the same list instance that a test is holding.
     */
    private ActivityController<CardListActivity> cards;

    @Before
    public void signInWithAMember() throws Exception {
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        // Only the start of the main screen is checked. The tests then open the card list directly
        // instead of through the main screen.
        started(TabMainActivity.class);
        member = member("张三", "13912345678");
    }

    @Test
    public void theListShowsTheMembersCardsAndACardOpensItsRecharge() {
        // Card type 0 shows as 综合卡 with a balance, and type 1 shows as 美容卡 with a remaining count.
        card(member, "0", "120.00", "0");
        Store.Row beauty = card(member, "1", "0.00", "8");
        // A card of another member. Its 疫苗卡 row must not appear, which shows the list is fetched
        // for one member only.
        card(member("李四", "13912340000"), "9", "0.00", "5");

        CardListActivity list = openCards();
        View beautyRow = row(list, "美容卡", "剩余次数 8");
        row(list, "综合卡", "120.00元", "有效期 长期");
        assertNull(find(list.getWindow().getDecorView(), "疫苗卡"));
        assertEquals(member.str("id"), server.last("lists").str("memberid"));

        click(beautyRow);
        Intent recharge = started(AddCardActivity.class);
        // The row passes the card's id as cardId, which leads AddCardActivity to a recharge rather
        // than a new card.
        assertEquals(Integer.parseInt(beauty.str("id")), recharge.getIntExtra("cardId", 0));
        AddCardActivity screen = Robolectric.buildActivity(AddCardActivity.class, recharge).setup().get();
        assertEquals("美容卡充值", text(screen.findViewById(R.id.nav_title)));
        assertEquals("张三", text(screen.findViewById(R.id.add_card_u_n)));
    }

    @Test
    public void aStoredValueCardOpensWithANewNumberASalespersonAndItsAmount() {
        Store.Row clerk = server.store().insert("users", new Store.Row().with("shopid", shopid).with("phone", "13700000001")
                .with("password", "111111").with("truename", "小王").with("role_id", "2").with("locked", "0"));
        CardListActivity list = openCards();
        click(list.findViewById(R.id.btn_c_z));
        // With no stored-value card, the button first asks whether to open one.
        click(dialog("您暂无综合卡，是否开新卡？"), "确定");

        AddCardActivity add = next(AddCardActivity.class);
        assertEquals("新增综合卡", text(add.findViewById(R.id.nav_title)));
        click(add.findViewById(R.id.add_card_number));
        // Tapping for a number makes the server hand out the next card number.
        waitFor(() -> text(add.findViewById(R.id.add_card_k_h)).equals("10000001"));
        // The salesperson picker can only list people after the salespeople answer has arrived.
        waitFor(() -> add.cashiers != null); // the salespeople's answer, which the picker lists
        click(add.findViewById(R.id.add_card_user_layout));
        click(dialog("小王"), "小王");
        assertEquals("小王", text(add.findViewById(R.id.add_card_user)));
        click(add.findViewById(R.id.add_card_date_select));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date dialog's month is 0-based, and confirming it writes the date into the form.
        date.updateDate(2030, 11, 31);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        type(add, R.id.add_card_j_e, "0");
        type(add, R.id.add_card_j_e_s, "20");
        click(add.findViewById(R.id.add_card_rb1));
        click(add.findViewById(R.id.add_go));
        // An amount of 0 is refused in a dialog before any request, so no add call is recorded.
        click(dialog("金额必须大于0"), "金额必须大于0");
        assertNull(server.last("add"));

        type(add, R.id.add_card_j_e, "100");
        click(add.findViewById(R.id.add_go));
        click(dialog("添加成功！"), "确定");
        // After success, 确定 closes the add screen.
        assertTrue(add.isFinishing());

        Store.Row card = only("cards");
        assertEquals("0", card.str("cardtype"));
        assertEquals("10000001", card.str("cardnumber"));
        assertEquals("2030-12-31", card.str("validtime"));
        // The balance is the amount plus the gift: 100 + 20 = 120.00.
        assertEquals("120.00", card.str("balance"));
        Store.Row topup = only("card_topups");
        assertEquals(card.str("id"), topup.str("cardid"));
        assertEquals(clerk.str("id"), topup.str("managerid"));
        assertEquals("100.00", topup.str("money"));
        assertEquals("20.00", topup.str("givemoney"));
        // The ptype recorded is the one chosen by the rb1 payment button.
        assertEquals("1", topup.str("ptype"));
        back();
        row(list, "综合卡", "120.00元", "有效期 2030-12-31");
    }

    /**
     * A member who already has a card number gets it filled into the new card's number field, so
     * no number is handed out.
     */
    @Test
    public void aCountCardOpensWithItsCountBonusAndReceivable() {
        server.store().set(member, "cardnumber", "10000008");
        CardListActivity list = openCards();
        click(list.findViewById(R.id.btn_ci_ka));
        click(dialog("洗澡卡"), "洗澡卡");
        click(dialog("您暂无洗澡卡，是否开新卡？"), "确定");

        AddCardActivity add = next(AddCardActivity.class);
        assertEquals("新增洗澡卡", text(add.findViewById(R.id.nav_title)));
        assertEquals("10000008", text(add.findViewById(R.id.add_card_k_h)));
        // Count cards hide the stored-value amount field and use the total, count and bonus fields
        // instead.
        assertTrue(add.findViewById(R.id.add_card_j_e).getVisibility() != View.VISIBLE);
        type(add, R.id.add_card_j_e_total, "300");
        type(add, R.id.add_card_ci_shu, "10");
        type(add, R.id.add_card_song_c_s, "2");
        click(add.findViewById(R.id.add_card_rb3));
        click(add.findViewById(R.id.add_go));
        click(dialog("添加成功！"), "确定");

        Store.Row card = only("cards");
        assertEquals("11", card.str("cardtype"));
        assertEquals("10000008", card.str("cardnumber"));
        // The count stored is the bought count plus the bonus: 10 + 2 = 12.
        assertEquals("12", card.str("scount"));
        Store.Row topup = only("card_topups");
        assertEquals("300.00", topup.str("pay_count_money"));
        assertEquals("10", topup.str("count"));
        assertEquals("2", topup.str("givecount"));
        assertEquals("3", topup.str("ptype"));
        // With no salesperson picked, the signed-in account's user is recorded as the manager.
        assertEquals(server.store().user(Store.accountPhone()).str("id"), topup.str("managerid"));
        back();
        row(list, "洗澡卡", "剩余次数 12");
    }

    @Test
    public void rechargesAddToTheBalanceAndTheCount() {
        Store.Row stored = card(member, "0", "100.00", "0");
        Store.Row beauty = card(member, "1", "0.00", "8");
        CardListActivity list = openCards();
        row(list, "综合卡", "100.00元");
        click(list.findViewById(R.id.btn_c_z));
        AddCardActivity topup = next(AddCardActivity.class);
        assertEquals("综合卡充值", text(topup.findViewById(R.id.nav_title)));
        type(topup, R.id.add_card_j_e, "50");
        type(topup, R.id.add_card_j_e_s, "5");
        click(topup.findViewById(R.id.add_card_rb4));
        click(topup.findViewById(R.id.add_go));
        click(dialog("添加成功！"), "确定");
        back();
        // 100.00 + 50 + 5 gives the 155.00 shown after the list fetches again.
        row(list, "综合卡", "155.00元");
        assertEquals("155.00", stored.str("balance"));

        // The right-hand nav button lists count card kinds. For a kind the member has, it asks
        // whether to recharge it.
        click(list.findViewById(R.id.nav_right_text2));
        click(dialog("美容卡"), "美容卡");
        click(dialog("已有美容卡，是否充值？"), "确定");
        topup = next(AddCardActivity.class);
        assertEquals("美容卡充值", text(topup.findViewById(R.id.nav_title)));
        type(topup, R.id.add_card_j_e_total, "150");
        type(topup, R.id.add_card_ci_shu, "5");
        type(topup, R.id.add_card_song_c_s, "1");
        click(topup.findViewById(R.id.add_card_rb5));
        click(topup.findViewById(R.id.add_go));
        click(dialog("添加成功！"), "确定");
        back();
        // 8 + 5 + 1 = 14 times left.
        row(list, "美容卡", "剩余次数 14");

        // After the two that opened the cards.
        List<Store.Row> topups = server.store().select("card_topups", row -> true);
        // Indexes 0 and 1 are the top-ups card() seeded. The two recharges follow in insertion
        // order.
        assertEquals(4, topups.size());
        assertEquals(stored.str("id"), topups.get(2).str("cardid"));
        assertEquals("50.00", topups.get(2).str("money"));
        assertEquals("5.00", topups.get(2).str("givemoney"));
        assertEquals("4", topups.get(2).str("ptype"));
        assertEquals(beauty.str("id"), topups.get(3).str("cardid"));
        assertEquals("150.00", topups.get(3).str("pay_count_money"));
        assertEquals("5", topups.get(3).str("count"));
        assertEquals("1", topups.get(3).str("givecount"));
        assertEquals("5", topups.get(3).str("ptype"));
        assertEquals("14", beauty.str("scount"));
    }

    @Test
    public void scanToPayTakesTheCustomersCodeAndAnEmptyCodeIsRefused() {
        server.store().set(member, "cardnumber", "10000008");
        CardListActivity list = openCards();
        click(list.findViewById(R.id.nav_right_text2));
        click(dialog("疫苗卡"), "疫苗卡");
        AddCardActivity add = next(AddCardActivity.class);
        assertEquals("新增疫苗卡", text(add.findViewById(R.id.nav_title)));
        type(add, R.id.add_card_j_e_total, "180");
        type(add, R.id.add_card_ci_shu, "6");
        // A bonus of 0 leaves the count at the bought 6.
        type(add, R.id.add_card_song_c_s, "0");
        // The rb2 payment choice sends 确定 to the scanner screen first, and only the scanned code
        // then submits.
        click(add.findViewById(R.id.add_card_rb2));

        click(add.findViewById(R.id.add_go));
        // An empty code comes back from the scanner and is refused with a dialog, so no add
        // request is made.
        scan(add, "");
        dialog("用户授权码无效");
        assertNull(server.last("add"));

        click(add.findViewById(R.id.add_go));
        scan(add, "280012345678901234");
        click(dialog("添加成功！"), "确定");
        Store.Row topup = only("card_topups");
        assertEquals("6", topup.str("ptype"));
        // The scanned code is stored as the top-up's auth_code, and ptype 6 is recorded for it.
        assertEquals("280012345678901234", topup.str("auth_code"));
        assertEquals("6", only("cards").str("scount"));
        back();
        row(list, "疫苗卡", "剩余次数 6");
    }

    /** Types the code where the camera would read it, taps 确定, and hands the scan back. */
    private static void scan(AddCardActivity add, String code) {
        // The scanner started by the add screen is built from its intent, so the test can type
        // into it in place of the camera.
        ScannerAuthorizationActivity scanner = next(ScannerAuthorizationActivity.class);
        type(scanner, R.id.scanner_code, code);
        click(scanner.findViewById(R.id.scanner_go));
        assertTrue(scanner.isFinishing());
        // The scanner's result is handed to the add screen by hand, the way a finished activity's
        // result would return to the one that started it.
        shadowOf(add).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** A member of the signed-in shop, as the members list keeps it. */
    private Store.Row member(String name, String phone) {
        // Members are scoped by the signed-in shop's id. An empty cardnumber leaves the add screen
        // to fetch a new number.
        return server.store().insert("members", new Store.Row().with("shopid", shopid).with("groupid", "0")
                .with("truename", name).with("sex", "1").with("phone", phone).with("cardnumber", "")
                .with("balance", "0.00").with("point", "0").with("inputtime", Store.now()));
    }

    /** A card the member already has, with the top-up that made it. */
    private Store.Row card(Store.Row owner, String type, String balance, String count) {
        // Seeded cards get the number 1000000 followed by the owner's id. For example, owner id 8
        // gives 10000008.
        Store.Row card = server.store().insert("cards", new Store.Row().with("shopid", shopid).with("userid", owner.str("id"))
                .with("cardtype", type).with("cardnumber", "1000000" + owner.str("id")).with("balance", balance)
                .with("scount", count).with("allowpetid", "").with("validtime", "").with("inputtime", Store.now()));
        // Stored-value top-ups carry the balance as money. Count cards carry 100.00 as their paid
        // total instead.
        boolean stored = type.equals("0");
        server.store().insert("card_topups", new Store.Row().with("shopid", shopid).with("cardid", card.str("id"))
                .with("userid", owner.str("id")).with("money", stored ? balance : "0.00").with("givemoney", "0.00")
                .with("count", count).with("givecount", "0").with("pay_count_money", stored ? "0.00" : "100.00")
                .with("ptype", "1").with("auth_code", "").with("managerid", "1").with("issms", "0").with("inputtime", Store.now()));
        return card;
    }

    /** The card list as the member row's 卡 button opens it: the member under "member". */
    private CardListActivity openCards() {
        // The store row is converted to UserInfo through a JSON round trip, so only fields whose
        // names match the row's keys are filled.
        UserInfo info = new Gson().fromJson(new Gson().toJson(member), UserInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardListActivity.class).putExtra("member", info);
        cards = Robolectric.buildActivity(CardListActivity.class, intent).setup();
        // The list's buttons decide between opening and recharging from the cards answer, so it
        // must arrive before any button is clicked.
        TestServer.settle(); // the cards the member has, which its buttons read
        assertNotNull(server.last("lists"));
        return cards.get();
    }

    /** Back on the card list from the screen that closed: it asks for the cards again. */
    private void back() {
        // Pausing and resuming the kept controller makes the list ask for the cards again, as it
        // does when an add screen closes.
        cards.pause().resume();
    }

    /** The list's row that shows all those texts, once it is there. */
    private static View row(CardListActivity list, String... texts) {
        // The row is found through TestServer.row as the one view that holds all the given texts.
        return TestServer.row(list.getWindow().getDecorView(), texts);
    }

    private static Store.Row only(String table) {
        List<Store.Row> rows = server.store().select(table, row -> true);
        // Fails unless the table holds exactly one row, so a stray second card or top-up is
        // caught.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
