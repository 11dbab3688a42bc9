package com.zenrelin.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.zenrelin.app.network.RetrofitClient;
import com.zenrelin.app.network.apis.HomeContentApi;
import com.zenrelin.app.utils.Application;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

/** The host's part for every test: the stand-in server, the manifest's providers, a running main looper. */
final class TestSupport {

    static void startHost() throws Exception {
        StandInServer.start();
        StandInServer.mainDataStatus = 200;
        StandInServer.versionCode = "1";
        StandInServer.webSeedDelayMs = 0;
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** What the splash screen stores before Home opens. */
    static void storeMainData() throws Exception {
        Application.sessionManager.saveMaindata(RetrofitClient.getRetrofitInstanceCdn()
                .create(HomeContentApi.class).getMainData().execute().body());
    }

    /** Runs the main looper until the condition holds (background threads post their results to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static Intent click(Activity activity, View view) throws InterruptedException {
        assertNotNull(view);
        view.performClick();
        return nextActivity(activity);
    }

    /** Lays a list out so that its rows exist as views (nothing draws it here). */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    static String movieUrl(String slug) {
        return StandInServer.BASE + "/movies/" + slug;
    }
}
