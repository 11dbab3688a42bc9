/*
 * Shows the home screen: six fixed channel tiles, buttons that open other screens, and an exit
 * prompt on back. onCreate secures the window, inflates the binding, and reads the saved MainData
 * from session storage. It then calls populateViews, which loads bundled tile images and sets each
 * tile to start TVLoaderActivity with a stream address, a display name and the tile's position. On
 * Android 13 and later it also asks for notification permission when it is missing, and it loads
 * an interstitial ad last.
 */
package com.zenrelin.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenrelin.app.adsCode.MyAds;
import com.zenrelin.app.databinding.ActivityHomeBinding;
import com.zenrelin.app.network.model.MainData;
import com.zenrelin.app.utils.Application;
import com.squareup.picasso.Picasso;

public class HomeActivity extends AppCompatActivity {


    ActivityHomeBinding binding;
    /**
     * Used only on API 33 and later, where POST_NOTIFICATIONS is a runtime permission that must be
     * requested.
     */
    public static String[] notification_permissions_33 = {
            android.Manifest.permission.POST_NOTIFICATIONS};
    /**
     * Set in onCreate from session storage. It stays null if no MainData has been saved, because
     * getMaindata returns null for an empty store.
     */
    private MainData homeContent = null;

    /**
     * The result is only passed to the superclass, so the screen behaves the same whether
     * notifications are granted or denied.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        // It is set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Inflate the layout for this activity
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The callback is registered as enabled, so every back press opens the exit dialog instead
        // of finishing the activity straight away.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressed();
            }
        });

        homeContent = Application.sessionManager.getMaindata();
        populateViews();

        binding.watchMovies.setOnClickListener(view -> {
            startActivity(new Intent(this, DownloadsActivity.class));
        });

        binding.downloadMovies.setOnClickListener(view -> {
            startActivity(new Intent(this, DownloadMoviesActivity.class));
        });

        binding.allTv.setOnClickListener(view -> startActivity(new Intent(this, ActivityChannels.class)));



        // Older versions grant notification posting without a runtime request, so the check is
        // skipped there. 0x83 is the request code that comes back in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, notification_permissions_33, 0x83);
            }
        }


        //Load Inter Ads
        MyAds.LoadInterAdsBack(this);
    }

    /**
     * Every image here is a bundled drawable, and Picasso shows the placeholder until each load
     * finishes. Nothing here reads homeContent.
     */
    private void populateViews() {

        // Images
        Picasso.get().load(R.drawable.starsports).placeholder(R.drawable.poster_placeholder).into(binding.tv1Image);
        Picasso.get().load(R.drawable.colorshd).placeholder(R.drawable.poster_placeholder).into(binding.tv2Image);
        Picasso.get().load(R.drawable.starplus).placeholder(R.drawable.poster_placeholder).into(binding.tv3Image);
        Picasso.get().load(R.drawable.aljazeera).placeholder(R.drawable.poster_placeholder).into(binding.tv4Image);
        Picasso.get().load(R.drawable.aajtak).placeholder(R.drawable.poster_placeholder).into(binding.tv5Image);
        Picasso.get().load(R.drawable.discovery).placeholder(R.drawable.poster_placeholder).into(binding.tv6Image);


        // TV
        binding.tv1.setOnClickListener(view -> tvPlayerActivity("http://203.0.113.10/STARSPORTS1/index.m3u8", "Star Sports", 1));
        binding.tv2.setOnClickListener(view -> tvPlayerActivity("https://stream-one.example/new.m3u8?id=109", "Colors HD", 2));
        binding.tv3.setOnClickListener(view -> tvPlayerActivity("http://203.0.113.11:4300", "Star Plus HD", 3));
        binding.tv4.setOnClickListener(view -> tvPlayerActivity("https://live-hls-web-aje.getaj.net/AJE/index.m3u8", "Al Jazeera", 4));
        binding.tv5.setOnClickListener(view -> tvPlayerActivity("https://feeds.intoday.in/aajtak/api/master.m3u8", "Aaj Tak", 5));
        binding.tv6.setOnClickListener(view -> tvPlayerActivity("https://stream-two.example/Discovery/discovery_hd_hindi.m3u8", "Discovery HD", 6));

        // The loading overlay can be hidden at once, because all tile content is local and each
        // listener is already set.
        binding.loading.setVisibility(View.GONE);
    }

    /**
     * Passes the stream address, name and number as extras under the keys "embed", "name" and
     * "logo"; the receiving screen must read the same keys.
     */
    private void tvPlayerActivity(String embed, String name, int logo) {

        Intent loadactivity = new Intent(this, TVLoaderActivity.class);
        loadactivity.putExtra("embed", embed);
        loadactivity.putExtra("name", name);
        loadactivity.putExtra("logo", logo);
        startActivity(loadactivity);
    }


    /**
     * YES dismisses the dialog, finishes this activity, then ends the process. Cancel closes only
     * the dialog and leaves the home screen open.
     */
    private void backPressed() {

        new AlertDialog.Builder(this, R.style.ThemeDialog)
                .setMessage("Do you want to exit ?")
                .setPositiveButton("YES", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                    // System.exit(0) ends the whole process, so any other activities in the task
                    // go with it.
                    System.exit(0);
                })
                .setNegativeButton("Cancel", (dialog, id) -> dialog.cancel())
                .create()
                .show();
    }
}
