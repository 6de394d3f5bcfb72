// Stand-in for the Tapsell Plus ad service, which is not rebuilt here: initialize succeeds, each
// request answers a new response id, a banner is a plain placeholder view and a rewarded video
// opens, plays to the end and closes at once. Showing an id it never gave, or one already shown,
// answers onError.
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class TapsellPlus {
    private static final Set<String> responseIds = new HashSet<>();

    public static void initialize(Activity activity, String appKey, TapsellPlusInitListener listener) {
        listener.onInitializeSuccess(new AdNetworks());
    }

    /**
     * Consent is dropped here, where Tapsell Plus passes it on to its ad networks.
     */
    public static void setGDPRConsent(Context context, boolean consent) {
    }

    /**
     * zoneId and type are not used, so any zone gets an ad here, where Tapsell Plus asks its
     * server for that zone.
     */
    public static void requestStandardBannerAd(Activity activity, String zoneId, TapsellPlusBannerType type, AdRequestCallback callback) {
        request(callback);
    }

    public static void requestRewardedVideoAd(Activity activity, String zoneId, AdRequestCallback callback) {
        request(callback);
    }

    public static void showStandardBannerAd(Activity activity, String responseId, ViewGroup container, AdShowListener listener) {
        if (!responseIds.remove(responseId)) {
            listener.onError(new TapsellPlusErrorModel());
            return;
        }
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.YELLOW);
        container.removeAllViews();
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        listener.onOpened(new TapsellPlusAdModel(responseId));
    }

    public static void showRewardedVideoAd(Activity activity, String responseId, AdShowListener listener) {
        if (!responseIds.remove(responseId)) {
            listener.onError(new TapsellPlusErrorModel());
            return;
        }
        TapsellPlusAdModel ad = new TapsellPlusAdModel(responseId);
        listener.onOpened(ad);
        listener.onRewarded(ad);
        listener.onClosed(ad);
    }

    private static void request(AdRequestCallback callback) {
        String responseId = UUID.randomUUID().toString();
        responseIds.add(responseId);
        callback.response(new TapsellPlusAdModel(responseId));
    }
}
