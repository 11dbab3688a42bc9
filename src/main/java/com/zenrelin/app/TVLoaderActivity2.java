/*
 * Loader screen for a channel whose logo comes from the intent as an image location string, which
 * Picasso loads. Apart from that, it shows the name, waits three seconds, then reveals a watch
 * button that opens PlayerActivity with "embed" as "uri". Interstitials are shown on entry and on
 * back press.
 */
package com.zenrelin.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.brouken.player.PlayerActivity;
import com.zenrelin.app.adsCode.MyAds;
import com.zenrelin.app.databinding.ActivityTvLoaderBinding;
import com.squareup.picasso.Picasso;

public class TVLoaderActivity2 extends AppCompatActivity {
    ActivityTvLoaderBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyAds.ShowInterAd(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityTvLoaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String embed  = getIntent().getStringExtra("embed");
        String name  = getIntent().getStringExtra("name");
        // Unlike TVLoaderActivity, the logo extra here is a string that Picasso loads directly,
        // not a number that selects a bundled drawable.
        String logo  = getIntent().getStringExtra("logo");

        binding.name.setText(name);
        // An empty string skips loading, so the logo view keeps whatever the layout inflated.
        if (!logo.isEmpty()) {
            Picasso.get().load(logo).into(binding.logo);
        }
        // Fixed three-second wait on the main looper before the watch button is enabled.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            nextActivity(embed);
        }, 3000);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressed();
            }
        });
    }

    private void nextActivity(String embed) {
        runOnUiThread(() -> {
            binding.loader.setVisibility(View.GONE);
            binding.watch.setVisibility(View.VISIBLE);
            // The activity finishes when playback starts, so returning from the player skips this
            // loader.
            binding.watch.setOnClickListener(view -> {
                Intent intent = new Intent(TVLoaderActivity2.this, PlayerActivity.class);
                intent.putExtra("uri", embed);
                startActivity(intent);
                finish();
            });
        });
    }

    /**
     * The back interstitial is requested first, then the screen closes.
     */
    private void backPressed() {
        MyAds.ShowInterAdBack(this);
        finish();
    }
}
