/*
 * Shows a three-column grid of movies taken from an HTML listing page. The address comes from the
 * "searchUrl" extra. A page counter kept in shared preferences chooses between the base address
 * and "?page=N", and it is advanced for the next screen. A background thread downloads the page
 * with Jsoup, pulls each entry's link and thumbnail, and posts them to the UI thread for the
 * adapter. When a full page arrives while paging is active, a "more" button starts a new copy of
 * this activity and finishes the current one, so each page is a separate instance that reads the
 * advanced counter.
 */
package com.zenrelin.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelin.app.adapters.CommonGridAdapter;
import com.zenrelin.app.adsCode.MyAds;
import com.zenrelin.app.network.model.LatestMovie;
import com.zenrelin.app.utils.Application;
import com.zenrelin.app.utils.SpacingItemDecoration;
import com.zenrelin.app.utils.Tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MoviesActivity extends AppCompatActivity {

    private RelativeLayout loading;
    /**
     * The adapter is given this same list, so it is only changed on the UI thread: cleared in
     * onCreate and filled inside runOnUiThread.
     */
    private final List<LatestMovie> listMovie = new ArrayList<>();
    CommonGridAdapter mAdapter;
    String searchUrlIntent;
    LinearLayout more;
    /**
     * Read from preferences in onCreate. 0 means paging is off, 1 means the first page of a
     * search, and N ≥ 2 means "?page=N" is added to the address.
     */
    int page;
    String title;
    /**
     * Written by the worker thread before it posts the UI update, and read inside that posted
     * update.
     */
    boolean showNext = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        //Show Inter Ads
        MyAds.ShowInterAd(this);
        setContentView(R.layout.activity_movies);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        more = findViewById(R.id.more);

        loading = findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        searchUrlIntent = intent.getStringExtra("searchUrl");
        page = Application.sessionManager.getIntValue("page");

        title = intent.getStringExtra("title");
        // setSupportActionBar on the line above supplies the action bar, so requireNonNull passes
        // here.
        Objects.requireNonNull(getSupportActionBar()).setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listMovie.clear();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The span count of 3 matches the GridLayoutManager above, so the 8dp spacing lines up
        // with the columns.
        recyclerView.addItemDecoration(new SpacingItemDecoration(3, Tools.dpToPx(this, 8), true));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new CommonGridAdapter(this, listMovie, page);
        recyclerView.setAdapter(mAdapter);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressed();
            }
        });


        // Example: SearchActivity stores 1. This screen loads the base address and stores 2.
        // Tapping "more" opens a new copy that reads 2, loads "?page=2" and stores 3. With 0,
        // nothing is stored and the base address is loaded.
        if (page == 0) {
            fetchData(searchUrlIntent);
        } else if (page == 1) {
            Application.sessionManager.saveIntValue("page", 2);
            fetchData(searchUrlIntent);
        } else {
            String url = searchUrlIntent + "?page=" + page;
            Application.sessionManager.saveIntValue("page", page + 1);
            fetchData(url);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            backPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Used by both the system back button and the toolbar's up arrow. It shows the interstitial,
     * then closes this page only.
     */
    private void backPressed() {
        MyAds.ShowInterAdBack(this);
        finish();
    }


    /**
     * The download runs on a new thread because Android does not allow network calls on the main
     * thread. Results reach the views only through runOnUiThread.
     */
    private void fetchData(String url) {


        new Thread(() -> {
            try {

                Document doc = Jsoup.connect(url).get();

                // Each matching div becomes one grid cell.
                Elements e = doc.select("div.browse-movie-wrap");

                // A full page of 20 results means there may be a next page
                if (e.size() == 20 && page != 0) {
                    showNext = true;
                }

                // The entries are collected in a local list, so the shared list is never touched
                // off the UI thread.
                List<LatestMovie> found = new ArrayList<>();
                for (Element el : e) {

                    // Jsoup's Elements.attr returns an empty string when nothing matches, so a
                    // malformed entry still adds an item, with an empty link or thumbnail.
                    String videosId = el.select("a.browse-movie-link").attr("href");
                    String thumbnailUrl = el.select("img.img-responsive").attr("src");


                    LatestMovie latestMovie = new LatestMovie();
                    latestMovie.setVideosId(videosId);
                    latestMovie.setThumbnailUrl(thumbnailUrl);

                    found.add(latestMovie);
                }

                runOnUiThread(() -> {
                    listMovie.addAll(found);
                    loading.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                    if (showNext) {
                        more.setVisibility(View.VISIBLE);
                        // Only the address and title are passed on. The next page number is
                        // already in preferences. Calling finish() means back skips earlier pages
                        // and returns to the screen that opened the list.
                        more.setOnClickListener(v -> {
                            Intent intent = new Intent(MoviesActivity.this, MoviesActivity.class);
                            intent.putExtra("searchUrl", searchUrlIntent);
                            intent.putExtra("title", title);
                            startActivity(intent);
                            finish();
                        });
                    }
                });

            } catch (IOException e) {
                // Only IOException is handled here. It shows a toast, hides the spinner and leaves
                // the grid empty.
                e.printStackTrace();
                runOnUiThread(() -> {
                    Toast.makeText(MoviesActivity.this, "Failed to fetch data", Toast.LENGTH_SHORT).show();
                    loading.setVisibility(View.GONE);
                });
            }
        }).start();
    }
}
