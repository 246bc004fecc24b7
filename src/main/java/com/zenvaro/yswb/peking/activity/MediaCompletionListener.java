/*
 * When a MediaPlayer finishes its media, sets the completed flag on the AudioPlayer singleton.
 */
package com.zenvaro.yswb.peking.activity;

import android.media.MediaPlayer;

public class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer mp) {
        AudioPlayer.getInstance().setPlayerCompleted(true);
    }
}
