/*
 * Robolectric tests that run DownloadService with the intent DetailsActivity sends and watch it
 * from outside. They read the first entry of the Hawk list "my_downloads_list", the notification
 * posted under ID, and the broadcasts recorded by the shadow application. They cover a full
 * download checked byte for byte against the served file, pause, resume and stop through the
 * notification receiver and broadcasts, and a restart with a second start. The failing links and
 * the size text are covered too.
 */
package com.zenrelin.app;

import static com.zenrelin.app.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.zenrelin.app.network.model.DownloadItem;
import com.zenrelin.app.services.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * Used as the notification id and as the ID extra of every broadcast, so the lookups below
     * filter on it.
     */
    private static final int ID = 10040;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startHost();
    }

    /** The intent DetailsActivity.downloadTorrent starts the service with. */
    private Intent intent(String link) {
        return new Intent(app, DownloadService.class).putExtra("id", ID).putExtra("link", link)
                .putExtra("title", "The Quiet Harbor").putExtra("size", "331.1 KB").putExtra("quality", "720p")
                .putExtra("image", StandInServer.BASE + "/assets/images/movies/the-quiet-harbor-2022/medium-cover.jpg");
    }

    /**
     * create() then startCommand(0, 1), so onStartCommand runs with this intent as start id 1.
     */
    private DownloadService start(String link) {
        return Robolectric.buildService(DownloadService.class, intent(link)).create().startCommand(0, 1).get();
    }

    private static String torrent(String quality) {
        return StandInServer.BASE + "/torrent/download/the-quiet-harbor-2022/" + quality + ".torrent";
    }

    /**
     * Each test starts one download, so index 0 is it; the list has to exist before this is
     * called.
     */
    private static DownloadItem stored() {
        List<DownloadItem> list = Hawk.get("my_downloads_list");
        return list.get(0);
    }

    /**
     * Reads the text of the notification posted under ID from the shadow NotificationManager.
     */
    private String notificationText() {
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(ID);
        return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TEXT).toString(); // null while it is replaced
    }

    /**
     * The same action, TYPE and ID the downloads screen sends to control the service.
     */
    private void broadcast(String type) {
        app.sendBroadcast(new Intent("DOWNLOAD_SERVICE_TORRENT").putExtra("TYPE", type).putExtra("ID", ID));
    }

    /**
     * Searches every recorded broadcast, whatever its action; a null status matches any STATUS.
     */
    private boolean sent(String type, String status) {
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> type.equals(i.getStringExtra("TYPE"))
                && (status == null || status.equals(i.getStringExtra("STATUS"))) && i.getIntExtra("ID", 0) == ID);
    }

    @Test
    public void downloadsTheTorrentFromItsWebSeedToFinished() throws Exception {
        start(torrent("720p"));
        waitFor(() -> "FINISHED".equals(stored().getStatus()));

        // The file lands in "ZenreLin Movies/<title> (<year>) [<quality>]/" and matches the served
        // file, whose URL encodes spaces as %20 and brackets as %5B and %5D.
        String path = stored().getPath();
        assertTrue(path.endsWith("/ZenreLin Movies/The Quiet Harbor (2022) [720p]/The.Quiet.Harbor.2022.720p.mp4"));
        try (InputStream served = new URL(StandInServer.BASE + "/webseed/The%20Quiet%20Harbor%20(2022)%20%5B720p%5D/The.Quiet.Harbor.2022.720p.mp4").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(Paths.get(path)));
        }
        assertTrue(sent("PROGRESS", "FINISHED"));
        assertEquals("File has been downloaded successfully", notificationText());
    }

    @Test
    public void pauseResumeAndStopFollowTheBroadcastsAndTheNotificationActions() throws Exception {
        // Slows the served file so the download is still running when the controls arrive.
        StandInServer.webSeedDelayMs = 300;
        DownloadService service = start(torrent("1080p"));
        waitFor(() -> "DOWNLOADING".equals(stored().getStatus()));

        // The notification's pause action; its text changes at once, while the report and stored
        // status arrive later, hence waitFor.
        new DownloadService.Receiver().onReceive(app, new Intent("pause"));
        assertTrue(notificationText().startsWith("Paused"));
        waitFor(() -> reports().endsWith("PROGRESS/PAUSED") && "PAUSED".equals(stored().getStatus()));

        broadcast("START");
        waitFor(() -> notificationText().startsWith("Resuming ..."));
        waitFor(() -> reports().endsWith("PROGRESS/DOWNLOADING") && "DOWNLOADING".equals(stored().getStatus()));
        // ASK is answered with a RUNNING broadcast while the download is alive.
        broadcast("ASK");
        waitFor(() -> sent("RUNNING", null));

        broadcast("STOP");
        waitFor(() -> "STOPPED".equals(stored().getStatus()) && shadowOf(service).isStoppedBySelf());
        Thread.sleep(1200); // a stats interval, for any report the session would still make
        // STATUS/STOPPED stays last, so no progress report came after the stop.
        assertTrue(reports().endsWith("STATUS/STOPPED"));
        assertEquals("STOPPED", stored().getStatus());
    }

    @Test
    public void aRestartGetsTheIntentAgainAndASecondStartReplacesTheRunningDownload() throws Exception {
        StandInServer.webSeedDelayMs = 300;
        // Built without an intent so onStartCommand can be called directly and its return checked:
        // START_REDELIVER_INTENT has the system deliver the intent again after a restart.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(intent(torrent("1080p")), 0, 1));
        waitFor(() -> "DOWNLOADING".equals(stored().getStatus()));

        // A second start for the same ID with 720p; after STOP no report from the first download
        // may follow.
        service.onStartCommand(intent(torrent("720p")), 0, 2);
        waitFor(() -> "DOWNLOADING".equals(stored().getStatus()));
        broadcast("STOP");
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        Thread.sleep(1200); // a stats interval, for any report the first download would still make
        assertTrue(reports().endsWith("STATUS/STOPPED"));
    }

    /** The service's DOWNLOAD_ACTIVITY_TORRENT broadcasts for the id, as TYPE/STATUS in the order sent. */
    private String reports() {
        // Joined as, say, "PROGRESS/DOWNLOADING -> PROGRESS/PAUSED", so endsWith checks the most
        // recent report.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> "DOWNLOAD_ACTIVITY_TORRENT".equals(i.getAction())
                && i.getIntExtra("ID", 0) == ID).map(i -> i.getStringExtra("TYPE") + "/" + i.getStringExtra("STATUS"))
                .collect(Collectors.joining(" -> "));
    }

    @Test
    public void aTorrentThatCannotBeFetchedEndsWithTheFailureNotification() throws Exception {
        // Per the test name this link cannot be fetched, which must end in the failure
        // notification.
        start(StandInServer.BASE + "/torrent/download/the-quiet-harbor-2022/480p.torrent");
        waitFor(() -> "Failed to download the file, please try again !".equals(notificationText()));
    }

    @Test
    public void aLinkWithoutMetainfoEndsWithTheFailureNotification() throws Exception {
        // A page rather than metainfo: the fetch succeeds but yields no torrent, giving the same
        // notification.
        start(StandInServer.BASE + "/trending-movies");
        waitFor(() -> "Failed to download the file, please try again !".equals(notificationText()));
    }

    @Test
    public void sizesReadAsBytesKilobytesAndMegabytes() {
        // No lifecycle is needed for the formatter. Units step by 1000 with one decimal: 1500
        // gives 1.5 kB, 123456 rounds to 123.5 kB, and zero gives an empty string.
        DownloadService service = new DownloadService();
        assertEquals("", service.bytesIntoHumanReadable(0));
        assertEquals("999 B", service.bytesIntoHumanReadable(999));
        assertEquals("1.5 kB", service.bytesIntoHumanReadable(1500));
        assertEquals("123.5 kB", service.bytesIntoHumanReadable(123456));
        assertEquals("4.2 MB", service.bytesIntoHumanReadable(4_200_000));
        assertEquals("2.0 GB", service.bytesIntoHumanReadable(2_000_000_000L));
    }
}
