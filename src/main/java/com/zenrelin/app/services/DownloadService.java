/*
 * Runs one torrent download at a time as a foreground service, keeping a progress notification, a
 * saved list of downloads and any listening screens in step with it. Each start command saves the
 * download's details, shows the notification and calls initServer, which builds a torrent session
 * and starts it on a background task. The session's listener calls onProgress, which broadcasts
 * status and stores progress in the "my_downloads_list" Hawk entry. Pause, resume, stop and finish
 * arrive from notification buttons through the static Receiver or from the app through the
 * registered broadcastReceiver. Both routes act on the instance and download id saved by the
 * latest start.
 */
package com.zenrelin.app.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentStatus;
import com.orhanobut.hawk.Hawk;
import com.zenrelin.app.R;
import com.zenrelin.app.network.model.DownloadItem;
import com.zenrelin.app.torrentlib.TorrentSession;
import com.zenrelin.app.torrentlib.TorrentSessionOptions;
import com.zenrelin.app.torrentlib.contracts.TorrentSessionListener;
import com.zenrelin.app.torrentlib.models.TorrentSessionStatus;

import java.io.File;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DownloadService extends Service {

    /**
     * Built once per start and reused for every later update; each state change calls clearActions
     * first so the buttons are replaced rather than added to.
     */
    private NotificationCompat.Builder notificationBuilder;
    private TorrentSession torrentSession;
    private NotificationManager notificationManager;
    /**
     * Last percentage shown, 0 to 100, set only by updateNotification; pause, resume and
     * onProgress report this value, not the session's current one.
     */
    private float progress = 0.0f;
    /**
     * Lets the static Receiver, which the system creates on its own, reach the running instance;
     * replaced by each start.
     */
    static DownloadService service;
    /**
     * Serves as the notification id, the key in the saved list and the filter for app broadcasts;
     * it must be nonzero for startForeground.
     */
    private int id;
    private String link, title, quality, size, image;
    private StartDownloadTask startDownloadTask;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (torrentSession != null) {
            // Started again while a download runs: the new download replaces it
            unregisterReceiver(broadcastReceiver);
            // Cancelling the task first keeps the old start call from running on against a session
            // that is about to be stopped.
            startDownloadTask.cancel(true);
            torrentSession.stop();
            setDownloadItemStoped(id, "STOPPED");
            notificationManager.cancel(id);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DOWNLOAD_SERVICE_TORRENT");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a receiver for app-only broadcasts must declare that it is not exported.
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
        service = this;
        title = intent.getStringExtra("title");
        link = intent.getStringExtra("link");
        size = intent.getStringExtra("size");
        quality = intent.getStringExtra("quality");
        image = intent.getStringExtra("image");
        // Read with a default of 0, so an intent without "id" gets 0 for the notification, the
        // saved list and broadcasts.
        id = intent.getIntExtra("id", 0);

        Intent statusIntent = new Intent();
        statusIntent.setAction("DOWNLOAD_ACTIVITY_TORRENT");
        statusIntent.setPackage(getPackageName());
        statusIntent.putExtra("TYPE", "STATUS");
        statusIntent.putExtra("STATUS", "PREPARING");
        statusIntent.putExtra("ID", id);
        // Tells screens that the download with this id is preparing, before the session exists.
        this.sendBroadcast(statusIntent);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder below uses the same channel id "id"; low importance with sound, lights
            // and vibration off keeps frequent progress updates silent.
            NotificationChannel channel = new NotificationChannel("id", "an", NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
        String textTitle = title;
        // Shortens long titles for the notification: a 30-character title becomes its first 26
        // characters plus "..".
        if (textTitle.length() > 25) {
            textTitle = textTitle.substring(0, 26) + "..";
        }
        notificationBuilder = new NotificationCompat.Builder(this, "id").setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(textTitle)
                .setContentText("Downloading ...")
                .setProgress(100, 0, true)
                .setDefaults(0)
                .setOngoing(true)
                .setAutoCancel(false)
                .addAction(R.drawable.ic_play, "Stop", makePendingIntent("stop"))
                .addAction(R.drawable.ic_pause, "Pause", makePendingIntent("pause"));

        // Promotes the service before initServer, using the same id that every later notify and
        // cancel call uses.
        startForeground(id, notificationBuilder.build());

        initServer();

        DownloadItem downloadItem = new DownloadItem();
        downloadItem.setId(id);
        downloadItem.setTitle(title);
        downloadItem.setUrl(link);
        downloadItem.setSize(size);
        downloadItem.setQuality(quality);
        downloadItem.setImage(image);
        // The list is read, changed and written back whole; Hawk returns null when nothing is
        // saved yet.
        List<DownloadItem> downloadItemsList = Hawk.get("my_downloads_list");
        if (downloadItemsList == null) {
            downloadItemsList = new ArrayList<>();
        }
        for (int i = 0; i < downloadItemsList.size(); i++) {
            // Removes any older entry with the same id, so a restarted download appears once, at
            // the end, with fresh details.
            if (downloadItemsList.get(i).getId().equals(downloadItem.getId())) {
                downloadItemsList.remove(downloadItemsList.get(i));
                Hawk.put("my_downloads_list", downloadItemsList);
            }
        }
        downloadItemsList.add(downloadItem);
        Hawk.put("my_downloads_list", downloadItemsList);

        sendToTorrentActivity(id);
        // Restarted after its process was killed, the service gets its download's intent again
        return START_REDELIVER_INTENT;
    }

    public PendingIntent makePendingIntent(String cmd) {
        Intent intent = new Intent(this, Receiver.class);
        intent.setAction(cmd);

        PendingIntent pi = null;
        // API 31+ (Android 12+) requires an explicit mutability flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Passes the mutable flag alone on API 31 and later, and FLAG_UPDATE_CURRENT before
            // that.
            pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            // Each command gets its own PendingIntent despite the shared request code 0, because
            // the intents differ in action.
            pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        return pi;
    }

    /**
     * Handles notification button taps and forwards them to the instance saved in the static
     * service field.
     */
    public static class Receiver extends BroadcastReceiver {
        public Receiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "resume":
                    service.resume();
                    break;
                case "pause":
                    service.pause();
                    break;
                case "stop":
                    service.stop();
                    break;
                case "finish":
                    service.finish();
                    break;
            }
        }
    }

    /**
     * Registered in onStartCommand for "DOWNLOAD_SERVICE_TORRENT"; START, STOP and PAUSE act only
     * when "ID" matches the current download, while ASK is answered for any id.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("TYPE");
            switch (type) {
                case "START":
                    if (intent.getIntExtra("ID", 0) == id) {
                        resume();
                    }
                    break;
                case "STOP":
                    if (intent.getIntExtra("ID", 0) == id) {
                        stop();
                    }
                    break;
                case "PAUSE":
                    if (intent.getIntExtra("ID", 0) == id) {
                        pause();
                    }
                    break;
                case "ASK":
                    sendToTorrentActivity(id);
                    break;
            }
        }
    };

    private void initServer() {
        // Downloads go to a "ZenreLin Movies" folder under the public Downloads directory, created
        // with its parents when missing.
        File mPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ZenreLin Movies");
        if (!mPath.exists()) {
            mPath.mkdirs();
        }
        TorrentSessionOptions torrentSessionOptions = new TorrentSessionOptions(mPath, false, true, true, true, 8, 0, 0, 200, 10, 88);
        this.torrentSession = new TorrentSession(torrentSessionOptions);

        torrentSession.setListener(new TorrentSessionListener() {
            @Override
            public void onAddTorrent(TorrentHandle torrentHandle, TorrentSessionStatus status) {
            }

            @Override
            public void onTorrentResumed(TorrentHandle torrentHandle, TorrentSessionStatus status) {
            }

            @Override
            public void onTorrentPaused(TorrentHandle torrentHandle, TorrentSessionStatus status) {
                // Reports the stored percentage with infos and status both "PAUSED"; the
                // notification itself is changed by pause().
                onProgress(progress, "PAUSED", "PAUSED", status.getSeederCount(), bytesIntoHumanReadable(status.getDownloadRate()), bytesIntoHumanReadable(status.getUploadRate()), bytesIntoHumanReadable(status.getBytesDownloaded()), bytesIntoHumanReadable(status.getBytesWanted()), status.getVideoFileUri().getPath());
            }

            @Override
            public void onTorrentFinished(TorrentHandle torrentHandle, TorrentSessionStatus status) {
                // Sends a last FINISHED report, then turns the notification into the completed
                // state and stops the session.
                onProgress(progress, "FINISH", "FINISHED", status.getSeederCount(), bytesIntoHumanReadable(status.getDownloadRate()), bytesIntoHumanReadable(status.getUploadRate()), bytesIntoHumanReadable(status.getBytesDownloaded()), bytesIntoHumanReadable(status.getBytesWanted()), status.getVideoFileUri().getPath());
                onDownloadComplete();
            }

            @Override
            public void onTorrentRemoved(TorrentHandle torrentHandle, TorrentSessionStatus status) {
            }

            @Override
            public void onTorrentDeleteFailed(TorrentHandle torrentHandle, TorrentSessionStatus status) {
            }

            @Override
            public void onTorrentDeleted(TorrentHandle torrentHandle, TorrentSessionStatus status) {
            }

            @Override
            public void onMetadataFailed(TorrentHandle torrentHandle, TorrentSessionStatus status) {
                // Failure to get metadata and a torrent error both end in the same failure
                // notification.
                onDownloadError();
            }

            @Override
            public void onTorrentError(TorrentHandle torrentHandle, TorrentSessionStatus status) {
                onDownloadError();
            }

            @Override
            public void onFileCompleted(TorrentHandle torrentHandle, TorrentSessionStatus status) {
            }

            @Override
            public void onPieceFinished(TorrentHandle torrentHandle, TorrentSessionStatus status) {
            }

            @Override
            public void onBlockUploaded(TorrentHandle torrentHandle, TorrentSessionStatus status) {
            }

            @Override
            public void onMetadataReceived(TorrentHandle torrentHandle, TorrentSessionStatus status) {
            }

            @Override
            public void onStateChanged(TorrentHandle torrentHandle, TorrentSessionStatus status) {
            }


            // Called repeatedly while the session runs; each state sets the status label and may
            // refresh the notification before the report is sent.
            @Override
            public void onStats(TorrentHandle torrentHandle, TorrentSessionStatus status) {

                // States not matched below, such as seeding, are reported as "INITIAL" and leave
                // the notification unchanged.
                String statusTMP = "INITIAL";
                if (status.getState() == TorrentStatus.State.DOWNLOADING || status.getState() == TorrentStatus.State.DOWNLOADING_METADATA) {
                    statusTMP = "DOWNLOADING";
                    String infosTMP = (status.getSeederCount() + " seeds - ");
                    // Session progress is a fraction, so 0.42 becomes 42.0 and shows as "12 seeds
                    // - 42.00%".
                    updateNotification(status.getProgress() * 100, infosTMP);
                }
                // Checking
                if (status.getState() == TorrentStatus.State.CHECKING_FILES) {
                    statusTMP = "CHECKING";

                    String text = "Checking...";
                    // During checking the bar shows checking progress; updateDownloadItemInfo
                    // skips saving this value, so the stored download progress is kept.
                    updateNotification(status.getProgress() * 100, text);
                }
                if (status.getState() == TorrentStatus.State.CHECKING_RESUME_DATA) {
                    statusTMP = "CHECKING";
                    String text = "Checking...";
                    updateNotification(status.getProgress() * 100, text);
                }
                // Finished
                if (status.getState() == TorrentStatus.State.FINISHED) {
                    statusTMP = "FINISHED";
                }

                // The percentage passed is the field that updateNotification has just set, so in
                // downloading states it matches this call.
                onProgress(progress, "DOWNLOADING", statusTMP, status.getSeederCount(), bytesIntoHumanReadable(status.getDownloadRate()), bytesIntoHumanReadable(status.getUploadRate()), bytesIntoHumanReadable(status.getBytesDownloaded()), bytesIntoHumanReadable(status.getBytesWanted()), status.getVideoFileUri().getPath());

            }
        });

        // Shown before the download starts, so that it cannot replace the failure notification
        notificationManager.notify(id, notificationBuilder.build());
        startDownloadTask = new StartDownloadTask();
        startDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Each report first repeats the RUNNING signal, then saves the item, then broadcasts the full
     * figures.
     */
    public void onProgress(float progress, String infos, String status, int seeders, String download, String upload, String downloaded, String size, String path) {
        sendToTorrentActivity(id);
        updateDownloadItemInfo(id, size, status, progress, path);

        Intent progressIntent = new Intent();
        progressIntent.setAction("DOWNLOAD_ACTIVITY_TORRENT");
        progressIntent.setPackage(getPackageName());

        progressIntent.putExtra("TYPE", "PROGRESS");
        progressIntent.putExtra("PROGRESS", progress);
        progressIntent.putExtra("INFOS", infos);
        progressIntent.putExtra("STATUS", status);
        progressIntent.putExtra("SEEDS", seeders);
        // Rates get a "/s" suffix; a zero rate formats as "" and is sent as just "/s".
        progressIntent.putExtra("DOWNLOAD", download + "/s");
        progressIntent.putExtra("UPLOAD", upload + "/s");
        progressIntent.putExtra("DOWNLOADED", downloaded);
        progressIntent.putExtra("SIZE", size);
        progressIntent.putExtra("PATH", path);
        progressIntent.putExtra("ID", id);
        this.sendBroadcast(progressIntent);
    }

    /**
     * Matches on id and writes the list only when size, status, progress or path differ, which
     * avoids a write for each unchanged stats call.
     */
    private void updateDownloadItemInfo(int id, String size, String status, float progress, String path) {
        List<DownloadItem> downloads = Hawk.get("my_downloads_list");
        if (downloads == null) {
            downloads = new ArrayList<>();
        }
        for (int i = 0; i < downloads.size(); i++) {
            if (downloads.get(i).getId() == id) {
                // Only the first entry whose stored info differs is updated
                if (!(Objects.equals(downloads.get(i).getSize(), size) && Objects.equals(downloads.get(i).getStatus(), status) && Objects.equals(downloads.get(i).getProgress(), progress) && Objects.equals(downloads.get(i).getPath(), path))) {
                    // A null size keeps the size already saved.
                    if (size != null) {
                        downloads.get(i).setSize(size);
                    }
                    downloads.get(i).setStatus(status);
                    if (!Objects.equals(status, "CHECKING")) {
                        downloads.get(i).setProgress(progress);
                    }
                    downloads.get(i).setPath(path);
                    Hawk.put("my_downloads_list", downloads);
                    break;
                }
            }
        }
    }

    /**
     * Writes only when the status changes, so repeated stops cost at most one write.
     */
    private void setDownloadItemStoped(int id, String status) {
        List<DownloadItem> downloads = Hawk.get("my_downloads_list");
        if (downloads == null) {
            downloads = new ArrayList<>();
        }
        for (int i = 0; i < downloads.size(); i++) {
            if (downloads.get(i).getId() == id) {
                if (!Objects.equals(downloads.get(i).getStatus(), status)) {
                    downloads.get(i).setStatus(status);
                    Hawk.put("my_downloads_list", downloads);
                    break;
                }
            }
        }
    }

    /**
     * Scales by 1000 with one decimal, reading the unit letter from "kMGTPE"; zero or negative
     * gives "" and values under 1000 give plain bytes.
     */
    public String bytesIntoHumanReadable(long bytes) {
        if (bytes <= 0)
            return "";
        long thresh = bytes;
        if (bytes < 1000) {
            return bytes + " B";
        } else {
            StringCharacterIterator ci = new StringCharacterIterator("kMGTPE");
            // Worked example: 1,500,000 divides once to 1500, moves the unit to 'M', then prints
            // 1500/1000.0 as "1.5 MB". The 999,950 bound keeps 999,950 from printing as "1000.0
            // kB"; it becomes 999, printed as "1.0 MB".
            while (thresh >= (999_950)) {
                thresh /= 1000;
                ci.next();
            }
            // Locale.getDefault() sets the decimal separator, so "1.5" may appear as "1,5".
            return String.format(Locale.getDefault(), "%.1f %cB", (thresh / 1000.0), ci.current());
        }
    }

    /**
     * Switches the buttons to Stop and Resume; the text shows the last percentage, such as "Paused
     * | 42.50", and omits it at zero.
     */
    private void pause() {
        this.torrentSession.pause();
        notificationBuilder.clearActions();
        notificationBuilder.addAction(R.drawable.ic_stop, "Stop", makePendingIntent("stop"));
        notificationBuilder.addAction(R.drawable.ic_play, "Resume", makePendingIntent("resume"));
        String text = "Paused" + (progress != 0 ? " | " + String.format("%.2f", progress) : "");
        notificationBuilder.setContentText(text);
        notificationManager.notify(id, notificationBuilder.build());
    }

    private void resume() {
        this.torrentSession.resume();
        notificationBuilder.clearActions();
        // The bar stays indeterminate until the next stats update calls updateNotification.
        notificationBuilder.setProgress(100, 0, true);
        String text = "Resuming ..." + (progress != 0 ? " | " + String.format("%.2f", progress) : "");
        notificationBuilder.setContentText(text);
        notificationBuilder.addAction(R.drawable.ic_stop, "Stop", makePendingIntent("stop"));
        notificationBuilder.addAction(R.drawable.ic_pause, "Pause", makePendingIntent("pause"));
        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Tells screens first, pauses and shows "Stopping ..." while the task is cancelled and the
     * item saved as STOPPED, then stops the session and takes down the notification and service.
     */
    private void stop() {
        Intent torIntent = new Intent();
        torIntent.setAction("DOWNLOAD_ACTIVITY_TORRENT");
        torIntent.setPackage(getPackageName());
        torIntent.putExtra("TYPE", "STATUS");
        torIntent.putExtra("STATUS", "STOPPED");
        torIntent.putExtra("ID", id);
        this.sendBroadcast(torIntent);
        // Pausing before the later stop holds the transfer while the saved state is updated.
        torrentSession.pause();
        notificationBuilder.clearActions();
        notificationBuilder.setContentText("Stopping ...");
        notificationManager.notify(id, notificationBuilder.build());
        sendToTorrentActivity(id);
        startDownloadTask.cancel(true);
        setDownloadItemStoped(id, "STOPPED");
        torrentSession.stop();
        notificationManager.cancel(id);
        // onDestroy runs next and stops the session again and unregisters the receiver.
        stopForeground(true);
        stopSelf();
    }

    private void updateNotification(float progress, String infos) {
        this.progress = progress;
        // The float percentage is truncated for the bar, so 42.9 fills to 42, while the text keeps
        // two decimals.
        notificationBuilder.setProgress(100, (int) progress, false);
        String text = infos + String.format("%.2f", progress) + "%";
        notificationBuilder.setContentText(text);
        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Reached through the "finish" button left by onDownloadComplete or onDownloadError; it ends
     * the service.
     */
    private void finish() {
        notificationManager.cancel(id);
        stopForeground(true);
        stopSelf();
    }

    /**
     * Leaves the service running with a dismissible notification whose only action is "finish",
     * until that action ends the service.
     */
    private void onDownloadComplete() {
        notificationBuilder.setSmallIcon(R.drawable.ic_download);
        notificationBuilder.clearActions();
        notificationBuilder.setOngoing(false);
        // A maximum of 0 with no indeterminate flag removes the progress bar.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.addAction(R.drawable.ic_stop, "finish", makePendingIntent("finish"));
        notificationBuilder.setContentText("File has been downloaded successfully");
        // The notification is cancelled and posted again with the same id after its ongoing flag
        // is cleared.
        notificationManager.cancel(id);
        notificationManager.notify(id, notificationBuilder.build());
        torrentSession.stop();
    }

    /**
     * Also called from the background task when starting the session throws, so it can run off the
     * main thread.
     */
    private void onDownloadError() {
        notificationBuilder.setSmallIcon(R.drawable.ic_close);
        notificationBuilder.clearActions();
        notificationBuilder.setOngoing(false);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("Failed to download the file, please try again !");
        notificationBuilder.addAction(R.drawable.ic_stop, "finish", makePendingIntent("finish"));
        notificationManager.cancel(id);
        notificationManager.notify(id, notificationBuilder.build());
        torrentSession.stop();
    }

    @Override
    public void onDestroy() {
        // Runs after stop() or finish() and also when the system destroys the service; the session
        // is stopped and the receiver from onStartCommand is unregistered.
        torrentSession.stop();
        notificationManager.cancel(id);
        stopForeground(true);
        stopSelf();
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    /**
     * Uses its own "RESPONSE_ACTIVITY_TORRENT" action, separate from the status and progress
     * broadcasts, to announce which id is running.
     */
    private void sendToTorrentActivity(int id) {
        Intent torIntent = new Intent();
        torIntent.setAction("RESPONSE_ACTIVITY_TORRENT");
        torIntent.setPackage(getPackageName());
        torIntent.putExtra("TYPE", "RUNNING");
        torIntent.putExtra("ID", id);
        this.sendBroadcast(torIntent);
    }

    /**
     * Runs the session start on the shared thread pool so that parsing the link and starting the
     * session stay off the main thread; cancel(true) is how stop and restart interrupt it.
     */
    class StartDownloadTask extends AsyncTask<Void, Integer, Void> {
        StartDownloadTask() {
        }

        protected Void doInBackground(Void... params) {
            try {
                // Uses the link read from the intent in onStartCommand.
                torrentSession.start(getApplicationContext(), Uri.parse(link));
            } catch (Exception e) {
                onDownloadError();
            }
            return null;
        }
    }
}
