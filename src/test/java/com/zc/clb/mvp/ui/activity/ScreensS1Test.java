package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.TestServer;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.LoginUser;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.Shop;
import com.zc.clb.mvp.model.entity.UserInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each screen of this part started the way its caller starts it, by a signed-in user: its layout
 * binds, it shows its title, and the screens that load at start ask the backend for their data.
 * Screens are named, not linked, so the ones still out of the build (they wait for TabMainActivity
 * and the statistics screens) are skipped until they come in.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensS1Test {
    private static TestServer server;

    private final String screen;
    private final Consumer<Bundle> extras;
    private final String title;
    private final String act;

    public ScreensS1Test(String screen, Consumer<Bundle> extras, String title, String act) {
        this.screen = screen;
        this.extras = extras;
        this.title = title;
        this.act = act;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(
                row("MainActivity", none(), null, null),
                row("LoginActivity", none(), null, null),
                row("RegisterActivity", none(), "会员注册", null),
                row("RegisterAgreeActivity", none(), "服务使用协议", null),
                row("ForgotPasswordActivity", none(), "找回密码", null),
                row("ReviewActivity", b -> b.putSerializable("shop", shop()), "审核资料", null),
                row("AboutActivity", none(), "关于我们", null),
                row("ChangePasswordActivity", none(), "修改密码", null),
                row("StoreManageActivity", none(), "店铺管理", null),
                row("StatisticalActivity", none(), "统计", null),
                row("TodayActivity", none(), "今日收入", "stat"),
                row("CardConsumptionActivity", b -> b.putString("total", "80.00"), "会员卡消费", "swiping"),
                row("MemberPrepaidActivity", b -> b.putString("total", "300.00"), "会员充值", "deposit"),
                row("SalesActivity", b -> b.putString("total", "128.50"), "今日销售", "lists"),
                row("SalesDetailActivity", b -> b.putSerializable("detail", lines()), "销售详情", null),
                row("FosterIncomeActivity", b -> b.putString("jinri", "260.00"), "寄养收入", "foster"),
                row("MemberAddActivity", none(), "新增会员", null),
                row("MemberEditActivity", b -> b.putSerializable("member", member()), "编辑会员", null),
                row("MembershipGradeActivity", none(), "会员级别设置", null),
                row("MembershipGradeAddEditActivity", none(), "新增会员级别", null),
                row("AddCardActivity", b -> {
                    b.putSerializable("member", member());
                    b.putInt("cardType", 0);
                    b.putString("cardName", "综合卡");
                }, "新增综合卡", "managerlist"),
                row("CardListActivity", b -> b.putSerializable("member", member()), "会员卡", null),
                row("MessageActivity", none(), "消息", null),
                row("MessageItem2Activity", none(), "三日内过生日的宠物", null),
                row("MessageItem3Activity", none(), "库存不足产品", null),
                row("MessageItemUserActivity", b -> {
                    b.putString("act", MessageActivity.ACTION1);
                    b.putString("title", "3日内过生日的会员");
                }, "3日内过生日的会员", null),
                row("AddMessageActivity", none(), "新增提醒", null));
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the application is made: it reads the server's address when it starts.
        server = new TestServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        UserManage.getInstance().saveUser(new LoginUser("7", "tk-s1", "", "宠物小店", "1", "店长", "张三",
                "13800000000", "123456", "1"));
        // Nothing stored yet: every list comes back empty.
        server.answer("0", "", "");
        server.requests.clear();
    }

    @Test
    public void startsAsItsCallerStartsIt() {
        Class<? extends Activity> type = screen(screen);
        assumeTrue(screen + " is not in the build yet", type != null);
        Bundle bundle = new Bundle();
        extras.accept(bundle);
        Intent intent = new Intent().setClassName("com.zc.clb", type.getName()).putExtras(bundle);
        if (screen.equals("MainActivity")) {
            // As the launcher starts it, with nobody signed in: the version check, then login.
            UserManage.getInstance().saveUser(new LoginUser());
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        if (screen.equals("FosterIncomeActivity")) {
            server.ok(fosterLines());
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        settle();

        if (screen.equals("MainActivity")) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.zc.clb.mvp.ui.activity.LoginActivity", next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertTrue(acts().contains("updatevest"));
            return;
        }
        assertFalse(activity.isFinishing());
        if (title != null) {
            assertEquals(title, ((TextView) activity.findViewById(R.id.nav_title)).getText().toString());
        }
        if (act != null) {
            assertTrue(screen + " asks for " + act + ": " + acts(), acts().contains(act));
        }
        if (screen.equals("FosterIncomeActivity")) {
            // Today's foster orders and today's journal, each from its own request.
            assertEquals(1, ((ListView) activity.findViewById(R.id.foster_income_order_list)).getAdapter().getCount());
            assertEquals(1, ((ListView) activity.findViewById(R.id.foster_income_journal_list)).getAdapter().getCount());
            assertTrue(paths().containsAll(Arrays.asList("/Tdconsume/index", "/Journal/index")));
            assertTrue(text(activity.findViewById(R.id.foster_income_total)).contains("+260.0"));
        }
        if (screen.equals("SalesDetailActivity")) {
            String lines = text(activity.findViewById(R.id.sales_detail_list));
            assertTrue(lines, lines.contains("猫粮") && lines.contains("45.00") && lines.contains("x2"));
        }
        controller.pause().stop().destroy();
    }

    private static Object[] row(String screen, Consumer<Bundle> extras, String title, String act) {
        return new Object[]{screen, extras, title, act};
    }

    private static Consumer<Bundle> none() {
        return b -> { };
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(String name) {
        try {
            return (Class<? extends Activity>) Class.forName("com.zc.clb.mvp.ui.activity." + name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Shop shop() {
        Shop shop = new Shop();
        shop.shopid = "12";
        shop.shopname = "宠物小店";
        return shop;
    }

    private static UserInfo member() {
        UserInfo member = new UserInfo();
        member.id = 5;
        member.truename = "王五";
        member.phone = "13700000000";
        return member;
    }

    private static ArrayList<Product> lines() {
        Product food = new Product();
        food.name = "猫粮";
        food.prices = "45.00";
        food.numbers = "2";
        return new ArrayList<>(Collections.singletonList(food));
    }

    /** One foster order, and one journal line: both foster requests read the same fields. */
    private static Map<String, Object> fosterLines() {
        Map<String, Object> line = new HashMap<>();
        line.put("ordernum", "JY001");
        line.put("truename", "李四");
        line.put("petname", "豆豆");
        line.put("phone", "13900000000");
        line.put("amount", "260.00");
        Map<String, Object> data = new HashMap<>();
        data.put("sumbalance", "260.00");
        data.put("lists", Collections.singletonList(line));
        return data;
    }

    /** Lets the requests made at start come back and reach the screen. */
    private static void settle() {
        long until = System.currentTimeMillis() + 600;
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
    }

    private static List<String> acts() {
        List<String> acts = new ArrayList<>();
        for (TestServer.Request request : new ArrayList<>(server.requests)) {
            acts.add(request.form.get("act"));
        }
        return acts;
    }

    private static List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (TestServer.Request request : new ArrayList<>(server.requests)) {
            paths.add(request.path);
        }
        return paths;
    }

    /** All the text under a view, joined. */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
