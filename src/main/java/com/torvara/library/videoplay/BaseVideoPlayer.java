package com.torvara.library.videoplay;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.MediaPlayerHolder;
import unnamed.ProgressUpdateTask;

/**
 * Video player view on the shared BaseMediaManager: one player at a time owns the media player
 * (MediaPlayerHolder). start() prepares the set-up URL and plays it, or resumes after a pause;
 * media events arrive through the on* callbacks and move the state. While playing, the progress
 * is refreshed every 300 ms.
 */
public class BaseVideoPlayer extends FrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_AUTO_COMPLETE = 6;
    public static final int STATE_ERROR = 7;

    /** Refreshes the owner's progress on the main thread. */
    public class ProgressUpdater extends TimerTask {
        public final BaseVideoPlayer owner = BaseVideoPlayer.this;

        @Override
        public void run() {
            post(new ProgressUpdateTask(this));
        }
    }

    public int currentState = STATE_NORMAL;
    public String url;
    public Object[] objects;
    public int screen;
    public int bufferedPercent;
    public final FrameLayout textureViewContainer;
    private Timer progressTimer;

    public BaseVideoPlayer(Context context) {
        this(context, null);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets what to play; returns false for an empty URL or when this URL is already playing here. */
    public boolean setUp(String url, int screen, Object... objects) {
        if (TextUtils.isEmpty(url) || (url.equals(this.url) && MediaPlayerHolder.getCurrentPlayer() == this)) {
            return false;
        }
        this.url = url;
        this.screen = screen;
        this.objects = objects;
        setState(STATE_NORMAL);
        return true;
    }

    public void setState(int state) {
        currentState = state;
        if (state == STATE_PLAYING) {
            startProgressTimer();
        } else if (state != STATE_PAUSE) {
            cancelProgressTimer();
        }
        onStateChanged(state);
    }

    /** Hook for subclasses to show the state. */
    protected void onStateChanged(int state) {
    }

    /** Plays: prepares from the start, or resumes after a pause. */
    public void start() {
        if (currentState == STATE_PAUSE) {
            MediaPlayer mp = BaseMediaManager.getInstance().getMediaPlayer();
            if (mp != null) {
                mp.start();
            }
            setState(STATE_PLAYING);
        } else if (currentState != STATE_PLAYING && currentState != STATE_PREPARING) {
            prepareMediaPlayer();
        }
    }

    public void pause() {
        if (currentState == STATE_PLAYING) {
            MediaPlayer mp = BaseMediaManager.getInstance().getMediaPlayer();
            if (mp != null) {
                mp.pause();
            }
            setState(STATE_PAUSE);
        }
    }

    /** Takes over the shared media player and starts preparing this player's URL. */
    public void prepareMediaPlayer() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        BaseVideoPlayer previous = MediaPlayerHolder.getCurrentPlayer();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        MediaPlayerHolder.setListener(this);
        BaseMediaManager manager = BaseMediaManager.getInstance();
        manager.createTextureView(getContext());
        BaseMediaManager.dataSource = url;
        BaseMediaManager.looping = false;
        textureViewContainer.addView(BaseMediaManager.textureView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setState(STATE_PREPARING);
    }

    public void onPrepared() {
        if (currentState == STATE_PREPARING) {
            setState(STATE_PLAYING);
        }
    }

    public void onAutoCompletion() {
        setState(STATE_AUTO_COMPLETE);
        onCompletion();
    }

    /** This player lets go of the media player and goes back to its normal state. */
    public void onCompletion() {
        if (currentState != STATE_AUTO_COMPLETE && currentState != STATE_ERROR) {
            setState(STATE_NORMAL);
        }
        textureViewContainer.removeAllViews();
        BaseMediaManager manager = BaseMediaManager.getInstance();
        manager.release();
        manager.clearSurface();
        if (MediaPlayerHolder.getCurrentPlayer() == this) {
            MediaPlayerHolder.setListener(null);
        }
    }

    public void onBufferingUpdate(int percent) {
        bufferedPercent = percent;
    }

    public void onSeekComplete() {
    }

    public void onError(int what, int extra) {
        // MEDIA_ERROR_UNKNOWN 38 and -38 are reported for calls made in a wrong state; not fatal.
        if (what != 38 && what != -38) {
            setState(STATE_ERROR);
            onCompletion();
        }
    }

    public void onInfo(int what, int extra) {
    }

    public void onVideoSizeChanged() {
        Point size = BaseMediaManager.getInstance().getVideoSize();
        if (size != null && BaseMediaManager.textureView != null) {
            BaseMediaManager.textureView.setVideoSize(size);
        }
    }

    public int getCurrentPositionWhenPlaying() {
        MediaPlayer mp = BaseMediaManager.getInstance().getMediaPlayer();
        if (mp == null || (currentState != STATE_PLAYING && currentState != STATE_PAUSE)) {
            return 0;
        }
        try {
            return mp.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getDuration() {
        MediaPlayer mp = BaseMediaManager.getInstance().getMediaPlayer();
        if (mp == null || (currentState != STATE_PLAYING && currentState != STATE_PAUSE)) {
            return 0;
        }
        try {
            return mp.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** Called every 300 ms while playing; subclasses show the position. */
    public void setProgressAndText() {
    }

    private void startProgressTimer() {
        cancelProgressTimer();
        progressTimer = new Timer();
        progressTimer.schedule(new ProgressUpdater(), 0, 300);
    }

    private void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelProgressTimer();
        super.onDetachedFromWindow();
    }

    /** Stops whichever player is playing (screens call this when they go away). */
    public static void releaseAllVideos() {
        BaseVideoPlayer current = MediaPlayerHolder.getCurrentPlayer();
        if (current != null) {
            current.onCompletion();
        }
    }

    /**
     * Back key: true when a player consumed it. There is no full-screen mode, so the key is never
     * consumed.
     */
    public static boolean backPress() {
        return false;
    }
}
