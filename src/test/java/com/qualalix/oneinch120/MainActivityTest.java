/*
 * Robolectric tests that build MainActivity, press its tiles, popup menu and permission callback,
 * and check what each one starts or shows. Each test builds the activity with main(), then reads
 * the started intents one at a time through next(), along with the latest toast text. installMyket
 * sets whether the store app counts as installed, and calling it before or after main() gives the
 * install tile different results.
 */
package com.qualalix.oneinch120;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds through StartApp.start, so the activity has finished full setup before the test
     * touches it.
     */
    static MainActivity main() throws Exception {
        return (MainActivity) StartApp.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Adds a package under the store's package name to the shadow package manager, so later
     * lookups find the store installed.
     */
    static void installMyket() {
        PackageInfo myket = new PackageInfo();
        myket.packageName = Constant.MarketPackagename;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(myket);
    }

    // The next intent the activity started, leaving later ones for the next call.
    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares class names only, not packages or extras.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void bannerAndAllFilesAccessAskedOnceWhenRefused() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The all-files-access op is set to errored, so the activity finds that access refused
        // when it starts.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity activity = main();
        assertTrue(((ViewGroup) activity.findViewById(R.id.standardBanner)).getChildCount() > 0);
        // The first started intent is the request for all-files access, aimed at this app's
        // package.
        Intent ask = next(activity);
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", ask.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), ask.getData());
        // A denial for request code 1 brings a toast and no further start, so the activity does
        // not ask again.
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(next(activity));
        assertEquals("برای ذخیره تصاویر اجازه دسترسی لازم است", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installWithoutMyketOpensItsDownloadPage() throws Exception {
        MainActivity activity = main();
        // No store package is installed, so the click only shows a toast and sends the user to the
        // store's download page.
        activity.findViewById(R.id.install).performClick();
        assertEquals("مایکت نصب نیست. در حال هدایت به صفحه نصب...", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse("https://myket.ir/app/ir.mservices.market"), next(activity).getData());
    }

    @Test
    public void installNeedsBillingReady() throws Exception {
        MainActivity activity = main();
        // Unlike the next test, the store is installed only after start, which leaves billing
        // unready, so the click asks the user to sign in instead of paying.
        installMyket();
        activity.findViewById(R.id.install).performClick();
        assertEquals("لطفاً ابتدا وارد حساب مایکت شوید.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installIsPaidBeforeTheGuideOpens() throws Exception {
        installMyket();
        MainActivity activity = main();
        activity.findViewById(R.id.install).performClick();
        // With nothing bought, the payment fails and no guide screen starts.
        assertEquals("پرداخت ناموفق بود.", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        // After markPaid for the same product id, the second click reports success and opens
        // InstallActivty.
        activity.mHelper.markPaid(Constant.PurchaseIdMyket);
        activity.findViewById(R.id.install).performClick();
        assertEquals("پرداخت موفق بود!", ShadowToast.getTextOfLatestToast());
        assertOpens(InstallActivty.class, next(activity));
    }

    @Test
    public void tilesOpenTheirScreensAndLinks() throws Exception {
        MainActivity activity = main();
        // Parallel arrays: clicking tiles[i] must start screens[i].
        int[] tiles = {R.id.gameplay, R.id.gallery, R.id.story, R.id.info, R.id.Setting};
        Class<?>[] screens = {GamePlayActivity.class, PhotoGallery.class, PhotoActivity.class, AboutActivity.class, Settings.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertOpens(screens[i], next(activity));
        }
        activity.findViewById(R.id.support).performClick();
        Intent email = next(activity);
        assertEquals(Uri.parse("mailto:" + Constant.Email), email.getData());
        // Support starts a mailto intent whose subject ends with the app name.
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(activity.getString(R.string.app_name)));
        activity.findViewById(R.id.share).performClick();
        // Share starts an intent that carries the send intent in EXTRA_INTENT, as a chooser does,
        // and the link is read from that inner intent.
        Intent shared = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://myket.ir/app/com.qualalix.oneinch120", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAndMoreNeedMyket() throws Exception {
        MainActivity activity = main();
        // Without the store, both tiles show a toast, each with its own text, and nothing starts.
        activity.findViewById(R.id.rate).performClick();
        assertEquals("مایکت نصب نیست. لطفاً ابتدا مایکت را نصب کنید.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.more).performClick();
        assertEquals("مایکت نصب نیست. لطفاً مایکت را نصب کنید.", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        // Installing the store in the middle of the test is enough here, since these tiles look
        // for it when clicked.
        installMyket();
        activity.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("myket://comment?id=com.qualalix.oneinch120"), next(activity).getData());
        activity.findViewById(R.id.more).performClick();
        assertEquals(Uri.parse("https://myket.ir/developer/dev-00000"), next(activity).getData());
    }

    @Test
    public void longPressShowsHints() throws Exception {
        MainActivity activity = main();
        int[] tiles = {R.id.info, R.id.support, R.id.rate, R.id.more, R.id.share};
        for (int tile : tiles) {
            activity.findViewById(tile).performLongClick();
        }
        // One toast per long press; the last one, from share, carries the share hint.
        assertEquals(tiles.length, ShadowToast.shownToastCount());
        assertEquals("برنامه را به دوستان خود معرفی کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popupMenuOpensItsLinks() throws Exception {
        MainActivity activity = main();
        activity.findViewById(R.id.btnOpenMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        assertEquals(4, menu.size());
        // The listener is called directly, so each item's action is checked without clicking
        // through the popup.
        PopupMenu.OnMenuItemClickListener click = shadowOf(popup).getOnMenuItemClickListener();
        click.onMenuItemClick(menu.findItem(R.id.menu_about));
        assertOpens(AboutActivity.class, next(activity));
        click.onMenuItemClick(menu.findItem(R.id.menu_contact));
        assertEquals(Uri.parse("https://studio.example"), next(activity).getData());
        click.onMenuItemClick(menu.findItem(R.id.menu_gallery));
        assertEquals(Uri.parse("https://www.aparat.com/examplechannel"), next(activity).getData());
        // With no app for tg: links, the tutorial falls back to its https link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/examplechannel"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        click.onMenuItemClick(menu.findItem(R.id.menu_tutorial));
        assertEquals(web.getData(), next(activity).getData());
    }
}
