/*
 * Plays one video at a time through a process-wide singleton. MediaPlayer setup and release run on
 * a private HandlerThread as messages 0 and 2. Each MediaPlayer callback is forwarded to the main
 * thread as a task object. The output surface comes from a ResizeTextureView whose SurfaceTexture
 * is held in a static field, so a new view can reattach to running playback. Playback starts when
 * the first texture becomes available, reading the static dataSource and looping fields.
 */
package com.torvara.library.videoplay;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import unnamed.PreparedTask;
import unnamed.AutoCompleteTask;
import unnamed.BufferingUpdateTask;
import unnamed.SeekCompleteTask;
import unnamed.ErrorTask;
import unnamed.MediaInfoNotifier;
import unnamed.VideoSizeChangedTask;

/**
 * <p>媒体播放管理类</p>
 */
public class BaseMediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {

    /**
     * These are read on the media thread when message 0 builds a player, so set them before play()
     * runs or the texture becomes available.
     */
    public static String dataSource;
    public static boolean looping;
    public static int mediaFlag;

    public int videoWidth = 0;
    public int videoHeight = 0;

    public static ResizeTextureView textureView;

    public static BaseMediaManager instance;
    public HandlerThread handlerThread;
    public MediaHandler mediaHandler;
    public Handler mainHandler;
    public MediaPlayer mediaPlayer;
    public static SurfaceTexture surfaceTexture;

    public BaseMediaManager() {
        handlerThread = new HandlerThread("BaseMediaManager");
        handlerThread.start();
        mediaHandler = new MediaHandler(handlerThread.getLooper());
        // This is bound to the calling thread's looper, so the first getInstance call needs a
        // thread with a Looper, normally the main thread.
        mainHandler = new Handler();
    }

    public static BaseMediaManager getInstance() {
        if (null == instance) {
            instance = new BaseMediaManager();
        }
        return instance;
    }

    public void createTextureView(Context context) {
        // Detaches any earlier view and drops the stored texture first, so the new view's first
        // available texture starts a fresh playback.
        removeTextureView();
        textureView = new ResizeTextureView(context);
        textureView.setSurfaceTextureListener(this);
    }

    public void clearSurface() {
        textureView = null;
        surfaceTexture = null;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }


    public Point getVideoSize() {
        // Both dimensions must be nonzero; for example, 1280 by 0 returns null, as does the state
        // right after message 0 builds a player.
        if (videoWidth != 0 && videoHeight != 0) {
            return new Point(videoWidth, videoHeight);
        }
        return null;
    }

    public void play() {
        // Both messages go to the same looper, so the old player is released before message 0
        // builds the new one.
        release();

        mediaHandler.sendMessage(mediaHandler.obtainMessage(0));
    }

    public void release() {
        mediaHandler.sendMessage(mediaHandler.obtainMessage(2));
    }

    public void removeTextureView() {
        // Clearing the texture first makes onSurfaceTextureDestroyed return true, letting the
        // system release it when the view goes.
        surfaceTexture = null;
        if (textureView != null && textureView.getParent() != null) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mainHandler.post(new BufferingUpdateTask(this, percent));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mainHandler.post(new AutoCompleteTask(this));
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mainHandler.post(new ErrorTask(this, what, extra));
        // Returning false makes MediaPlayer also call onCompletion after an error.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        mainHandler.post(new MediaInfoNotifier(this, what, extra));
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as preparation finishes, before the main thread hears of it.
        mp.start();

        Handler handler = mainHandler;
        handler.post(new PreparedTask(this));
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        mainHandler.post(new SeekCompleteTask(this));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d("BaseMediaManager", "onSurfaceTextureAvailable [" + this.hashCode() + "] ");
        // On the first texture, the code stores it and starts playback. Later textures, from a
        // re-created or reattached view, are swapped for the stored one so the running player
        // keeps drawing to the same surface.
        if (surfaceTexture == null) {
            surfaceTexture = surface;
            play();
        } else {
            textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d("test_test", "onSurfaceTextureDestroyed");
        // Returns false to keep the texture alive while it is stored for reuse, and true only once
        // it has been cleared.
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;

        mainHandler.post(new VideoSizeChangedTask(this));
    }


    public class MediaHandler extends Handler {

        /**
         * Guards message 2 so each player is reset and released once; message 0 clears the flag
         * after building a new player.
         */
        public boolean released = false;

        public MediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    try {
                        // Reset so getVideoSize returns null until the new stream reports its
                        // size.
                        videoWidth = 0;
                        videoHeight = 0;

                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }

                        mediaPlayer = new MediaPlayer();
                        // Any failure here, such as a bad data source, is printed and posted as an
                        // error, and leaves no usable player.
                        mediaPlayer.setDataSource(dataSource);
                        mediaPlayer.setLooping(looping);
                        mediaPlayer.setOnPreparedListener(BaseMediaManager.this);
                        mediaPlayer.setOnCompletionListener(BaseMediaManager.this);
                        mediaPlayer.setOnBufferingUpdateListener(BaseMediaManager.this);
                        mediaPlayer.setOnSeekCompleteListener(BaseMediaManager.this);
                        mediaPlayer.setOnErrorListener(BaseMediaManager.this);
                        mediaPlayer.setOnInfoListener(BaseMediaManager.this);
                        mediaPlayer.setOnVideoSizeChangedListener(BaseMediaManager.this);
                        mediaPlayer.setScreenOnWhilePlaying(true);

                        // Uses the stored texture, so message 0 has to run after
                        // onSurfaceTextureAvailable has stored one.
                        mediaPlayer.setSurface(new Surface(surfaceTexture));
                        mediaPlayer.prepareAsync();

                        released = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        mainHandler.post(new ErrorTask(BaseMediaManager.this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
                    }
                    break;
                case 2:
                    if ((!released) && mediaPlayer != null) {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        released = true;
                    }
                    break;
            }
        }

    }
}
