package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.TestServer;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.ConsumePackage;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.model.entity.LoginUser;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.ui.fragment.HomeFragment;
import com.zc.clb.mvp.ui.fragment.Mall2Fragment;
import com.zc.clb.mvp.ui.fragment.ManageFragment;
import com.zc.clb.mvp.ui.fragment.MembersFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and its tabs, signed in: the four tabs, the page each shows, the drawer's
 * header; and the product scanner of the 收银 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTabsTest {
    private static TestServer server;

    // The server is up before the application is made, which reads where it is.
    @BeforeClass
    public static void startServer() throws IOException {
        server = new TestServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // Every request fails plainly (Result "1"): the screens show their layouts with no data.
        server.answer("1", "", "");
        UserManage.getInstance().saveUser(new LoginUser("1", "token1", "", "爱宠小店", "1", "店长", "张三",
                "13800000000", "", "3"));
    }

    @Test
    public void mainScreenShowsItsFourTabsTheirPagesAndTheUserInTheDrawer() {
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tabmain_indicator);
        ViewPager pager = activity.findViewById(R.id.tabmain_viewPager);

        // tab name, its page, a view of that page's layout and its text
        Object[][] pages = {
                {"收银", HomeFragment.class, R.id.nav_title, "爱宠小店"},
                {"会员", MembersFragment.class, R.id.nav_title, "会员"},
                {"商城", Mall2Fragment.class, R.id.search_et_input, "搜索商品"},
                {"管理", ManageFragment.class, R.id.nav_title, "爱宠小店"},
        };
        assertEquals(pages.length, tabs.getChildCount());
        for (int i = pages.length - 1; i >= 0; i--) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(pages[i][0], tab.getText().toString());
            tab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tab.isSelected());
            View page = page(activity, (Class<?>) pages[i][1]).getView();
            TextView key = page.findViewById((Integer) pages[i][2]);
            assertEquals(pages[i][3], key.getText().toString());
            assertTrue(key.isShown());
        }
        Fragment members = page(activity, MembersFragment.class);
        assertEquals(MembersFragment.sTitle.length, ((TabLayout) members.getView().findViewById(R.id.tabLayout)).getTabCount());
        Fragment manage = page(activity, ManageFragment.class);
        assertEquals(9, ((GridView) manage.getView().findViewById(R.id.home_grid_view)).getAdapter().getCount());

        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("爱宠小店", ((TextView) header.findViewById(R.id.header_shop)).getText().toString());
        assertEquals("商业版", ((TextView) header.findViewById(R.id.header_level)).getText().toString());
        assertEquals("登录者：张三", ((TextView) header.findViewById(R.id.login_user)).getText().toString());
        assertEquals("店长", ((TextView) header.findViewById(R.id.login_group)).getText().toString());
    }

    @Test
    public void productScannerPutsTheCodeInTheCartOfTheSaleAndCloses() {
        CurrentConsume line = new CurrentConsume();
        line.id = "1";
        line.name = "狗粮";
        ConsumePackage cart = new ConsumePackage();
        cart.lists = new ArrayList<>(Collections.singletonList(line));
        server.ok(cart);
        UserInfo member = new UserInfo();
        member.phone = "13900000000";
        Intent intent = new Intent().putExtra("user", member);
        Activity activity = Robolectric.buildActivity(ScannerProductActivity.class, intent).setup().get();

        assertEquals("扫一扫", ((TextView) activity.findViewById(R.id.nav_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.scanner_code)).setText("6901234567890");
        activity.findViewById(R.id.scanner_go).performClick();
        waitFor(activity::isFinishing);

        TestServer.Request request = server.last();
        assertEquals("/Cashier/index", request.path);
        assertEquals("barcode_in", request.form.get("act"));
        assertEquals("6901234567890", request.form.get("barcode"));
        assertEquals("13900000000", request.form.get("key"));
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private static Fragment page(TabMainActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not a page");
    }
}
