/*
 * Receives audio focus changes from AudioManager and ignores every one of them.
 */
package unnamed;

import android.media.AudioManager;

/**
 * 
 * 监听音频焦点
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

	@Override
	public void onAudioFocusChange(int focusChange) {
	}
}
