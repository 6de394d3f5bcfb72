/*
 * Home screen of the app: on creation it asks for storage access, starts the ad banner, binds its
 * tiles and menu button, and starts Myket billing setup in the background. The billing setup
 * callback is the only code that writes billingReady. The install tile reads that flag before
 * launching a purchase, so a tap that comes before setup finishes is refused with a toast. Most
 * tiles just open another activity or an external intent. The install tile chains three steps: a
 * check that the store app is installed, the billing flag, and the purchase flow. Only a
 * successful purchase opens the install screen.
 */
package com.qualalix.oneinch120;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.qualalix.oneinch120.util.Util;

import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Purchase;
import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import java.lang.reflect.Field;

public class MainActivity extends AppCompatActivity {
    RelativeLayout Install, GamePlay, Gallery, Story, Info, Support, Rate, MoreApp, Share;
    ImageView Setting;
    Button btnOpenMenu;
    IabHelper mHelper;
    /**
     * Stays false until the asynchronous setup callback reports success, and stays false after a
     * failed setup. Setup is started only once, in onCreate, so after a failure purchases stay
     * blocked for the life of this activity.
     */
    boolean billingReady = false;
    /**
     * Holds one entry. verifyPermissions loops over it and also passes its length as the request
     * code.
     */
    private String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        verifyPermissions();
        tapsell(this);
        // Views must be bound before Onclick and setupPopupMenu run, because those methods set
        // listeners on these fields and would throw on null.
        findbyid();
        mHelper = new IabHelper(this, Constant.PublicKeyMyket);
        // Setup finishes asynchronously. Its result only sets billingReady and writes a log line;
        // the screen itself does not change.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (result.isSuccess()) {
                    billingReady = true;
                    Log.d("Billing", "پرداخت مایکت آماده است");
                } else {
                    billingReady = false;
                    Log.e("Billing", "خطا در راه‌اندازی پرداخت " + result.getMessage());
                }
            }
        });
        Onclick();
        setupPopupMenu();
        tapsell(this);
    }

    private void setupPopupMenu() {
        // A new PopupMenu is built on every tap, so the reflection call and the item listener are
        // set up again each time the menu opens.
        btnOpenMenu.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.getMenuInflater().inflate(R.menu.popup, popupMenu.getMenu());
            try {
                // PopupMenu does not draw item icons by default. This reaches its private helper
                // field by reflection and calls setForceShowIcon(true) on it, so the icons from
                // the menu resource appear.
                Field mPopup = popupMenu.getClass().getDeclaredField("mPopup");
                mPopup.setAccessible(true);
                Object menuPopupHelper = mPopup.get(popupMenu);
                menuPopupHelper.getClass()
                        .getDeclaredMethod("setForceShowIcon", boolean.class)
                        .invoke(menuPopupHelper, true);
            } catch (Exception e) {
                // Any reflection failure, such as a missing field or method, is only printed. The
                // menu still opens, just without icons.
                e.printStackTrace();
            }
            popupMenu.setGravity(Gravity.END);

            popupMenu.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.menu_about) {
                    startActivity(new Intent(MainActivity.this, AboutActivity.class));
                    return true;
                } else if (id == R.id.menu_contact) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example")));
                    return true;
                } else if (id == R.id.menu_gallery) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.aparat.com/examplechannel")));
                    return true;
                } else if (id == R.id.menu_tutorial) {
                    // Starting the app-scheme link throws when no installed app handles it. The
                    // catch then opens the same channel's web page in a browser instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel")));
                    } catch (Exception e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/examplechannel")));
                    }
                    return true;
                }
                // Unmatched item ids return false, so the click is not reported as handled.
                return false;
            });
            popupMenu.show();
        });
    }
    private void tapsell(Activity activity) {
        // Banner loading is chained: the request is made only after initialization succeeds, and
        // the view is filled only after a response arrives. Failures at either step are ignored,
        // leaving the standardBanner container empty.
        TapsellPlus.initialize(activity, Constant.TapsellKey, new TapsellPlusInitListener() {
            @Override
            public void onInitializeSuccess(AdNetworks adNetworks) {

                 TapsellPlus.requestStandardBannerAd(activity, Constant.Tapsell_BannerAd, TapsellPlusBannerType.BANNER_320x50, new AdRequestCallback() {
                    @Override
                    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                        super.response(tapsellPlusAdModel);
                        TapsellPlus.showStandardBannerAd(activity, tapsellPlusAdModel.getResponseId(), findViewById(R.id.standardBanner), new AdShowListener() {
                            @Override
                            public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                                super.onOpened(tapsellPlusAdModel);
                            }
                            @Override
                            public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                                super.onError(tapsellPlusErrorModel);
                            }
                        });
                    }
                    @Override
                    public void error(String s) {
                    }
                });
            }

            @Override
            public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError adNetworkError) {
            }
        });
        // Runs right after initialize is called, without waiting for its callback.
        TapsellPlus.setGDPRConsent(this, true);
    }

    /**
     * On Android 11 and later, when all-files access is missing, this opens the system settings
     * page for this package. It does not wait for the user, so onCreate carries on. On older
     * versions it checks the first permission and requests the whole array if that one is not
     * granted. It then breaks, because the request already covers every entry.
     */
    public void verifyPermissions() {
        for (String permission : PERMISSIONS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }

            } else {
                int permissionRequest = ActivityCompat.checkSelfPermission(this, permission);
                if (permissionRequest != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSIONS.length);
                }
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result counts as granted only when it has one entry per requested permission and the
        // first is granted. Re-running verifyPermissions then finds the permission held and does
        // nothing. A cancelled dialog gives an empty array, which falls through to the toast.
        if (grantResults.length == PERMISSIONS.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            verifyPermissions();
        } else {
            Toast.makeText(getApplicationContext(), "برای ذخیره تصاویر اجازه دسترسی لازم است", Toast.LENGTH_SHORT).show();
        }
    }

    public void findbyid() {
        Install = findViewById(R.id.install);
        GamePlay = findViewById(R.id.gameplay);
        Gallery = findViewById(R.id.gallery);
        Story = findViewById(R.id.story);
        Info = findViewById(R.id.info);
        Support = findViewById(R.id.support);
        Rate = findViewById(R.id.rate);
        MoreApp = findViewById(R.id.more);
        Share = findViewById(R.id.share);
        Setting = findViewById(R.id.Setting);
        btnOpenMenu = findViewById(R.id.btnOpenMenu);

    }

    public void Onclick() {
        // Each long-press handler returns false, which leaves the long press unconsumed, so on
        // release the tile's click listener set below also runs.
        Info.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "در مورد ما بیشتر بدانید", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        Support.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "مشکلات و پیشنهادات خود را با ما در میان بگذارید.", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        Rate.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "نظرتان درباره برنامه را برای ما ثبت کنید.", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        MoreApp.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "به دیگر برنامه هایی که ساختیم نگاهی بندازید.", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        Share.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "برنامه را به دوستان خود معرفی کنید", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        Install.setOnClickListener(view -> {
            // A purchase is tried only when the store package named in Constant is installed.
            // Otherwise the store's download page opens and the handler returns before the billing
            // checks.
            if (!Util.AppisInstalled(getPackageManager(), Constant.MarketPackagename)) {
                Toast.makeText(getApplicationContext(), "مایکت نصب نیست. در حال هدایت به صفحه نصب...", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://myket.ir/app/ir.mservices.market"));
                MainActivity.this.startActivity(intent);
                return;
            }
            // Until the setup callback has reported success, or after it has failed, taps stop
            // here with a toast.
            if (!billingReady || mHelper == null) {
                Toast.makeText(getApplicationContext(), "لطفاً ابتدا وارد حساب مایکت شوید.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The last argument is the developer payload, passed as null. Any result that is not a
            // failure opens InstallActivty; a null result is treated as a failure.
            mHelper.launchPurchaseFlow(MainActivity.this, Constant.PurchaseIdMyket, new IabHelper.OnIabPurchaseFinishedListener() {
                @Override
                public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                    if (result == null || result.isFailure()) {
                        Toast.makeText(getApplicationContext(), "پرداخت ناموفق بود.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(getApplicationContext(), "پرداخت موفق بود!", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(MainActivity.this, InstallActivty.class));
                }
            }, null);
        });
        GamePlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent GamePlay = new Intent(MainActivity.this, GamePlayActivity.class);
                startActivity(GamePlay);
            }
        });
        Gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gallery = new Intent(MainActivity.this, PhotoGallery.class);
                startActivity(gallery);
            }
        });
        Story.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent story = new Intent(MainActivity.this, PhotoActivity.class);
                startActivity(story);
            }
        });
        Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent info = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(info);
            }
        });
        Support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI limits the choice to email apps. The subject
                // carries the app name from resources, and the body starts empty.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.putExtra(Intent.EXTRA_SUBJECT, "ثبت مشکل یا پیشنهاد برنامه:" + getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "");
                email.setData(Uri.parse("mailto:" + Constant.Email));
                email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity.this.startActivity(email);
            }
        });
        Rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deep link to the store's comment page for this app's own package id. The
                // installed check runs first, and the catch covers the store app failing to handle
                // the link.
                String myket_url = "myket://comment?id=" + getPackageName();
                Intent myket_link = new Intent(Intent.ACTION_VIEW, Uri.parse(myket_url));
                if (Util.AppisInstalled(getPackageManager(), "ir.mservices.market")) {
                    try {
                        startActivity(myket_link);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "خطا در باز کردن مایکت.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "مایکت نصب نیست. لطفاً ابتدا مایکت را نصب کنید.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        MoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same installed check as the rate tile. The developer page opens only when the
                // store package is present.
                if (Util.AppisInstalled(getPackageManager(), "ir.mservices.market")) {
                    try {
                        Intent myket_link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://myket.ir/developer/dev-00000"));
                        startActivity(myket_link);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "خطا در باز کردن مایکت. لطفاً مایکت را نصب کنید.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "مایکت نصب نیست. لطفاً مایکت را نصب کنید.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is built from getPackageName, so it follows the app id without any
                // edits. Wrapping the intent in a chooser makes the user pick the target app every
                // time.
                String share_url = "https://myket.ir/app/" + getPackageName();
                Intent share_link = new Intent(Intent.ACTION_SEND);
                share_link.setType("text/plain");
                share_link.putExtra(Intent.EXTRA_TEXT, share_url);
                MainActivity.this.startActivity(Intent.createChooser(share_link, "به اشتراک گذاری لینک اپلیکیشن"));



            }
        });
        Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent setting = new Intent(MainActivity.this, Settings.class);
                startActivity(setting);
            }
        });
    }


}
