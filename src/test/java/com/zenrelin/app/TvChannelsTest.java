package com.zenrelin.app;

import static com.zenrelin.app.TestSupport.click;
import static com.zenrelin.app.TestSupport.laidOut;
import static com.zenrelin.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brouken.player.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TvChannelsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startHost();
        TestSupport.storeMainData();
    }

    @Test
    public void allChannelsListsTheServersChannelsAndTheSearchFiltersByName() throws Exception {
        ActivityChannels channels = Robolectric.buildActivity(ActivityChannels.class).setup().get();
        RecyclerView list = channels.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getItemCount());

        SearchView search = (SearchView) ((Toolbar) channels.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("MUSIC", false);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = laidOut(list).getChildAt(0);
        assertEquals("Music Box", ((TextView) row.findViewById(R.id.genre_name_tv)).getText().toString());

        Intent loader = click(channels, row);
        assertEquals(TVLoaderActivity2.class.getName(), loader.getComponent().getClassName());
        assertEquals(StandInServer.BASE + "/live/music-box.m3u8", loader.getStringExtra("embed"));
    }

    @Test
    public void theLoaderShowsTheChannelThenWatchPlaysItsStream() throws Exception {
        Intent intent = new Intent().putExtra("embed", StandInServer.BASE + "/live/city-news.m3u8")
                .putExtra("name", "City News 24").putExtra("logo", "");
        TVLoaderActivity2 loader = Robolectric.buildActivity(TVLoaderActivity2.class, intent).setup().get();
        assertEquals("City News 24", ((TextView) loader.findViewById(R.id.name)).getText().toString());
        View watch = loader.findViewById(R.id.watch);
        assertEquals(View.GONE, watch.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, watch.getVisibility());
        Intent play = click(loader, watch);

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        ShadowVideoView video = shadowOf((android.widget.VideoView) player.findViewById(R.id.video_view));
        assertEquals(StandInServer.BASE + "/live/city-news.m3u8", video.getVideoURIString());
    }

    @Test
    public void theHomeLoaderShowsItsChannelName() throws Exception {
        Intent intent = new Intent().putExtra("embed", "https://stream.invalid/x.m3u8").putExtra("name", "Aaj Tak").putExtra("logo", 5);
        TVLoaderActivity loader = Robolectric.buildActivity(TVLoaderActivity.class, intent).setup().get();
        assertEquals("Aaj Tak", ((TextView) loader.findViewById(R.id.name)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent play = click(loader, loader.findViewById(R.id.watch));
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://stream.invalid/x.m3u8", play.getStringExtra("uri"));
    }
}
