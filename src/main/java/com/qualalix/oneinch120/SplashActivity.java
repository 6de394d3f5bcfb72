/*
 * Shows a loading image and holds the user on the splash screen until a rewarded video ad has been
 * closed or rewarded, then opens MainActivity. requestAd checks connectivity, initializes
 * TapsellPlus, requests a rewarded video and shows it as soon as it loads. onClosed and onRewarded
 * both lead to goToMain, which starts MainActivity two seconds later and finishes the splash. Each
 * failure (no network, failed initialization, failed request or a show error) opens a
 * non-cancelable dialog whose only button calls requestAd again.
 */
package com.qualalix.oneinch120;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    // Set by the first goToMain, so a video watched to the end, rewarded and then closed, starts
    // MainActivity once.
    private boolean goingToMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);

        ImageView img = findViewById(R.id.img);
        Glide.with(this).load(R.drawable.loading).into(img);

        // Writes the shared static Constant.MarketName from Constant.MyketName, so the value stays
        // set for the rest of the process.
        Constant.MarketName = Constant.MyketName;

        // Initialize and show rewarded video ad
        requestAd();

        // EdgeToEdge lets content draw under the system bars, so the root view is padded by the
        // bar insets to keep it clear of them; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    private void requestAd() {
        // The connectivity check runs before the SDK is touched, and a retry repeats the full
        // chain from this check onward.
        if (!isNetworkAvailable()) {
            showErrorDialog();
            return;
        }

        // The steps are nested callbacks: the ad is requested only after initialization succeeds,
        // and shown only after its response arrives.
        TapsellPlus.initialize(this, Constant.TapsellKey, new TapsellPlusInitListener() {
            @Override
            public void onInitializeSuccess(AdNetworks adNetworks) {
                TapsellPlus.requestRewardedVideoAd(SplashActivity.this, Constant.Tapsell_VideoAd, new AdRequestCallback() {
                    @Override
                    public void response(final TapsellPlusAdModel tapsellPlusAdModel) {
                        super.response(tapsellPlusAdModel);
                        // The ad is shown at once, identified by the response id from the request.
                        TapsellPlus.showRewardedVideoAd(SplashActivity.this, tapsellPlusAdModel.getResponseId(), new AdShowListener() {
                            @Override
                            public void onClosed(TapsellPlusAdModel adModel) {
                                goToMain();
                            }

                            @Override
                            public void onRewarded(TapsellPlusAdModel adModel) {
                                goToMain();
                            }

                            @Override
                            public void onError(TapsellPlusErrorModel error) {
                                showErrorDialog();
                            }
                        });
                    }

                    @Override
                    public void error(String message) {
                        showErrorDialog();
                    }
                });
            }

            @Override
            public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError adNetworkError) {
                showErrorDialog();
            }
        });
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so both null and a
        // not-connected network count as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void showErrorDialog() {
        // runOnUiThread lets callbacks on any thread show the dialog, and it runs at once on the
        // UI thread. Because the dialog cannot be cancelled, its retry button is the only way
        // forward.
        runOnUiThread(() -> {
            new AlertDialog.Builder(SplashActivity.this)
                    .setTitle("خطای اتصال به اینترنت")
                    .setMessage("کاربر عزیز لطفا اینترنت را خاموش و روشن کنید و گزینه بارگذاری مجدد را بزنید.")
                    .setCancelable(false)
                    .setPositiveButton("بارگذاری مجدد", (dialog, which) -> {
                        // Retry initialization
                        requestAd();
                    })
                    .show();
        });
    }
    private void goToMain() {
        if (goingToMain) {
            return;
        }
        goingToMain = true;
        // The Timer fires on its own background thread after 2000 ms, so the activity start is
        // posted back to the UI thread. finish() drops the splash from the back stack, so Back
        // does not return to it.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(()->{
                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                });
            }
        }, 2000);

    }
}
