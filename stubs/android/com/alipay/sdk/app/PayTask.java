// Stand-in for the Alipay SDK's PayTask (billing; the served aar needs its own resources and real
// network): there is no payment service here, so every payment answers unpaid: resultStatus 6001
// (cancelled by the user) with a memo saying why. It never answers paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String getVersion() {
        return "stand-in (no payment service)";
    }

    /** Always unpaid: {resultStatus=6001, result="", memo=...}. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "没有可用的支付服务，未付款 (no payment service is available here; nothing was paid)");
        return result;
    }
}
