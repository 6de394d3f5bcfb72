// Stand-in for the Myket billing client; there is no store to pay here. Setup succeeds only when
// the Myket app is installed. A purchase answers unpaid unless a test's own call to markPaid has
// marked that product paid on this helper.
package ir.myket.billingclient;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Purchase;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    private final Context context;
    private final Set<String> paid = new HashSet<>();
    private boolean setupDone;

    public IabHelper(Context context, String base64PublicKey) {
        // The public key is dropped, where the Myket helper keeps it to check purchase signatures.
        this.context = context;
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    // For tests alone: from now on the store takes each purchase of this product as paid.
    public void markPaid(String sku) {
        paid.add(sku);
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        try {
            context.getPackageManager().getPackageInfo("ir.mservices.market", 0);
            setupDone = true;
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
        } catch (PackageManager.NameNotFoundException e) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Myket is not installed."));
        }
    }

    public void launchPurchaseFlow(Activity act, String sku, OnIabPurchaseFinishedListener listener, String extraData) {
        // The listener is answered at once, and act and extraData go unused; the Myket helper
        // opens the store's purchase screen and answers from the activity result.
        if (setupDone && paid.contains(sku)) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(sku));
        } else {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "Not paid."), null);
        }
    }
}
