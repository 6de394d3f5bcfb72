package ir.tapsell.sdk.purchaseUtil;

import org.json.JSONException;
import org.json.JSONObject;

// One purchase, parsed from the in-app billing v3 purchase data JSON.
class e {
    String a; // item type
    String c; // order id
    int e; // purchase state
    long f; // purchase time
    String g; // product id
    String h; // developer payload
    private String i; // purchase token

    e(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        a = itemType;
        c = o.optString("orderId");
        e = o.optInt("purchaseState");
        f = o.optLong("purchaseTime");
        g = o.getString("productId");
        h = o.optString("developerPayload");
        i = o.optString("token", o.optString("purchaseToken"));
    }

    String c() {
        return i;
    }
}
