/*
 * Drives the listening screen under Robolectric, where each of the three raw recordings is
 * registered with the shadow media player so that the activity's players can prepare and play
 * without real audio. Each test clicks the play and pause buttons and then reads the activity's
 * private players by field name through reflection. It checks that the players run independently
 * of one another, that Up stops them and Back releases them, and that no polling task stays
 * scheduled once the screen is gone.
 */
package com.welvirix.mahapiritha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The listening screen's three recordings, with Robolectric's media player standing in for audio.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningActivityTest {

    /**
     * This runs before each test because the shadow player fails any data source it has no media
     * info for, and every test here builds the activity that creates these players.
     */
    @Before
    public void registerRecordings() {
        for (int recording : new int[]{R.raw.maha_mangala, R.raw.rathana_suthra, R.raw.karaneeya_meththa_suthra}) {
            // The key is the android.resource URI of the package and the raw resource id. The
            // shadow looks up info by the data source a player is given. MediaInfo(1000, 0) gives
            // a 1000 ms duration and no preparation delay, so prepare completes at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.welvirix.mahapiritha/" + recording),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /**
     * The name must match the activity's field exactly. The player returned is the object the
     * activity holds, so each assertion sees its current state.
     */
    private static MediaPlayer player(ListeningActivity activity, String field) {
        return ReflectionHelpers.getField(activity, field);
    }

    @Test
    public void recordingsPlayTogetherPauseAloneAndStopOnUp() {
        ListeningActivity activity = Robolectric.buildActivity(ListeningActivity.class).setup().get();
        // The first child of the ads bar must already be the banner after setup() has run create,
        // start and resume.
        assertTrue(((ViewGroup) activity.findViewById(R.id.adsBar)).getChildAt(0) instanceof AdView);

        activity.findViewById(R.id.playButtonM).performClick();
        activity.findViewById(R.id.playButtonR).performClick();
        // Both players run at once, which shows that starting one recording does not stop another.
        assertTrue(player(activity, "mediaPlayer").isPlaying());
        assertTrue(player(activity, "mediaPlayerR").isPlaying());

        activity.findViewById(R.id.pauseButtonM).performClick();
        // Pausing one recording leaves the other playing and swaps the visibility of that
        // recording's play and pause buttons.
        assertFalse(player(activity, "mediaPlayer").isPlaying());
        assertTrue(player(activity, "mediaPlayerR").isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playButtonM).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pauseButtonM).getVisibility());

        activity.findViewById(R.id.playButtonM).performClick();
        assertTrue(player(activity, "mediaPlayer").isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pauseButtonM).getVisibility());

        // Up must stop every player. The third recording was never started, so the loop only
        // requires it not to be playing. The two started players end in STOPPED rather than END,
        // so Up stops them without releasing them.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        for (String field : new String[]{"mediaPlayer", "mediaPlayerR", "mediaPlayerK"}) {
            assertFalse(player(activity, field).isPlaying());
        }
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player(activity, "mediaPlayer")).getState());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player(activity, "mediaPlayerR")).getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upWithNothingStartedFinishes() {
        // Up with no recording started must still finish the screen.
        ListeningActivity activity = Robolectric.buildActivity(ListeningActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWhilePlayingReleasesPlayersAndStopsPolling() {
        // The controller is kept so the test can drive the lifecycle through to destroy after
        // Back.
        ActivityController<ListeningActivity> controller = Robolectric.buildActivity(ListeningActivity.class).setup();
        ListeningActivity activity = controller.get();
        activity.findViewById(R.id.playButtonM).performClick();
        activity.findViewById(R.id.pauseButtonM).performClick();
        activity.findViewById(R.id.playButtonM).performClick();
        // A second play click on a recording that is already playing is part of the sequence,
        // along with the pause and resume before it.
        activity.findViewById(R.id.playButtonM).performClick();
        activity.findViewById(R.id.playButtonR).performClick();
        // The players are held in locals so their states can be checked after destroy, whatever
        // the fields hold by then.
        MediaPlayer mahaMangala = player(activity, "mediaPlayer");
        MediaPlayer rathana = player(activity, "mediaPlayerR");

        activity.onBackPressed();
        controller.pause().stop().destroy();
        // END is the shadow state after release(), so both started players must have been released
        // by Back and the lifecycle that follows.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mahaMangala).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(rathana).getState());
        // A poll left running would keep reposting itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A next scheduled task time of zero means nothing is queued on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
