package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.TestServer;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.BookingType;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.mvp.model.entity.LoginUser;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductOrder;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Project;
import com.zc.clb.mvp.model.entity.ServiceType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.model.entity.UserInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * Each screen of this part opens with the extras its callers give, shows its title and the views
 * its code binds, and shows what the backend answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensS2Test {
    private static TestServer server;

    // Before the application starts: it reads the server's address once, when it builds the network layer.
    @BeforeClass
    public static void startServer() throws Exception {
        server = new TestServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        LoginUser user = new LoginUser("8", "token-8", "", "宠物小店", "1", "店长", "王店长", "13800000000", "", "3");
        UserManage.getInstance().saveUser(user);
    }

    /** A screen, the extras its caller gives, what the backend answers, and what it then shows. */
    private static class Screen {
        final Class<? extends Activity> type;
        final Bundle extras = new Bundle();
        final Object reply;
        final String title;
        final int viewId;
        final String viewText;

        Screen(Class<? extends Activity> type, Object reply, String title, int viewId, String viewText) {
            this.type = type;
            this.reply = reply;
            this.title = title;
            this.viewId = viewId;
            this.viewText = viewText;
        }

        Screen with(String key, Serializable value) {
            extras.putSerializable(key, value);
            return this;
        }
    }

    @Test
    public void everyScreenOpensAsItsCallersOpenIt() {
        Supplier supplier = new Supplier();
        supplier.id = "3";
        supplier.companyname = "宠粮批发";
        ArrayList<Supplier> suppliers = new ArrayList<>(Collections.singletonList(supplier));
        ProductType type = new ProductType();
        type.id = "1";
        type.catname = "宠物食品";
        type.child = new ArrayList<>();
        ArrayList<ProductType> types = new ArrayList<>(Collections.singletonList(type));
        Product product = new Product();
        product.id = "5";
        product.name = "鸡肉狗粮";
        product.supplierid = "3";
        ServiceType serviceType = new ServiceType();
        serviceType.id = "2";
        serviceType.catname = "洗护";
        BookingType bookingType = new BookingType();
        bookingType.name = "洗澡";
        ProductOrder listed = new ProductOrder();
        listed.order_id = "7";
        listed.order_sn = "W0007";
        ProductOrder order = new ProductOrder();
        order.order_id = "7";
        order.order_sn = "W0007";
        order.username = "张三";
        order.order_state = "20";
        order.ordergoods = new ArrayList<>();
        Project project = new Project();
        project.projectid = "4";
        project.projectname = "房租";
        FosterInfo foster = new FosterInfo();
        foster.id = "4";
        foster.truename = "李四";
        foster.phone = "13900000000";
        foster.price = "30";
        foster.ratio = "100";
        foster.amount = "60";
        foster.deposit = "0";
        List<Object> none = new ArrayList<>();

        List<Screen> screens = Arrays.asList(
                new Screen(SupplierAddEditActivity.class, none, "新增供应商", R.id.supplier_go, "保存"),
                new Screen(SupplierAddEditActivity.class, none, "编辑供应商", R.id.supplier_name, "宠粮批发")
                        .with("supplier", supplier),
                new Screen(ProductListActivity.class, none, "商品", R.id.layout_empty, null),
                new Screen(ProductAddEditActivity.class, none, "新增商品", R.id.add_go, "确认添加")
                        .with("gys", suppliers).with("productTypes", types),
                new Screen(ProductAddEditActivity.class, product, "编辑商品", R.id.add_edit_gys, "宠粮批发")
                        .with("product", product).with("gys", suppliers).with("productTypes", types),
                new Screen(ServiceActivity.class, none, "新增服务", R.id.add_go, "确认添加")
                        .with("serviceTypes", new ArrayList<>(Collections.singletonList(serviceType))),
                new Screen(CancelledListActivity.class, none, "解挂", R.id.layout_empty, null),
                new Screen(BookingAddEditActivity.class, none, "新增预约", R.id.add_go, "确认添加")
                        .with("bookingType", new ArrayList<>(Collections.singletonList(bookingType)))
                        .with("workTime", new ArrayList<>(Arrays.asList("09:00", "10:00"))),
                new Screen(OrderDetailActivity.class, order, "订单详情", R.id.item_user_name, "张三")
                        .with("order", listed),
                new Screen(AddEditBooksActivity.class, none, "新增记账信息", R.id.add_go, "确认添加")
                        .with("project", new ArrayList<>(Collections.singletonList(project))),
                new Screen(AddEditFosterActivity.class, none, "新增寄养", R.id.add_foster_go, "确认提交"),
                new Screen(AddEditFosterActivity.class, none, "编辑寄养", R.id.add_foster_name, "李四")
                        .with("info", foster),
                new Screen(FosterDetailsActivity.class, foster, "寄养详情", R.id.foster_detail_y_s, "60.0")
                        .with("info", foster),
                new Screen(SettlementActivity.class, none, null, R.id.settlement_y_s_j_e, "60元")
                        .with("info", foster),
                new Screen(HistoryConsumptionActivity.class, none, "历史消费", R.id.layout_empty, null));

        for (Screen screen : screens) {
            server.ok(screen.reply);
            Intent intent = new Intent().putExtras(screen.extras);
            Activity activity = Robolectric.buildActivity(screen.type, intent).setup().get();
            String name = screen.type.getSimpleName();
            if (screen.title != null) {
                assertEquals(name, screen.title, text(activity, R.id.nav_title));
            }
            View view = activity.findViewById(screen.viewId);
            try {
                waitFor(() -> view.isShown() && (screen.viewText == null || screen.viewText.equals(text(activity, screen.viewId))));
            } catch (AssertionError e) {
                throw new AssertionError(name + " shows no " + activity.getResources().getResourceEntryName(screen.viewId), e);
            }
        }

        // Without a member, 历史消费 asks for the shop's lines.
        TestServer.Request record = null;
        for (TestServer.Request request : new ArrayList<>(server.requests)) {
            if ("has_consumelist".equals(request.form.get("act"))) {
                record = request;
            }
        }
        assertEquals("", record.form.get("key"));
    }

    @Test
    public void historyListsTheMembersLines() {
        // With the member chosen at the till, the lines asked for are that member's.
        Order line = new Order();
        line.ordernum = "C0001";
        line.name = "洗澡";
        line.numbers = "1";
        line.amount = "50";
        server.ok(Collections.singletonList(line));
        UserInfo member = new UserInfo();
        member.phone = "13700000000";
        Intent intent = new Intent().putExtra("user", member);
        Activity activity = Robolectric.buildActivity(HistoryConsumptionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("订单号：C0001", text(row, R.id.foster_statistics_order));
        assertEquals("洗澡", text(row, R.id.foster_statistics_project));
        TestServer.Request record = server.last();
        assertEquals("/Cashier/index", record.path);
        assertEquals("has_consumelist", record.form.get("act"));
        assertEquals("13700000000", record.form.get("key"));
        assertEquals("1", record.form.get("p"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
