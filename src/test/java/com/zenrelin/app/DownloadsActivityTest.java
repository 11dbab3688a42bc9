/*
 * Robolectric tests of DownloadsActivity: each stores a list under "my_downloads_list" in Hawk,
 * builds the activity and inspects the bound rows of its list. The service is not run; the
 * broadcasts it would send are sent by hand. The broadcasts and service starts the screen makes
 * are read back from the shadow application. The tests check which controls each status shows,
 * playing a finished file, restarting a stopped download, pause and stop, deleting with
 * confirmation, and the empty panel.
 */
package com.zenrelin.app;

import static com.zenrelin.app.TestSupport.click;
import static com.zenrelin.app.TestSupport.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brouken.player.PlayerActivity;
import com.orhanobut.hawk.Hawk;
import com.zenrelin.app.network.model.DownloadItem;
import com.zenrelin.app.services.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {
    /**
     * A three-byte file in a fresh temporary folder named in the "<title> (<year>) [<quality>]"
     * form, so deleting can be seen to remove the whole folder.
     */
    private File movie;

    @Before
    public void setUp() throws Exception {
        TestSupport.startHost();
        TestSupport.storeMainData();
        File folder = new File(Files.createTempDirectory("downloads").toFile(), "Iron Valley (2015) [720p]");
        folder.mkdirs();
        movie = new File(folder, "Iron.Valley.2015.720p.mp4");
        Files.write(movie.toPath(), new byte[]{1, 2, 3});
    }

    /**
     * Ids double as the ID extra of broadcasts; the URL is never fetched here, only compared as
     * the link a start sends.
     */
    private static DownloadItem item(int id, String status) {
        DownloadItem item = new DownloadItem();
        item.setId(id);
        item.setTitle("Movie " + id);
        item.setUrl("http://127.0.0.1:1/" + id + ".torrent");
        item.setStatus(status);
        return item;
    }

    private DownloadsActivity open(DownloadItem... items) {
        // A modifiable copy, as List.of returns an unmodifiable list.
        List<DownloadItem> list = new ArrayList<>(List.of(items));
        // Stored before the activity is built, so it reads the list when created.
        Hawk.put("my_downloads_list", list);
        return Robolectric.buildActivity(DownloadsActivity.class).setup().get();
    }

    /**
     * Idles the main looper first so posted updates reach the adapter, then lays the list out so
     * the holder at this position exists; a position not bound gives a NullPointerException.
     */
    private static View row(DownloadsActivity downloads, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = laidOut(downloads.findViewById(R.id.recyclerView));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.text_view_item_download_status)).getText().toString();
    }

    @Test
    public void aFinishedMovieIsWatchedFromItsFile() throws Exception {
        DownloadItem finished = item(7, "FINISHED");
        finished.setPath(movie.getPath());
        DownloadsActivity downloads = open(finished);
        View row = row(downloads, 0);
        assertEquals(View.VISIBLE, shown(row, R.id.watch));
        assertEquals(View.GONE, shown(row, R.id.linear_layout_item_download_start));
        assertEquals(View.GONE, shown(row, R.id.linear_layout_item_download_stop));

        // click returns the intent Watch started: PlayerActivity with the file's URI as a string.
        Intent play = click(downloads, row.findViewById(R.id.watch));
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(android.net.Uri.fromFile(movie).toString(), play.getStringExtra("uri"));

        // Downloaded again, its row is bound anew below half way: the progress shows and Watch does not
        downloads.sendBroadcast(new Intent("DOWNLOAD_ACTIVITY_TORRENT").putExtra("TYPE", "PROGRESS").putExtra("ID", 7)
                .putExtra("PROGRESS", 10f).putExtra("STATUS", "DOWNLOADING"));
        row = row(downloads, 0);
        assertEquals(View.GONE, shown(row, R.id.watch));
        assertEquals(View.VISIBLE, shown(row, R.id.linear_layout_item_downloaded));
        assertEquals(View.VISIBLE, shown(row, R.id.text_view_item_download_progress));
    }

    @Test
    public void unansweredDownloadsReadAsStoppedAndStartRestartsTheService() {
        DownloadsActivity downloads = open(item(1, "DOWNLOADING"), item(2, "PAUSED"));
        // 1.5 s passes with no RUNNING answer from a service, so the DOWNLOADING and PAUSED
        // entries both read STOPPED and offer start, not pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        View row = row(downloads, 0);
        assertEquals("STOPPED", status(row));
        assertEquals("STOPPED", status(row(downloads, 1)));
        assertEquals(View.VISIBLE, shown(row, R.id.linear_layout_item_download_start));
        assertEquals(View.GONE, shown(row, R.id.linear_layout_item_download_pause));
        assertEquals(View.VISIBLE, shown(row, R.id.image_view_item_download_delete));

        // Start hands the stored URL to DownloadService as its link.
        row.findViewById(R.id.linear_layout_item_download_start).performClick();
        Intent service = shadowOf(downloads.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/1.torrent", service.getStringExtra("link"));
    }

    @Test
    public void aRunningDownloadFollowsTheServiceAndItsControlsBroadcast() {
        DownloadsActivity downloads = open(item(3, "DOWNLOADING"));
        // Answering RUNNING before the wait keeps item 3 running.
        downloads.sendBroadcast(new Intent("RESPONSE_ACTIVITY_TORRENT").putExtra("TYPE", "RUNNING").putExtra("ID", 3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Progress 42.5 shows with two decimals as 42.50%, and the size as downloaded / total.
        downloads.sendBroadcast(new Intent("DOWNLOAD_ACTIVITY_TORRENT").putExtra("TYPE", "PROGRESS").putExtra("ID", 3)
                .putExtra("PROGRESS", 42.5f).putExtra("STATUS", "DOWNLOADING").putExtra("DOWNLOADED", "1.2 MB").putExtra("SIZE", "3.0 MB"));
        View row = row(downloads, 0);
        assertEquals(View.VISIBLE, shown(row, R.id.linear_layout_item_download_pause));
        assertEquals(View.GONE, shown(row, R.id.text_view_item_download_delete));
        assertEquals("42.50%", ((TextView) row.findViewById(R.id.text_view_item_download_progress)).getText().toString());
        assertEquals("1.2 MB / 3.0 MB", ((TextView) row.findViewById(R.id.text_view_item_download_size)).getText().toString());

        // Pause broadcasts PAUSE for id 3 and the row reads PAUSED without waiting for the
        // service; the delete text appears then.
        row.findViewById(R.id.linear_layout_item_download_pause).performClick();
        assertTrue(sent(downloads, "PAUSE"));
        row = row(downloads, 0);
        assertEquals("PAUSED", status(row));
        assertEquals(View.VISIBLE, shown(row, R.id.linear_layout_item_download_start));
        assertEquals(View.VISIBLE, shown(row, R.id.text_view_item_download_delete));

        // Stop on the paused row broadcasts STOP and reads STOPPED at once.
        row.findViewById(R.id.linear_layout_item_download_stop).performClick();
        assertTrue(sent(downloads, "STOP"));
        assertEquals("STOPPED", status(row(downloads, 0)));
    }

    /**
     * Only DOWNLOAD_SERVICE_TORRENT broadcasts for id 3, the item of the test that uses this.
     */
    private static boolean sent(DownloadsActivity downloads, String type) {
        return shadowOf(downloads.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                "DOWNLOAD_SERVICE_TORRENT".equals(i.getAction()) && type.equals(i.getStringExtra("TYPE")) && i.getIntExtra("ID", 0) == 3);
    }

    @Test
    public void deleteAsksThenRemovesTheMovieAndItsFolder() {
        DownloadItem finished = item(7, "FINISHED");
        finished.setPath(movie.getPath());
        DownloadsActivity downloads = open(finished, item(8, "STOPPED"));
        row(downloads, 0).findViewById(R.id.image_view_item_download_delete).performClick();

        // Delete asks first; the positive button confirms, and idling the looper lets the removal
        // finish.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Movie", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The movie's whole folder is gone and the finished entry removed, leaving item 8.
        assertFalse(movie.getParentFile().exists());
        List<DownloadItem> left = Hawk.get("my_downloads_list");
        assertEquals(1, left.size());
        assertEquals(8, (int) left.get(0).getId());
        assertEquals("Movie deleted!", ShadowToast.getTextOfLatestToast());

        // one that never started has no file
        row(downloads, 0).findViewById(R.id.image_view_item_download_delete).performClick();
        // Confirming the second delete, for an item with no path, still empties the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((List<?>) Hawk.get("my_downloads_list")).size());
    }

    @Test
    public void noDownloadsShowsTheEmptyPanelWhoseButtonOpensDownloadMovies() throws Exception {
        // With no stored list, opening the screen creates none and shows the empty panel, whose
        // button opens DownloadMoviesActivity.
        Hawk.delete("my_downloads_list");
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        assertNull(Hawk.get("my_downloads_list"));
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.coordinator_lyt).getVisibility());
        assertEquals(DownloadMoviesActivity.class.getName(),
                click(downloads, downloads.findViewById(R.id.try_again)).getComponent().getClassName());
    }
}
