package com.zenrelin.app;

import static com.zenrelin.app.TestSupport.click;
import static com.zenrelin.app.TestSupport.laidOut;
import static com.zenrelin.app.TestSupport.movieUrl;
import static com.zenrelin.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenrelin.app.network.model.MainData;
import com.zenrelin.app.utils.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MovieSiteTest {
    private static final String BROWSE = StandInServer.BASE + "/browse-movies";

    @Before
    public void setUp() throws Exception {
        TestSupport.startHost();
        TestSupport.storeMainData();
    }

    @Test
    public void downloadMoviesShowsTheNewestPostersAndOpensTheLists() throws Exception {
        DownloadMoviesActivity screen = Robolectric.buildActivity(DownloadMoviesActivity.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.loading).getVisibility() == View.GONE);

        Intent details = click(screen, screen.findViewById(R.id.m1_image));
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(movieUrl("monsoon-letters-2007"), details.getStringExtra("id"));
        assertEquals(movieUrl("lanterns-over-kyoto-2000"), click(screen, screen.findViewById(R.id.m2_image)).getStringExtra("id"));

        Intent trending = click(screen, screen.findViewById(R.id.trending));
        assertEquals(StandInServer.BASE + "/trending-movies", trending.getStringExtra("searchUrl"));
        assertEquals(0, Application.sessionManager.getIntValue("page"));
        Intent featured = click(screen, screen.findViewById(R.id.featured));
        assertEquals(BROWSE + "/0/all/all/0/featured/0/all", featured.getStringExtra("searchUrl"));
        assertEquals(1, Application.sessionManager.getIntValue("page"));
        assertEquals(SearchActivity.class.getName(), click(screen, screen.findViewById(R.id.browse)).getComponent().getClassName());
    }

    @Test
    public void aHomePageOfFewerThanFourMoviesShowsJustThose() throws Exception {
        Application.sessionManager.saveMaindata(new Gson().fromJson("{\"mainUrl\": \"" + BROWSE + "/harbor/all/all/0/latest/0/all\"}", MainData.class));
        DownloadMoviesActivity screen = Robolectric.buildActivity(DownloadMoviesActivity.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.loading).getVisibility() == View.GONE);

        assertEquals(movieUrl("the-quiet-harbor-2022"), click(screen, screen.findViewById(R.id.m2_image)).getStringExtra("id"));
        assertFalse(screen.findViewById(R.id.m3_image).hasOnClickListeners());
    }

    @Test
    public void browseBuildsTheUrlFromTheDefaultsAndFromTheChosenFilters() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertEquals(BROWSE, click(search, search.findViewById(R.id.search_button)).getStringExtra("searchUrl"));

        choose(search, R.id.quality_spinner, 2);
        choose(search, R.id.genre_spinner, 5);
        choose(search, R.id.rating_spinner, 3);
        choose(search, R.id.order_spinner, 3);
        choose(search, R.id.year_spinner, 3);
        choose(search, R.id.lang_spinner, 1);
        ((EditText) search.findViewById(R.id.search_text)).setText("harbor");
        assertEquals("Sci-Fi", ((EditText) search.findViewById(R.id.genre_spinner)).getText().toString());

        Intent grid = click(search, search.findViewById(R.id.search_button));
        assertEquals(BROWSE + "/harbor/1080p/sci-fi/7/rating/2010-2019/en", grid.getStringExtra("searchUrl"));
        assertEquals(1, Application.sessionManager.getIntValue("page"));
    }

    private static void choose(Activity activity, int spinner, int item) {
        activity.findViewById(spinner).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(item), item, item);
    }

    @Test
    public void aFullPageShowsMoreWhichOpensTheNextPage() throws Exception {
        Application.sessionManager.saveIntValue("page", 1);
        Intent intent = new Intent().putExtra("searchUrl", BROWSE).putExtra("title", "Browse Movies");
        MoviesActivity first = Robolectric.buildActivity(MoviesActivity.class, intent).setup().get();
        View more = first.findViewById(R.id.more);
        waitFor(() -> first.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(20, ((RecyclerView) first.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(2, Application.sessionManager.getIntValue("page"));

        Intent next = click(first, more);
        MoviesActivity second = Robolectric.buildActivity(MoviesActivity.class, next).setup().get();
        waitFor(() -> second.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(5, ((RecyclerView) second.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, second.findViewById(R.id.more).getVisibility());
        assertEquals(3, Application.sessionManager.getIntValue("page"));
    }

    @Test
    public void trendingIsOnePageWhosePostersOpenTheirMovie() throws Exception {
        Intent intent = new Intent().putExtra("searchUrl", StandInServer.BASE + "/trending-movies").putExtra("title", "Trending Movies");
        MoviesActivity grid = Robolectric.buildActivity(MoviesActivity.class, intent).setup().get();
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        waitFor(() -> grid.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.findViewById(R.id.more).getVisibility());

        laidOut(list);
        Intent details = click(grid, list.getChildAt(0).findViewById(R.id.lyt_parent));
        assertEquals(movieUrl("the-copper-crown-2017"), details.getStringExtra("id"));
    }
}
