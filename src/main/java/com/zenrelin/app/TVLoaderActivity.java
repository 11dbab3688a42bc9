/*
 * Loader screen for a built-in TV channel that shows a bundled logo and the channel name taken
 * from the intent. After a fixed three-second delay it hides the spinner and reveals a watch
 * button, which opens PlayerActivity with the "embed" extra passed as "uri". An interstitial is
 * shown on entry, and another on back press before the screen closes.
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

public class TVLoaderActivity extends AppCompatActivity {

    ActivityTvLoaderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyAds.ShowInterAd(this);
        // FLAG_SECURE stops screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityTvLoaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String embed  = getIntent().getStringExtra("embed");
        String name  = getIntent().getStringExtra("name");
        // The logo extra defaults to 1, so a missing extra shows the first logo; any number
        // outside 1 to 5 falls through to the last branch.
        int logo  = getIntent().getIntExtra("logo", 1);

        if (logo == 1) {
            Picasso.get().load(R.drawable.starsports).into(binding.logo);
        } else if (logo == 2) {
            Picasso.get().load(R.drawable.colorshd).into(binding.logo);
        } else if (logo == 3) {
            Picasso.get().load(R.drawable.starplus).into(binding.logo);
        } else if (logo == 4) {
            Picasso.get().load(R.drawable.aljazeera).into(binding.logo);
        } else if (logo == 5) {
            Picasso.get().load(R.drawable.aajtak).into(binding.logo);
        } else {
            Picasso.get().load(R.drawable.discovery).into(binding.logo);
        }
        binding.name.setText(name);

        // Posted on the main looper, so the watch button appears three seconds after creation
        // however quickly the layout loads.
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
        // The Handler already runs on the main thread, so runOnUiThread runs this block at once,
        // without further queuing.
        runOnUiThread(() -> {
            binding.loader.setVisibility(View.GONE);
            binding.watch.setVisibility(View.VISIBLE);
            // Finishing after starting the player keeps this loader off the back stack, so leaving
            // the player does not return here.
            binding.watch.setOnClickListener(view -> {
                Intent intent = new Intent(TVLoaderActivity.this, PlayerActivity.class);
                intent.putExtra("uri", embed);
                startActivity(intent);
                finish();
            });
        });
    }

    /**
     * Replaces the default back behaviour so the back interstitial is requested before the
     * activity closes.
     */
    private void backPressed() {
        MyAds.ShowInterAdBack(this);
        finish();
    }
}
