/*
 * Robolectric tests that sign in against the test server, open the main screen's mall tab and walk
 * from there into promotions, the filtered catalogue, a product's detail and the cart. Each check
 * looks at two things: the views on screen, and the rows or last requests the server's store
 * recorded. The helpers reach every screen by the same taps a user makes (mall() first, then a
 * tap, then next() for the activity that started). Server answers arrive asynchronously, so
 * lookups of fragment pages, product rows and texts all poll through waitFor. titles() and
 * pieces() turn a screen's product list and the cart table into plain values that can be compared
 * with expected orders and counts.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.mvp.ui.fragment.ActivityFragment;
import com.zc.clb.mvp.ui.fragment.Mall2Fragment;
import com.zc.clb.mvp.ui.fragment.MallHotFragment;
import com.zc.clb.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.frames;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.settle;
import static com.zc.clb.TestServer.started;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The supply mall's home and catalogue (the 商城 tab, the promotions, the product list
 * and a product's detail, and putting products in the cart) after signing in against the backend
 * stand-in, whose mall.json holds the dealers, brands, products and promotions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone: the home shows its strip and a few hot products
public class MallJobsTest extends JobsTest {
    @Test
    public void theMallHomeShowsBannersCategoriesThePromotionWithItsCountdownAndHotProductsPerPetType() throws Exception {
        // Every test starts from a fresh sign-in, because mall() launches the app and logs in
        // anew.
        TabMainActivity main = mall();
        View home = home(main);
        ViewPager banners = home.findViewById(R.id.paradise_viewPager);
        waitFor(() -> banners.getAdapter() != null);
        // The indicator holds one dot per banner page, so 2 children means the banners adapter was
        // filled with two pages.
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.layout_mall_point)).getChildCount());

        // The promotion that ends first, its products in the strip, and the time left until its stored end.
        TextView strip = home.findViewById(R.id.mall_name);
        // The strip is expected to show the promotion with row id 1, and the countdown below is
        // computed from that same row's endtime.
        waitFor(() -> text(strip).equals("满200元减20元"));
        assertNotNull(find(home.findViewById(R.id.rv_content), "好味成犬粮"));
        assertNotNull(find(home.findViewById(R.id.rv_content), "喵趣成猫粮"));
        long end = Long.parseLong(server.store().get("mall_activities", "1").str("endtime"));
        // Whole days left, using integer division by 86400 seconds. For example, 200000 seconds
        // left gives 2 days.
        long days = (end - System.currentTimeMillis() / 1000) / 86400;
        TextView countdown = home.findViewById(R.id.mall_hd_time);
        // Either day count is accepted, because the screen computes its own remaining time at a
        // slightly different moment than the test does.
        waitFor(() -> text(countdown).startsWith(" " + days + " 天") || text(countdown).startsWith(" " + (days - 1) + " 天"));
        String before = text(countdown);
        // Advancing the main looper by one second must change the countdown text, which shows that
        // the countdown ticks while the home is visible.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> !before.equals(text(countdown)));

        // Hot products of the pet type, the best sold first; the cart bar hides while the cart is empty.
        View dogs = hot(main, 0);
        // Within the dog tab (type 0), the best-selling product comes first.
        waitFor(() -> titles(dogs).equals(Arrays.asList("好味鸡肉干", "好味成犬粮")));
        // The tab's text view is found, but the click goes to its parent because the parent is the
        // tab view that takes the click.
        click((View) find(home.findViewById(R.id.tabLayout), "猫用").getParent());
        // frames() lets the tab switch and the new page lay out before the cat page (type 1) is
        // looked up.
        frames(main);
        View cats = hot(main, 1);
        waitFor(() -> titles(cats).equals(Arrays.asList("宠乐逗猫棒", "喵趣成猫粮")));
        assertEquals(View.GONE, home.findViewById(R.id.mall_view_bottom).getVisibility());

        // A category of the grid (零食) opens the catalogue with its products.
        AdapterView<?> grid = home.findViewById(R.id.mall_grid_view_top);
        // Position 1 of the category grid is the snack category. The click sends the grid's own
        // item id, so the listener sees what a real tap would send.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        // Only the intent is checked here. The activity is then built from that same intent, so
        // the catalogue receives the tid and type the home put in.
        Intent opened = started(MallProductActivity.class);
        assertEquals("19", opened.getStringExtra("tid"));
        assertEquals(MallProductActivity.TYPE1, opened.getIntExtra("type", 0));
        MallProductActivity snacks = Robolectric.buildActivity(MallProductActivity.class, opened).setup().get();
        waitFor(() -> titles(snacks.getWindow().getDecorView()).equals(Arrays.asList("好味鸡肉干")));
    }

    /**
     * The extra row is a type 5 promotion. page() adds one to the tab index, so it appears on tab
     * index 4. Its derate of 85 is expected to be shown as 8.5折.
     */
    @Test
    public void promotionsAreListedByType() throws Exception {
        // 萌宠食品总代 also takes 15% off its dog food from 200 spent.
        server.store().insert("mall_activities", new Store.Row().with("agentid", "2").with("type", "5").with("title", "狗粮满折")
                .with("range", "1").with("buy", "200").with("derate", "85").with("largess", "").with("begintime", "1704067200")
                .with("endtime", "4102444800").with("goodsids", "1"));
        // The list opens on tab index 0 (type 1). The other pages only fill once their tab is
        // clicked.
        MallActivityListActivity list = promotions();
        waitFor(() -> find(page(list, 0), "满200元减20元") != null);
        assertNotNull(find(page(list, 0), "好味成犬粮"));
        click((View) find(list.findViewById(R.id.tabLayout), "满金额送商品").getParent());
        waitFor(() -> find(page(list, 1), "满100送商品1") != null);
        assertNotNull(find(page(list, 1), "好味鸡肉干"));
        click((View) find(list.findViewById(R.id.tabLayout), "满数量打折").getParent());
        // Page index 3 is reached through the 满数量打折 tab.
        waitFor(() -> find(page(list, 3), "满50打折9折") != null);
        assertNotNull(find(page(list, 3), "宠乐仓鼠木屑"));
        click((View) find(list.findViewById(R.id.tabLayout), "满金额打折").getParent());
        waitFor(() -> find(page(list, 4), "好味成犬粮") != null);
        // The title built from buy 200 and derate 85 must appear on the type 5 page, next to the
        // product whose goodsids entry is 1.
        assertEquals("满200打折8.5折", text(page(list, 4).findViewById(R.id.mall_name)));
    }

    @Test
    public void theCatalogueIsFilteredByPetTypeCategoryDealerAndBrandAndSearchedByKey() throws Exception {
        MallProductActivity catalogue = catalogue();
        // Six titles means the whole unfiltered first page arrived.
        waitFor(() -> titles(catalogue.getWindow().getDecorView()).size() == 6);
        // Without settling, the pending next-page request could answer after a filter and change
        // the list under the next assertions.
        settle(); // the next page asked for while the first one showed (none comes)

        // 筛选: a pet type and a small category of the tree; 重置 clears them for the next filters.
        panel(catalogue, "筛选", "猫用");
        click(find(catalogue.getWindow().getDecorView(), "玩具"));
        click(find(catalogue.getWindow().getDecorView(), "确定"));
        waitFor(() -> titles(catalogue.getWindow().getDecorView()).equals(Arrays.asList("宠乐逗猫棒")));
        // The last lists request must carry both filters at once: the pet type and the small
        // category.
        assertEquals(Arrays.asList("2", "10"), Arrays.asList(server.last("lists").str("pettype"), server.last("lists").str("scatid")));
        // 重置 clears the chosen pet type and category, so the dealer and brand filters below are
        // checked on their own.
        panel(catalogue, "筛选", "重置");

        panel(catalogue, "代理商", "萌宠食品总代");
        waitFor(() -> titles(catalogue.getWindow().getDecorView()).equals(Arrays.asList("好味成犬粮", "喵趣成猫粮", "好味鸡肉干")));
        // The brand filter narrows the dealer's three products to two. The earlier filter is still
        // applied.
        panel(catalogue, "品牌", "好味");
        waitFor(() -> titles(catalogue.getWindow().getDecorView()).equals(Arrays.asList("好味成犬粮", "好味鸡肉干")));
        ((TextView) catalogue.findViewById(R.id.search_et_input)).setText("鸡肉");
        click(catalogue.findViewById(R.id.search_btn));
        waitFor(() -> titles(catalogue.getWindow().getDecorView()).equals(Arrays.asList("好味鸡肉干")));
        // The typed key is sent as searchresult together with the filters still in force, leaving
        // one product.
        assertEquals("鸡肉", server.last("lists").str("searchresult"));
    }

    @Test
    public void aPromotionListsItsProducts() throws Exception {
        MallActivityListActivity list = promotions();
        waitFor(() -> find(page(list, 0), "满200元减20元") != null);
        click(find(page(list, 0), "满200元减20元"));
        MallProductActivity products = next(MallProductActivity.class);
        // A promotion opens the shared catalogue activity, titled for that promotion's products.
        assertEquals("活动产品", text(products.findViewById(R.id.nav_title)));
        waitFor(() -> titles(products.getWindow().getDecorView()).equals(Arrays.asList("好味成犬粮", "喵趣成猫粮")));
        // The product list is fetched by the promotion's comma-joined goodsids, not by a category.
        assertEquals("1,2", server.last("activitychildtypelist").str("goodsids"));
    }

    @Test
    public void aProductShowsItsPricesPromotionsAndProperties() throws Exception {
        MallProductDetailActivity detail = detail();
        waitFor(() -> text(detail.findViewById(R.id.product_title)).equals("好味成犬粮"));
        // Prices are shown with two decimals after the label.
        assertEquals("批发价：￥120.00", text(detail.findViewById(R.id.product_pf)));
        assertEquals("零售价：￥168.00", text(detail.findViewById(R.id.product_ls)));
        // The product's promotion shows as a label, and each of its properties shows as a cell in
        // the property grid.
        assertNotNull(find(detail.findViewById(R.id.laybel_layout), "满200元减20元"));
        assertNotNull(find(detail.findViewById(R.id.mall_p_grid_view), "10kg"));
        assertNotNull(find(detail.findViewById(R.id.mall_p_grid_view), "20kg"));
        // The cart count reads 0 here, because no test shares a cart with another.
        assertEquals("0", text(detail.findViewById(R.id.mall_p_gwc_number)));
    }

    @Test
    public void productsPutInTheCartFromEachPlaceRaiseTheCountTheCartBarShows() throws Exception {
        // The home's hot list.
        TabMainActivity main = mall();
        View dogs = hot(main, 0);
        click(product(dogs, "好味成犬粮").findViewById(R.id.mall_p_cart));
        // pieces() reads the stored cart, so this waits for the server's write, not for the
        // screen.
        waitFor(() -> pieces() == 1);
        View bar = home(main).findViewById(R.id.mall_view_bottom);
        // The cart bar hides while the cart is empty. One piece must make it visible and show the
        // count.
        waitFor(() -> bar.getVisibility() == View.VISIBLE && text(bar.findViewById(R.id.cashier_shopping_number)).equals("1"));
        assertEquals("￥120.00", text(bar.findViewById(R.id.cashier_shopping_price)));

        // The catalogue.
        click(home(main).findViewById(R.id.search_et_input));
        MallProductActivity catalogue = next(MallProductActivity.class);
        View list = catalogue.getWindow().getDecorView();
        View catalogueBar = catalogue.findViewById(R.id.mall_view_bottom);
        // A newly opened catalogue reads the cart that already exists, so its bar starts at 1
        // before anything is added here.
        waitFor(() -> text(catalogueBar.findViewById(R.id.cashier_shopping_number)).equals("1"));
        click(product(list, "宠乐逗猫棒").findViewById(R.id.mall_p_cart));
        waitFor(() -> pieces() == 2);
        waitFor(() -> text(catalogueBar.findViewById(R.id.cashier_shopping_number)).equals("2"));

        // A promotion's products.
        click(home(main).findViewById(R.id.mall_main_header_more));
        MallActivityListActivity promotions = next(MallActivityListActivity.class);
        waitFor(() -> find(page(promotions, 0), "满200元减20元") != null);
        click(find(page(promotions, 0), "满200元减20元"));
        MallProductActivity products = next(MallProductActivity.class);
        View productsBar = products.findViewById(R.id.mall_view_bottom);
        click(product(products.getWindow().getDecorView(), "好味成犬粮").findViewById(R.id.mall_p_cart));
        // Each cart tap in a list adds one piece, so three taps on three screens give 3.
        waitFor(() -> pieces() == 3);
        waitFor(() -> text(productsBar.findViewById(R.id.cashier_shopping_number)).equals("3"));

        // A product's detail: a property and a number typed into the quantity popup.
        click(product(products.getWindow().getDecorView(), "喵趣成猫粮").findViewById(R.id.mall_product_title));
        MallProductDetailActivity detail = next(MallProductDetailActivity.class);
        waitFor(() -> find(detail.findViewById(R.id.mall_p_grid_view), "5kg") != null);
        // The click goes to the tag's parent cell, because the text view inside it does not take
        // the click.
        click((View) find(detail.findViewById(R.id.mall_p_grid_view), "5kg").getParent()); // the tag's cell
        click(detail.findViewById(R.id.mall_p_add));
        // The quantity popup is the latest popup window the application shows. Its views are
        // reached through its content view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.buy_number)).setText("2");
        // The typed 2 is raised by one to 3. 确定 then adds three pieces, giving 3 + 3 = 6 in the
        // detail's cart count.
        click(popup.getContentView().findViewById(R.id.buy_item_add));
        click(popup.getContentView().findViewById(R.id.buy_go));
        waitFor(() -> text(detail.findViewById(R.id.mall_p_gwc_number)).equals("6"));
        assertEquals("￥668.00", text(detail.findViewById(R.id.mall_p_gwc_price)));
        // The cart row is picked by the chosen property, so it is the 5kg line added with the
        // quantity of 3.
        Store.Row line = server.store().first("mall_cart", row -> row.str("propertyid").equals("4"));
        assertEquals("3", line.str("numbers"));
        assertEquals("2", line.str("productid"));
        assertEquals("2", line.str("agentid"));
        // Lines put in from the detail are stored as selected for checkout, under the product's
        // dealer.
        assertEquals("1", line.str("selected"));
    }

    /** The main screen after signing in, on its 商城 tab. */
    private static TabMainActivity mall() throws Exception {
        // Launching and signing in land on the main screen. frames() after the tab click lets the
        // mall fragment attach and show before anyone reads it.
        launch();
        signIn(next(LoginActivity.class), Store.accountPhone(), Store.accountPassword());
        TabMainActivity main = next(TabMainActivity.class);
        click(find(main.findViewById(R.id.tabmain_indicator), "商城"));
        frames(main);
        return main;
    }

    /**
     * The mall home is found by fragment class among the main screen's fragments. An
     * AssertionError stops the test if the fragment is not attached.
     */
    private static View home(TabMainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Mall2Fragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mall home");
    }

    /** The hot products' page of that pet type tab. */
    private static View hot(TabMainActivity main, int tab) {
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        View[] page = new View[1];
        waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Hot pages are told apart by their 0-based "type" argument, which equals the tab
                // index.
                if (fragment instanceof MallHotFragment && fragment.getArguments().getInt("type") == tab) {
                    page[0] = fragment.getView();
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The 满... promotions' list from the home's 更多. */
    private static MallActivityListActivity promotions() throws Exception {
        TabMainActivity main = mall();
        // 更多 in the home's header opens the promotions list.
        click(home(main).findViewById(R.id.mall_main_header_more));
        return next(MallActivityListActivity.class);
    }

    private static MallProductActivity catalogue() throws Exception {
        TabMainActivity main = mall();
        // The home's search field opens the unfiltered catalogue, rather than taking typed input.
        click(home(main).findViewById(R.id.search_et_input));
        return next(MallProductActivity.class);
    }

    private static MallProductDetailActivity detail() throws Exception {
        TabMainActivity main = mall();
        // Tapping the title, not the cart button, opens the detail.
        click(product(hot(main, 0), "好味成犬粮").findViewById(R.id.mall_product_title));
        return next(MallProductDetailActivity.class);
    }

    /** The promotions' page of that tab. */
    private static View page(MallActivityListActivity list, int tab) {
        View[] page = new View[1];
        waitFor(() -> {
            for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
                // Promotion pages carry 1-based types, so the tab index is raised by one. For
                // example, tab 4 matches type 5.
                if (fragment instanceof ActivityFragment && fragment.getArguments().getInt("type") == tab + 1) {
                    page[0] = fragment.getView();
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Opens the catalogue's panel of that tab and picks the item. */
    private static void panel(MallProductActivity catalogue, String tab, String item) {
        ViewGroup tabs = catalogue.findViewById(R.id.tabLayout);
        // The panel opens from the tab view that is the parent of the found text. The item is then
        // searched for anywhere in the window, because the panel is outside the tab strip.
        click((View) find(tabs, tab).getParent());
        waitFor(() -> find(catalogue.getWindow().getDecorView(), item) != null);
        click(find(catalogue.getWindow().getDecorView(), item));
    }

    /** The product's row (its holder's view) in a list under root, once it shows. */
    private static View product(View root, String name) {
        // Settling first makes the list match the last answer, so the row found is the one that
        // will be tapped.
        settle(); // the list as last answered, so the row found is the one tapped
        View[] title = new View[1];
        // Only a match whose id is mall_product_title counts. The same name shown elsewhere, such
        // as in a promotion strip, is skipped.
        waitFor(() -> (title[0] = find(root, name)) != null && title[0].getId() == R.id.mall_product_title);
        View row = title[0];
        // The walk climbs parents until the next parent is the RecyclerView. The view reached is
        // the item view, which holds the row's cart button.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The pieces in the shop's cart, as the stand-in stores them. */
    private static int pieces() {
        int pieces = 0;
        // Each cart line's numbers field is a quantity, so the sum counts pieces, not lines. For
        // example, lines of 1, 1, 1 and 3 give 6.
        for (Store.Row line : server.store().select("mall_cart", row -> true)) {
            pieces += Integer.parseInt(line.str("numbers"));
        }
        return pieces;
    }

    /** The product titles the screen's lists show, top to bottom. */
    private static List<String> titles(View root) {
        List<String> titles = new ArrayList<>();
        collect(root, titles);
        return titles;
    }

    private static void collect(View view, List<String> titles) {
        // A title counts only if it and all its ancestors are visible, so titles in hidden pages
        // or rows are left out.
        if (view.getId() == R.id.mall_product_title && view.isShown()) {
            titles.add(text(view));
        }
        // The walk is depth-first in child order, so titles come out in layout order, top to
        // bottom for a vertical list.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), titles);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
