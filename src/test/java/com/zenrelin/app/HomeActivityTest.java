/*
 * Robolectric tests of HomeActivity, built fresh in setUp after the host is started and the main
 * data stored: a channel tile and the three buttons open their screens, and back asks before
 * leaving.
 */
package com.zenrelin.app;

import static com.zenrelin.app.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startHost();
        TestSupport.storeMainData();
        // Built per test, so each test starts from a fresh screen.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void aChannelTileOpensItsLoaderAndTheButtonsOpenTheirScreens() throws Exception {
        // click returns the intent the tap started; tile tv4 passes the channel's name, stream URL
        // and logo number 4 to TVLoaderActivity.
        Intent tv = click(home, home.findViewById(R.id.tv4));
        assertEquals(TVLoaderActivity.class.getName(), tv.getComponent().getClassName());
        assertEquals("Al Jazeera", tv.getStringExtra("name"));
        assertEquals("https://live-hls-web-aje.getaj.net/AJE/index.m3u8", tv.getStringExtra("embed"));
        assertEquals(4, tv.getIntExtra("logo", 0));

        assertEquals(DownloadsActivity.class.getName(), click(home, home.findViewById(R.id.watch_movies)).getComponent().getClassName());
        assertEquals(DownloadMoviesActivity.class.getName(), click(home, home.findViewById(R.id.download_movies)).getComponent().getClassName());
        assertEquals(ActivityChannels.class.getName(), click(home, home.findViewById(R.id.all_tv)).getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExitingAndCancelStays() {
        // Back goes through the OnBackPressedDispatcher, as a system back would, and shows the
        // exit dialog.
        home.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertEquals("Do you want to exit ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling and idling the looper closes the dialog and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }
}
