/*
 * Reads one purchase from its JSON: productId must be present or JSONException is thrown, while
 * other missing fields become an empty string or 0. The item type comes from the caller, not from
 * the JSON.
 */
package ir.tapsell.sdk.purchaseUtil;

import org.json.JSONException;
import org.json.JSONObject;

// One purchase, parsed from the in-app billing v3 purchase data JSON.
class e {
    String itemType;
    String orderId;
    int purchaseState;
    long purchaseTime;
    String productId;
    String developerPayload;

    e(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        this.itemType = itemType;
        orderId = o.optString("orderId");
        purchaseState = o.optInt("purchaseState");
        purchaseTime = o.optLong("purchaseTime");
        productId = o.getString("productId");
        developerPayload = o.optString("developerPayload");
    }
}
