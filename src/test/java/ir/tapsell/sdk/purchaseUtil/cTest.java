/*
 * Tests c against a store billing service run in Robolectric. setUp clears StoreBillingService's
 * shared state and lists products p1 to p5, and each test then marks the items it owns. A test
 * either only offers a binder, so the bind intent does not resolve, or also registers the service
 * and its filter through bound(). Log lines under tag t1 are read back as the inventory that was
 * sent.
 */
package ir.tapsell.sdk.purchaseUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.StoreBillingService;

import ir.tapsell.sdk.a1;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class cTest {
    /**
     * c is built with this action and package, and offered intents must match both.
     */
    private static final String ACTION = "example.store.billing.BIND";
    private static final String STORE = "example.store";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName component = new ComponentName(STORE, STORE + ".BillingService");

    @Before
    public void setUp() {
        StoreBillingService.reset();
        for (int i = 1; i <= 5; i++) {
            // Example: i = 3 lists p3 at 3000 Rial.
            StoreBillingService.product("p" + i, i + "000 Rial");
        }
    }

    // The store's billing service answers binds of c's intent with the given binder.
    private void offer(IBinder binder) {
        // Answers only the bind; without the package manager entries in bound(), the intent still
        // does not resolve.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage(STORE), component, binder);
    }

    // Installs the store's service, so the intent resolves, then binds c to it.
    private c bound(IBinder binder) throws Exception {
        offer(binder);
        // Adding the component and its filter makes the action intent resolve to it.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(ACTION));
        return bind();
    }

    private c bind() {
        c store = new c("owner", ACTION, STORE, app);
        store.b();
        // Idling lets a bind started by b() connect before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return store;
    }

    private IBinder storeBinder() {
        // The binder comes from a real service instance that Robolectric builds and sets up.
        return Robolectric.setupService(StoreBillingService.class).onBind(null);
    }

    private List<String> sent() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("t1")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void bindsOnlyWhenTheServiceResolves() throws Exception {
        StoreBillingService.own("p1");
        offer(storeBinder());
        c store = bind();
        // No connection is recorded when the service cannot be resolved, and nothing is sent even
        // though p1 is owned.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        store.b("inapp");
        assertEquals(List.of(), sent());
    }

    @Test
    public void sendsTheOwnedProduct() throws Exception {
        StoreBillingService.own("p2");
        bound(storeBinder()).b("inapp");
        assertEquals(List.of("Sending inventory of 1 records: p2"), sent());
    }

    @Test
    public void sendsNothingWhenNothingIsOwned() throws Exception {
        bound(storeBinder()).b("inapp");
        assertEquals(List.of(), sent());
    }

    @Test
    public void followsTheContinuationToken() throws Exception {
        // Owns 2×PAGE+1 items, one more than two full pages, so reaching all of them needs the
        // continuation token; the log expects p1 to p5.
        for (int i = 1; i <= StoreBillingService.PAGE * 2 + 1; i++) {
            StoreBillingService.own("p" + i);
        }
        bound(storeBinder()).b("inapp");
        assertEquals(List.of("Sending inventory of 5 records: p1 p2 p3 p4 p5"), sent());
    }

    @Test
    public void bundleWithoutListsRaisesBadResponse() throws Exception {
        // Reports billing as supported but returns bundles with no lists, and the test expects an
        // a1 whose a field is -1002.
        c store = bound(new IInAppBillingService.Stub() {
            public int isBillingSupported(int api, String pkg, String type) {
                return 0;
            }

            public Bundle getSkuDetails(int api, String pkg, String type, Bundle skus) {
                return new Bundle();
            }

            public Bundle getPurchases(int api, String pkg, String type, String token) {
                return new Bundle();
            }
        });
        assertEquals(-1002, assertThrows(a1.class, () -> store.b("inapp")).a);
    }

    @Test
    public void describesResponseCodes() {
        assertEquals("0:OK", c.a(0));
        assertEquals("7:Item Already Owned", c.a(7));
        assertEquals("-1002:Bad response received", c.a(-1002));
        // Code 9 falls back to a plain Unknown, while -1011 has its own text.
        assertEquals("9:Unknown", c.a(9));
        assertEquals("-1011:Unknown IAB Manager Error", c.a(-1011));
    }
}
