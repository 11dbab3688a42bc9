/*
 * Fetches the app's main configuration from a CDN-backed Retrofit API, stores it in the shared
 * session manager, and then either forces an update choice or starts AppLovin and moves on to
 * HomeActivity. getMainData drives the flow: its callback picks between the error panel,
 * showAppUpdateDialog and setupAds. setupAds reads the SDK key back from the session manager, so
 * it only works after saveMaindata has run. The progress bar and error panel are swapped on every
 * attempt, and the retry button re-enters the same fetch.
 */
package com.zenrelin.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenrelin.app.adsCode.MyAds;
import com.zenrelin.app.network.RetrofitClient;
import com.zenrelin.app.network.apis.HomeContentApi;
import com.zenrelin.app.network.model.ApkUpdateInfo;
import com.zenrelin.app.network.model.MainData;
import com.zenrelin.app.utils.Application;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Panel holding the retry and close buttons, made visible whenever a fetch attempt fails or
     * returns no usable body.
     */
    private LinearLayout tv_error;
    private ProgressBar item_progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this must stay ahead of
        // the layout inflation below.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splashscreen);

        tv_error = findViewById(R.id.tv_error);
        Button try_again = findViewById(R.id.try_again);
        Button close = findViewById(R.id.close);
        item_progress_bar = findViewById(R.id.item_progress_bar);

        // Retry simply calls the fetch again; getMainData resets the spinner and error panel
        // itself, so no extra view handling is needed here.
        try_again.setOnClickListener(v -> {
            getMainData();
        });

        close.setOnClickListener(v -> {
            System.exit(0);
            finish();
        });

        getMainData();
    }

    private void getMainData() {
        // Spinner on and error panel off at the start of every attempt, so a retry after a failure
        // starts from a clean loading state.
        item_progress_bar.setVisibility(View.VISIBLE);
        tv_error.setVisibility(View.GONE);
        HomeContentApi api = RetrofitClient.getRetrofitInstanceCdn().create(HomeContentApi.class);
        api.getMainData().enqueue(new Callback<MainData>() {
            @Override
            public void onResponse(Call<MainData> call, Response<MainData> response) {
                // Only an exact 200 counts as success; any other status code, including other 2xx
                // codes, shows the error panel.
                if (response.code() == 200) {
                    MainData data = response.body();
                    if (data != null) {
                        // Saved before branching because setupAds and later screens read the data
                        // back from the session manager, not from this local variable.
                        Application.sessionManager.saveMaindata(data);
                        // The server sends the version code as a string; with a build code of 12,
                        // a server value of "13" opens the update dialog, while "12" goes on to
                        // ads.
                        if (isNeedUpdate(data.getApkUpdateInfo().getVersionCode())) {
                            showAppUpdateDialog(data.getApkUpdateInfo());
                        } else {
                            setupAds();
                        }
                    } else {
                        item_progress_bar.setVisibility(View.GONE);
                        tv_error.setVisibility(View.VISIBLE);
                    }
                } else {
                    item_progress_bar.setVisibility(View.GONE);
                    tv_error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<MainData> call, Throwable t) {
                item_progress_bar.setVisibility(View.GONE);
                tv_error.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupAds() {
        AppLovinSdkInitializationConfiguration.Builder builder = AppLovinSdkInitializationConfiguration.builder(Application.sessionManager.getMaindata().getConnect().getMax_sdk_kay(), this)
                .setMediationProvider("max");

        AppLovinSdkInitializationConfiguration initConfig = builder.build();
        // The initialization callback is the only route to HomeActivity, so navigation waits until
        // the SDK is ready and the interstitial load has been started.
        AppLovinSdk.getInstance(this).initialize(initConfig, configuration -> {
            MyAds.LoadInterAds(this);
            nextActivity();
        });
    }

    private void nextActivity() {
        Intent intent = new Intent(SplashScreenActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    private void showAppUpdateDialog(final ApkUpdateInfo model) {
        // The dialog cannot be cancelled, so the user must press a button: "Update Now" opens the
        // APK URL with an ACTION_VIEW intent and closes the splash, while "Later" ends the
        // process.
        new MaterialAlertDialogBuilder(SplashScreenActivity.this).setTitle("New version: " + model.getVersionName())
                .setMessage(model.getWhatsNew())
                .setPositiveButton("Update Now", (dialog, id) -> {
                    dialog.dismiss();
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(model.getApkUrl())));
                    finish();
                }).setNegativeButton("Later", (dialog, id) -> {
                    System.exit(0);
                    dialog.dismiss();
                }).setCancelable(false).show();
    }

    /**
     * An equal or higher installed code means no update; only a strictly larger server code
     * triggers the dialog.
     */
    private boolean isNeedUpdate(String latestVersion) {
        return BuildConfig.VERSION_CODE < Integer.parseInt(latestVersion);
    }
}
