/*
 * Shows a list of TV channels fetched from a remote API, with a toolbar search that filters it by
 * name. onCreate sets up the toolbar and starts the asynchronous fetch. Only when a 200 response
 * arrives is the list shuffled and the RecyclerView and adapter created, so until then filterData
 * returns early. The list field is shared between the fetch callback, which replaces it, and the
 * filter, which reads it to build a subset for the adapter. Back, from either the system or the
 * toolbar home button, goes through backPressed, which calls MyAds.ShowInterAdBack before
 * finishing.
 */
package com.zenrelin.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrelin.app.adapters.TVChannelAdapter;
import com.zenrelin.app.adsCode.MyAds;
import com.zenrelin.app.network.RetrofitClient;
import com.zenrelin.app.network.apis.HomeContentApi;
import com.zenrelin.app.network.model.Channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityChannels extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Replaced wholesale by the response body on success; filterData always filters this full
     * list, not the adapter's current subset, so clearing the search restores every channel.
     */
    private List<Channel> list = new ArrayList<>();
    private TVChannelAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyAds.ShowInterAd(this);
        setContentView(R.layout.activity_item_show);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("All TV Channels");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts the network request only; the list view is built later, in the callback.
        getAllChannels();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backPressed();
            }
        });
    }

    private void getAllChannels() {
        HomeContentApi appRestClient = RetrofitClient.getRetrofitInstanceCdn().create(HomeContentApi.class);
        Call<ArrayList<Channel>> call = appRestClient.getAllChannels();
        call.enqueue(new Callback<ArrayList<Channel>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<Channel>> call, @NonNull Response<ArrayList<Channel>> response) {
                // Any other status code, such as 404, is ignored: no view is built and no toast is
                // shown.
                if (response.code() == 200) {
                    list.clear();
                    list = response.body();
                    // Shuffled before the adapter is made, so the order can differ between visits.
                    Collections.shuffle(list);
                    initView();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<Channel>> call, @NonNull Throwable t) {
                Toast.makeText(ActivityChannels.this, "Failed to fetch data", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new TVChannelAdapter(this, list);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action, menu);
        MenuItem search = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) search.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                filterData(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                filterData(s);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the system back press.
        if (item.getItemId() == android.R.id.home) {
            backPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void filterData(String m) {
        // Channels not loaded yet
        if (mAdapter == null) {
            return;
        }
        List<Channel> newList = new ArrayList<>();

        // Case is folded on both sides, so the query "news" matches a channel named "World NEWS",
        // and an empty query matches every channel.
        for (Channel s : list) {
            if (s.getName().toLowerCase().contains(m.toLowerCase())) {
                newList.add(s);
            }
        }
        mAdapter.updateList(newList);
    }

    private void backPressed() {
        MyAds.ShowInterAdBack(this);
        finish();
    }
}
