/*
 * Builds the player's controls in code on top of BaseVideoPlayer's texture container and keeps
 * them in step with the state. Base state changes arrive in onStateChanged, which sets the cover,
 * spinner and button glyph. The base's 300 ms progress tick arrives in setProgressAndText, which
 * fills the seek bar and time from the shared media player. The seek bar works in percent:
 * progress, buffered progress and seek target are all hundredths of the duration.
 */
package com.torvara.library.videoplay;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

/**
 * Player with a cover image, a play / pause button in the middle, a loading spinner and a bottom
 * bar with a seek bar and "current / total" time.
 */
public class StandardVideoPlayer extends BaseVideoPlayer {

    public final FrameLayout rootView;
    public final ImageView coverImageView;
    public final TextView startButton;
    public final ProgressBar loadingView;
    public final SeekBar seekBar;
    public final TextView timeText;

    public StandardVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        rootView = new FrameLayout(context);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rootView.addView(coverImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        rootView.addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(32);
        startButton.setText("▶");
        rootView.addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bottom.addView(timeText);
        rootView.addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a playing player pauses. Any other state goes to start, which resumes a
                // pause, prepares from normal, completed or error, and does nothing while
                // preparing.
                if (currentState == STATE_PLAYING) {
                    pause();
                } else {
                    start();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                int duration = getDuration();
                android.media.MediaPlayer mp = BaseMediaManager.getInstance().getMediaPlayer();
                if (duration > 0 && mp != null) {
                    // Maps the 0 to 100 progress to milliseconds: 40 of a 90000 ms video seeks to
                    // 36000. Outside playing or pause, getDuration gives 0 and the seek is
                    // skipped.
                    mp.seekTo(bar.getProgress() * duration / 100);
                }
            }
        });
        // Sets the initial look directly, leaving currentState and the progress timer untouched.
        onStateChanged(STATE_NORMAL);
    }

    public ImageView getCoverImageView() {
        return coverImageView;
    }

    @Override
    protected void onStateChanged(int state) {
        if (coverImageView == null) {
            return; // called from the base constructor
        }
        // The cover is hidden while preparing, playing or paused, and shown in the other three
        // states.
        coverImageView.setVisibility(state == STATE_NORMAL || state == STATE_AUTO_COMPLETE || state == STATE_ERROR ? VISIBLE : GONE);
        loadingView.setVisibility(state == STATE_PREPARING ? VISIBLE : GONE);
        startButton.setVisibility(state == STATE_PREPARING ? GONE : VISIBLE);
        startButton.setText(state == STATE_PLAYING ? "❚❚" : (state == STATE_ERROR ? "↻" : "▶"));
        // Only rest and completion clear the progress; an error or a pause keeps the last position
        // and time visible.
        if (state == STATE_NORMAL || state == STATE_AUTO_COMPLETE) {
            seekBar.setProgress(0);
            timeText.setText("");
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        super.onBufferingUpdate(percent);
        seekBar.setSecondaryProgress(percent);
    }

    @Override
    public void setProgressAndText() {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        // Percent of the duration, or 0 when it is unknown: 45000 ms of 90000 gives 50.
        seekBar.setProgress(duration <= 0 ? 0 : position * 100 / duration);
        timeText.setText(format(position) + " / " + format(duration));
    }

    private static String format(int millis) {
        // Minutes are not folded into hours: 3725000 ms shows as 62:05.
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Off Wi-Fi: playback stops and the player says so, the start button resuming it. */
    public void showNetChangeHintView() {
        // A video still preparing carries on, and the hint shows in every state.
        if (currentState == STATE_PLAYING) {
            pause();
        }
        Toast.makeText(getContext(), "当前为非Wi-Fi网络，播放将消耗流量", Toast.LENGTH_SHORT).show();
    }
}
