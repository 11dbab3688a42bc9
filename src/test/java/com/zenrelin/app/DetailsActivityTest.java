/*
 * Robolectric tests of DetailsActivity against the host TestSupport starts, with the main data
 * stored before each test. Each test opens the page of one movie slug and checks several things:
 * what the page shows, what the download dialog starts, how the trailer button reaches
 * YoutubePlayOld, and the panel shown without a network.
 */
package com.zenrelin.app;

import static com.zenrelin.app.TestSupport.click;
import static com.zenrelin.app.TestSupport.laidOut;
import static com.zenrelin.app.TestSupport.movieUrl;
import static com.zenrelin.app.TestSupport.nextActivity;
import static com.zenrelin.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelin.app.services.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startHost();
        TestSupport.storeMainData();
    }

    /**
     * Builds the activity with the movie URL as extra "id", then blocks in waitFor until the
     * loading view is gone, so the assertions read the loaded page.
     */
    private static DetailsActivity open(String slug) throws InterruptedException {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("id", movieUrl(slug))).setup().get();
        waitFor(() -> details.findViewById(R.id.loading).getVisibility() == View.GONE);
        return details;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMoviePageAndDownloadStartsTheChosenTorrent() throws Exception {
        DetailsActivity details = open("the-quiet-harbor-2022");
        assertEquals("The Quiet Harbor", text(details, R.id.text_name));
        // The year is read from tv_genre and the runtime from genre_tv.
        assertEquals("2022", text(details, R.id.tv_genre));
        assertEquals("98 min", text(details, R.id.genre_tv));
        assertEquals("409", text(details, R.id.likes));
        assertEquals("54%", text(details, R.id.rotten));
        assertEquals("63%", text(details, R.id.spilled));
        assertEquals("7.3/10", text(details, R.id.imdb));
        assertTrue(text(details, R.id.tv_details).startsWith("The Quiet Harbor follows"));
        assertEquals(4, ((RecyclerView) details.findViewById(R.id.rv_related)).getAdapter().getItemCount());

        details.findViewById(R.id.download).performClick();
        // The download button opens a dialog listing the movie's two torrents.
        RecyclerView torrents = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.serverRv);
        assertEquals(2, torrents.getAdapter().getItemCount());
        // Rows exist as child views only once the list is laid out, so getChildAt needs this;
        // child 1 is the 1080p torrent.
        laidOut(torrents);
        assertEquals("1080p", ((TextView) torrents.getChildAt(1).findViewById(R.id.name)).getText().toString());
        torrents.getChildAt(1).performClick();

        // Choosing it starts DownloadService with the torrent's id, link, title and quality, shows
        // a toast and moves on to DownloadsActivity.
        Intent service = shadowOf(details.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(10041, service.getIntExtra("id", 0));
        assertEquals(StandInServer.BASE + "/torrent/download/the-quiet-harbor-2022/1080p.torrent", service.getStringExtra("link"));
        assertEquals("The Quiet Harbor", service.getStringExtra("title"));
        assertEquals("1080p", service.getStringExtra("quality"));
        assertEquals("Movie download started!", ShadowToast.getTextOfLatestToast());
        assertEquals(DownloadsActivity.class.getName(), nextActivity(details).getComponent().getClassName());
    }

    @Test
    public void aTrailerIdShowsTheTrailerWhichPlaysItsEmbedUrl() throws Exception {
        DetailsActivity details = open("the-last-lighthouse-1994");
        // click returns the intent the tap started; its "id" extra is the embed URL.
        Intent trailer = click(details, details.findViewById(R.id.trailer));
        assertEquals("https://www.youtube.com/embed/tr00000?rel=0", trailer.getStringExtra("id"));

        // Handing that intent to the player shows it loads the extra unchanged in its web view,
        // the content view's only child.
        YoutubePlayOld player = Robolectric.buildActivity(YoutubePlayOld.class, trailer).setup().get();
        WebView web = (WebView) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/tr00000?rel=0", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anEmptyTrailerIdOrNoTrailerLinkHidesTheTrailer() throws Exception {
        // Two slugs, one per case in the test name; both pages load but keep the trailer button
        // gone.
        DetailsActivity details = open("neon-pilgrims-1998");
        assertEquals("Neon Pilgrims", text(details, R.id.text_name));
        assertEquals(View.GONE, details.findViewById(R.id.trailer).getVisibility());

        DetailsActivity noLink = open("northern-signal-2009");
        assertEquals("Northern Signal", text(noLink, R.id.text_name));
        assertEquals(View.GONE, noLink.findViewById(R.id.trailer).getVisibility());
    }

    @Test
    public void noNetworkShowsTheErrorPanel() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity is built directly, since open() would wait on the
        // loading view; the error panel shows and loading is hidden.
        shadowOf(cm).setActiveNetworkInfo(null);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("id", movieUrl("the-quiet-harbor-2022"))).setup().get();

        assertEquals(View.VISIBLE, details.findViewById(R.id.coordinator_lyt).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.loading).getVisibility());
    }
}
