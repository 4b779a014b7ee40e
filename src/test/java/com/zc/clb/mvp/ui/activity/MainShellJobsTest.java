/*
 * Drives the signed-in app's main shell under Robolectric, touching the screens only through their
 * views: clicks, typed text, dialogs and the back key. Each test signs in through the login screen
 * with signedIn, then checks what the views show and, where something is saved, what the server's
 * store holds. The private helpers work together to find a page by its fragment class, open the
 * drawer from the home page's logo, tap drawer entries, grid cells and list rows by their visible
 * text, and press back. Most steps that change pages or the drawer are followed by frames before
 * positions or visibility are read.
 */
package com.zc.clb.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.edmodo.cropper.util.AppInfo;
import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.ui.fragment.HomeFragment;
import com.zc.clb.mvp.ui.fragment.Mall2Fragment;
import com.zc.clb.mvp.ui.fragment.ManageFragment;
import com.zc.clb.mvp.ui.fragment.MembersFragment;
import com.zc.clb.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.dialog;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.frames;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.started;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen, its drawer and 管理 grid, the password, the version, branch shops,
 * each after signing in through the backend stand-in, through the screens' own views.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellJobsTest extends JobsTest {
    /**
     * The store's fixed account. Every test signs in with it, and the password test changes it and
     * reads it back from the same store row.
     */
    private static final String PHONE = Store.accountPhone();
    private static final String PASSWORD = Store.accountPassword();

    @Test
    public void theTabsTheDrawerAndBackMoveAroundTheMainScreen() throws Exception {
        TabMainActivity main = signedIn();
        ViewGroup tabs = main.findViewById(R.id.tabmain_indicator);
        Object[][] pages = {{"收银", HomeFragment.class}, {"会员", MembersFragment.class},
                {"商城", Mall2Fragment.class}, {"管理", ManageFragment.class}};
        assertEquals(pages.length, tabs.getChildCount());
        // Walks the tabs from last to first. After each tap it checks all four pages, 16 checks in
        // all, so exactly the tapped page is on screen and the other three are off it.
        for (int i = pages.length - 1; i >= 0; i--) {
            click(find(tabs, (String) pages[i][0]));
            frames(main);
            for (int j = 0; j < pages.length; j++) {
                // onScreen is needed here rather than isShown, because pages beside the current
                // one can still be shown while lying outside the window.
                assertEquals(pages[i][0] + " shows " + pages[j][1], i == j, onScreen(page(main, (Class<?>) pages[j][1])));
            }
        }

        View header = openDrawer(main);
        assertEquals("爱宠小店", text(header, R.id.header_shop));
        assertEquals("专业版", text(header, R.id.header_level));
        assertEquals("登录者：店长", text(header, R.id.login_user));
        assertEquals("店长", text(header, R.id.login_group));

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The first back press only closes the open drawer. The activity must keep running, or the
        // double-press exit below would start with the wrong count.
        pressBack(main);
        frames(main);
        assertFalse(drawer.isDrawerVisible(Gravity.START));
        assertFalse(main.isFinishing());
        // The second press, with the drawer closed, only warns with a toast. Only the third press,
        // made right after it, finishes the activity.
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theManageGridAndTheStatisticsScreenOpenTheirFunctions() throws Exception {
        TabMainActivity main = signedIn();
        click(find(main.findViewById(R.id.tabmain_indicator), "管理"));
        frames(main);
        AdapterView<?> grid = page(main, ManageFragment.class).findViewById(R.id.home_grid_view);
        // The grid's labels come from the tag_array resource, in the same order as screens. tap
        // therefore looks up cell i by label i and expects screens[i] to be started.
        String[] labels = main.getResources().getStringArray(R.array.tag_array);
        Class<?>[] screens = {TodayActivity.class, SalesStatisticsActivity.class, RunningWaterActivity.class,
                ShopActivity.class, ServiceListActivity.class, ProductListActivity.class, PurchaseActivity.class,
                InventoryActivity.class, FosterMainActivity.class};
        // The grid must hold exactly as many cells as there are screens listed. An extra or
        // missing cell fails here, before any tap.
        assertEquals(screens.length, grid.getCount());
        for (int i = 0; i < screens.length; i++) {
            tap(grid, labels[i]);
            Intent opened = started(screens[i].asSubclass(Activity.class));
            // Of the nine screens, only the service list needs an extra: type must be
            // type_service, so the list screen knows which kind of list to show.
            if (screens[i] == ServiceListActivity.class) {
                assertEquals("type_service", opened.getStringExtra("type"));
            }
        }

        // Declared in the manifest, opened by nothing in the app: started as the system would.
        StatisticalActivity statistics = Robolectric.buildActivity(StatisticalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatisticalActivity.class)).setup().get();
        // Tiles 1, 2, 3, 5 and 6 pair by index with opens. Tile 4 is left out because it opens no
        // screen and only shows a notice dialog.
        int[] tiles = {R.id.statistical_item_1, R.id.statistical_item_2, R.id.statistical_item_3,
                R.id.statistical_item_5, R.id.statistical_item_6};
        Class<?>[] opens = {TodayActivity.class, SalesStatisticsActivity.class, RunningWaterActivity.class,
                PurchaseActivity.class, ShopActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(statistics.findViewById(tiles[i]));
            started(opens[i].asSubclass(Activity.class));
        }
        click(statistics.findViewById(R.id.statistical_item_4));
        dialog("程序猿努力搬砖中...\n请移步电脑端体验！");
    }

    @Test
    public void myPasswordChangesOnlyWithTheOldOneAndThenSignsIn() throws Exception {
        TabMainActivity main = signedIn();
        drawerItem(main, "修改密码");
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        // An empty field: the first tap takes the cursor there, the next one says what is missing.
        click(change.findViewById(R.id.add_go));
        click(change.findViewById(R.id.add_go));
        dialog("请输入旧密码！");

        // The fields are filled by setText, so they are set directly rather than typed key by key.
        // A wrong old password (000000) must be rejected by the server.
        type(change, R.id.psw_old, "000000");
        type(change, R.id.psw_new, "654321");
        type(change, R.id.psw_new_confirm, "654321");
        click(change.findViewById(R.id.add_go));
        dialog("旧密码错误");
        // The rejected attempt leaves the stored password untouched.
        assertEquals(PASSWORD, server.store().user(PHONE).str("password"));

        // Only the old field is corrected. The two new-password fields still hold 654321 from
        // above.
        type(change, R.id.psw_old, PASSWORD);
        click(change.findViewById(R.id.add_go));
        click(dialog("修改成功，请重新登录！"), "确定");
        assertTrue(change.isFinishing());
        // On success the screen closes and the store now holds 654321.
        assertEquals("654321", server.store().user(PHONE).str("password"));

        drawerItem(main, "退出登录");
        click(dialog("确认退出？"), "确定");
        // Signing out through the drawer and back in with the new password proves the change
        // reached the sign-in path.
        signIn(next(LoginActivity.class), PHONE, "654321");
        next(TabMainActivity.class);
        // The new token has a live session in the store.
        assertNotNull(server.store().session(UserManage.getInstance().getUser().getToken()));
    }

    @Test
    public void aboutShowsTheVersionAndDownloadsANewerOne() throws Exception {
        // Storage permissions are granted before anything starts, because the update download
        // below writes its file into the app's root directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TabMainActivity main = signedIn();
        drawerItem(main, "关于我们");
        AboutActivity about = next(AboutActivity.class);
        TextView version = about.findViewById(R.id.version);
        assertEquals("V 1.0.1", version.getText().toString());
        click(version);
        // With no row in versions, tapping the version finds nothing newer.
        dialog("当前已经是最新版本！").cancel(); // a tap beside it

        // A version row for 1.1 makes the next tap offer an update. apk_url is the file name that
        // the app later asks for under /Public/shopappapk/.
        server.store().insert("versions", new Store.Row().with("app_id", "1").with("version_code", "1.1")
                .with("version_mini", "2").with("apk_url", "clb-1.1.apk").with("upgrade_point", "新增 分店切换")
                .with("update_time", Store.now()));
        click(version);
        Dialog update = dialog("发现新版本");
        // The update dialog puts the version on its first line, as V1.1 followed by a newline, and
        // the upgrade notes in its content view.
        assertTrue(text(update.findViewById(R.id.update_time)).startsWith("V1.1\n"));
        assertTrue(text(update.findViewById(R.id.update_content)).contains("分店切换"));
        click(update, "立即更新");
        // The file is kept, then not installed: this build's package is not signed like the app.
        dialog("下载失败，请检测网络是否通畅");
        // The download went to the server at the path built from apk_url.
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/Public/shopappapk/clb-1.1.apk")));
        File saved = new File(AppInfo.GetAppRootDir(about), "clb-1.1.apk");
        // The saved file must match target/resources.apk byte for byte. That is the body the
        // server returns for this path.
        assertArrayEquals(Files.readAllBytes(new File("target/resources.apk").toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void switchingToABranchMovesTheTokenAndTheDrawerToIt() throws Exception {
        Store.Row branch = server.store().addBranch(PHONE, "爱宠小店二店");
        // shop_level 5 is what the drawer later shows as 旗舰版 for this shop. The telephone is
        // checked in the shop list.
        server.store().set(branch, "shop_level", "5");
        server.store().set(branch, "telephone", "02088886666");
        TabMainActivity main = signedIn();
        // Kept to check that switching shops keeps the same token and only moves its session.
        String token = UserManage.getInstance().getUser().getToken();
        click(openDrawer(main).findViewById(R.id.header_go));

        StoreManageActivity shops = next(StoreManageActivity.class);
        View list = shops.findViewById(R.id.recyclerView);
        // The shop list loads asynchronously, so the branch's row is awaited before anything in
        // the list is checked.
        waitFor(() -> find(list, "爱宠小店二店") != null);
        assertNotNull(find(list, "主店"));
        assertNotNull(find(list, "分店"));
        assertNotNull(find(list, "02088886666"));
        View row = row(list, "爱宠小店二店");
        // The branch row's main part is tapped and the layout settled before change is tapped on
        // the same row.
        click(row.findViewById(R.id.main));
        frames(shops);
        click(row.findViewById(R.id.change));
        click(dialog("确定切换至分店【爱宠小店二店】吗？"), "确定");

        TabMainActivity again = next(TabMainActivity.class);
        assertTrue(shops.isFinishing());
        assertTrue(main.isFinishing());
        // The same token survives the switch.
        assertEquals(token, UserManage.getInstance().getUser().getToken());
        // The session behind the token now points at the branch's id.
        assertEquals(branch.str("id"), server.store().session(token).shopId);
        View header = openDrawer(again);
        assertEquals("爱宠小店二店", text(header, R.id.header_shop));
        assertEquals("旗舰版", text(header, R.id.header_level));
        assertEquals("登录者：店长", text(header, R.id.login_user));
    }

    /** From the launcher through sign-in to the main screen. */
    private static TabMainActivity signedIn() throws Exception {
        // launch opens the launcher screen, and next then hands back the login activity it
        // started.
        launch();
        signIn(next(LoginActivity.class), PHONE, PASSWORD);
        TabMainActivity main = next(TabMainActivity.class);
        // Lets the main screen's fragments lay out before callers look up pages or views inside
        // them.
        frames(main);
        return main;
    }

    /** The home page's logo opens the drawer; answers its header. */
    private static View openDrawer(TabMainActivity main) {
        // The drawer has no button of its own here. It opens from the logo on the home page, so
        // the home fragment must already have a view.
        click(page(main, HomeFragment.class).findViewById(R.id.stick_img));
        frames(main);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertTrue(onScreen(drawer));
        // Header 0 holds the shop name, level and signed-in user that the tests read.
        return drawer.getHeaderView(0);
    }

    /** Opens the drawer and taps its item with that title. */
    private static void drawerItem(TabMainActivity main, String title) {
        openDrawer(main);
        View label = find(main.findViewById(R.id.nav_view), title);
        assertNotNull(title, label);
        click((View) label.getParent()); // the item's row takes the tap
        frames(main);
    }

    /** The back key, pressed and let go on the screen's window. */
    private static void pressBack(Activity activity) {
        // Both key events go to the decor view, so the window's usual back handling runs: the
        // drawer closes first, then the activity's own handling.
        View window = activity.getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the grid's cell that shows that label. */
    private static void tap(AdapterView<?> grid, String label) {
        // Only the cells the grid has laid out are searched, so a label must be visible to be
        // found. Otherwise the AssertionError below is thrown.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (find(cell, label) != null) {
                // The cell's adapter position and item id are passed on, so the grid's item-click
                // listener gets the same arguments a real tap would.
                int position = grid.getPositionForView(cell);
                grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError(label + " is not in the grid");
    }

    /** The list's row that shows that text. */
    private static View row(View list, String text) {
        View view = find(list, text);
        // Climbs from the view holding the text up to the ancestor that is a direct child of the
        // list. For a text inside a row's nested layout, that ancestor is the row itself.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View page(FragmentActivity activity, Class<?> type) {
        // Returns the view of the first fragment of that class that the support fragment manager
        // holds. Pages without a view give null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not a page");
    }

    /** Shown, and inside the window (not a page beside the current one, not a closed drawer). */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        // A page to the right has x equal to or past the window width, and a closed drawer lies at
        // negative x, so both count as off screen. A width of 0 rules out views not yet laid out.
        return view.isShown() && at[0] >= 0 && at[0] < window.getWidth() && view.getWidth() > 0;
    }

    /**
     * Sets the field's text directly, with no key events.
     */
    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }
}
