/*
 * Reads one product's details from JSON: a missing productId throws JSONException, while a missing
 * price, currency code, description or title becomes an empty string.
 */
package ir.tapsell.sdk.purchaseUtil;

import org.json.JSONException;
import org.json.JSONObject;

// One product's details, parsed from a getSkuDetails DETAILS_LIST entry.
class f {
    String productId;
    String price;
    String currencyCode;
    String description;
    String title;

    f(String itemType, String jsonSkuDetails) throws JSONException {
        JSONObject o = new JSONObject(jsonSkuDetails);
        productId = o.getString("productId");
        price = o.optString("price");
        currencyCode = o.optString("price_currency_code");
        description = o.optString("description");
        title = o.optString("title");
    }
}
