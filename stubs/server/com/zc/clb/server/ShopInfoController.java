// Backend stand-in: ShopInfo/index (the shop's SMS settings).
package com.zc.clb.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * smsInfo: the SMS settings kept on the token's shop ({@code shops}: contactnum, and iscashier,
 * iscard, istopup, isretreat "1" on / "0" off) as the app's SMSInfo; a setting the shop has not
 * got is off. No act of the app sets them: a test sets them on the shop.
 */
public class ShopInfoController implements Server.Controller {

    @Override
    public void routes(Server server) {
        server.on("ShopInfo/index", "smsInfo", this::smsInfo);
    }

    private Reply smsInfo(Request r) {
        Store.Row shop = r.store().get("shops", r.shopid());
        Map<String, String> info = new LinkedHashMap<>();
        info.put("id", shop.str("id"));
        info.put("shopid", shop.str("id"));
        info.put("contactnum", shop.str("contactnum"));
        for (String setting : new String[]{"iscashier", "iscard", "istopup", "isretreat"}) {
            info.put(setting, shop.str(setting).equals("1") ? "1" : "0");
        }
        return Reply.ok(info);
    }
}
