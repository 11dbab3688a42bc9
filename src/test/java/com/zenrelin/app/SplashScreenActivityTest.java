package com.zenrelin.app;

import static com.zenrelin.app.TestSupport.nextActivity;
import static com.zenrelin.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrelin.app.utils.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startHost();
    }

    @Test
    public void storesTheMainDataAndOpensHome() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        Intent next = nextActivity(splash);

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StandInServer.BASE, Application.sessionManager.getMaindata().getMainUrl());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aNewerVersionAsksToUpdateAndUpdateNowOpensTheApk() throws Exception {
        StandInServer.versionCode = "2";
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertEquals("Faster downloads", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = nextActivity(splash);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(StandInServer.BASE + "/app.apk", next.getDataString());
    }

    @Test
    public void aServerErrorShowsTheErrorPanelAndTryAgainRetries() throws Exception {
        StandInServer.mainDataStatus = 500;
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        View error = splash.findViewById(R.id.tv_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.item_progress_bar).getVisibility());

        StandInServer.mainDataStatus = 200;
        splash.findViewById(R.id.try_again).performClick();

        assertEquals(View.GONE, error.getVisibility());
        assertEquals(HomeActivity.class.getName(), nextActivity(splash).getComponent().getClassName());
    }
}
