/*
 * Drives the bookkeeping book in Robolectric, from sign-in through the 记账 shortcut, against the
 * test server's store. Each test starts with the two projects made in newStoreWithTwoProjects,
 * adds entries through entry, and then calls opened. opened must come before page or tab, since
 * both read the book field it sets. The tests check the entry list and its totals, the entry form,
 * project management and the per-project chart. They then compare against the store's rows and the
 * server's last recorded requests.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Books;
import com.zc.clb.mvp.ui.fragment.BooksFragment;
import com.zc.clb.mvp.ui.fragment.HomeFragment;
import com.zc.clb.mvp.ui.fragment.ProjectAnalysisFragment;
import com.zc.clb.mvp.ui.fragment.ProjectFragment;
import com.zc.clb.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import static com.zc.clb.TestServer.back;
import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.dialog;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.frames;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.pickDate;
import static com.zc.clb.TestServer.row;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.started;
import static com.zc.clb.TestServer.touch;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The bookkeeping book (its entries, its projects and the analysis per project) against
 * the backend stand-in, from the 记账 shortcut of the 收银 page reached by signing in. This month's
 * entries are booked today; an older one, six weeks back, lies outside the screens' first range
 * (this month).
 */
@RunWith(RobolectricTestRunner.class)
public class BookkeepingJobsTest extends JobsTest {
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Forty-two days back is always before the first of this month, which is at most 30 days back.
     * That keeps it outside the first range.
     */
    private static final LocalDate OLD = TODAY.minusDays(42);

    /**
     * Made before each test; entries reference them by id and name.
     */
    private Store.Row rent;
    private Store.Row sold;
    /**
     * The book screen set by opened; tab, page and the nav buttons work on it.
     */
    private ChargeAccountActivity book;

    @Before
    public void newStoreWithTwoProjects() {
        // insert adds the test's shopid, so both projects belong to the signed-in shop.
        rent = insert("projects", "projectname", "房租");
        sold = insert("projects", "projectname", "杂项收入");
    }

    @Test
    public void theEntriesShowWithTheirTotalsAndAreFiltered() throws Exception {
        // types 1 is spending, shown as 支 with a minus sign; types 2 is income, shown as 收 with a
        // plus sign.
        entry(rent, TODAY, "1", "500.00", "六月房租");
        entry(sold, TODAY, "2", "35.00", "旧笼子");
        entry(rent, OLD, "1", "80.00", "水费");
        opened();
        View list = page(BooksFragment.class);
        row(list, "房租", "六月房租", "金额 -500.00", "支", TODAY.toString());
        row(list, "杂项收入", "旧笼子", "金额 +35.00", "收");
        // The old 水费 entry lies outside this month, so neither the list nor the totals include it.
        assertNull(find(list, "水费"));
        assertEquals(TODAY.withDayOfMonth(1) + " 至 " + TODAY, text(list, R.id.head_text1));
        assertEquals("+500.0\n支出(元)", text(list, R.id.head_text2));
        assertEquals("+35.0\n收入(元)", text(list, R.id.head_text3));

        // From six weeks back, the 房租 project's spending (the panel offers the projects once they have come).
        waitFor(() -> book.getProject() != null);
        click(book.findViewById(R.id.nav_right_text1));
        click(list.findViewById(R.id.search_start_time));
        // Starting a day before OLD brings the 水费 entry into range.
        pickDate(OLD.minusDays(1));
        View tags = list.findViewById(R.id.search_layout_type);
        click(find(tags, "房租"));
        click(find(tags, "支出"));
        click(list.findViewById(R.id.search_btn_ok));
        row(list, "水费", "金额 -80.00");
        row(list, "六月房租");
        assertNull(find(list, "旧笼子"));
        // With only 房租 spending counted, the total is 500 + 80 = 580, and income falls to 0.
        waitFor(() -> text(list, R.id.head_text2).equals("+580.0\n支出(元)"));
        assertEquals("0.0\n收入(元)", text(list, R.id.head_text3));
        assertEquals(OLD.minusDays(1) + " 至 " + TODAY, text(list, R.id.head_text1));
        // The filter reaches the server as the 房租 project's id and types 1.
        assertEquals(rent.str("id"), server.last("lists").str("projectid"));
        assertEquals("1", server.last("lists").str("types"));

        // A word of the note, over all projects and both kinds.
        click(book.findViewById(R.id.nav_right_text1));
        // Cancel clears the 房租 and 支出 tags first, as the income entry 旧笼子 showing below proves.
        click(list.findViewById(R.id.search_btn_cancel));
        ((TextView) list.findViewById(R.id.search_et_input)).setText("笼子");
        click(list.findViewById(R.id.search_btn_ok));
        row(list, "旧笼子", "金额 +35.00");
        assertNull(find(list, "六月房租"));
        assertNull(find(list, "水费"));

        // A word that no entry holds: no rows, and the totals are the search's own.
        click(book.findViewById(R.id.nav_right_text1));
        ((TextView) list.findViewById(R.id.search_et_input)).setText("鱼缸");
        click(list.findViewById(R.id.search_btn_ok));
        // Income back at 0 shows that the empty search's totals have arrived.
        waitFor(() -> text(list, R.id.head_text3).equals("0.0\n收入(元)"));
        assertNull(find(list, "旧笼子"));
    }

    @Test
    public void anEntryIsAddedWithAProjectMadeOnTheForm() throws Exception {
        opened();
        View list = page(BooksFragment.class);
        // The store starts with no entries, so the empty layout shows; the form's picker needs
        // both projects loaded.
        waitFor(() -> list.findViewById(R.id.layout_empty).isShown());
        waitFor(() -> book.getProject() != null && book.getProject().size() == 2);

        click(book.findViewById(R.id.nav_right_text2));
        AddEditBooksActivity form = next(AddEditBooksActivity.class);
        assertEquals("新增记账信息", text(form, R.id.nav_title));
        // With no project chosen, this button opens a name dialog that saves a new project.
        click(form.findViewById(R.id.add_edit_gys_go));
        Dialog name = dialog("保存");
        ((TextView) name.findViewById(R.id.etName)).setText("宠物寄卖");
        click(name, "保存");
        pickProject(form, "宠物寄卖");
        Store.Row made = server.store().first("projects", row -> row.str("projectname").equals("宠物寄卖"));
        // The project made on the form belongs to the signed-in shop.
        assertEquals(shopid, made.str("shopid"));

        click(form.findViewById(R.id.add_books_time));
        pickDate(TODAY);
        click(form.findViewById(R.id.add_books_type));
        click(dialog("收入"), "收入");
        // No amount: the first tap goes to the field, the next one says so.
        click(form.findViewById(R.id.add_go));
        assertTrue(form.findViewById(R.id.add_books_jin_er).hasFocus());
        click(form.findViewById(R.id.add_go));
        click(dialog("请输入金额"), "请输入金额");
        // No add request was sent while the amount was missing.
        assertNull(server.last("add"));

        ((TextView) form.findViewById(R.id.add_books_jin_er)).setText("120");
        ((TextView) form.findViewById(R.id.add_foster_note)).setText("代卖仓鼠");
        click(form.findViewById(R.id.add_go));
        click(dialog("新增成功!"), "新增成功!");
        back(form, book);

        row(list, "宠物寄卖", "代卖仓鼠", "金额 +120.00", "收", TODAY.toString());
        waitFor(() -> text(list, R.id.head_text3).equals("+120.0\n收入(元)"));
        Store.Row added = rows("books").get(0);
        assertEquals(made.str("id"), added.str("projectid"));
        // times is local midnight in epoch seconds, the amount is stored with two decimals, and
        // sellerid is the signed-in user's id.
        assertEquals(String.valueOf(TODAY.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()), added.str("times"));
        assertEquals("2", added.str("types"));
        assertEquals("120.00", added.str("amount"));
        assertEquals("代卖仓鼠", added.str("note"));
        assertEquals(server.store().user(Store.accountPhone()).str("id"), added.str("sellerid"));
    }

    @Test
    public void anEntryIsEdited() throws Exception {
        Store.Row entry = entry(rent, TODAY, "1", "500.00", "六月房租");
        opened();
        View list = page(BooksFragment.class);
        View row = row(list, "六月房租");
        waitFor(() -> book.getProject() != null);
        // The row's main area is tapped and a frame run before its edit button is used.
        click(row.findViewById(R.id.main));
        frames(book);
        click(row.findViewById(R.id.edit));
        Intent opened = started(AddEditBooksActivity.class);
        assertEquals(entry.str("id"), ((Books) opened.getSerializableExtra("books")).id);
        AddEditBooksActivity form = Robolectric.buildActivity(AddEditBooksActivity.class, opened).setup().get();
        assertEquals("编辑记账信息", text(form, R.id.nav_title));
        // Waits until the form has filled from the entry passed in the intent.
        waitFor(() -> text(form, R.id.add_books_jin_er).equals("500.00"));
        assertEquals("房租", text(form, R.id.add_books_project));
        assertEquals(TODAY.toString(), text(form, R.id.add_books_time));
        assertEquals("支出", text(form, R.id.add_books_type));
        assertEquals("六月房租", text(form, R.id.add_foster_note));

        pickProject(form, "杂项收入");
        click(form.findViewById(R.id.add_books_type));
        click(dialog("收入"), "收入");
        ((TextView) form.findViewById(R.id.add_books_jin_er)).setText("650");
        ((TextView) form.findViewById(R.id.add_foster_note)).setText("转租一间");
        click(form.findViewById(R.id.add_go));
        click(dialog("编辑成功!"), "编辑成功!");
        back(form, book);

        row(list, "杂项收入", "转租一间", "金额 +650.00", "收");
        assertNull(find(list, "六月房租"));
        // The seeded row object itself now carries the new project, kind, amount and note, and
        // only one entry exists.
        assertEquals(sold.str("id"), entry.str("projectid"));
        assertEquals("2", entry.str("types"));
        assertEquals("650.00", entry.str("amount"));
        assertEquals("转租一间", entry.str("note"));
        assertEquals(1, rows("books").size());
    }

    @Test
    public void anEntryIsDeletedAfterConfirming() throws Exception {
        Store.Row kept = entry(rent, TODAY, "1", "500.00", "六月房租");
        entry(sold, TODAY, "2", "35.00", "旧笼子");
        opened();
        View list = page(BooksFragment.class);
        row(list, "六月房租");
        // The newest entry, at the top of the list.
        View row = row(list, "旧笼子");
        click(row.findViewById(R.id.main));
        frames(book);
        click(row.findViewById(R.id.delete));
        click(dialog("确定删除该记录？"), "确定");
        waitFor(() -> find(list, "旧笼子") == null);
        frames(book);
        row(list, "六月房租");
        assertEquals(1, rows("books").size());
        // The remaining entry is the same row the test kept.
        assertEquals(kept, rows("books").get(0));
    }

    @Test
    public void projectsAreAddedRenamedAndDeleted() throws Exception {
        opened();
        tab("项目管理");
        View list = page(ProjectFragment.class);
        row(list, "房租");
        row(list, "杂项收入");

        click(book.findViewById(R.id.nav_right_text2));
        Dialog add = dialog("保存");
        ((TextView) add.findViewById(R.id.etName)).setText("水电");
        click(add, "保存");
        View water = row(list, "水电");
        // The new project is stored alongside the two seeded ones.
        assertEquals(3, rows("projects").size());

        click(water.findViewById(R.id.main));
        frames(book);
        click(water.findViewById(R.id.edit));
        Dialog rename = dialog("保存");
        TextView name = rename.findViewById(R.id.etName);
        assertEquals("水电", name.getText().toString());
        name.setText("水电煤");
        click(rename, "保存");
        row(list, "水电煤");
        assertNull(find(list, "水电"));
        // The renamed project is the third row the store returns.
        assertEquals("水电煤", rows("projects").get(2).str("projectname"));

        View rentRow = row(list, "房租");
        click(rentRow.findViewById(R.id.main));
        frames(book);
        click(rentRow.findViewById(R.id.delete));
        click(dialog("确认删除该记录吗？"), "确定");
        waitFor(() -> find(list, "房租") == null);
        row(list, "水电煤");
        assertEquals(2, rows("projects").size());
        // get gives null once the project is gone from the store.
        assertNull(server.store().get("projects", rent.str("id")));
    }

    @Test
    public void theAnalysisChartsEachProjectsTotalOverTheRange() throws Exception {
        Store.Row water = insert("projects", "projectname", "水电");
        // 房租 adds up to 500 + 300 = 800 and 杂项收入 to 35.5. 水电 has only an old entry, so it has no
        // bar this month.
        entry(rent, TODAY, "1", "500.00", "六月房租");
        entry(rent, TODAY, "1", "300.00", "仓库房租");
        entry(sold, TODAY, "2", "35.50", "旧笼子");
        entry(water, OLD, "1", "80.00", "水费");
        opened();
        tab("财务分析");
        View page = page(ProjectAnalysisFragment.class);
        BarChart chart = page.findViewById(R.id.chart1);
        bar(chart, "房租", "800");
        bar(chart, "杂项收入", "35.5");
        assertNull(find(chart, "水电"));
        // The chart data lists the totals in its own order; 800 comes first here.
        assertBars(chart, 800f, 35.5f);

        click(book.findViewById(R.id.nav_right_text1));
        click(page.findViewById(R.id.search_start_time));
        pickDate(OLD);
        click(page.findViewById(R.id.search_btn_ok));
        bar(chart, "水电", "80");
        bar(chart, "房租", "800");
        // With the range starting at OLD, 水电's 80 is added as a third value.
        assertBars(chart, 800f, 35.5f, 80f);
        assertEquals(OLD.toString(), server.last("analyse").str("time1"));
        assertEquals(TODAY.toString(), server.last("analyse").str("time2"));

        // One tap on the backdrop closes the panel, and a range with no entries empties the chart.
        click(book.findViewById(R.id.nav_right_text1));
        View backdrop = page.findViewById(R.id.search_layout);
        // A down and up near the backdrop's lower left corner, outside the panel's fields, hides
        // it.
        touch(backdrop, 0, MotionEvent.ACTION_DOWN, 1, backdrop.getHeight() - 1);
        touch(backdrop, 0, MotionEvent.ACTION_UP, 1, backdrop.getHeight() - 1);
        assertEquals(View.GONE, backdrop.getVisibility());
        click(book.findViewById(R.id.nav_right_text1));
        click(page.findViewById(R.id.search_start_time));
        // The twenty to ten days before OLD hold no entries, so every bar goes.
        pickDate(OLD.minusDays(20));
        click(page.findViewById(R.id.search_end_time));
        pickDate(OLD.minusDays(10));
        click(page.findViewById(R.id.search_btn_ok));
        waitFor(() -> find(chart, "房租") == null);
    }

    /** Signs in, taps 记账 on the 收银 page and opens the book on its 账目清单 tab. */
    private void opened() throws Exception {
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        TabMainActivity main = next(TabMainActivity.class);
        // frames lets the main screen lay out its fragments before they are searched for the 收银
        // page.
        frames(main);
        View home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = fragment.getView();
            }
        }
        assertNotNull(home);
        click(home.findViewById(R.id.home_books));
        book = next(ChargeAccountActivity.class);
        // The book opens on 账目清单; frames lets its pages lay out before they are read.
        frames(book);
    }

    /** Taps the book's tab with that title. */
    private void tab(String title) {
        // The tab's title text sits inside the view that takes the tap, so its parent is clicked.
        click((View) find(book.findViewById(R.id.tabLayout), title).getParent());
        frames(book);
    }

    /** The view of the book's page of that class. */
    private View page(Class<? extends Fragment> page) {
        // Fails the test when no fragment of the book is of that class.
        for (Fragment fragment : book.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The book's entry, as the stand-in keeps it. */
    private Store.Row entry(Store.Row project, LocalDate day, String types, String amount, String note) {
        // sellerid 1 and the shop's id are set on every seeded entry; times is local midnight in
        // epoch seconds.
        return insert("books", "projectid", project.str("id"), "projectname", project.str("projectname"),
                "times", String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()), "types", types,
                "amount", amount, "note", note, "sellerid", "1", "inputtime", Store.now());
    }

    /**
     * fields alternate name and value, and each pair is put on a row that already carries the
     * shopid.
     */
    private Store.Row insert(String table, Object... fields) {
        Store.Row row = new Store.Row().with("shopid", shopid);
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        return server.store().insert(table, row);
    }

    private static List<Store.Row> rows(String table) {
        // Every row of the table, whichever shop it belongs to.
        return server.store().select(table, row -> true);
    }

    /** The chart's row that shows the project and its total, once it is there. */
    private static void bar(BarChart chart, String project, String total) {
        // The total must sit in the same parent as the project's label, so it is matched to that
        // project's row.
        waitFor(() -> {
            View label = find(chart, project);
            return label != null && find((View) label.getParent(), total) != null;
        });
    }

    /** The values the chart was given, in its order. */
    private static void assertBars(BarChart chart, float... totals) {
        // Only the first data set is checked; each value must match within 0.001.
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        assertEquals(totals.length, set.getEntryCount());
        for (int i = 0; i < totals.length; i++) {
            assertEquals(totals[i], set.getEntryForIndex(i).getY(), 0.001f);
        }
    }

    /**
     * Picks the project in the form's project picker, once the picker lists it (a project made on
     * the form joins the picker when the projects are read again).
     */
    private static void pickProject(AddEditBooksActivity form, String project) {
        // Each poll reopens the picker. If the project isn't listed yet, the picker is dismissed
        // and the poll is tried again.
        waitFor(() -> {
            click(form.findViewById(R.id.add_books_project));
            Dialog picker = ShadowDialog.getLatestDialog();
            if (picker.isShowing() && find(picker.getWindow().getDecorView(), project) != null) {
                click(picker, project);
                return true;
            }
            picker.dismiss();
            return false;
        });
        // The chosen name must then show in the form's project field.
        assertEquals(project, text(form, R.id.add_books_project));
    }

    private static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    private static String text(View root, int view) {
        return ((TextView) root.findViewById(view)).getText().toString();
    }

}
