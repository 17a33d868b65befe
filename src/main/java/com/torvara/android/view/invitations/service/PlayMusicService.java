/*
 * Plays invitation background music through one static MediaPlayer and keeps the pause position in
 * an InvitationDataStore so playback can resume. playAudio resets the player and prepares the
 * given URL asynchronously, and onPrepared starts it only when autoPlay is true. pausePlayback
 * saves the position and onStart seeks back to it. onDestroy releases the player and clears both
 * statics.
 */
package com.torvara.android.view.invitations.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.IOException;

import unnamed.ClassRegistry;
import unnamed.InvitationDataStore;

public class PlayMusicService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {
    public InvitationDataStore positionStore = (InvitationDataStore) ClassRegistry
            .forCode("52");
    public static MediaPlayer mediaPlayer;
    public static PlayMusicService instance = null;
    public static Context context = null;
    public boolean autoPlay = true;

    /**
     * Each call replaces the static context. The instance and player are created only while
     * instance is null.
     */
    public static PlayMusicService getInstance(Context ctx) {
        context = ctx;
        if (instance == null) {
            instance = new PlayMusicService();
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
        }
        return instance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // The static player is released and cleared, so the next call through getInstance builds a
        // fresh MediaPlayer.
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        // If starting did not leave the player playing, it is moved to the saved position.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(positionStore.getMusicPosition());
        }
    }

    public void setAutoPlay(boolean play) {
        autoPlay = play;
    }

    // 本地音乐播放
    public void playAudio(String url) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(positionStore.getMusicPosition());
                mediaPlayer.start();
            }

            try {
                // reset returns the player to its idle state, which setDataSource requires,
                // discarding whatever was loaded or playing.
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.prepareAsync();// 准备播放此路径的音频。这是一个异步操作
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // The position is saved after pausing so onStart can seek back to it.
            positionStore.saveMusicPosition(mediaPlayer.getCurrentPosition());
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer call its completion listener after an error.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // With autoPlay false, the player stays prepared but is not started.
        if (autoPlay) {
            mp.start();
        }
    }
}
