/*
 * Lists saved torrent downloads from Hawk storage and lets the user start, pause, stop, delete and
 * play them. It talks to a download service through broadcasts: commands go out with the action
 * "DOWNLOAD_SERVICE_TORRENT" and a TYPE extra. Replies arrive on broadcastReceiver, which is
 * registered in onStart, and update the matching DownloadItem in downloadItemArrayList, the list
 * handed to DownloadedAdapter. runnings and stopped hold download ids as strings and decide
 * whether a start resumes a live torrent or launches DownloadService anew. onCreate loads the
 * list, asks the service about its downloads after 500 ms and reloads at 1500 ms, so only ids
 * recorded as running by then keep an active status.
 */
package com.zenrelin.app;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brouken.player.PlayerActivity;
import com.orhanobut.hawk.Hawk;
import com.zenrelin.app.adapters.DownloadedAdapter;
import com.zenrelin.app.adsCode.MyAds;
import com.zenrelin.app.databinding.ActivityDownloadedBinding;
import com.zenrelin.app.network.model.DownloadItem;
import com.zenrelin.app.provider.AndroidWebServer;
import com.zenrelin.app.services.DownloadService;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DownloadsActivity extends AppCompatActivity {
    private static final int DEFAULT_PORT = 8589;
    /**
     * Static, so the flag is shared by every instance of this activity; onResume resets it to
     * false.
     */
    private static boolean isStarted = false;
    private List<DownloadItem> downloadItemArrayList;
    /**
     * Ids, as decimal strings, that the service has reported running, or that are known running
     * from here.
     */
    private List<String> runnings;
    /**
     * Ids stopped from this screen or reported STOPPED; startDownload checks this list to choose a
     * fresh service start over a resume.
     */
    private List<String> stopped;
    private ActivityDownloadedBinding binding;
    private LinearLayoutManager linearLayoutManagerDownloads;
    private DownloadedAdapter downloadedAdapter;
    private AndroidWebServer androidWebServer;
    private DownloadItem downloadItem;
    private BroadcastReceiver broadcastReceiverNetworkState;
    /**
     * Dispatches on the TYPE extra: PROGRESS refreshes one item's stats, STATUS changes one item's
     * status, and RUNNING records an id as live.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("TYPE");
            Log.v("TORRENT_TYPE", type);
            switch (type) {
                case "PROGRESS":
                    // Missing numeric extras fall back to 0, so a PROGRESS broadcast without ID
                    // updates only an item whose id is 0.
                    float progress = intent.getFloatExtra("PROGRESS", 0);
                    int id = intent.getIntExtra("ID", 0);
                    String infos = intent.getStringExtra("INFOS");
                    String status = intent.getStringExtra("STATUS");
                    int seeds = intent.getIntExtra("SEEDS", 0);

                    String download = intent.getStringExtra("DOWNLOAD");
                    String upload = intent.getStringExtra("UPLOAD");
                    String downloaded = intent.getStringExtra("DOWNLOADED");
                    String size = intent.getStringExtra("SIZE");
                    String path = intent.getStringExtra("PATH");

                    Log.v("TORRENT_PRGRESS", "PROGRESS" + progress);

                    setDownloadItemInfos(id, progress, infos, status, seeds, download, upload, downloaded, size, path);
                    break;
                case "STATUS":
                    int idUpdate = intent.getIntExtra("ID", 0);
                    String statusUpdate = intent.getStringExtra("STATUS");
                    Toast.makeText(DownloadsActivity.this, statusUpdate, Toast.LENGTH_SHORT).show();
                    updateStatus(idUpdate, statusUpdate);

                    // A STOPPED status moves the id from runnings to stopped and leaves the switch
                    // before the RUNNING case.
                    if (statusUpdate.equals("STOPPED")) {
                        stopped.add("" + idUpdate);
                        runnings.remove("" + idUpdate);
                        break;
                    }

                    // falls through: any other status update also records the id as running
                case "RUNNING":
                    int idRunning = intent.getIntExtra("ID", 0);
                    if (!runnings.contains("" + idRunning)) runnings.add("" + idRunning);

                    break;
            }
        }
    };

    /**
     * Scans the whole list and updates every item with a matching id, then redraws all rows rather
     * than one position.
     */
    private void updateStatus(int id, String status) {
        for (int i = 0; i < downloadItemArrayList.size(); i++) {
            if (downloadItemArrayList.get(i).getId() == id) {
                downloadItemArrayList.get(i).setStatus(status);
            }
        }
        downloadedAdapter.notifyDataSetChanged();
    }

    /**
     * The ASK command goes out on the service's own action and carries no id; it is posted 500 ms
     * after onCreate, ahead of the 1500 ms reload that reads runnings.
     */
    private void askDownloadServices() {
        Intent intent = new Intent();
        intent.setAction("DOWNLOAD_SERVICE_TORRENT");
        intent.putExtra("TYPE", "ASK");
        sendBroadcast(intent);
    }

    /**
     * Copies every reported field onto the item with the matching id, then redraws the list.
     */
    private void setDownloadItemInfos(int id, float progress, String infos, String status, int seeds, String download, String upload, String downloaded, String size, String path) {
        for (int i = 0; i < downloadItemArrayList.size(); i++) {
            if (downloadItemArrayList.get(i).getId() == id) {
                downloadItemArrayList.get(i).setSeeds(seeds);
                downloadItemArrayList.get(i).setDownload(download);
                downloadItemArrayList.get(i).setUpload(upload);
                downloadItemArrayList.get(i).setDownloaded(downloaded);
                downloadItemArrayList.get(i).setProgress(progress);
                downloadItemArrayList.get(i).setInfos(infos);
                downloadItemArrayList.get(i).setStatus(status);
                downloadItemArrayList.get(i).setPath(path);
                // A STOPPED progress report removes the id from runnings but, unlike the STATUS
                // case, does not add it to stopped.
                if (status.equals("STOPPED"))
                    runnings.remove("" + id);
                downloadItemArrayList.get(i).setSize(size);
            }
        }
        downloadedAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listens on both activity actions; RECEIVER_NOT_EXPORTED limits delivery to broadcasts
        // sent from inside this app.
        IntentFilter filter = new IntentFilter();
        filter.addAction("DOWNLOAD_ACTIVITY_TORRENT");
        filter.addAction("RESPONSE_ACTIVITY_TORRENT");
        ContextCompat.registerReceiver(this, this.broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void backPressed() {
        MyAds.ShowInterAdBack(this);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists must exist before initUi, because the adapter is built around
        // downloadItemArrayList and the receiver writes to runnings and stopped.
        downloadItemArrayList = new ArrayList<>();
        runnings = new ArrayList<>();
        stopped = new ArrayList<>();

        MyAds.ShowInterAd(this);
        binding = ActivityDownloadedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Downloaded Movies");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressed();
            }
        });

        // initUi has to come first: loadDownloadsList ends with
        // downloadedAdapter.notifyDataSetChanged, which needs the adapter to exist.
        initUi();
        loadDownloadsList();

        // The second load runs after the ASK replies have had time to fill runnings, so live
        // downloads are not shown as STOPPED.
        new Handler(Looper.getMainLooper()).postDelayed(this::askDownloadServices, 500);
        new Handler(Looper.getMainLooper()).postDelayed(this::loadDownloadsList, 1500);
        initBroadcastReceiverNetworkStateChanged();
    }

    private void loadDownloadsList() {

        // The listeners are set again on every reload; tryAgain replaces this screen with
        // DownloadMoviesActivity.
        binding.tryAgain.setOnClickListener(v -> {
            startActivity(new Intent(DownloadsActivity.this, DownloadMoviesActivity.class));
            finish();
        });

        binding.close.setOnClickListener(v -> backPressed());

        // Clears and refills the same list object in place, so a reload replaces its contents
        // rather than appending, and the adapter keeps the same list.
        downloadItemArrayList.clear();
        binding.loading.setVisibility(View.VISIBLE);
        List<DownloadItem> list = Hawk.get("my_downloads_list");
        if (null == list) {
            list = new ArrayList<>();
        }

        for (int i = 0; i < list.size(); ++i) {
            downloadItemArrayList.add(list.get(i));
        }

        // Any stored active status whose id is not in runnings is shown as STOPPED. For example,
        // id 7 saved as DOWNLOADING with empty runnings shows STOPPED, but it stays DOWNLOADING
        // once the service has reported 7. The change is made only in memory and is not written
        // back to Hawk here.
        for (int i = 0; i < downloadItemArrayList.size(); i++) {
            if (downloadItemArrayList.get(i).getStatus().equals("DOWNLOADING") || downloadItemArrayList.get(i).getStatus().equals("CHECKING") || downloadItemArrayList.get(i).getStatus().equals("PREPARING") || downloadItemArrayList.get(i).getStatus().equals("PAUSED")) {
                if (!runnings.contains("" + downloadItemArrayList.get(i).getId())) {
                    downloadItemArrayList.get(i).setStatus("STOPPED");
                }
            }
        }

        // With no stored downloads, the empty-state layout is shown instead of the list.
        if (list.size() == 0) {
            binding.coordinatorLyt.setVisibility(View.VISIBLE);
            binding.loading.setVisibility(View.GONE);
        } else {
            binding.loading.setVisibility(View.GONE);
        }
        downloadedAdapter.notifyDataSetChanged();
    }

    private void initUi() {
        linearLayoutManagerDownloads = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Routes the adapter's row buttons to the actions below; OnFinder and OnUpdated do
        // nothing.
        downloadedAdapter = new DownloadedAdapter(this.downloadItemArrayList, this, new DownloadedAdapter.DownloadListener() {
            public void OnDownload(DownloadItem downloadItem) {
                startDownload(downloadItem);
            }

            public void OnPause(DownloadItem downloadItem) {
                pauseDownload(downloadItem);
            }

            public void OnStop(DownloadItem downloadItem) {
                stopDownload(downloadItem);
            }

            public void OnDelete(DownloadItem downloadItem) {
                deleteDownload(downloadItem);
            }

            public void OnPlay(DownloadItem downloadItem) {
                onPlay(downloadItem);
            }

            public void OnFinder(DownloadItem downloadItem) {
            }

            public void OnUpdated() {
            }
        });
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(this.downloadedAdapter);
        binding.recyclerView.setLayoutManager(this.linearLayoutManagerDownloads);
    }

    private void startDownload(DownloadItem downloadItem) {
        // Resumes only when the id is running and was not stopped. For example, id 3 in runnings
        // alone sends START and marks it RESUMED locally. If 3 is in stopped, or not in runnings,
        // a new service is launched instead.
        if (runnings.contains("" + downloadItem.getId()) && !stopped.contains("" + downloadItem.getId())) {
            Intent intent = new Intent();
            intent.setAction("DOWNLOAD_SERVICE_TORRENT");
            intent.putExtra("TYPE", "START");
            intent.putExtra("ID", downloadItem.getId());
            sendBroadcast(intent);
            updateStatus(downloadItem.getId(), "RESUMED");
        } else {
            // Clearing the stopped mark lets a later start of this id resume instead of
            // relaunching.
            stopped.remove("" + downloadItem.getId());

            // Allows only one DownloadService at a time; a null result means one is already
            // running, so a warning is shown instead.
            Class<?> serviceToCall = getAvailableService();
            if (serviceToCall != null) {
                Intent intentS = new Intent(this, serviceToCall);
                intentS.putExtra("id", downloadItem.getId());
                intentS.putExtra("link", downloadItem.getUrl());
                intentS.putExtra("title", downloadItem.getTitle());
                intentS.putExtra("size", downloadItem.getSize());
                intentS.putExtra("image", downloadItem.getImage());
                intentS.putExtra("quality", downloadItem.getQuality());
                // From Android 8.0 a background service must be started with
                // startForegroundService and then call startForeground soon after.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intentS);
                } else {
                    startService(intentS);
                }
            } else {
                Toasty.warning(DownloadsActivity.this, "Another movie is downloading!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks for confirmation first. On Yes, removes the matching entry from the stored list, saves
     * it, deletes the folder holding the downloaded file, and reloads the screen.
     */
    private void deleteDownload(DownloadItem downloadItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete_torrent, null);
        builder.setTitle("Delete Movie");
        builder.setMessage("Are you sure, you want to delete this movie from your mobile?");
        builder.setView(dialogView);


        builder.setPositiveButton("Yes", (dialog, which) -> {
            List<DownloadItem> list = Hawk.get("my_downloads_list");
            if (null == list) {
                list = new ArrayList<>();
            }

            for (int i = 0; i < list.size(); ++i) {

                // Ids are compared with equals here, not ==, so boxed ids match by value.
                if (list.get(i).getId().equals(downloadItem.getId())) {
                    String path = downloadItem.getPath();
                    list.remove(list.get(i));
                    Hawk.put("my_downloads_list", list);

                    // A download that never started has no file yet
                    if (path != null) {
                        File file = new File(path);
                        // The parent directory of the file is removed as a whole, along with any
                        // other files inside it.
                        String p = file.getParentFile().getPath();
                        File dir = new File(p);
                        if (dir.exists()) {
                            deleteRecursive(dir);
                        }
                    }
                    Toasty.info(this, "Movie deleted!", Toast.LENGTH_LONG).show();
                }
            }
            loadDownloadsList();
            downloadedAdapter.notifyDataSetChanged();
        });

        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Deletes depth-first, so children go before their folder, since File.delete does not remove a
     * directory that still has entries; the boolean results are ignored.
     */
    public void deleteRecursive(File dir) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                deleteRecursive(file);
            }
        }
        dir.delete();
    }

    /**
     * Marks PAUSED locally without waiting for the service, and leaves runnings untouched, so a
     * later start sends START to resume.
     */
    private void pauseDownload(DownloadItem downloadItem) {
        Intent intent = new Intent();
        intent.setAction("DOWNLOAD_SERVICE_TORRENT");
        intent.putExtra("TYPE", "PAUSE");
        intent.putExtra("ID", downloadItem.getId());
        sendBroadcast(intent);
        updateStatus(downloadItem.getId(), "PAUSED");
    }

    /**
     * Moves the id from runnings to stopped, so the next start launches a new service instead of
     * sending START.
     */
    private void stopDownload(DownloadItem downloadItem) {
        Intent intent = new Intent();
        intent.setAction("DOWNLOAD_SERVICE_TORRENT");
        intent.putExtra("TYPE", "STOP");
        intent.putExtra("ID", downloadItem.getId());
        sendBroadcast(intent);
        runnings.remove("" + downloadItem.getId());
        stopped.add("" + downloadItem.getId());
        updateStatus(downloadItem.getId(), "STOPPED");
    }

    /**
     * Returns the service class only when no DownloadService instance is running, otherwise null.
     */
    private Class<?> getAvailableService() {
        if (!checkDownloadService()) {
            return DownloadService.class;
        }
        return null;
    }

    public boolean checkDownloadService() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // On Android 8.0 and later, getRunningServices reports only the caller's own services,
        // which is enough because only DownloadService is looked for.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DownloadService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the flag is set and a server object exists to stop.
     */
    private boolean stopAndroidWebServer() {
        if (isStarted) {
            if (androidWebServer != null) {
                androidWebServer.stop();
                return true;
            }
        }
        return false;
    }

    /**
     * Listens for Wi-Fi state changes; the receiver is registered here and unregistered in
     * onDestroy.
     */
    private void initBroadcastReceiverNetworkStateChanged() {
        final IntentFilter filters = new IntentFilter();
        filters.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filters.addAction("android.net.wifi.STATE_CHANGE");
        broadcastReceiverNetworkState = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        registerReceiver(broadcastReceiverNetworkState, filters);
    }

    public void onPlay(DownloadItem downloadItem) {
        this.downloadItem = downloadItem;
        // Builds a file URI from the stored path and passes it as a string under "uri" to
        // PlayerActivity.
        Uri uri = Uri.fromFile(new File(this.downloadItem.getPath()));
        Intent intent = new Intent(DownloadsActivity.this, PlayerActivity.class);
        intent.putExtra("uri", uri.toString());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Both receivers are released here: the download receiver registered in onStart and the
        // Wi-Fi receiver registered in onCreate.
        unregisterReceiver(broadcastReceiverNetworkState);
        unregisterReceiver(broadcastReceiver);
        stopAndroidWebServer();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Each return to the screen stops any web server and clears the shared started flag.
        stopAndroidWebServer();
        isStarted = false;
        super.onResume();
    }

}
