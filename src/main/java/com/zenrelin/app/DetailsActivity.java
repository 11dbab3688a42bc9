/*
 * Shows one movie's details scraped from a web page and starts a torrent download of it. The page
 * URL comes in the "id" intent extra; checkNetGo shows a retry panel when offline, otherwise
 * init_all registers the back handler and initGetData calls fetchData. fetchData parses the page
 * with Jsoup on a background thread and passes the title, ratings, images, related movies, trailer
 * and up to two torrents to one runOnUiThread block that fills the views and the shared lists. The
 * download dialog lists listTorrents; picking one starts DownloadService unless it is running,
 * then opens DownloadsActivity and finishes.
 */
package com.zenrelin.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelin.app.adapters.HomePageAdapter;
import com.zenrelin.app.adapters.MovieTorrentsAdapter;
import com.zenrelin.app.adsCode.MyAds;
import com.zenrelin.app.network.model.LatestMovie;
import com.zenrelin.app.network.model.MovieTorrent;
import com.zenrelin.app.services.DownloadService;
import com.zenrelin.app.utils.Methods;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DetailsActivity extends AppCompatActivity {

    Button trailer;
    private Button try_again, close, downloadNowBt;
    private ImageView backIv, posterIv, thumbIv;
    private TextView tvDes, tvName, tvGenre, tvLikes, tvRotten, tvSpilled, tvIMDB, dGenryTv;
    private HomePageAdapter relatedAdapter;
    private RelativeLayout  loading;
    private CoordinatorLayout coordinatorLayout;
    AlertDialog dialog;
    /**
     * Both lists are changed only inside the runOnUiThread block of fetchData and in initGetData,
     * so the adapters that hold them are updated on the UI thread.
     */
    private final List<LatestMovie> listRelated = new ArrayList<>();
    private final List<MovieTorrent> listTorrents = new ArrayList<>();
    private String id = "";
    private TextView tvRelated;
    private RecyclerView rvRelated;

    /**
     * Defaults shown as "-" when a rating element is absent; fetchData overwrites them from the
     * background thread before the UI block reads them.
     */
    private String likes = "-", rotten = "-", spilled = "-", imdbRating = "-";
    /**
     * The page's numeric movie id, used as the prefix of each torrent id.
     */
    int movieId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyAds.ShowInterAd(this);
        setContentView(R.layout.activity_details);
        new Methods(this).setStatusColor(getWindow());

        initViews();

        loading.setVisibility(View.VISIBLE);

        // The extra holds the full page URL, since fetchData passes it straight to Jsoup.connect.
        id = getIntent().getStringExtra("id");
        checkNetGo();

        // Retry reruns checkNetGo, which on a connection calls init_all and starts a new scrape.
        try_again.setOnClickListener(view -> checkNetGo());
        close.setOnClickListener(view -> backPressed());

    }

    /**
     * The loading view and the retry panel are kept opposite, so exactly one is shown after this
     * call.
     */
    private void checkNetGo() {
        if (!isNetworkAvailable()) {
            coordinatorLayout.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        } else {
            loading.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.GONE);
            init_all();
        }
    }

    public void initViews() {
        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        try_again = findViewById(R.id.try_again);
        close = findViewById(R.id.close);
        trailer = findViewById(R.id.trailer);

        tvLikes = findViewById(R.id.likes);
        tvRotten = findViewById(R.id.rotten);
        tvSpilled = findViewById(R.id.spilled);
        tvIMDB = findViewById(R.id.imdb);
        tvDes = findViewById(R.id.tv_details);
        tvName = findViewById(R.id.text_name);
        tvGenre = findViewById(R.id.tv_genre);
        rvRelated = findViewById(R.id.rv_related);
        tvRelated = findViewById(R.id.tv_related);

        loading = findViewById(R.id.loading);
        backIv = findViewById(R.id.des_back_iv);
        downloadNowBt = findViewById(R.id.download);

        posterIv = findViewById(R.id.poster_iv);
        thumbIv = findViewById(R.id.image_thumb);
        dGenryTv = findViewById(R.id.genre_tv);
    }

    void init_all() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressed();
            }
        });

        initGetData();
        downloadNowBt.setOnClickListener(view -> openServerDialog());
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backPressed();
            }
        });
    }

    private void openServerDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_server_dialog, null);
        RecyclerView serverRv = dialogView.findViewById(R.id.serverRv);

        MovieTorrentsAdapter movieServerAdapter = new MovieTorrentsAdapter(this,listTorrents);
        // Row taps call downloadTorrent, which dismisses this dialog through the dialog field.
        movieServerAdapter.setOnCardClickListener(this::downloadTorrent);
        serverRv.setLayoutManager(new LinearLayoutManager(this));
        serverRv.setAdapter(movieServerAdapter);

        ImageView closeIv = dialogView.findViewById(R.id.close_iv);

        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
        closeIv.setOnClickListener(v->dialog.dismiss());
    }

    private void initGetData() {

        // A new adapter is made on every call over the same listRelated instance, which is emptied
        // before scraping so related movies from an earlier attempt are not kept.
        relatedAdapter = new HomePageAdapter(this, listRelated);
        rvRelated.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvRelated.setAdapter(relatedAdapter);
        rvRelated.removeAllViews();
        listRelated.clear();

        fetchData(id);
    }

    // Scrapes the movie page in the background and fills the views
    private void fetchData(String url) {
        new Thread(()->{
            try {
                // A blocking network call, hence the separate thread; failures to connect or read
                // land in the IOException handler, which shows the retry panel.
                Document doc = Jsoup.connect(url).get();

                Element movieInfo = doc.getElementById("mobile-movie-info");

                String title = movieInfo.select("h1").text();
                // The first h2 in the info block is stored as time and the second as year; they go
                // to dGenryTv and tvGenre respectively.
                String time = movieInfo.select("h2").get(0).text();
                String year = movieInfo.select("h2").get(1).text();

                List<MovieTorrent> torrents = new ArrayList<>();

                Element movieIdElement = doc.selectFirst("div#movie-info");

                // With data-movie-id present its integer value is used; otherwise a random
                // six-digit id is made, nextInt(900000) giving 0 to 899999 plus 100000, so 100000
                // to 999999.
                if(movieIdElement != null) {
                    String movieIdVal = movieIdElement.attr("data-movie-id");
                    movieId = Integer.parseInt(movieIdVal);
                }else {
                    // If there is no element then create a new random id
                    movieId = new Random().nextInt(900000)+100000;
                }


                // Get likes count
                Element likesElement = doc.getElementById("movie-likes");
                likes = likesElement != null? likesElement.text() : "-";

                Elements likesElements = doc.select("div.rating-row ");

                // Rows are read by position: index 1 gives the value stored as rotten and index 2
                // the value stored as spilled, each from its first span; with fewer than three
                // rows both keep their earlier values.
                if(likesElements.size() >= 3) {
                    // Get RottenTomato
                    Element rottenTomatoE = likesElements.get(1).selectFirst("span");
                    rotten = rottenTomatoE != null? rottenTomatoE.text() : "-";

                    // Get Spilled

                    Element spilledE = likesElements.get(2).selectFirst("span");
                    spilled = spilledE != null ? spilledE.text() : "-";
                }


                // Get IMDB Ratings
                Element imdbElement = doc.selectFirst("span[itemprop=ratingValue]");
                imdbRating = imdbElement != null? imdbElement.text(): "-";
                // The suffix is added even when the element is missing, so the view shows "-/10";
                // a found value such as 7.4 becomes "7.4/10".
                imdbRating += "/10";

                Element movieElement = doc.getElementById("movie-poster");

                String posterUrl = movieElement.select("img.img-responsive").attr("src");

                Element descEle = doc.getElementById("synopsis");

                String description = descEle.select("p").get(0).text();

                Element imageEle = doc.getElementById("screenshots");

                String screenshotImage = imageEle.select(".screenshot img").first().attr("src");

                Element relatedMovieElement = doc.getElementById("movie-related");
                Elements relatedElements = relatedMovieElement.select("a");
                List<LatestMovie> related = new ArrayList<>();

                // Each anchor in the related block becomes a LatestMovie whose videosId is the
                // link href and whose thumbnail is the img src; only these two fields are set.
                for(Element relatedE: relatedElements) {
                    String relateHref = relatedE.attr("href");
                    String relateThumb = relatedE.select("img").attr("src");

                    LatestMovie latestMovie = new LatestMovie();
                    latestMovie.setVideosId(relateHref);
                    latestMovie.setThumbnailUrl(relateThumb);
                    related.add(latestMovie);
                }

                // Youtube Trailer
                Element ytrailer = doc.selectFirst("a.youtube");
                final String trailerUrl = ytrailer != null ? ytrailer.attr("href") : "";

                // The trailer button is shown only for a URL with a non-empty part after "/embed/"
                // that does not start with "?"; for example ".../embed/abc123?rel=0" qualifies,
                // ".../embed/?x" does not, and the full URL is passed to YoutubePlayOld.
                if(trailerUrl.contains("/embed/") && trailerUrl.split("/embed/")[1].length() > 0) {
                    if (!trailerUrl.split("/embed/")[1].startsWith("?")) {
                        runOnUiThread(() -> {
                            trailer.setVisibility(View.VISIBLE);
                            trailer.setOnClickListener(view -> {
                                Intent intent = new Intent(DetailsActivity.this, YoutubePlayOld.class);
                                intent.putExtra("id", trailerUrl);
                                startActivity(intent);
                            });
                        });
                    }
                }

                // get Movie Torrents

                Elements downloadElements = doc.select("div.modal-torrent");

                // At most the first two torrent blocks are read, so a page with four offers gives
                // two entries.
                for(int i=0;i< Math.min(downloadElements.size(), 2);i++) {
                    Element downloadE = downloadElements.get(i);

                    Element qualityE = Objects.requireNonNull(downloadE.selectFirst("div.modal-quality")).selectFirst("span");
                    String quality = qualityE != null? qualityE.text(): "-";

                    // The second p.quality-size in the block is taken as the size text.
                    Element sizeE = downloadE.select("p.quality-size").get(1);

                    String size = sizeE != null? sizeE.text() : "-";

                    Element downloadTorrentsLink = downloadE.selectFirst("a.download-torrent");
                    String link = Objects.requireNonNull(downloadTorrentsLink).attr("href");

                    // The loop index is appended as a digit, so movie id 123456 gives torrent ids
                    // 1234560 and 1234561.
                    String torrentId = String.valueOf(movieId)+i;

                    MovieTorrent movieTorrent = new MovieTorrent();
                    movieTorrent.setId(Integer.parseInt(torrentId));
                    movieTorrent.setSize(size);
                    movieTorrent.setQuality(quality);
                    movieTorrent.setLink(link);
                    movieTorrent.setImage(posterUrl);
                    movieTorrent.setTitle(title);

                    torrents.add(movieTorrent);
                }

               runOnUiThread(()->{
                   listTorrents.clear();
                   // listTorrents is filled only here, so the download dialog lists nothing until
                   // a scrape succeeds.
                   listTorrents.addAll(torrents);
                   listRelated.addAll(related);
                   tvName.setText(title);
                   dGenryTv.setText(time);
                   tvDes.setText(description);
                   tvGenre.setText(year);
                   tvLikes.setText(likes);
                   tvRotten.setText(rotten);
                   tvSpilled.setText(spilled);
                   tvIMDB.setText(imdbRating);

                   Picasso.get().load(posterUrl).placeholder(R.drawable.poster_placeholder).into(thumbIv);
                   Picasso.get().load(screenshotImage).into(posterIv);

                   // Hides the related heading when the scrape found no related anchors;
                   // notifyDataSetChanged is needed because listRelated was filled in place under
                   // the existing adapter.
                   if(listRelated.size()==0){tvRelated.setVisibility(View.GONE);}

                   relatedAdapter.notifyDataSetChanged();
                   loading.setVisibility(View.GONE);
               });

            } catch (IOException e) {
                e.printStackTrace();

                runOnUiThread(()->{
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                });
            }
        }).start();
    }

    /**
     * Uses the active network's isConnected flag; with no active network the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private void backPressed() {
        MyAds.ShowInterAdBack(this);
        finish();
    }

    /**
     * Called from a dialog row; the activity finishes in both branches after opening
     * DownloadsActivity.
     */
    public void downloadTorrent(MovieTorrent movieTorrent) {
        Class<?> downloadService = getAvailableService();

        if(downloadService!=null) {
            Intent intent = new Intent(this, downloadService);
            // The service gets every torrent field as an extra, keyed id, link, title, size,
            // quality and image.
            intent.putExtra("id", movieTorrent.getId());

            intent.putExtra("link", movieTorrent.getLink());
            intent.putExtra("title", movieTorrent.getTitle());
            intent.putExtra("size", movieTorrent.getSize());
            intent.putExtra("quality", movieTorrent.getQuality());
            intent.putExtra("image", movieTorrent.getImage());

            // From Android 8.0 (API 26) a service started while the app may be in the background
            // must be started as a foreground service, hence startForegroundService there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }

            Toasty.info(getApplicationContext(), "Movie download started!", Toast.LENGTH_LONG).show();
            dialog.dismiss();
            startActivity(new Intent(this, DownloadsActivity.class));
            finish();
        }else {
            Toasty.warning(this, "Movie is downloading!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, DownloadsActivity.class));
            finish();
        }
    }

    /**
     * Returns DownloadService when no instance is running and null when one is, which
     * downloadTorrent treats as a download already in progress.
     */
    private Class<?> getAvailableService() {
        if (!checkDownloadService()) {
            return DownloadService.class;
        }
        return null;
    }

    /**
     * Scans running services for DownloadService's class name; on recent Android versions
     * getRunningServices reports only the calling app's own services.
     */
    public boolean checkDownloadService() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DownloadService.class.getName().equals(service.service.getClassName())) {
                // Service is running, return true
                return true;
            }
        }
        return false;
    }


}
