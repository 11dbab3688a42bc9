/*
 * Builds a filtered browse address and opens MoviesActivity with it. The form is set up 1.5
 * seconds after creation, with a loading overlay shown until then. initComponent copies the names
 * from six lists in the saved MainData (quality, genre, rating, year, language, order) into
 * arrays. Each field opens a single-choice dialog that shows a name and keeps the slug at the same
 * index. search() builds the address from the main URL, the search text and the six slugs. It then
 * resets the shared page counter to 1 and starts the results screen.
 */
package com.zenrelin.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenrelin.app.adsCode.MyAds;
import com.zenrelin.app.network.model.Genre;
import com.zenrelin.app.network.model.Language;
import com.zenrelin.app.network.model.Order;
import com.zenrelin.app.network.model.Quality;
import com.zenrelin.app.network.model.Rating;
import com.zenrelin.app.network.model.Year;
import com.zenrelin.app.utils.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchActivity extends AppCompatActivity {

    String search_text;
    String searchUrl;
    /**
     * These defaults are the exact values search() checks to decide whether any filter has been
     * set, so changing one here means changing that comparison too.
     */
    private String selectedQuality = "all";
    private String selectedGenre = "all";
    private String selectedRating = "0";
    private String selectedYear = "0";
    private String selectedLanguage = "all";
    private String selectedOrder = "latest";

    private EditText search_edit_text;
    private RelativeLayout loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Show Inter Ads
        MyAds.ShowInterAd(this);

        setContentView(R.layout.activity_search);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Browse Movies");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressed();
            }
        });

        // Show the loading View
        loading = findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);

        // initComponent runs 1500 ms later on the main thread, and the overlay covers the form
        // until it finishes.
        new Handler(Looper.getMainLooper()).postDelayed(this::initComponent, 1500);

    }

    /**
     * Needs MainData to be saved in session storage, because the null checks only guard the six
     * inner lists. Each getMaindata() call parses the stored JSON again.
     */
    private void initComponent() {
        Button search_btn;
        // Plain EditText views act as tap targets. Each one shows the name picked in its dialog.
        EditText quality_sp, genre_sp, rating_sp, year_sp, lang_sp, order_sp;

        //Initialize
        quality_sp = findViewById(R.id.quality_spinner);
        genre_sp = findViewById(R.id.genre_spinner);
        rating_sp = findViewById(R.id.rating_spinner);
        year_sp = findViewById(R.id.year_spinner);
        lang_sp = findViewById(R.id.lang_spinner);
        order_sp = findViewById(R.id.order_spinner);
        search_btn = findViewById(R.id.search_button);

        //Quality
        List<String> quality = new ArrayList<>();
        if (Application.sessionManager.getMaindata().getQuality() != null) {
            for (int i = 0; i < Application.sessionManager.getMaindata().getQuality().size(); i++) {
                // i always equals the list's current size, so add(i, …) just appends, keeping
                // names in source order.
                quality.add(i, Application.sessionManager.getMaindata().getQuality().get(i).getName());
            }
        }
        // The array order matches the source list, so a dialog index can be used directly to look
        // up the slug.
        String[] qualityArray = new String[quality.size()];
        for (int i = 0; i < quality.size(); i++) {
            qualityArray[i] = quality.get(i);
        }
        quality_sp.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
            builder.setTitle("Select Quality");
            // Passing -1 means nothing is preselected, even after an earlier choice.
            builder.setSingleChoiceItems(qualityArray, -1, (dialog, which) -> {
                quality_sp.setText(qualityArray[which]);
                // which is the tapped position, and the slug is read from that same position.
                // Example: tapping the third name gives which = 2, and the slug of item 2 is
                // stored.
                selectedQuality = Application.sessionManager.getMaindata().getQuality().get(which).getSlug();
                dialog.dismiss();
            });
            builder.show();
        });

        //Genre
        List<String> genre = new ArrayList<>();
        if (Application.sessionManager.getMaindata().getGenre() != null) {
            for (int i = 0; i < Application.sessionManager.getMaindata().getGenre().size(); i++) {
                genre.add(i, Application.sessionManager.getMaindata().getGenre().get(i).getName());
            }
        }
        String[] genreArray = new String[genre.size()];
        for (int i = 0; i < genre.size(); i++) {
            genreArray[i] = genre.get(i);
        }
        genre_sp.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
            builder.setTitle("Select Genre");
            builder.setSingleChoiceItems(genreArray, -1, (dialog, which) -> {
                genre_sp.setText(genreArray[which]);
                // The genre slug replaces the default "all" using the same index pairing as
                // quality.
                selectedGenre = Application.sessionManager.getMaindata().getGenre().get(which).getSlug();
                dialog.dismiss();
            });
            builder.show();
        });

        //Rating
        List<String> rating = new ArrayList<>();
        if (Application.sessionManager.getMaindata().getRating() != null) {
            for (int i = 0; i < Application.sessionManager.getMaindata().getRating().size(); i++) {
                rating.add(i, Application.sessionManager.getMaindata().getRating().get(i).getName());
            }
        }
        String[] ratingArray = new String[rating.size()];
        for (int i = 0; i < rating.size(); i++) {
            ratingArray[i] = rating.get(i);
        }
        rating_sp.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
            builder.setTitle("Select Rating");
            builder.setSingleChoiceItems(ratingArray, -1, (dialog, which) -> {
                rating_sp.setText(ratingArray[which]);
                // The rating slug replaces the default "0".
                selectedRating = Application.sessionManager.getMaindata().getRating().get(which).getSlug();
                dialog.dismiss();
            });
            builder.show();
        });

        //Year
        List<String> year = new ArrayList<>();
        if (Application.sessionManager.getMaindata().getYear() != null) {
            for (int i = 0; i < Application.sessionManager.getMaindata().getYear().size(); i++) {
                year.add(i, Application.sessionManager.getMaindata().getYear().get(i).getName());
            }
        }
        String[] yearArray = new String[year.size()];
        for (int i = 0; i < year.size(); i++) {
            yearArray[i] = year.get(i);
        }
        year_sp.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
            builder.setTitle("Select Year");
            builder.setSingleChoiceItems(yearArray, -1, (dialog, which) -> {
                year_sp.setText(yearArray[which]);
                // The year slug replaces the default "0".
                selectedYear = Application.sessionManager.getMaindata().getYear().get(which).getSlug();
                dialog.dismiss();
            });
            builder.show();
        });

        //Language
        List<String> language = new ArrayList<>();
        if (Application.sessionManager.getMaindata().getLanguage() != null) {
            for (int i = 0; i < Application.sessionManager.getMaindata().getLanguage().size(); i++) {
                language.add(i, Application.sessionManager.getMaindata().getLanguage().get(i).getName());
            }
        }
        String[] languageArray = new String[language.size()];
        for (int i = 0; i < language.size(); i++) {
            languageArray[i] = language.get(i);
        }
        lang_sp.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
            builder.setTitle("Select Language");
            builder.setSingleChoiceItems(languageArray, -1, (dialog, which) -> {
                lang_sp.setText(languageArray[which]);
                // The language slug replaces the default "all".
                selectedLanguage = Application.sessionManager.getMaindata().getLanguage().get(which).getSlug();
                dialog.dismiss();
            });
            builder.show();
        });

        //Order
        List<String> order = new ArrayList<>();
        if (Application.sessionManager.getMaindata().getOrder() != null) {
            for (int i = 0; i < Application.sessionManager.getMaindata().getOrder().size(); i++) {
                order.add(i, Application.sessionManager.getMaindata().getOrder().get(i).getName());
            }
        }
        String[] orderArray = new String[order.size()];
        for (int i = 0; i < order.size(); i++) {
            orderArray[i] = order.get(i);
        }
        order_sp.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
            builder.setTitle("Select Order");
            builder.setSingleChoiceItems(orderArray, -1, (dialog, which) -> {
                order_sp.setText(orderArray[which]);
                // The order slug replaces the default "latest".
                selectedOrder = Application.sessionManager.getMaindata().getOrder().get(which).getSlug();
                dialog.dismiss();
            });
            builder.show();
        });

        // Assigned only here, in the same step that sets the search button's listener, so search()
        // cannot run before this field exists.
        search_edit_text = findViewById(R.id.search_text);

        search_btn.setOnClickListener(view -> {

            search();
        });

        // Hidden only after every dialog and the search button are wired up.
        loading.setVisibility(View.GONE);

    }

    /**
     * Empty text becomes "0", so typing "0" gives the same result as leaving the box blank. If
     * every value still matches its default, the short "/browse-movies" path is used. Otherwise
     * all seven path segments are added.
     */
    private void search() {
        search_text = search_edit_text.getText().toString();


        if (TextUtils.isEmpty(search_text)) {
            search_text = "0";
        }

        // Matching defaults give ".../browse-movies", and MoviesActivity then adds "?page=N" to
        // that base for later pages.
        if (Objects.equals(search_text, "0") && Objects.equals(selectedQuality, "all") && Objects.equals(selectedGenre, "all") && Objects.equals(selectedRating, "0") && Objects.equals(selectedYear, "0") && Objects.equals(selectedLanguage, "all") && Objects.equals(selectedOrder, "latest")) {
            searchUrl = Application.sessionManager.getMaindata().getMainUrl() + "/browse-movies";
        } else {
            // Only the search text is percent-encoded; slugs are inserted as they are. Order comes
            // before year in the path. Example: "star wars" with all defaults gives
            // "/browse-movies/star%20wars/all/all/0/latest/0/all".
            searchUrl = Application.sessionManager.getMaindata().getMainUrl() + "/browse-movies/" +
                    Uri.encode(search_text) + "/" +
                    selectedQuality + "/" +
                    selectedGenre + "/" +
                    selectedRating + "/" +
                    selectedOrder + "/" +
                    selectedYear + "/" +
                    selectedLanguage; }

        // Storing 1 makes MoviesActivity load this address as is and store 2 for the next page.
        Application.sessionManager.saveIntValue("page", 1);

        Intent intent = new Intent(SearchActivity.this, MoviesActivity.class);
        intent.putExtra("searchUrl", searchUrl);
        intent.putExtra("title", "Browse Movies");
        // This screen stays open, so going back from the results returns to the form with the
        // earlier choices still set.
        startActivity(intent);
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
     * Shared by the system back button and the toolbar's up arrow. It shows the interstitial, then
     * finishes.
     */
    private void backPressed() {
        MyAds.ShowInterAdBack(this);
        finish();
    }

}
