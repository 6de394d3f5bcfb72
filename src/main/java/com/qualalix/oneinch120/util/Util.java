/*
 * Static helpers for activities: toolbar setup, an installed-package check and a Tapsell banner.
 * The banner path is a chain of callbacks: successful initialization requests a 320x50 standard
 * banner, and the response shows that ad inside R.id.standardBanner, so the calling activity's
 * layout must contain that view.
 */
package com.qualalix.oneinch120.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualalix.oneinch120.Constant;
import com.qualalix.oneinch120.R;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

public class Util {
    /**
     * Expects the activity layout to contain R.id.toolbar; getSupportActionBar() returns the bar
     * only after setSupportActionBar, so that call must come first. The bar's own title is cleared,
     * the label is shown in R.id.toolbar_title and a back arrow is shown.
     */
    public static void toolbar(AppCompatActivity context, String label) {
       context.setSupportActionBar(context.findViewById(R.id.toolbar));
        context.getSupportActionBar().setTitle("");
        ((TextView) context.findViewById(R.id.toolbar_title)).setText(label);
        context.getSupportActionBar().setHomeButtonEnabled(true);
        context.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context.getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
    }

    public static boolean AppisInstalled(PackageManager pm, String packageName) {
        try {
            // Flags 0 ask for no extra info; the returned info is discarded, and only whether
            // NameNotFoundException is thrown decides the result.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void tapsell(Activity activity){
        TapsellPlus.initialize(activity, Constant.TapsellKey, new TapsellPlusInitListener() {
            @Override
            public void onInitializeSuccess(AdNetworks adNetworks) {
                // The banner is requested only after initialization succeeds; an initialization
                // failure or a request error ends the chain, because those callbacks are empty.
                TapsellPlus.requestStandardBannerAd(activity, Constant.Tapsell_BannerAd,
                        TapsellPlusBannerType.BANNER_320x50,
                        new AdRequestCallback() {
                            @Override
                            public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                                super.response(tapsellPlusAdModel);
                                // The response id ties this show call to the ad just received, so
                                // each successful request leads to one show attempt.
                                TapsellPlus.showStandardBannerAd(activity, tapsellPlusAdModel.getResponseId(), activity.findViewById(R.id.standardBanner), new AdShowListener() {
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
        // Consent is set as soon as initialize returns, without waiting for its callback.
        TapsellPlus.setGDPRConsent(activity, true);
    }

}
