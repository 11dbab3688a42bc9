/*
 * Shows a home screen with up to four latest-movie posters scraped from the main site page, plus
 * buttons that open search, trending and featured listings. onCreate blocks screenshots, shows an
 * interstitial ad, inflates the layout and calls fetchData. fetchData parses the page on a
 * background thread into listMovie, then moves to the UI thread to load the posters with Picasso
 * and link each one to DetailsActivity. The system back gesture and the menu button both go
 * through backPressed, which shows a back ad before finishing.
 */
package com.zenrelin.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.zenrelin.app.adsCode.MyAds;
import com.zenrelin.app.databinding.ActivityDownloadMoviesBinding;
import com.zenrelin.app.network.model.LatestMovie;
import com.zenrelin.app.utils.Application;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DownloadMoviesActivity extends AppCompatActivity {

    ActivityDownloadMoviesBinding binding;
    /**
     * Written by the fetchData worker thread and read inside the runOnUiThread block that the same
     * thread posts once the loop is done.
     */
    private final List<LatestMovie> listMovie = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        MyAds.ShowInterAd(this);
        binding = ActivityDownloadMoviesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The spinner stays up until fetchData hides it, on success or on IOException.
        binding.loading.setVisibility(View.VISIBLE);
        listMovie.clear();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressed();
            }
        });

        fetchData();

        binding.btMenu.setOnClickListener(view -> backPressed());

        binding.browse.setOnClickListener(view -> startActivity(new Intent(DownloadMoviesActivity.this, SearchActivity.class)));
        binding.trending.setOnClickListener(view -> {
            String searchUrl = Application.sessionManager.getMaindata().getMainUrl() + "/trending-movies";
            // Stores 0 under the "page" key before launching the trending list; the featured
            // button stores 1 instead.
            Application.sessionManager.saveIntValue("page", 0);
            Intent intent = new Intent(DownloadMoviesActivity.this, MoviesActivity.class);
            intent.putExtra("searchUrl", searchUrl);
            intent.putExtra("title", "Trending Movies");
            startActivity(intent);
        });

        binding.featured.setOnClickListener(view -> {
            String searchUrl = Application.sessionManager.getMaindata().getMainUrl() + "/browse-movies/0/all/all/0/featured/0/all";
            Application.sessionManager.saveIntValue("page", 1);
            Intent intent = new Intent(DownloadMoviesActivity.this, MoviesActivity.class);
            intent.putExtra("searchUrl", searchUrl);
            intent.putExtra("title", "Featured Movies");
            startActivity(intent);
        });

    }

    private void backPressed() {
        MyAds.ShowInterAdBack(this);
        finish();
    }

    private void fetchData() {
        // Jsoup's connect().get() blocks on the network, which Android does not allow on the main
        // thread, so the fetch runs on its own thread.
        new Thread(() -> {
            try {
                Document doc = Jsoup.connect(Application.sessionManager.getMaindata().getMainUrl()).get();
                Elements latestMovies = doc.select("div.browse-movie-wrap");

                // Caps the count at the four poster views: ten matching blocks give four items,
                // two blocks give two.
                for (int i = 0; i < Math.min(latestMovies.size(), 4); i++) {
                    Element movie = latestMovies.get(i);
                    String videosId = movie.select("a.browse-movie-link").attr("href");
                    String thumbnailUrl = movie.select("img.img-responsive").attr("src");

                    LatestMovie latestMovie = new LatestMovie();
                    latestMovie.setVideosId(videosId);
                    latestMovie.setThumbnailUrl(thumbnailUrl);
                    listMovie.add(latestMovie);
                }

                runOnUiThread(() -> {
                    // The page may hold fewer than four movies: only those posters are filled
                    ImageView[] images = {binding.m1Image, binding.m2Image, binding.m3Image, binding.m4Image};
                    String mainUrl = Application.sessionManager.getMaindata().getMainUrl();
                    for (int i = 0; i < listMovie.size(); i++) {
                        LatestMovie movie = listMovie.get(i);
                        // The src attribute is treated as a path relative to the main URL, so the
                        // two are joined before loading.
                        Picasso.get().load(mainUrl + movie.getThumbnailUrl()).placeholder(R.drawable.poster_placeholder).into(images[i]);
                        // Each pass captures its own movie, so every poster opens the details for
                        // the id scraped at that position.
                        images[i].setOnClickListener(view -> {
                            Intent intent = new Intent(this, DetailsActivity.class);
                            intent.putExtra("id", movie.getVideosId());
                            startActivity(intent);
                        });
                    }

                    binding.loading.setVisibility(View.GONE);
                });

            } catch (IOException e) {
                // On a network or HTTP failure, the list stays empty, and the toast and spinner
                // change must run on the UI thread.
                e.printStackTrace();
                runOnUiThread(() -> {
                    Toast.makeText(DownloadMoviesActivity.this, "Failed to fetch data", Toast.LENGTH_SHORT).show();
                    binding.loading.setVisibility(View.GONE);
                });
            }
        }).start();
    }
}
