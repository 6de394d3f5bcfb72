package ir.tapsell.sdk.purchaseUtil;

import org.json.JSONException;
import org.json.JSONObject;

// One product's details, parsed from a getSkuDetails DETAILS_LIST entry.
class f {
    String a; // product id
    String b; // price
    String c; // price currency code
    String d; // description
    String e; // title

    f(String itemType, String jsonSkuDetails) throws JSONException {
        JSONObject o = new JSONObject(jsonSkuDetails);
        a = o.getString("productId");
        b = o.optString("price");
        c = o.optString("price_currency_code");
        d = o.optString("description");
        e = o.optString("title");
    }
}
