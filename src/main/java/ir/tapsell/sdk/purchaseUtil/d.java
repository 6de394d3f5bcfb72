package ir.tapsell.sdk.purchaseUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// What a refresh gathers: product details and purchases, both by product id.
class d {
    final Map<String, f> a = new LinkedHashMap<>();
    final Map<String, e> b = new LinkedHashMap<>();

    // Owned product ids of the given item type.
    List<String> a(String itemType) {
        List<String> ids = new ArrayList<>();
        for (e p : b.values()) {
            if (itemType.equals(p.a)) {
                ids.add(p.g);
            }
        }
        return ids;
    }

    void a(e purchase) {
        b.put(purchase.g, purchase);
    }

    void a(f details) {
        a.put(details.a, details);
    }

    boolean b(String id) {
        return a.containsKey(id);
    }

    boolean c(String id) {
        return b.containsKey(id);
    }
}
