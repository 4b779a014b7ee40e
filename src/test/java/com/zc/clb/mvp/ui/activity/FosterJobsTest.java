/*
 * Tests the foster flow against the test server. fosters() signs in and opens the list, the tests
 * seed members, cards, groups and foster rows into the store, and they then drive check-in, the
 * bill, editing, undoing and settlement through the views. The edit and settlement screens are
 * built by hand from the intent the previous screen started, so their result is handed back with
 * receiveResult before the caller's refresh is checked. Times are epoch seconds from Store.now();
 * day() and seconds() convert them to and from local dates in the system zone, so expected dates
 * and stored times match.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.server.Request;
import com.zc.clb.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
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
import static com.zc.clb.TestServer.manage;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.pickDate;
import static com.zc.clb.TestServer.row;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.started;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 临托管理 on the 管理 page (the pets in care, checking one in with its owner picked from
 * the member drop-down and its deposit paid by code, its bill, editing and undoing it, picking it
 * up and settling) against the backend stand-in, from the main screen reached by signing in. The
 * members, and the pets in care that a step starts from, are put in the store as the app keeps them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FosterJobsTest extends JobsTest {
    /**
     * One day in seconds, used to place start times relative to Store.now(), which is parsed as
     * epoch seconds.
     */
    private static final long DAY = 24 * 3600;
    /**
     * The local date that the expected dates (the filter, check-in times, the list's date column)
     * are computed from.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * The main tab screen, set by fosters() after sign-in.
     */
    private TabMainActivity tabs;

    /**
     * Three fosters started 2, 5 and 1 days ago. 王五's has status 2, so only the two in care are
     * listed. The filter then keeps the ones started on or after three days ago.
     */
    @Test
    public void thePetsInCareShowAndFilterByDaysAndKey() throws Exception {
        long now = Long.parseLong(Store.now());
        foster("张三", "13911110001", "豆豆", "泰迪", now - 2 * DAY, "1");
        foster("李四", "13911110002", "球球", "柯基", now - 5 * DAY, "1");
        foster("王五", "13911110003", "花花", "布偶", now - DAY, "2");
        FosterMainActivity main = fosters();
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // row() finds the row holding all of these texts. 张三 started two days back, so the row's
        // duration begins with 2天 and its date column shows that date.
        View zhang = row(rows, "张三", "13911110001", "豆豆", "泰迪", "白色", TODAY.minusDays(2).toString());
        assertTrue(text(zhang.findViewById(R.id.foster_item_sum_time)).startsWith("2天"));
        row(rows, "李四", "球球", "柯基");
        assertEquals(2, rows.getAdapter().getItemCount());

        // Those checked in from three days ago on, with 1391111000 in them.
        click(main.findViewById(R.id.nav_right_text1));
        click(main.findViewById(R.id.search_start_time));
        pickDate(TODAY.minusDays(3));
        ((TextView) main.findViewById(R.id.search_et_input)).setText("1391111000");
        click(main.findViewById(R.id.search_btn_ok));
        // 李四's stay began 5 days ago, before the start date, so it drops; 张三 (2 days) remains. All
        // three phones contain the key, so the date does the narrowing.
        waitFor(() -> find(rows, "李四") == null);
        row(rows, "张三", "豆豆");
        assertEquals(1, rows.getAdapter().getItemCount());
        // The last request with act "lists" is the filtered one, and it carries the picked start
        // date as time1 and the typed key.
        Request asked = server.last("lists");
        assertEquals("/Foster/index", asked.path);
        assertEquals(TODAY.minusDays(3).toString(), asked.str("time1"));
        assertEquals("1391111000", asked.str("key"));
    }

    /**
     * Covers check-in from the owner's phone drop-down through a rejected price, the paid-by-code
     * deposit and the stored foster and journal rows.
     */
    @Test
    public void aPetIsCheckedInForTheMemberPickedFromTheDropDown() throws Exception {
        Store.Row member = member("赵六", "13922223333", "0");
        server.store().insert("pets", new Store.Row().with("shopid", shopid).with("memberid", member.str("id"))
                .with("nickname", "旺财").with("breedname", "金毛").with("hrcolor", "金色").with("sex", "1"));
        FosterMainActivity main = fosters();
        // Only a member and a pet exist and no foster yet, so the list first shows its empty
        // message.
        waitFor(() -> find(main.getWindow().getDecorView(), "暂无数据，点击刷新") != null);
        click(main.findViewById(R.id.nav_right_text2));
        AddEditFosterActivity add = next(AddEditFosterActivity.class);
        assertEquals("新增寄养", text(add.findViewById(R.id.nav_title)));

        // The owner's phone: the members it fits drop down; picking one fills the owner and the pet.
        TextView phone = add.findViewById(R.id.add_foster_phone);
        // The phone field gets focus before its text changes, as it would while a user types.
        phone.requestFocus();
        phone.setText("139222");
        // The prefix 139222 fits only 赵六's phone, so the drop-down shows a single entry at
        // position 0.
        ListView members = add.findViewById(R.id.home_member_list);
        waitFor(() -> members.isShown() && members.getChildCount() == 1);
        members.performItemClick(members.getChildAt(0), 0, 0);
        waitFor(() -> text(add.findViewById(R.id.add_foster_name)).equals("赵六"));
        assertEquals("13922223333", text(phone));
        assertEquals("旺财", text(add.findViewById(R.id.add_foster_pet_name)));
        assertEquals("金毛", text(add.findViewById(R.id.add_foster_pet_type)));
        assertEquals("金色", text(add.findViewById(R.id.add_foster_mao)));
        // The seeded pet sex "1" is shown as 男宝.
        assertEquals("男宝", text(add.findViewById(R.id.add_foster_sex)));
        assertTrue(!members.isShown());

        // Start 9:30 today and end 18:00 three days on; the stored times are compared against
        // these below.
        click(add.findViewById(R.id.search_start_time));
        pickDate(TODAY);
        pickTime(9, 30);
        click(add.findViewById(R.id.search_end_time));
        pickDate(TODAY.plusDays(3));
        pickTime(18, 0);
        // A price with a unit suffix ("50元") is rejected with the format message, and the
        // assertion below confirms nothing was saved.
        type(add, R.id.add_foster_price, "50元");
        type(add, R.id.add_foster_y_c, "100");
        type(add, R.id.add_foster_remark, "每天遛两次");
        click(add.findViewById(R.id.add_foster_z_k));
        click(add.findViewById(R.id.add_foster_go));
        click(dialog("寄养单价格式不正确"), "寄养单价格式不正确");
        assertTrue(server.store().select("fosters", r -> true).isEmpty());

        type(add, R.id.add_foster_price, "50");
        // With add_foster_rb2 chosen, saving opens the scanner for the deposit payment code before
        // the save finishes.
        click(add.findViewById(R.id.add_foster_rb2));
        click(add.findViewById(R.id.add_foster_go));
        ScannerAuthorizationActivity scanner = next(ScannerAuthorizationActivity.class);
        type(scanner, R.id.scanner_code, "280012345678");
        click(scanner.findViewById(R.id.scanner_go));
        back(scanner, add);
        click(dialog("保存成功！"), "确定");
        back(add, main);

        RecyclerView rows = main.findViewById(R.id.recyclerView);
        row(rows, "赵六", "13922223333", "旺财", "金毛", "金色", "每天遛两次", TODAY.toString());
        Store.Row foster = only("fosters");
        // Amounts are stored with two decimals (50 → 50.00, 100 → 100.00). The pet's sex comes
        // from the member's pet, and isdaze is "1" after add_foster_z_k was tapped.
        assertEquals(Arrays.asList(member.str("id"), "50.00", "100.00", "1", "1", "6", "1"), Arrays.asList(foster.str("userid"),
                foster.str("price"), foster.str("deposit"), foster.str("isdaze"), foster.str("sex"), foster.str("payment"),
                foster.str("status")));
        // The start is TODAY's midnight plus 9 × 3600 + 1800 = 34200 seconds, that is 9:30. The
        // end is midnight three days on plus 18 × 3600 = 64800 seconds.
        assertEquals(seconds(TODAY) + 9 * 3600 + 1800, Long.parseLong(foster.str("startime")));
        assertEquals(seconds(TODAY.plusDays(3)) + 18 * 3600, Long.parseLong(foster.str("endtime")));
        // The deposit is a single journal row of types 0, linked to the foster, carrying the
        // scanned auth code and the 100.00 deposit.
        Store.Row deposit = only("foster_journal");
        assertEquals(Arrays.asList(foster.str("id"), "0", "6", "280012345678", "100.00"), Arrays.asList(deposit.str("fosterid"),
                deposit.str("types"), deposit.str("payment"), deposit.str("auth_code"), deposit.str("amount")));
    }

    @Test
    public void aFostersDetailShowsItsBill() throws Exception {
        // The member's group carries foster_cheap_ratio 80, which the detail shows as the 80%
        // discount.
        Store.Row group = server.store().insert("member_groups", new Store.Row().with("shopid", shopid).with("name", "金卡")
                .with("foster_cheap_ratio", "80"));
        Store.Row member = member("钱七", "13933334444", group.str("id"));
        // A start 2 days and 1 hour back shows as 3天, so a begun day counts as a whole one; the
        // 1-hour stay below shows as 1天 the same way.
        long start = Long.parseLong(Store.now()) - 2 * DAY - 3600;
        foster("钱七", "13933334444", "小白", "萨摩耶", start, "1").with("userid", member.str("id")).with("price", "50.00")
                .with("deposit", "60.00").with("isdaze", "1").with("remark", "怕打雷");
        FosterMainActivity main = fosters();
        FosterDetailsActivity detail = details(main, "钱七");

        waitFor(() -> text(detail.findViewById(R.id.foster_detail_total)).equals("3天"));
        assertEquals("寄养详情", text(detail.findViewById(R.id.nav_title)));
        assertEquals("钱七", text(detail.findViewById(R.id.foster_detail_name)));
        assertEquals("13933334444", text(detail.findViewById(R.id.foster_detail_phone)));
        assertEquals(day(start).toString(), text(detail.findViewById(R.id.foster_detail_s_time)));
        assertEquals("50.00元/天", text(detail.findViewById(R.id.foster_detail_price)));
        assertEquals("80%", text(detail.findViewById(R.id.foster_detail_z_k)));
        assertEquals("60.00元", text(detail.findViewById(R.id.foster_detail_deposit)));
        // The assertions fit 50.00 a day × 3 days × 80% = 120.0 due, less the 60.00 deposit,
        // giving 60.00.
        assertEquals("120.0", text(detail.findViewById(R.id.foster_detail_y_s)));
        assertEquals("60.00元", text(detail.findViewById(R.id.foster_detail_amount)));
        assertEquals("怕打雷", text(detail.findViewById(R.id.foster_detail_bz)));
    }

    /**
     * Edits price and remark from the detail screen and checks that the detail reloads them. The
     * start time stays the same, and the foster is updated in place rather than added again.
     */
    @Test
    public void anEditedFosterShowsItsNewDetails() throws Exception {
        Store.Row foster = foster("张三", "13911110001", "豆豆", "泰迪", Long.parseLong(Store.now()) - 3600, "1");
        String start = foster.str("startime");
        FosterMainActivity main = fosters();
        FosterDetailsActivity detail = details(main, "张三");
        waitFor(() -> text(detail.findViewById(R.id.foster_detail_price)).equals("40.00元/天"));
        click(detail.findViewById(R.id.nav_right_text2));

        Intent opened = started(AddEditFosterActivity.class);
        // The edit screen is built from the intent the detail started, so the test holds the
        // instance it drives.
        AddEditFosterActivity edit = Robolectric.buildActivity(AddEditFosterActivity.class, opened).setup().get();
        assertEquals("编辑寄养", text(edit.findViewById(R.id.nav_title)));
        assertEquals("张三", text(edit.findViewById(R.id.add_foster_name)));
        assertEquals("豆豆", text(edit.findViewById(R.id.add_foster_pet_name)));
        assertEquals("40.00", text(edit.findViewById(R.id.add_foster_price)));
        type(edit, R.id.add_foster_price, "45");
        type(edit, R.id.add_foster_remark, "只吃自带口粮");
        click(edit.findViewById(R.id.add_foster_rb1));
        click(edit.findViewById(R.id.add_foster_go));
        click(dialog("保存成功！"), "确定");
        waitFor(edit::isFinishing);
        // Because the edit screen was built outside the detail's own start, its result code and
        // intent are passed back by hand; the detail refreshes only after this.
        shadowOf(detail).receiveResult(opened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        waitFor(() -> text(detail.findViewById(R.id.foster_detail_price)).equals("45.00元/天"));
        assertEquals("只吃自带口粮", text(detail.findViewById(R.id.foster_detail_bz)));
        // The same foster row is read again: its start time is unchanged, and exactly one foster
        // exists, so saving updated it rather than adding one.
        assertEquals(start, foster.str("startime"));
        assertEquals("45.00", foster.str("price"));
        assertEquals("只吃自带口粮", foster.str("remark"));
        assertEquals(1, server.store().select("fosters", r -> true).size());
    }

    /**
     * Undoing a foster with a 100.00 deposit removes the foster row and records the refund as a
     * types-1 journal row for the full amount.
     */
    @Test
    public void anUndoneFosterLeavesAndItsDepositIsRefunded() throws Exception {
        foster("张三", "13911110001", "豆豆", "泰迪", Long.parseLong(Store.now()) - 3600, "1").with("deposit", "100.00");
        FosterMainActivity main = fosters();
        FosterDetailsActivity detail = details(main, "张三");
        waitFor(() -> text(detail.findViewById(R.id.foster_detail_total)).equals("1天"));
        click(detail.findViewById(R.id.detail_btn_cancel));
        click(dialog("您确定要撤销寄养吗？"), "确定");
        click(dialog("撤销成功！"), "撤销成功！");
        back(detail, main);
        waitFor(() -> find(main.getWindow().getDecorView(), "暂无数据，点击刷新") != null);

        assertTrue(server.store().select("fosters", r -> true).isEmpty());
        Store.Row refund = only("foster_journal");
        assertEquals(Arrays.asList("1", "100.00"), Arrays.asList(refund.str("types"), refund.str("amount")));
    }

    /**
     * The foster started 2 days minus 10 minutes ago, so it shows 2天. At the seeded 40.00 a day
     * that is 80.00. Less the 30.00 deposit, 50.00 is paid from the card, leaving 500.00 − 50.00 =
     * 450.00.
     */
    @Test
    public void aPickedUpPetIsSettledFromTheCardAndLeavesTheList() throws Exception {
        Store.Row member = member("孙八", "13944445555", "0");
        server.store().insert("cards", new Store.Row().with("shopid", shopid).with("userid", member.str("id"))
                .with("cardtype", "0").with("cardnumber", "10000001").with("balance", "500.00").with("scount", "0"));
        Store.Row foster = foster("孙八", "13944445555", "咪咪", "英短", Long.parseLong(Store.now()) - 2 * DAY + 600, "1")
                .with("userid", member.str("id")).with("deposit", "30.00");
        foster("张三", "13911110001", "豆豆", "泰迪", Long.parseLong(Store.now()) - DAY, "1");
        FosterMainActivity main = fosters();
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // The finish button on 孙八's row starts the settlement screen; 张三's foster stays in care
        // and stays listed.
        click(row(rows, "孙八", "咪咪").findViewById(R.id.foster_print_finish));

        Intent opened = started(SettlementActivity.class);
        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, opened).setup().get();
        assertEquals("支付页面", text(settle.findViewById(R.id.nav_title)));
        assertEquals("孙八", text(settle.findViewById(R.id.settlement_u_n)));
        assertEquals("2天", text(settle.findViewById(R.id.settlement_day)));
        assertEquals("500.00元", text(settle.findViewById(R.id.settlement_price)));
        assertEquals("30.00元", text(settle.findViewById(R.id.settlement_y_c)));
        assertEquals("80.00元", text(settle.findViewById(R.id.settlement_y_s_j_e)));
        // Choosing settlement_rb2 and tapping settlement_send show up in the store as payment "2"
        // on the journal row and issms "1" on the foster.
        click(settle.findViewById(R.id.settlement_rb2));
        click(settle.findViewById(R.id.settlement_send));
        click(settle.findViewById(R.id.add_go));
        click(dialog("您确定要结束寄养吗？"), "确定");
        waitFor(settle::isFinishing);
        // The settlement result is handed back to the list screen, which reloads and drops the
        // settled foster.
        shadowOf(main).receiveResult(opened, shadowOf(settle).getResultCode(), shadowOf(settle).getResultIntent());

        waitFor(() -> find(rows, "孙八") == null);
        row(rows, "张三", "豆豆");
        // The settled foster has status 2, is marked paid, and records 2 days and the 80.00
        // amount. The single journal row holds the 50.00 paid after the deposit.
        assertEquals(Arrays.asList("2", "1", "2", "80.00", "1"), Arrays.asList(foster.str("status"), foster.str("ispay"),
                foster.str("days"), foster.str("amount"), foster.str("issms")));
        Store.Row paid = only("foster_journal");
        assertEquals(Arrays.asList(foster.str("id"), "0", "2", "50.00", "1"), Arrays.asList(paid.str("fosterid"), paid.str("types"),
                paid.str("payment"), paid.str("amount"), paid.str("isend")));
        assertEquals("450.00", server.store().first("cards", r -> true).str("balance"));
    }

    /** From the launcher through sign-in to the 管理 page's 临托管理: the pets in care. */
    private FosterMainActivity fosters() throws Exception {
        // The steps must run in this order: launch, sign in on the login screen, then tap 临托管理 on
        // the main tabs. tabs is kept for later use.
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        tabs = next(TabMainActivity.class);
        manage(tabs, "临托管理");
        FosterMainActivity fosters = next(FosterMainActivity.class);
        frames(fosters);
        assertEquals("寄养", text(fosters.findViewById(R.id.nav_title)));
        return fosters;
    }

    /** Taps the list's row of that owner: its details. */
    private static FosterDetailsActivity details(FosterMainActivity main, String owner) {
        // Taps the row's main area; the detail screen it opens is returned.
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        click(row(rows, owner).findViewById(R.id.main));
        return next(FosterDetailsActivity.class);
    }

    /** A pet in care (status 1) or gone (2), as check-in keeps it: 40 a day, no deposit. */
    private Store.Row foster(String owner, String phone, String pet, String breed, long start, String status) {
        Store.Row row = server.store().insert("fosters", new Store.Row().with("shopid", shopid).with("userid", "0")
                .with("truename", owner).with("phone", phone).with("petname", pet).with("breedname", breed)
                .with("hrcolor", "白色").with("sex", "2").with("grain", "2").with("price", "40.00").with("deposit", "0.00")
                .with("isdaze", "0").with("remark", "").with("startime", String.valueOf(start)).with("endtime", "")
                .with("payment", "1").with("auth_code", "").with("status", status).with("ispay", status.equals("1") ? "0" : "1")
                .with("weight", "").with("age", "").with("inputtime", String.valueOf(start)));
        // The order number uses the id, which exists only once the row is inserted, so it is added
        // afterwards.
        return row.with("ordernum", "2024" + row.str("id"));
    }

    private Store.Row member(String name, String phone, String groupid) {
        // Inserts a member of the signed-in shop in the given group ("0" when no group is wanted);
        // the returned row's id links pets, cards and fosters to them.
        return server.store().insert("members", new Store.Row().with("shopid", shopid).with("truename", name)
                .with("phone", phone).with("groupid", groupid).with("sex", "1").with("inputtime", Store.now()));
    }

    private static Store.Row only(String table) {
        // Fails with the table name as the message unless exactly one row exists, so a duplicate
        // journal entry or foster makes the test fail here.
        List<Store.Row> rows = server.store().select(table, r -> true);
        assertEquals(table, 1, rows.size());
        return rows.get(0);
    }

    /** Sets the time picker that shows and confirms it. */
    private static void pickTime(int hour, int minute) {
        // The one-element array lets the polling lambda hand back the dialog it found; the last
        // showing TimePickerDialog in the list wins.
        TimePickerDialog[] found = new TimePickerDialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof TimePickerDialog && dialog.isShowing()) {
                    found[0] = (TimePickerDialog) dialog;
                }
            }
            return found[0] != null;
        });
        found[0].updateTime(hour, minute);
        click(found[0].getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static LocalDate day(long seconds) {
        // Converts epoch seconds to the local date in the system zone, matching how the screens
        // print start dates.
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static long seconds(LocalDate day) {
        // The reverse of day(): the epoch second of that date's local midnight, to which the tests
        // add hours for stored times.
        return day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /**
     * Casts to TextView; passing a view that is not a TextView fails the test here.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
