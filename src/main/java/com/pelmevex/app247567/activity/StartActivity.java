package com.pelmevex.app247567.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.dialog.PrivacyConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import config.AppConfig;
import kotlin.Unit;
import config.BaseSettingListener;
import preference.PreferenceHelper;

/**
 * The launcher. On the first start it asks for the privacy agreement. It loads the site's settings, runs the start ad check (showStartAd), then opens the
 * guide on the first start and the main tabs on every later one, and closes itself.
 * <p>
 * Extras: "update_config" (true when MyApplication sends the user back here because the settings
 * are more than three hours old: they are asked for again) and "again_open_ad" (true when it only
 * shows the start ad on a return to the foreground: afterwards it just closes, leaving the screen
 * that was open).
 */
public class StartActivity extends BaseActivity {

    /**
     * Preference set once the guide has been shown, so that it shows on the first start only.
     */
    public static final String KEY_GUIDE_SHOWN = "start_guide_shown";

    /**
     * Set once the screen has moved on, so that an ad callback arriving late does not move twice.
     */
    private boolean hasGoneOn;

    public boolean updateConfig;
    public boolean againOpenAd;

    /**
     * Holds the start ad, when one is shown.
     */
    public FrameLayout adContainer;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        updateConfig = getIntent().getBooleanExtra("update_config", false);
        againOpenAd = getIntent().getBooleanExtra("again_open_ad", false);
        adContainer = new FrameLayout(this);
        adContainer.setId(R.id.fl_start_ad);
        setContentView(adContainer);
    }

    @Override
    protected void onInitData() {
        if (againOpenAd) {
            // Only the foreground ad: the settings are still fresh.
            showStartAd();
            return;
        }
        if (!AppConfig.privacyAgreed) {
            // The first start asks for the privacy agreement; MyApplication reads it on each start.
            PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(this);
            dialog.showConfirm(() -> {
                PreferenceHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
                AppConfig.privacyAgreed = true;
                MyApplication.getInstance().lateInit();
                loadSettings();
                return Unit.INSTANCE;
            });
            // Refusing (不同意) ends the start; the dialog stays until it is answered.
            dialog.setCancelable(false);
            dialog.negativeButton.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
            return;
        }
        loadSettings();
    }

    public void loadSettings() {
        if (updateConfig) {
            // The settings are stale: forget them so that they are asked for again.
            AppConfig.getInstance().reset();
        }
        AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
            @Override
            public void onBaseSettingReceived(boolean isSucceed) {
                if (isSucceed) {
                    MyApplication.mIsConfigFirstConfig = false;
                    MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
                }
                // Without settings the app still opens; the screens ask again when they need them.
                showStartAd();
            }
        });
    }

    /**
     * The start ad check: the splash ad SDK is asked for an ad; the screen moves on once it is
     * dismissed or when there is none (the SDK here is a stand-in that never has one).
     */
    public void showStartAd() {
        SplashAD splashAD = new SplashAD(this, getString(R.string.gdt_splash_pos_id), new SplashADListener() {
            @Override
            public void onADDismissed() {
                goOn();
            }

            @Override
            public void onNoAD(AdError error) {
                goOn();
            }

            @Override
            public void onADPresent() {
            }
        }, 3000);
        splashAD.fetchAndShowIn(adContainer);
    }

    /**
     * Leaves the start screen: back to the open screen after a foreground ad, to the guide on the
     * first start, else to the main tabs.
     */
    public void goOn() {
        if (hasGoneOn || isFinishing()) {
            return;
        }
        hasGoneOn = true;
        if (againOpenAd) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        if (!PreferenceHelper.getInstance().getBoolean(KEY_GUIDE_SHOWN, false)) {
            PreferenceHelper.getInstance().putBoolean(KEY_GUIDE_SHOWN, true);
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
