/*
 * Binds to a billing service given by the constructor's action and package, reads this app's owned
 * items and their details, and hands the matched records to t1.a. b() must run first, and it only
 * starts an asynchronous bind; the connection callback sets setupDone once in-app billing is
 * supported, and b(String) does nothing until then. b(String) pages through getPurchases, asks
 * getSkuDetails for the owned ids, and sends the joined records only when both sides are non-empty
 * and isIabEnabled allows. billingService and setupDone are shared between the connection
 * callbacks and the query methods.
 */
package ir.tapsell.sdk.purchaseUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import ir.tapsell.sdk.a1;
import ir.tapsell.sdk.m1;
import ir.tapsell.sdk.models.requestModels.IabInventoryModel;
import ir.tapsell.sdk.models.responseModels.DefaultErrorModel;
import ir.tapsell.sdk.o0;
import ir.tapsell.sdk.p;
import ir.tapsell.sdk.t1;
import ir.tapsell.sdk.y;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;

public class c {


    /**
     * Set from the binder on connect and cleared on disconnect; the query methods check setupDone
     * before using it.
     */
    IInAppBillingService billingService;
    ServiceConnection serviceConnection;
    // enables debug logging
    boolean debugLogging = false;
    // true once the billing service is bound and supports in-app billing
    private boolean setupDone = false;
    private Context context;
    // whether the billing service supports subscriptions
    private boolean subscriptionsSupported = false;
    /**
     * Holds the constructor's ownerId, which buildRecord copies into each record and logDebug
     * appends to its tag.
     */
    public String a;
    private String serviceAction;
    private String servicePackage;

    public c(String ownerId, String serviceAction, String servicePackage, Context context) {
        this.a = ownerId;
        this.serviceAction = serviceAction;
        this.servicePackage = servicePackage;
        this.context = context;
    }

    /**
     * Returns 0 after the last page, 3 when setup is not done, the service's nonzero code, or
     * -1002 when a page lacks one of the three lists. Purchases are added to inv page by page, so
     * a failure on a later page leaves the earlier pages' purchases in inv.
     */
    private int queryPurchases(d inv, String itemType) throws RemoteException, JSONException {
        if (!setupDone) {
            return 3;
        } else {
            logDebug("Querying owned items, item type: " + itemType);
            logDebug("Package name: " + this.context.getPackageName());

            String continueToken = null;

            do {
                // The binding can drop between pages; onServiceDisconnected clears setupDone and
                // billingService.
                if (!setupDone) {
                    return 3;
                }

                logDebug("Calling getPurchases with continuation token: " + continueToken);

                // API version 3 is passed, and continueToken is null for the first page.
                Bundle ownedItems = this.billingService.getPurchases(3, this.context.getPackageName(), itemType, continueToken);

                int response = this.getResponseCodeFromBundle(ownedItems);
                logDebug("Owned items response: " + a(response));

                if (response != 0) {
                    logDebug("getPurchases() failed: " + a(response));
                    return response;
                }

                if (!ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST") || !ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST") || !ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                    logDebug("Bundle returned from getPurchases() doesn't contain required fields.");
                    return -1002;
                }

                ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

                // The three lists are read at the same index, and the loop is bounded by the data
                // list, so the signature and item lists must be at least as long.
                for (int i = 0; i < purchaseDataList.size(); i++) {
                    String purchaseData = purchaseDataList.get(i);
                    String signature = signatureList.get(i);
                    String sku = ownedSkus.get(i);
                    e pd = new e(itemType, purchaseData, signature);
                    inv.addPurchase(pd);
                }

                // A null or empty token ends the loop, and a non-empty one requests the next page.
                continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                logDebug("Continuation token: " + continueToken);
            } while (!TextUtils.isEmpty(continueToken));

            return 0;
        }
    }

    /**
     * Joins one purchase with the details for the same key: id, order, time, state and payload
     * come from the purchase, and title, description, price and currency come from the details.
     */
    private a buildRecord(e pData, f skuDetails) {

        return new a.Builder().productId(pData.productId)
                .orderId(pData.orderId)
                .purchaseTime(pData.purchaseTime)
                .purchaseState(pData.purchaseState)
                .ownerId(a)
                .developerPayload(pData.developerPayload)
                .title(skuDetails.title)
                .description(skuDetails.description)
                .price(skuDetails.price)
                .currency(skuDetails.currencyCode)
                .build();
    }

    // Maps a billing response code to a readable description.
    public static String a(int responseCode) {
        String[] iab_msgs = "0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned".split("/");
        String[] iabhelper_msgs = "0:OK/-1001:Remote exception during initialization/-1002:Bad response received/-1003:TapsellPurchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/-1009:Subscriptions not available/-1010:Invalid consumption attempt".split("/");
        // Codes at or below -1000 index the second table by -1000 minus the code, so -1003 gives
        // index 3, "-1003:TapsellPurchase signature verification failed". Other codes index the
        // first table directly, so 7 gives "7:Item Already Owned". Codes outside a table get a
        // generic text, so -1020 gives "-1020:Unknown IAB Manager Error" and -5 gives
        // "-5:Unknown".
        if (responseCode <= -1000) {
            int index = -1000 - responseCode;
            return index >= 0 && index < iabhelper_msgs.length ? iabhelper_msgs[index] : String.valueOf(responseCode) + ":Unknown IAB Manager Error";
        } else {
            return responseCode >= 0 && responseCode < iab_msgs.length ? iab_msgs[responseCode] : String.valueOf(responseCode) + ":Unknown";
        }
    }


    /**
     * Asks only for ids that inv already holds as owned of itemType, so it must run after
     * queryPurchases. With no owned ids it returns 0 before the setup check and without calling
     * the service.
     */
    private int querySkuDetails(d inv, String itemType) throws RemoteException, JSONException {
        logDebug("Querying SKU details.");
        ArrayList<String> skuList = new ArrayList<>();
        skuList.addAll(inv.getOwnedProductIds(itemType));
        if (skuList.size() == 0) {
            logDebug("queryPrices: nothing to do because there are no SKUs.");
            return 0;
        } else {
            Bundle querySkus = new Bundle();
            querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
            if (!setupDone) {
                return 3;
            } else {
                Bundle skuDetails = this.billingService.getSkuDetails(3, this.context.getPackageName(), itemType, querySkus);
                // A bundle without DETAILS_LIST is a failure: its response code is returned if
                // nonzero, and -1002 otherwise, since the bundle carries nothing usable.
                if (!skuDetails.containsKey("DETAILS_LIST")) {
                    int response = this.getResponseCodeFromBundle(skuDetails);
                    if (response != 0) {
                        logDebug("getSkuDetails() failed: " + a(response));
                        return response;
                    } else {
                        logDebug("getSkuDetails() returned a bundle with neither an error nor a detail list.");
                        return -1002;
                    }
                } else {
                    ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");

                    Iterator<String> iterator = responseList.iterator();

                    while (iterator.hasNext()) {
                        String thisResponse = iterator.next();
                        f details = new f(itemType, thisResponse);
                        logDebug("Got sku details: " + details);
                        // Each raw detail string is wrapped with its item type and added to inv,
                        // where buildPurchaseInventory later matches it to a purchase by key.
                        inv.addSkuDetails(details);
                    }

                    return 0;
                }
            }
        }
    }

    /**
     * Only purchases for which details were also returned produce a record.
     */
    private b buildPurchaseInventory(d inventory) {

        b purchaseInventory = new b();

        // Iterates purchase keys, so details with no matching purchase are never looked at.
        for (String key : inventory.purchases.keySet()) {
            if (inventory.hasPurchase(key) && inventory.hasDetails(key)) {
                a purchaseRecord = buildRecord(inventory.purchases.get(key), inventory.skuDetails.get(key));
                purchaseInventory.add(purchaseRecord);
            }

        }
        return purchaseInventory;
    }


    /**
     * Returns without sending when no purchase matched its details. Any Exception while building
     * or dispatching the request is caught and passed to y.a, so none reaches b(String); the
     * callbacks are empty, so the outcome of the send is not observed.
     */
    private static void sendInventory(b inventory, Context context) {
        try {
            if (inventory.a.isEmpty()) {
                return;
            }

            final IabInventoryModel inventoryModel = new IabInventoryModel();
            inventoryModel.setUserExtraInfo(p.v().H());
            inventoryModel.setData(inventory);

            t1.a(inventoryModel, context, new o0<Void, DefaultErrorModel>() {
                @Override
                public void a(Call<Void> call, DefaultErrorModel defaultErrorModel) {

                }

                @Override
                public void a(Call<Void> call, Throwable t) {

                }

                @Override
                public void b(Call<Void> call, Void response) {


                }
            });

        } catch (Exception ignored) {
            y.a("StoreHandler", ignored);
        }
    }

    private boolean isIabEnabled() {
        // When m1.f() returns null, sending counts as enabled; otherwise its isIabEnabled value
        // decides.
        return m1.f() != null ? m1.f().isIabEnabled() : true;
    }

    private boolean hasPurchasesAndDetails(d inventory) {
        // Both the details and the purchases of the inventory must be non-empty.
        return inventory.skuDetails.size() > 0 && inventory.purchases.size() > 0;
    }

    /**
     * A missing code counts as 0, an Integer is returned as is, and a Long is narrowed to int. Any
     * other type throws RuntimeException, which b(String) does not convert to a1.
     */
    int getResponseCodeFromBundle(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            logDebug("Bundle with null response code, assuming OK (known issue)");
            return 0;
        } else if (code instanceof Integer) {
            return (Integer) code;
        } else if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        } else {
            logDebug("Unexpected type for bundle response code.");
            logDebug(code.getClass().getName());
            throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
        }
    }

    /**
     * Logs only while debugLogging is true, under the tag "StoreHandler_" plus the owner id.
     */
    void logDebug(String message) {
        if (debugLogging) {
            Log.d("StoreHandler_" + a, message);
        }

    }


    /**
     * Does nothing once setupDone is true. Otherwise it builds a new connection and binds only if
     * queryIntentServices finds a matching service; setupDone is still false when this returns, so
     * an immediate b(String) call does nothing.
     */
    public void b() {

        if (setupDone) {
            return;
        }

        logDebug("In start setup");
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder service) {
                logDebug("Billing service connected.");
                billingService = IInAppBillingService.Stub.asInterface(service);
                String pkgName = context.getPackageName();

                try {
                    int billingSupported;
                    logDebug("Checking for in-app billing 3 support.");
                    // Version 3 with item type "inapp" must answer 0 for setup to continue.
                    billingSupported = billingService.isBillingSupported(3, pkgName, "inapp");
                    // Without in-app support setupDone stays false, so every query returns early.
                    if (billingSupported != 0) {
                        subscriptionsSupported = false;
                        return;
                    }

                    billingSupported = billingService.isBillingSupported(3, pkgName, "subs");

                    if (billingSupported == 0) {
                        logDebug("Subscriptions AVAILABLE.");
                        subscriptionsSupported = true;
                    } else {
                        logDebug("Subscriptions NOT AVAILABLE. Response: " + billingSupported);
                    }
                    // Set only after the in-app check passes. Missing subscription support only
                    // leaves subscriptionsSupported false.
                    setupDone = true;
                } catch (RemoteException e) {
                    // setupDone is left false, so later queries keep returning early until a new
                    // bind succeeds.
                    logDebug("Problem in setup");
                    e.printStackTrace();
                    return;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                logDebug("Billing service disconnected.");
                billingService = null;
                // With setupDone false, a later b() call builds a new connection and binds again.
                setupDone = false;
            }
        };
        Intent serviceIntent = new Intent(serviceAction);
        // setPackage limits the intent to servicePackage; if that package offers no matching
        // service, queryIntentServices returns an empty list and no bind is tried.
        serviceIntent.setPackage(servicePackage);


        PackageManager packageManager = context.getPackageManager();

        List<ResolveInfo> services = packageManager.queryIntentServices(serviceIntent, 0);
        if (!services.isEmpty()) {
            logDebug("Bound service.");
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            logDebug("Billing service unavailable on device.");
        }
    }


    /**
     * Returns silently while setup is not done. A nonzero query result is thrown as a1 with that
     * code, and RemoteException and JSONException become a1 with -1001 and -1002, which a(int)
     * reads as a remote exception and a bad response.
     */
    public void b(String itemType) throws a1 {
        // A fresh inv for each call keeps results from earlier refreshes out of this one.
        d inv = new d();
        if (!setupDone) return;
        try {
            String message;
            int purchasesResult = queryPurchases(inv, itemType);
            if (purchasesResult != 0) {
                message = "Error refreshing inventory (querying owned items).";
                throw new a1(purchasesResult, message);
            }


            // Details are always requested with "inapp", whatever itemType was passed, and
            // querySkuDetails takes the owned ids of that type from inv.
            int skuResult = querySkuDetails(inv, "inapp");
            if (skuResult != 0) {
                message = "Error refreshing inventory (querying prices of items).";
                throw new a1(skuResult, message);

            }

            // Sends only when the inventory has both details and purchases and sending is enabled.
            if (hasPurchasesAndDetails(inv) && isIabEnabled()) {
                logDebug("Sending inventory");
                sendInventory(buildPurchaseInventory(inv), context);
            } else {
                logDebug("Not sending inventory.");
            }
        } catch (RemoteException e) {
            throw new a1(-1001, "Remote exception while refreshing inventory.", e);
        } catch (JSONException jse) {
            throw new a1(-1002, "Error parsing JSON response while refreshing inventory.", jse);
        }
    }
}
