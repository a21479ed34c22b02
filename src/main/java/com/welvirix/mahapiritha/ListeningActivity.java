/*
 * Plays three recorded tracks from raw resources and shows a banner ad under a toolbar; each track
 * has its own play and pause image buttons. The first tap on a track's play button creates and
 * starts its MediaPlayer and sets that track's flag. Later taps resume the same player and start a
 * 100 ms loop that records its position. Pause buttons only pause, and the tracks are independent,
 * so several can sound at once. The up arrow stops all three players before finishing, and
 * onDestroy frees the handlers, the players and the ad.
 */
package com.welvirix.mahapiritha;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class ListeningActivity extends AppCompatActivity {

    /**
     * One player per track, each null until that track's play button is first tapped.
     */
    private MediaPlayer mediaPlayer, mediaPlayerR, mediaPlayerK;
    private ImageButton mButtonPlay, mButtonPause, rButtonPlay, rButtonPause, kButtonPlay, kButtonPause;
    private Button listMahamangalaSuthra, listRathanaSuthra, listKaraniiyaSuthra;
    /**
     * Each flag is 0 until its track's player has been created and 1 from then on; nothing here
     * sets one back to 0.
     */
    private int playM = 0, playR = 0, playK = 0;
    /**
     * Positions and durations in milliseconds, shared by all three tracks, so they hold values
     * from whichever track was last resumed or polled.
     */
    private double startTime = 0;
    private double finalTime = 0;
    /**
     * One handler per track, replaced each time that track is resumed.
     */
    private Handler myHandler, myHandlerR, myHandlerK;
    public static int oneTimeOnly = 0;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listening);
        initViews();
        // Must follow initViews, since the listeners are attached to the button fields it fills.
        setListners();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        initAds();
    }

    private void setListners() {

        mButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag of 0 means the first play, so a new player is created; once it is 1, both
                // remaining branches resume the existing player from where it was paused.
                if (playM == 0) {
                    playM = 1;
                    // Each tap swaps the pair: the play button hides and the pause button shows in
                    // its place.
                    mButtonPlay.setVisibility(View.INVISIBLE);
                    mButtonPause.setVisibility(View.VISIBLE);

                    playSound();
                } else if (playR == 1 || playK == 1) {
                    playM = 1;
                    if (playM == 1) {
                        mButtonPlay.setVisibility(View.INVISIBLE);
                        mButtonPause.setVisibility(View.VISIBLE);

                        playSoundWhenPause();
                    } else {
                        mButtonPlay.setVisibility(View.INVISIBLE);
                        mButtonPause.setVisibility(View.VISIBLE);

                        playSound();
                    }
                } else {
                    mButtonPlay.setVisibility(View.INVISIBLE);
                    mButtonPause.setVisibility(View.VISIBLE);

                    playSoundWhenPause();
                }
            }
        });

        mButtonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing keeps the player and its position for the next resume and leaves the
                // other tracks running.
                mButtonPlay.setVisibility(View.VISIBLE);
                mButtonPause.setVisibility(View.INVISIBLE);
                mediaPlayer.pause();
            }
        });

        rButtonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rButtonPlay.setVisibility(View.VISIBLE);
                rButtonPause.setVisibility(View.INVISIBLE);
                mediaPlayerR.pause();
            }
        });

        rButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first track, using playR, mediaPlayerR and the R runnable.
                if (playR == 0) {
                    playR = 1;
                    rButtonPlay.setVisibility(View.INVISIBLE);
                    rButtonPause.setVisibility(View.VISIBLE);

                    playSoundR();
                } else if (playK == 1 || playM == 1) {
                    playR = 1;
                    if (playR == 1) {
                        rButtonPlay.setVisibility(View.INVISIBLE);
                        rButtonPause.setVisibility(View.VISIBLE);

                        playSoundWhenPauseR();
                    } else {
                        rButtonPlay.setVisibility(View.INVISIBLE);
                        rButtonPause.setVisibility(View.VISIBLE);

                        playSoundR();
                    }
                } else {
                    rButtonPlay.setVisibility(View.INVISIBLE);
                    rButtonPause.setVisibility(View.VISIBLE);

                    playSoundWhenPauseR();
                }
            }
        });

        kButtonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kButtonPlay.setVisibility(View.VISIBLE);
                kButtonPause.setVisibility(View.INVISIBLE);
                mediaPlayerK.pause();
            }
        });

        kButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again for the third track with its K fields.
                if (playK == 0) {
                    playK = 1;
                    kButtonPlay.setVisibility(View.INVISIBLE);
                    kButtonPause.setVisibility(View.VISIBLE);

                    playSoundK();
                } else if (playM == 1 || playR == 1) {
                    playK = 1;
                    if (playK == 1) {
                        kButtonPlay.setVisibility(View.INVISIBLE);
                        kButtonPause.setVisibility(View.VISIBLE);

                        playSoundWhenPauseK();
                    } else {
                        kButtonPlay.setVisibility(View.INVISIBLE);
                        kButtonPause.setVisibility(View.VISIBLE);

                        playSoundK();
                    }
                } else {
                    kButtonPlay.setVisibility(View.INVISIBLE);
                    kButtonPause.setVisibility(View.VISIBLE);

                    playSoundWhenPauseK();
                }
            }
        });

    }

    /**
     * Resumes from the paused position: with a 300000 ms track paused at 42000 ms, start continues
     * there, finalTime becomes 300000 and startTime 42000, and the loop posted 100 ms later keeps
     * startTime moving.
     */
    private void playSoundWhenPause() {
        mediaPlayer.start();

        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();

        // A new Handler is created on every resume, after the update runnable posted by an earlier
        // resume is removed, so one loop polls the player and onDestroy can remove it.
        if (myHandler != null) {
            myHandler.removeCallbacks(UpdateSongTime);
        }
        myHandler = new Handler();
        myHandler.postDelayed(UpdateSongTime, 100);
    }

    /**
     * Mirrors playSoundWhenPause for the second track with its own handler and runnable, but
     * writes the same shared time fields.
     */
    private void playSoundWhenPauseR() {
        mediaPlayerR.start();

        finalTime = mediaPlayerR.getDuration();
        startTime = mediaPlayerR.getCurrentPosition();

        if (myHandlerR != null) {
            myHandlerR.removeCallbacks(UpdateSongTimeR);
        }
        myHandlerR = new Handler();
        myHandlerR.postDelayed(UpdateSongTimeR, 100);
    }

    /**
     * Third-track copy, again using its own handler and runnable.
     */
    private void playSoundWhenPauseK() {
        mediaPlayerK.start();

        finalTime = mediaPlayerK.getDuration();
        startTime = mediaPlayerK.getCurrentPosition();

        if (myHandlerK != null) {
            myHandlerK.removeCallbacks(UpdateSongTimeK);
        }
        myHandlerK = new Handler();
        myHandlerK.postDelayed(UpdateSongTimeK, 100);
    }

    /**
     * MediaPlayer.create returns a player already prepared for the raw resource, so start can
     * follow at once; no position loop is posted on this first play.
     */
    private void playSound() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer = MediaPlayer.create(this, R.raw.maha_mangala);
        mediaPlayer.start();
    }

    /**
     * Second-track version, loading its own raw resource.
     */
    private void playSoundR() {
        mediaPlayerR = new MediaPlayer();
        mediaPlayerR = MediaPlayer.create(this, R.raw.rathana_suthra);
        mediaPlayerR.start();
    }

    private void playSoundK() {
        mediaPlayerK = new MediaPlayer();
        mediaPlayerK = MediaPlayer.create(this, R.raw.karaneeya_meththa_suthra);
        mediaPlayerK.start();
    }

    /**
     * Reposts itself every 100 ms to keep startTime current, until the next resume or onDestroy
     * removes it.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            myHandler.postDelayed(this, 100);
        }
    };

    /**
     * Same loop for the second track, driven by myHandlerR and removed by that track's next resume
     * or by onDestroy.
     */
    private Runnable UpdateSongTimeR = new Runnable() {
        public void run() {
            startTime = mediaPlayerR.getCurrentPosition();
            myHandlerR.postDelayed(this, 100);
        }
    };

    /**
     * Same loop for the third track, driven by myHandlerK.
     */
    private Runnable UpdateSongTimeK = new Runnable() {
        public void run() {
            startTime = mediaPlayerK.getCurrentPosition();
            myHandlerK.postDelayed(this, 100);
        }
    };

    /**
     * Looks up the three play and pause pairs by id; all six must be found before setListners
     * attaches to them.
     */
    private void initViews() {
        mButtonPause = findViewById(R.id.pauseButtonM);
        mButtonPlay = findViewById(R.id.playButtonM);

        rButtonPause = findViewById(R.id.pauseButtonR);
        rButtonPlay = findViewById(R.id.playButtonR);

        kButtonPause = findViewById(R.id.pauseButtonK);
        kButtonPlay = findViewById(R.id.playButtonK);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On the up arrow, any player still null gets a fresh MediaPlayer so each of the three
        // stop calls has an object to act on before the activity finishes.
        if (item.getItemId() == android.R.id.home) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (mediaPlayerR == null) {
                mediaPlayerR = new MediaPlayer();
            }
            if (mediaPlayerK == null) {
                mediaPlayerK = new MediaPlayer();
            }
            mediaPlayer.stop();
            mediaPlayerK.stop();
            mediaPlayerR.stop();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initAds() {
        // Builds a 50 dp high banner from the ad id in string resources, puts it in the adsBar
        // container and starts loading.
        adView = new AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adsBar);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    public void onDestroy() {
        // Every cleanup step checks for null because the ad or any track may never have been set
        // up; a track never played has a null player, and one never resumed has a null handler.
        if (adView != null) {
            adView.destroy();
        }
        // However the screen is left, the update loops stop and the players are released, so
        // nothing keeps playing or holds the activity.
        if (myHandler != null) {
            myHandler.removeCallbacks(UpdateSongTime);
        }
        if (myHandlerR != null) {
            myHandlerR.removeCallbacks(UpdateSongTimeR);
        }
        if (myHandlerK != null) {
            myHandlerK.removeCallbacks(UpdateSongTimeK);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (mediaPlayerR != null) {
            mediaPlayerR.release();
        }
        if (mediaPlayerK != null) {
            mediaPlayerK.release();
        }
        // The superclass call comes last, after this activity's own resources are freed.
        super.onDestroy();
    }
}
