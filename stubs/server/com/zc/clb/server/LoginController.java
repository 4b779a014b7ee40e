// Backend stand-in: Login/index (sign-in, SMS codes, shop registration, password reset, sign-out, the shop review and its photo upload).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts ({@code users}: phone, password, shopid, locked, device) and shops ({@code shops}:
 * status UNREVIEWED until the review documents ({@code audits}) arrive, then REVIEWED). Signing in
 * from a device other than the account's last one needs the SMS code that getcode sent
 * ({@link Store#code}); a locked account answers 80016, a shop waiting for its documents 80017
 * and a rejected one 80018, both with the shop in Data.
 */
public class LoginController implements Server.Controller {
    static final String WRONG_PASSWORD = "80010";
    static final String LOCKED = "80016";
    static final String NOT_REVIEWED = "80017";
    static final String REJECTED = "80018";
    static final String NEW_DEVICE = "80112";
    static final String REFUSED = "80020";

    private static final String PATH = "Login/index";

    @Override
    public void routes(Server server) {
        server.onWithoutToken(PATH, "getcode", this::getcode);
        server.onWithoutToken(PATH, "login", this::login);
        server.onWithoutToken(PATH, "register", this::register);
        server.onWithoutToken(PATH, "editpassword", this::editpassword);
        server.onWithoutToken(PATH, "provinceLists", r -> Reply.ok(cities(r, "0")));
        server.onWithoutToken(PATH, "get_city_lists", r -> Reply.ok(cities(r, r.str("id"))));
        server.onWithoutToken(PATH, "audit", this::audit);
        server.onWithoutToken(PATH, "picUpload", this::picUpload);
        server.on(PATH, "logout", this::logout);
        server.onGet("/Uploads/", (store, name) -> store.file("/Uploads/" + name));
    }

    private Reply getcode(Request r) {
        r.store().issueCode(r.str("phone"));
        return Reply.ok();
    }

    private Reply login(Request r) {
        Store store = r.store();
        Store.Row user = store.user(r.str("phone"));
        if (user == null || !user.str("password").equals(r.str("password"))) {
            return Reply.fail(WRONG_PASSWORD, "账号或密码错误");
        }
        if (user.str("locked").equals("1")) {
            return Reply.fail(LOCKED, "该账号已被锁定");
        }
        Store.Row shop = store.get("shops", user.str("shopid"));
        if (shop.str("status").equals(Store.REJECTED)) {
            return Reply.fail(REJECTED, "店铺审核未通过", shop(shop));
        }
        if (!shop.str("status").equals(Store.REVIEWED)) {
            return Reply.fail(NOT_REVIEWED, "店铺未审核", shop(shop));
        }
        String device = r.str("devNumber");
        boolean knownDevice = user.str("device").isEmpty() || user.str("device").equals(device);
        // No Message: the app asks for the code itself.
        if (!knownDevice && !store.useCode(user.str("phone"), r.str("code"))) {
            return Reply.fail(NEW_DEVICE, "");
        }
        user.put("device", device);
        Map<String, Object> loginUser = new LinkedHashMap<>();
        loginUser.put("id", user.str("id"));
        loginUser.put("token", store.signIn(user, shop.str("id")));
        for (String key : new String[]{"truename", "phone", "role_id", "role_name"}) {
            loginUser.put(key, user.str(key));
        }
        for (String key : new String[]{"shopname", "logo", "shop_level", "isOpenPetPay"}) {
            loginUser.put(key, shop.str(key));
        }
        loginUser.put("shopid", shop.str("id"));
        loginUser.put("shop_status", shop.str("status"));
        loginUser.put("menu", new ArrayList<>());
        return Reply.ok(loginUser);
    }

    private Reply register(Request r) {
        Store store = r.store();
        String phone = r.str("phone");
        if (store.user(phone) != null) {
            return Reply.fail(REFUSED, "该手机号已注册");
        }
        if (!r.str("password").equals(r.str("password2"))) {
            return Reply.fail(REFUSED, "两次输入密码不一致");
        }
        if (!store.useCode(phone, r.str("code"))) {
            return Reply.fail(REFUSED, "验证码错误");
        }
        Store.Row shop = store.insert("shops", new Store.Row().with("shopname", r.str("shopname")).with("parentid", "0")
                .with("shop_level", "0").with("status", Store.UNREVIEWED).with("logo", "").with("isOpenPetPay", "0")
                .with("registercode", r.str("registercode")).with("inputtime", Store.now()));
        store.insert("users", new Store.Row().with("shopid", shop.str("id")).with("phone", phone)
                .with("password", r.str("password")).with("truename", "").with("role_id", "1").with("role_name", "店长")
                .with("locked", "0"));
        return Reply.text(shop.str("id"));
    }

    private Reply editpassword(Request r) {
        Store.Row user = r.store().user(r.str("phone"));
        if (user == null) {
            return Reply.fail(REFUSED, "该手机号未注册");
        }
        if (!r.store().useCode(r.str("phone"), r.str("code"))) {
            return Reply.fail(REFUSED, "验证码错误");
        }
        user.put("password", r.str("password"));
        return Reply.ok();
    }

    private Reply logout(Request r) {
        r.store().signOut(r.str("token"));
        return Reply.ok();
    }

    private static List<Store.Row> cities(Request r, String parentid) {
        return r.store().select("cities", row -> row.str("parentid").equals(parentid));
    }

    /** The review documents: kept as the shop's audit record; the stand-in approves the shop at once. */
    private Reply audit(Request r) {
        Store store = r.store();
        Store.Row shop = store.get("shops", r.str("shopid"));
        if (shop == null) {
            return Reply.fail(REFUSED, "店铺不存在");
        }
        Store.Row audit = new Store.Row().with("shopid", shop.str("id")).with("inputtime", Store.now());
        for (String key : new String[]{"licence", "card", "outroom", "inroom", "truename", "idnumber", "cityid", "address"}) {
            audit.put(key, r.str(key));
        }
        store.insert("audits", audit);
        shop.with("cityid", r.str("cityid")).with("address", r.str("address")).with("status", Store.REVIEWED);
        return Reply.ok();
    }

    /** One photo (multipart, no token): kept under /Uploads/, its path answered as imgsrc. */
    private Reply picUpload(Request r) {
        if (r.files.isEmpty()) {
            return Reply.fail(REFUSED, "没有收到图片");
        }
        Map.Entry<String, byte[]> file = r.files.entrySet().iterator().next();
        String name = file.getKey();
        String path = "/Uploads/" + r.store().insert("uploads", new Store.Row().with("name", name)).str("id")
                + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        r.store().putFile(path, file.getValue());
        return Reply.ok(Collections.singletonMap("imgsrc", path));
    }

    private static Map<String, String> shop(Store.Row shop) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("shopid", shop.str("id"));
        data.put("shopname", shop.str("shopname"));
        return data;
    }
}
