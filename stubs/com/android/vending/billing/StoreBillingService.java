// Stand-in for the store app's billing service: a product catalogue and the purchases owned.
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StoreBillingService extends Service {
    public static final int PAGE = 2;
    static final Map<String, String> CATALOGUE = new HashMap<>(); // product id -> details JSON
    static final List<String> OWNED = new ArrayList<>(); // in purchase order

    public static void reset() {
        CATALOGUE.clear();
        OWNED.clear();
    }

    public static void product(String id, String price) {
        CATALOGUE.put(id, new JSONObject(Map.of("productId", id, "type", "inapp", "price", price,
                "title", id, "description", id)).toString());
    }

    public static void own(String id) {
        OWNED.add(id);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IInAppBillingService.Stub() {
            public int isBillingSupported(int api, String pkg, String type) {
                return "inapp".equals(type) || "subs".equals(type) ? 0 : 3;
            }

            public Bundle getSkuDetails(int api, String pkg, String type, Bundle skus) {
                ArrayList<String> list = new ArrayList<>();
                for (String id : skus.getStringArrayList("ITEM_ID_LIST")) {
                    if (CATALOGUE.containsKey(id)) list.add(CATALOGUE.get(id));
                }
                Bundle b = new Bundle();
                // This bundle carries no RESPONSE_CODE, unlike the store's service, which sends
                // one beside DETAILS_LIST; a caller's getInt on it gets the Bundle default 0.
                b.putStringArrayList("DETAILS_LIST", list);
                return b;
            }

            // The token is the index of the next page; none after the last.
            public Bundle getPurchases(int api, String pkg, String type, String token) {
                int from = token == null ? 0 : Integer.parseInt(token), to = Math.min(from + PAGE, OWNED.size());
                ArrayList<String> ids = new ArrayList<>(OWNED.subList(from, to));
                ArrayList<String> data = new ArrayList<>(), sigs = new ArrayList<>();
                for (String id : ids) {
                    data.add(new JSONObject(Map.of("orderId", "o." + id, "packageName", pkg, "productId", id, "purchaseTime",
                            1700000000000L, "purchaseState", 0, "purchaseToken", "t." + id, "developerPayload", "")).toString());
                    // Each signature is an empty string here, where the store gives a signature
                    // over each purchase's data.
                    sigs.add("");
                }
                Bundle b = new Bundle();
                b.putInt("RESPONSE_CODE", 0);
                b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
                b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
                b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", sigs);
                b.putString("INAPP_CONTINUATION_TOKEN", to < OWNED.size() ? String.valueOf(to) : null);
                return b;
            }
        };
    }
}
