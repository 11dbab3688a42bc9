/*
 * Stand-in for Just Player's PlayerActivity (an app, not a library): plays the "uri" extra in the
 * platform's video view.
 */
package com.brouken.player;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrelin.app.databinding.ActivityPlayerTextureviewBinding;

public class PlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPlayerTextureviewBinding binding = ActivityPlayerTextureviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("uri")));
        binding.videoView.start();
    }
}
