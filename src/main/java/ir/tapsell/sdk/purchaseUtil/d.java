/*
 * Keeps details and purchases in maps that are keyed by product id and keep insertion order;
 * adding an id again replaces its value but keeps its first position.
 */
package ir.tapsell.sdk.purchaseUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// What a refresh gathers: product details and purchases, both by product id.
class d {
    final Map<String, f> skuDetails = new LinkedHashMap<>();
    final Map<String, e> purchases = new LinkedHashMap<>();

    // Owned product ids of the given item type.
    List<String> getOwnedProductIds(String itemType) {
        // Ids come out in the order their purchases were first added; no match gives an empty
        // list, not null.
        List<String> ids = new ArrayList<>();
        for (e p : purchases.values()) {
            if (itemType.equals(p.itemType)) {
                ids.add(p.productId);
            }
        }
        return ids;
    }

    void addPurchase(e purchase) {
        purchases.put(purchase.productId, purchase);
    }

    void addSkuDetails(f details) {
        skuDetails.put(details.productId, details);
    }

    boolean hasDetails(String id) {
        return skuDetails.containsKey(id);
    }

    boolean hasPurchase(String id) {
        return purchases.containsKey(id);
    }
}
