/*
 * Drives the members tab end to end under Robolectric, checking both what the screens show and
 * what ends up in the store. Each test seeds rows into server.store() through grade, member, pet
 * and card, all stamped with the inherited shopid. It then calls openMembers, which launches,
 * signs in and selects the second tab indicator. From there it works the views through
 * TestServer's click, dialog, next and waitFor. Assertions read the shown rows through rows and
 * names, which find the MemberCommonFragment whose "sort" argument matches. They also read store
 * rows and, through asked, the last request recorded for a path and act. openMembers must run
 * first in every test, because it assigns main, which rows, names, openEdit and the nav lookups
 * all use.
 */
package com.zc.clb.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.TestServer;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.ui.fragment.MemberCommonFragment;
import com.zc.clb.mvp.ui.fragment.MembersFragment;
import com.zc.clb.server.Request;
import com.zc.clb.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zc.clb.TestServer.back;
import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.dialog;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.pickDate;
import static com.zc.clb.TestServer.settle;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Members, their pets and the membership grades, from the 会员 tab after signing in
 * against the backend stand-in, through the screens' own views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone tall enough to show a page of five members
public class MembersJobsTest extends JobsTest {
    /**
     * Assigned only by openMembers; until then rows, names and every main.findViewById would
     * throw.
     */
    private TabMainActivity main;

    @Test
    public void membersAreSortedByEachTabPagedAndRowsOpenToTheirPetsAndCards() throws Exception {
        // The grade's row id, used as each member's groupid.
        String gold = grade("金卡");
        // A day in the same unit as the number parsed from Store.now(), so inputtime can be set
        // whole days apart.
        long day = 86400;
        long now = Long.parseLong(Store.now());
        String[] ids = new String[6];
        for (int i = 0; i < 6; i++) {
            // Member i+1 joins (6 - i) days before now, so 会员1 is six days old and 会员6 one day
            // old. Newest first that gives 会员6 down to 会员2 on the five-row first page, leaving 会员1
            // for page two.
            ids[i] = member("会员" + (i + 1), "1370000000" + (i + 1), gold).with("inputtime", String.valueOf(now - (6 - i) * day)).str("id");
        }
        // 会员2 gets a type "0" card numbered C0002 with 300 and a type "1" card with five counts.
        // Its row later shows member_card1 and member_card2 but not member_card3, and a card count
        // of 2.
        card(ids[1], "0", "300").with("cardnumber", "C0002");
        card(ids[1], "1", "0").with("scount", "5");
        // 120 puts 会员4 second on 剩余金额, behind 会员2's 300.
        card(ids[3], "0", "120");
        // Points of 80 for 会员3 and 20 for 会员5 make them the first two on 剩余积分; everyone else keeps
        // the default "0".
        server.store().set(row("members", ids[2]), "point", "80");
        server.store().set(row("members", ids[4]), "point", "20");
        // The pet whose name the 余额 tab's first row must show.
        pet(ids[1], "豆豆");

        MembersFragment members = openMembers();
        // 加入时间: newest first, five a page; scrolling to the end asks for the next page.
        waitFor(() -> names("0").equals(Arrays.asList("会员6", "会员5", "会员4", "会员3", "会员2")));
        // Scrolling well past the fifth row reaches the list's end, which makes the tab ask for
        // page 2.
        rows("0").scrollBy(0, 2000);
        waitFor(() -> names("0").contains("会员1"));
        assertEquals("会员1", names("0").get(names("0").size() - 1));
        // asked returns the latest matching request, which here is the one made by the scroll; p
        // and rollpage are the page number and page size.
        assertEquals("2", asked("Member/index", "lists").str("p"));
        assertEquals("5", asked("Member/index", "lists").str("rollpage"));

        // Each tab asks for its sort and lists the highest first (ties: the newest first).
        String[][] tabs = {{"剩余金额", "1", "会员2", "余额 300.00", "会员4"}, {"消费金额", "3", "会员6", "金额 0.00", "会员5"},
                {"消费次数", "4", "会员6", "次数 0", "会员5"}, {"剩余积分", "5", "会员3", "积分 80", "会员5"}};
        // Each entry holds the tab label, its sort argument, the expected first and second names
        // and the first row's member_yu_er text. No member has spending, so 消费金额 and 消费次数 are all
        // ties and fall back to newest first: 会员6, then 会员5.
        for (String[] tab : tabs) {
            // The label's parent is the view that takes the tap.
            click((View) find(members.getView(), tab[0]).getParent());
            // Five rows means the tab's first page has arrived.
            waitFor(() -> names(tab[1]).size() == 5);
            // The request that filled this tab carries the tab's own sort code.
            assertEquals(tab[1], asked("Member/index", "lists").str("sort"));
            assertEquals(Arrays.asList(tab[2], tab[4]), names(tab[1]).subList(0, 2));
            assertEquals(tab[3], text(rows(tab[1]).getChildAt(0), R.id.member_yu_er));
        }

        // The 余额 tab's first row opens to its pets, cards, grade and balance.
        click((View) find(members.getView(), "剩余金额").getParent());
        // 会员2 tops 剩余金额 with 300, so this is its row.
        View row = rows("1").getChildAt(0);
        // The detail part stays hidden until the row is tapped.
        assertFalse(row.findViewById(R.id.member_layout2).isShown());
        assertNotNull(find(row, "豆豆"));
        assertTrue(row.findViewById(R.id.member_card1).isShown());
        assertTrue(row.findViewById(R.id.member_card2).isShown());
        assertFalse(row.findViewById(R.id.member_card3).isShown());
        assertEquals("C0002", text(row, R.id.member_card));
        click(row.findViewById(R.id.member_layout_main));
        // The row is looked up again after the tap rather than reusing the earlier view.
        View open = rows("1").getChildAt(0);
        assertTrue(open.findViewById(R.id.member_layout2).isShown());
        // 会员2's two cards.
        assertEquals("2\n会员卡", text(open, R.id.member_c_k));
        assertEquals("金卡", text(open, R.id.member_user_level));
        // The 300 balance shown with two decimals.
        assertEquals("300.00", text(open, R.id.member_s_r));
    }

    @Test
    public void theKeyAndTheFilterPanelNarrowTheList() throws Exception {
        String gold = grade("金卡");
        String silver = grade("银卡");
        // Only 张三 has a type "0" card, so 金卡 with 综合卡 narrows the list to him; 王五 is 金卡 but has no
        // card.
        String zhang = member("张三", "13711110001", gold).str("id");
        card(zhang, "0", "50");
        // Born on today's date thirty years back, which is what the 今日 birthday filter looks for.
        member("李四", "13711110002", silver).with("birthday", LocalDate.now().minusYears(30).toString());
        member("王五", "13722220003", gold);

        MembersFragment members = openMembers();
        waitFor(() -> names("0").size() == 3);
        TextView key = members.getView().findViewById(R.id.search_et_input);
        // The key is searched once through the button and once through the keyboard's search
        // action.
        key.setText("王");
        click(members.getView().findViewById(R.id.search_btn));
        waitFor(() -> names("0").equals(Arrays.asList("王五")));
        // The phone prefix 137111 matches 张三 and 李四 but not 王五.
        key.setText("137111");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names("0").equals(Arrays.asList("李四", "张三")));
        // The key is emptied so it does not narrow the later panel searches.
        key.setText("");

        // Looked up once and reused, since the panel is only shown and hidden.
        RecyclerView panel = panel(members);
        click(members.getView().findViewById(R.id.nav_right_text1));
        assertTrue(panel.isShown());
        click(find(panel, "金卡"));
        click(find(panel, "综合卡"));
        // 确定 sits at the panel's end, hence panelButton's scroll before tapping.
        panelButton(panel, "确定");
        assertFalse(panel.isShown());
        waitFor(() -> names("0").equals(Arrays.asList("张三")));
        Request asked = asked("Member/index", "lists");
        assertEquals(gold, asked.str("gid"));
        // 综合卡 goes out as cardType "0".
        assertEquals("0", asked.str("cardType"));

        // 重置 clears the filters; the next search lists everyone again. 会员生日 今日 finds 李四.
        click(members.getView().findViewById(R.id.nav_right_text1));
        // After 重置 the panel sends no filters, so search_btn lists all three members again.
        panelButton(panel, "重置");
        click(members.getView().findViewById(R.id.search_btn));
        waitFor(() -> names("0").size() == 3);
        // panelButton left the panel scrolled to its end; scrolling back brings 今日 into view.
        panel.scrollBy(0, -2000);
        click(find(panel, "今日"));
        panelButton(panel, "确定");
        waitFor(() -> names("0").equals(Arrays.asList("李四")));
        assertEquals("today", asked("Member/index", "lists").str("memberBirthday"));
    }

    @Test
    public void aMembersPhoneIsDialledAfterConfirming() throws Exception {
        member("王五", "13700000000", grade("金卡"));
        // With both permissions granted, confirming dials straight away without asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        openMembers();
        waitFor(() -> names("0").size() == 1);
        click(rows("0").getChildAt(0).findViewById(R.id.member_phone));
        click(dialog("确认呼叫\n13700000000"), "确定");
        // A one-slot array lets the waitFor lambda hand the intent it found back out.
        Intent[] call = new Intent[1];
        // Polls until the app starts an activity, which should be the call.
        waitFor(() -> (call[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CALL, call[0].getAction());
        assertEquals("tel:13700000000", call[0].getDataString());
    }

    @Test
    public void aMemberIsAddedAloneAndWithAFirstPetAndABadPhoneIsRefused() throws Exception {
        openMembers();
        // nav_right_text2 on the main screen opens the add-member screen.
        click(main.findViewById(R.id.nav_right_text2));
        MemberAddActivity add = next(MemberAddActivity.class);
        // No grade yet: the picker asks for one, and "新增等级" makes it.
        click(add.findViewById(R.id.member_add_level_layout));
        click(dialog("请添加会员等级"), "请添加会员等级");
        click(add.findViewById(R.id.member_add_level_add));
        MembershipGradeAddEditActivity grade = next(MembershipGradeAddEditActivity.class);
        type(grade, R.id.grade_name, "普通会员");
        click(grade.findViewById(R.id.grade_go));
        click(dialog("新增成功!"), "新增成功!");
        back(grade, add);
        // Waits until UserManage holds the single new grade, so fillMember can pick 普通会员.
        waitFor(() -> UserManage.getInstance().getUserLevels() != null && UserManage.getInstance().getUserLevels().size() == 1);

        // A seven-digit phone, which submit refuses.
        fillMember(add, "赵六", "1390000");
        click(add.findViewById(R.id.submit_user));
        click(dialog("请输入正确的手机号"), "请输入正确的手机号");
        type(add, R.id.member_add_phone, "13911112222");
        // Tapping member_y_e is what leads remind to be stored as "1".
        click(add.findViewById(R.id.member_y_e));
        click(add.findViewById(R.id.submit_user));
        click(dialog("添加会员成功"), "添加会员成功");
        // The add screen closes itself once the member is saved.
        assertTrue(add.isFinishing());
        back(add, main);
        waitFor(() -> names("0").equals(Arrays.asList("赵六")));
        Store.Row zhao = server.store().first("members", m -> m.str("phone").equals("13911112222"));
        // The only grade in the store is the one made in this test.
        assertEquals(server.store().first("member_groups", g -> true).str("id"), zhao.str("groupid"));
        // 男 from fillMember's sex dialog is stored as "1".
        assertEquals("1", zhao.str("sex"));
        assertEquals("1990-05-06", zhao.str("birthday"));
        assertEquals("幸福路8号", zhao.str("address"));
        assertEquals("1", zhao.str("remind"));

        click(main.findViewById(R.id.nav_right_text2));
        add = next(MemberAddActivity.class);
        fillMember(add, "钱七", "13911113333");
        // member_add_pet_text opens the pet form on the same screen, and submit_user_pet saves
        // member and pet together.
        click(add.findViewById(R.id.member_add_pet_text));
        type(add, R.id.member_pet_name, "球球");
        type(add, R.id.member_pet_type, "柯基");
        click(add.findViewById(R.id.member_add_pet_sex_layout));
        click(dialog("男宝"), "男宝");
        click(add.findViewById(R.id.submit_user_pet));
        click(dialog("添加成功"), "添加成功");
        back(add, main);
        // The newer member is listed first, and its row shows the pet.
        waitFor(() -> names("0").equals(Arrays.asList("钱七", "赵六")));
        assertNotNull(find(rows("0").getChildAt(0), "球球"));
        String qian = server.store().first("members", m -> m.str("phone").equals("13911113333")).str("id");
        List<Store.Row> pets = server.store().select("pets", p -> p.str("memberid").equals(qian));
        assertEquals(1, pets.size());
        assertEquals("柯基", pets.get(0).str("breedname"));
        // 男宝 is stored as sex "1".
        assertEquals("1", pets.get(0).str("sex"));
    }

    @Test
    public void aMemberIsEditedFromTheList() throws Exception {
        String gold = grade("金卡");
        String silver = grade("银卡");
        // remind starts at "2" so the save can be seen setting it to "1".
        String id = member("王五", "13700000000", gold).with("birthday", "1988-08-08").with("address", "老街1号").with("remind", "2").str("id");
        openMembers();
        waitFor(() -> names("0").size() == 1);
        MemberEditActivity edit = openEdit();
        assertEquals("王五", text(edit, R.id.member_edit_user));
        assertEquals("金卡", text(edit, R.id.member_edit_level));
        assertEquals("1988-08-08", text(edit, R.id.member_edit_birthday));
        // The fields stay locked and submit stays hidden until member_edit_change is tapped.
        assertFalse(edit.findViewById(R.id.member_edit_user).isEnabled());
        assertFalse(edit.findViewById(R.id.submit_user).isShown());

        click(edit.findViewById(R.id.member_edit_change));
        assertTrue(edit.findViewById(R.id.member_edit_user).isEnabled());
        type(edit, R.id.member_edit_user, "王五五");
        type(edit, R.id.member_edit_address, "新街2号");
        click(edit.findViewById(R.id.member_y_e));
        click(edit.findViewById(R.id.member_edit_level_layout));
        click(dialog("银卡"), "银卡");
        // The name, address, remind and grade changes all go out in this one save.
        click(edit.findViewById(R.id.submit_user));
        click(dialog("保存成功"), "保存成功");
        Store.Row stored = row("members", id);
        assertEquals("王五五", stored.str("truename"));
        assertEquals("新街2号", stored.str("address"));
        assertEquals(silver, stored.str("groupid"));
        assertEquals("1", stored.str("remind"));

        // Leaving returns to the list, which reloads with the new name and grade.
        click(edit.findViewById(R.id.nav_back));
        back(edit, main);
        waitFor(() -> names("0").equals(Arrays.asList("王五五")));
        assertEquals("银卡", text(rows("0").getChildAt(0), R.id.member_user_level));
    }

    @Test
    public void aMemberIsDeletedWithItsPetsAndCards() throws Exception {
        // A second member shows that only the deleted one leaves the list.
        member("李四", "13700000001", grade("银卡"));
        String id = member("王五", "13700000000", grade("金卡")).str("id");
        pet(id, "豆豆");
        card(id, "0", "100");
        openMembers();
        waitFor(() -> names("0").size() == 2);
        MemberEditActivity edit = openEdit();
        assertEquals("王五", text(edit, R.id.member_edit_user));
        // The first tap unlocks editing, and the second asks whether to delete the member.
        click(edit.findViewById(R.id.member_edit_change));
        click(edit.findViewById(R.id.member_edit_change));
        click(dialog("您确定删除该会员？"), "确定");
        click(dialog("删除成功"), "删除成功");
        assertTrue(edit.isFinishing());
        assertNull(row("members", id));
        // Deleting the member also removes its pets and cards from the store.
        assertTrue(server.store().select("pets", p -> p.str("memberid").equals(id)).isEmpty());
        assertTrue(server.store().select("cards", c -> c.str("userid").equals(id)).isEmpty());
        back(edit, main);
        waitFor(() -> names("0").equals(Arrays.asList("李四")));
    }

    @Test
    public void aMembersPetsAreAddedEditedAndDeleted() throws Exception {
        String id = member("王五", "13700000000", grade("金卡")).str("id");
        // sterilization "2" is set here so the later save can be seen keeping it.
        pet(id, "豆豆").with("sex", "1").with("birthday", "2019-01-01").with("sterilization", "2").with("breedname", "泰迪");
        openMembers();
        waitFor(() -> names("0").size() == 1);
        MemberEditActivity edit = openEdit();
        ListView pets = edit.findViewById(R.id.member_pet_edit_list);
        // The edit screen loads pets after opening, so the test waits for the one row.
        waitFor(() -> pets.getChildCount() == 1);
        assertEquals("豆豆", text(pets.getChildAt(0), R.id.member_pet_name));
        assertEquals("泰迪", text(pets.getChildAt(0), R.id.member_pet_type));

        // member_edit_pet_text opens the add-pet form, which has its own name, sex, birthday and
        // type fields.
        click(edit.findViewById(R.id.member_edit_pet_text));
        View form = edit.findViewById(R.id.member_add_pet_layout);
        ((TextView) form.findViewById(R.id.member_pet_name)).setText("球球");
        click(form.findViewById(R.id.member_add_pet_sex_layout));
        click(dialog("女宝"), "女宝");
        click(form.findViewById(R.id.member_pet_birthday));
        pickDate(LocalDate.of(2020, 3, 4));
        ((TextView) form.findViewById(R.id.member_pet_type)).setText("柯基");
        click(form.findViewById(R.id.submit_pet));
        click(dialog("保存成功"), "保存成功");
        waitFor(() -> pets.getChildCount() == 2);
        Store.Row ball = server.store().first("pets", p -> p.str("nickname").equals("球球"));
        assertEquals(id, ball.str("memberid"));
        // 女宝 is stored as "2".
        assertEquals("2", ball.str("sex"));
        assertEquals("2020-03-04", ball.str("birthday"));
        // The form is emptied after a save, ready for another pet.
        assertEquals("", text(form, R.id.member_pet_name));

        // 豆豆's 编辑 unlocks its row; 保存 keeps the new breed and the untouched 未绝育.
        click(pets.getChildAt(0).findViewById(R.id.member_pet_edit_delete));
        // The row is read again after the tap, and its button now reads 删除.
        View dou = pets.getChildAt(0);
        assertEquals("删除", text(dou, R.id.member_pet_edit_delete));
        ((TextView) dou.findViewById(R.id.member_pet_type)).setText("贵宾");
        click(dou.findViewById(R.id.submit_pet));
        click(dialog("保存成功"), "保存成功");
        Store.Row doudou = server.store().first("pets", p -> p.str("nickname").equals("豆豆"));
        assertEquals("贵宾", doudou.str("breedname"));
        // Only the breed was changed, and the stored sterilization keeps its earlier "2".
        assertEquals("2", doudou.str("sterilization"));

        // 球球's 编辑 (豆豆's row keeps what was saved), then its 删除.
        settle();
        // The first tap puts 球球's row into editing, and the second, on the same button now reading
        // 删除, asks to delete.
        click(pets.getChildAt(1).findViewById(R.id.member_pet_edit_delete));
        assertEquals("贵宾", text(pets.getChildAt(0), R.id.member_pet_type));
        click(pets.getChildAt(1).findViewById(R.id.member_pet_edit_delete));
        click(dialog("确定删除该宠物？"), "确定");
        click(dialog("删除成功"), "删除成功");
        waitFor(() -> pets.getChildCount() == 1);
        assertEquals("豆豆", text(pets.getChildAt(0), R.id.member_pet_name));
        assertNull(server.store().first("pets", p -> p.str("nickname").equals("球球")));
    }

    @Test
    public void gradesAreAddedAndEditedAndTheMemberScreenReadsThemAgain() throws Exception {
        grade("金卡");
        MembersFragment members = openMembers();
        // nav_left on the members tab opens the grade list.
        click(members.getView().findViewById(R.id.nav_left));
        MembershipGradeActivity grades = next(MembershipGradeActivity.class);
        waitFor(() -> find(grades.getWindow().getDecorView(), "金卡") != null);

        click(grades.findViewById(R.id.nav_right_text2));
        MembershipGradeAddEditActivity add = next(MembershipGradeAddEditActivity.class);
        assertEquals("新增会员级别", text(add, R.id.nav_title));
        type(add, R.id.grade_name, "银卡");
        // Tapping grade_is_integral is what leads to isintegral being stored as "0".
        click(add.findViewById(R.id.grade_is_integral));
        type(add, R.id.grade_consumer, "90");
        click(add.findViewById(R.id.grade_product));
        // The dialog is found by its 按固定会员价 item. Choosing 按比例折扣 is stored as product_ratio_type
        // "0", with 95 as the rate.
        click(dialog("按固定会员价"), "按比例折扣");
        type(add, R.id.grade_product_discount, "95");
        click(add.findViewById(R.id.grade_service));
        // 按固定会员价 is stored as service_ratio_type "1" and hides the service discount field.
        click(dialog("按固定会员价"), "按固定会员价");
        assertFalse(add.findViewById(R.id.grade_service_discount_layout).isShown());
        type(add, R.id.grade_sort, "2");
        click(add.findViewById(R.id.grade_go));
        click(dialog("新增成功!"), "新增成功!");
        back(add, grades);
        waitFor(() -> find(grades.getWindow().getDecorView(), "银卡") != null);
        Store.Row silver = server.store().first("member_groups", g -> g.str("name").equals("银卡"));
        // The grade_consumer value is stored as foster_cheap_ratio.
        assertEquals("90", silver.str("foster_cheap_ratio"));
        assertEquals("95", silver.str("product_cheap_ratio"));
        assertEquals("0", silver.str("product_ratio_type"));
        assertEquals("1", silver.str("service_ratio_type"));
        assertEquals("2", silver.str("sort"));
        assertEquals("0", silver.str("isintegral"));

        RecyclerView list = grades.findViewById(R.id.recyclerView);
        // 金卡 has sort "1" and 银卡 sort "2", and the test expects 金卡 in the first row.
        click(list.getChildAt(0).findViewById(R.id.edit));
        MembershipGradeAddEditActivity edit = next(MembershipGradeAddEditActivity.class);
        assertEquals("编辑会员级别", text(edit, R.id.nav_title));
        // Waits for the loaded name first, so the answer filling the fields does not replace what
        // is typed next.
        waitFor(() -> text(edit, R.id.grade_name).equals("金卡"));
        type(edit, R.id.grade_name, "钻石卡");
        click(edit.findViewById(R.id.grade_go));
        click(dialog("编辑成功!"), "编辑成功!");
        back(edit, grades);
        waitFor(() -> find(grades.getWindow().getDecorView(), "钻石卡") != null);
        // Editing renames the row in place rather than adding one.
        assertNull(server.store().first("member_groups", g -> g.str("name").equals("金卡")));

        // Back on 会员, the filter panel lists the grades as they are now, once each.
        click(grades.findViewById(R.id.nav_back));
        back(grades, main);
        View panel = panel(members);
        click(members.getView().findViewById(R.id.nav_right_text1));
        waitFor(() -> find(panel, "钻石卡") != null);
        // The panel's 会员等级 heading appears once after returning, with no duplicate section from
        // reading the grades again.
        assertEquals(1, count(panel, "会员等级"));
        assertNotNull(find(panel, "银卡"));
    }

    @Test
    public void anUnusedGradeIsDeletedAndOneInUseIsKept() throws Exception {
        String gold = grade("金卡");
        String silver = grade("银卡");
        member("王五", "13700000000", gold);
        openMembers();
        click(main.findViewById(R.id.nav_left));
        MembershipGradeActivity grades = next(MembershipGradeActivity.class);
        RecyclerView list = grades.findViewById(R.id.recyclerView);
        // Both grades are listed before either is deleted.
        waitFor(() -> list.getChildCount() == 2);

        // The second row is 银卡, which no member uses.
        click(list.getChildAt(1).findViewById(R.id.delete));
        click(dialog("确定删除该级别？"), "确定");
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("金卡", text(list.getChildAt(0), R.id.item_title));
        assertNull(row("member_groups", silver));

        click(list.getChildAt(0).findViewById(R.id.delete));
        click(dialog("确定删除该级别？"), "确定");
        // 金卡 still has 王五, so the answer is this notice and the row stays both on screen and in
        // the store.
        dialog("该级别下还有会员，不能删除");
        assertEquals(1, list.getChildCount());
        assertNotNull(row("member_groups", gold));
    }

    /** Signs in from the launcher and opens the 会员 tab. */
    private MembersFragment openMembers() throws Exception {
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        main = next(TabMainActivity.class);
        // The indicator's second child is the 会员 tab.
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(1));
        // The tab's first answers: its members, and the grades it stores for the member screens.
        TestServer.settle();
        // The members list request has been made by the time the tab settles.
        assertNotNull(asked("Member/index", "lists"));
        assertNotNull(UserManage.getInstance().getUserLevels());
        // Returns the first MembersFragment the manager holds and fails the test if there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MembersFragment) {
                return (MembersFragment) fragment;
            }
        }
        throw new AssertionError("no 会员 page");
    }

    /** Taps the first row's name on 加入时间 and opens the edit screen. */
    private MemberEditActivity openEdit() {
        // rows("0") is the 加入时间 tab, on which the member's name opens the edit screen.
        click(rows("0").getChildAt(0).findViewById(R.id.member_name));
        MemberEditActivity edit = next(MemberEditActivity.class);
        // Its answers (the member, which fills the fields again, and the pets) before anything is typed.
        TestServer.settle();
        assertNotNull(asked("Member/index", "getInfo"));
        return edit;
    }

    /**
     * Fills the add form the same way for every member: name, phone, 男, 1990-05-06, 普通会员 and
     * 幸福路8号. The grade 普通会员 must already exist.
     */
    private void fillMember(MemberAddActivity add, String name, String phone) {
        type(add, R.id.member_add_user, name);
        type(add, R.id.member_add_phone, phone);
        click(add.findViewById(R.id.member_add_sex_layout));
        // The sex dialog is found by its 女 item, and 男 is picked.
        click(dialog("女"), "男");
        click(add.findViewById(R.id.member_add_birthday_layout));
        pickDate(LocalDate.of(1990, 5, 6));
        click(add.findViewById(R.id.member_add_level_layout));
        click(dialog("普通会员"), "普通会员");
        type(add, R.id.member_add_address, "幸福路8号");
    }

    /** The filter panel over the lists. */
    private static RecyclerView panel(MembersFragment members) {
        // The panel is the second child of the view pager's parent. It is found by position, so a
        // layout change there breaks this lookup.
        return (RecyclerView) ((ViewGroup) members.getView().findViewById(R.id.view_pager).getParent()).getChildAt(1);
    }

    /** Scrolls the filter panel to its end and taps the button there. */
    private static void panelButton(RecyclerView panel, String button) {
        // 2000 px is enough to reach the panel's end; the wait lets the button be laid out before
        // it is looked up.
        panel.scrollBy(0, 2000);
        waitFor(() -> find(panel, button) != null);
        click(find(panel, button));
    }

    /** The member rows shown on the tab of that sort. */
    private RecyclerView rows(String sort) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Matches on the fragment's "sort" argument, the same code the list request sends.
            if (fragment instanceof MemberCommonFragment && sort.equals(fragment.getArguments().getString("sort"))) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + sort);
    }

    private List<String> names(String sort) {
        List<String> names = new ArrayList<>();
        RecyclerView rows = rows(sort);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only children with a member_name view are counted, so other items in the list are
            // left out.
            if (rows.getChildAt(i).findViewById(R.id.member_name) != null) {
                names.add(text(rows.getChildAt(i), R.id.member_name));
            }
        }
        return names;
    }

    /** The last request to that path with that act. */
    private static Request asked(String path, String act) {
        Request found = null;
        // Iterates a copy, so requests recorded while looping do not disturb it, and the loop
        // keeps the last match. The path is compared case-insensitively with a leading slash, and
        // the result is null when nothing matches.
        for (Request request : new ArrayList<>(server.requests)) {
            found = request.path.equalsIgnoreCase("/" + path) && act.equals(request.act()) ? request : found;
        }
        return found;
    }

    private String grade(String name) {
        // Every seeded grade has ratios of 100, both ratio types "0", isintegral "0" and sort "1".
        return server.store().insert("member_groups", new Store.Row().with("shopid", shopid).with("name", name)
                .with("service_cheap_ratio", "100").with("product_cheap_ratio", "100").with("foster_cheap_ratio", "100")
                .with("isintegral", "0").with("product_ratio_type", "0").with("service_ratio_type", "0").with("sort", "1")).str("id");
    }

    private Store.Row member(String name, String phone, String groupid) {
        // Seeded members default to sex "1", no birthday, point "0" and inputtime now; tests
        // override fields with with().
        return server.store().insert("members", new Store.Row().with("shopid", shopid).with("truename", name).with("phone", phone)
                .with("groupid", groupid).with("sex", "1").with("birthday", "").with("address", "").with("note", "")
                .with("point", "0").with("inputtime", Store.now()));
    }

    private Store.Row pet(String memberid, String name) {
        // Seeded pets default to sex "1" and breed 泰迪.
        return server.store().insert("pets", new Store.Row().with("shopid", shopid).with("memberid", memberid).with("nickname", name)
                .with("sex", "1").with("breedname", "泰迪"));
    }

    /** A card as the member-card screens store it. */
    private Store.Row card(String userid, String type, String balance) {
        return server.store().insert("cards", new Store.Row().with("shopid", shopid).with("userid", userid).with("cardtype", type)
                .with("balance", balance).with("scount", "0").with("validtime", "").with("inputtime", Store.now()));
    }

    private static Store.Row row(String table, String id) {
        // The tests' assertNull checks rely on this returning null once the row is deleted.
        return server.store().get(table, id);
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    private static String text(View root, int view) {
        return ((TextView) root.findViewById(view)).getText().toString();
    }

    /** How many shown views under root show exactly that text. */
    private static int count(View root, String text) {
        // Counts root itself when it is a shown TextView with exactly this text, then adds the
        // count from each child recursively.
        int n = root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text) ? 1 : 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            n += count(((ViewGroup) root).getChildAt(i), text);
        }
        return n;
    }
}
