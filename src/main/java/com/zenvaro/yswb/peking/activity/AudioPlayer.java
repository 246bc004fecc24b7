/*
 * Plays audio from a local file path or a URL through one MediaPlayer owned by a shared singleton,
 * and keeps a play, pause and resume toggle plus an elapsed-seconds label in step with it. Each
 * play call discards the previous player before building a new one, and a pending start offset is
 * applied once after playback begins. A self-reposting Handler message polls every 50 ms while
 * playing. A separate Timer counts seconds into timeUsed and posts the formatted value to a
 * TextView through a main-looper Handler. switchPlay uses the completed flag, the released state
 * and the last started URL to decide whether to restart, pause or resume.
 */
package com.zenvaro.yswb.peking.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer {

    private static final String TAG = AudioPlayer.class.getSimpleName();
    private OnMediaStopListener mediaStopListener;
    private MediaPlayer player = null;
    /**
     * Cleared at the start of every play call and set through setPlayerCompleted; while true,
     * resume does nothing and switchPlay restarts instead.
     */
    private boolean isPlayerCompleted = false;
    private boolean isPaused = false;
    private static final int UPDATE_PROGRESS = 0;
    private static AudioPlayer instance = new AudioPlayer();
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Elapsed seconds shown in the label; the timer adds one per tick, startTimer overwrites it,
     * and a finished seek resets it from the player position.
     */
    private int timeUsed = 0;
    private Handler timeHandler;

    /**
     * Offset in milliseconds; -1 means none pending. A value of zero or more is passed to seekTo
     * right after playback starts and then reset to -1, so it applies only once.
     */
    private int startTime = -1;

    private AudioPlayer() {

    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /**
     * 播放音频完成包括用户强制停止
     */
    public void setPlayerCompleted(boolean completed) {
        this.isPlayerCompleted = completed;
        // With preAudioUrl empty, switchPlay skips its URL comparison; the completed flag alone
        // then triggers the restart.
        preAudioUrl = "";
    }

    public void setMediaStopListener(OnMediaStopListener mediaStopListener) {
        this.mediaStopListener = mediaStopListener;
    }

    public interface OnMediaStopListener {
        void onMediaStop();
    }

    /**
     * Builds the path by plain concatenation, e.g. "/data/" + "12" gives "/data/12.suf".
     * Completion goes to mediaCompletionListener, which tears everything down, and progress
     * polling starts only when requested.
     */
    public void playAudio(String rootPath, String audioID,
                          boolean enableProgressHandler) {
        final String filePath = rootPath + audioID + ".suf";
        if (!TextUtils.isEmpty(filePath)) {
            if (player != null) {
                player.release();
                player = null;
            }
            player = new MediaPlayer();
            player.setOnCompletionListener(mediaCompletionListener);

            try {
                isPlayerCompleted = false;
                player.setDataSource(filePath);
                // Prepares synchronously on the calling thread. On failure the error is logged,
                // the completion listener is told, and the progress message is still sent.
                player.prepare();
                player.start();
                if (startTime >= 0) {
                    seekTo(startTime);
                    startTime = -1;
                }
            } catch (IOException e) {
                Logcat.e(TAG, "prepare failed!");
                // quit runs here and sets player to null, so the poll message sent below stops at
                // its first check.
                mediaCompletionListener.onCompletion(player);
            }
            if (enableProgressHandler) {
                handler.sendEmptyMessage(UPDATE_PROGRESS);
            }
        }
    }

    /**
     * Same flow as the overload above, but completion and failure go to the caller's listener, and
     * progress polling always starts.
     */
    public void playAudio(String rootPath, String audioID,
                          MediaCompletionListener listener) {
        final String filePath = rootPath + audioID + ".suf";
        if (!TextUtils.isEmpty(filePath)) {
            if (player != null) {
                player.reset();
                player.release();
                player = null;
            }
            player = new MediaPlayer();
            player.setOnCompletionListener(listener);
            try {
                isPlayerCompleted = false;
                player.setDataSource(filePath);
                player.prepare();
                player.start();
                if (startTime >= 0) {
                    seekTo(startTime);
                    startTime = -1;
                }
            } catch (IOException e) {
                Logcat.e(TAG, "prepare failed!");
                listener.onCompletion(player);
            }
            handler.sendEmptyMessage(UPDATE_PROGRESS);
        }
    }


    /**
     * Prepares asynchronously: onLoading fires first, prepareAsync returns at once, and playback
     * starts later in onPrepared. A setup exception, such as a bad URL in setDataSource, dismisses
     * loading and reports completion immediately.
     */
    public void playAudioUrl(final String url, final OnLoadingListener listener, MediaCompletionListener completionListener) {
        listener.onLoading(null);
        try {
            if (player != null) {
                player.reset();
                player.release();
                player = null;
            }
            player = new MediaPlayer();
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                public boolean onError(MediaPlayer mp, int what, int extra) {

                    // Returning false makes MediaPlayer also invoke the OnCompletionListener, so
                    // the caller's completion handling runs after an error.
                    mp.reset();
                    return false;
                }
            });
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                public void onPrepared(MediaPlayer mp) {

                    listener.onLoadingDismiss();
                    Logcat.d("setOnPreparedListener");
                    player.start();

                    if (startTime >= 0) {
                        seekTo(startTime);
                        startTime = -1;
                    }
                }
            });
            player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

                @Override
                public void onSeekComplete(MediaPlayer mp) {

                    // Resyncs the seconds counter after a seek; for example, a position of 65400
                    // ms gives 65.
                    timeUsed = player.getCurrentPosition() / 1000;
                }
            });
            player.setOnCompletionListener(completionListener);
            isPlayerCompleted = false;
            player.setDataSource(url);
            // The stream type must be set before preparing, so it comes before prepareAsync.
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepareAsync();
        } catch (final Exception e) {
            e.printStackTrace();
            listener.onLoadingDismiss();
            completionListener.onCompletion(player);
        }
    }

    /**
     * Returns false only when no player exists; true means the request was passed on, not that the
     * seek finished.
     */
    public boolean seekTo(int msec) {
        if (player != null) {
            Logcat.d("seek to " + msec);
            player.seekTo(msec);
            return true;
        }

        return false;
    }

    /**
     * 检查播放进度
     */
    private void checkPlayerProgress() {
    }

    public boolean isPlayerCompleted() {
        return isPlayerCompleted;
    }

    public boolean isPlaying() {
        boolean ret = false;
        if (player != null) {
            try {
                // An exception from isPlaying, such as one caused by the player's state, is
                // treated as not playing.
                ret = player.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public void pause() {
        if (player != null) {
            try {
                // The flag is set before pause runs, so it stays true even if pause throws.
                isPaused = true;
                player.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void resume() {
        // Resumes only after an explicit pause and before completion, so a finished or
        // never-paused track is left alone.
        if (player != null && !isPlayerCompleted && isPaused) {
            isPaused = false;
            player.start();
        }
    }

    private void release() {
        if (player != null) {
            try {
                // Clearing preAudioUrl means the next switchPlay sees no previous URL to compare.
                preAudioUrl = "";
                player.release();
                player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void quit() {
        // Each step checks for or tolerates missing state, so quit can be repeated, as happens
        // when startPlay runs after a completion.
        release();
        handler.removeMessages(UPDATE_PROGRESS);
        cancelTimer();
    }

    /**
     * 播放完毕事件
     */
    MediaCompletionListener mediaCompletionListener = new MediaCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            super.onCompletion(mp);
            // Drops any pending start offset so it cannot carry over to the next track.
            startTime = -1;
            // Completion clears any pending seek and releases the player, its polling and its timer.
            quit();
        }
    };

    /**
     * 更新播放进度
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_PROGRESS:
                    checkPlayerProgress();
                    try {
                        // The poll reposts itself only while playing; once stopped, only a
                        // playAudio call posts it again.
                        if (player != null && player.isPlaying()) {
                            sendMessageDelayed(obtainMessage(UPDATE_PROGRESS),
                                    50);
                        }
                    } catch (Exception e) {
                        // Clearing the reference stops polling and makes isReleased report true.
                        player = null;
                    }
                    break;
            }
        }
    };


    public boolean isReleased() {
        return player == null;
    }

    /**
     * URL last passed to startPlay; cleared by release and setPlayerCompleted.
     */
    private String preAudioUrl = "";

    public void startPlay(ProgressBar progLoading, TextView tvPlayTime,
                          String audioUrl) {
        // Drops any current player, progress polling and seconds timer before loading the new URL.
        AudioPlayer.getInstance().quit();

        // Assigned after quit because quit, through release, clears preAudioUrl; in the reverse
        // order the value would be lost.
        preAudioUrl = audioUrl;

        AudioPlayer.getInstance().playAudioUrl(audioUrl, new OnLoadingListener() {
            @Override
            public void onLoading(String url) {

                progLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingDismiss() {

                progLoading.setVisibility(View.GONE);
                // The timer starts from 0 only once loading ends. In the error path it starts as
                // well, and the completion callback then cancels it.
                startTimer(tvPlayTime, 0);
            }
        }, new MediaCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                super.onCompletion(mp);
                // Marking completion makes the next switchPlay restart. Cancelling the timer
                // leaves the label on its last value.
                AudioPlayer.getInstance().setPlayerCompleted(true);
                cancelTimer();
            }
        });
    }


    public void switchPlay(ProgressBar progLoading, TextView tvPlayTime,
                           ImageView ivPlay, String audioUrl) {

        // Example: tapping "a" first finds no player and starts it; a second tap while playing
        // pauses; a third resumes; tapping "b" then fails the URL match ("a" vs "b") and restarts.
        if (getInstance().isReleased() || getInstance().isPlayerCompleted()
                || (!preAudioUrl.isEmpty() && !preAudioUrl.equals(audioUrl))) {
            ivPlay.setImageResource(R.drawable.ic_listen_playing_3);
            startPlay(progLoading, tvPlayTime, audioUrl);
        } else if (getInstance().isPlaying()) {
            pausePlayer(ivPlay);
        } else {
            resumePlayer(tvPlayTime, ivPlay);
        }
    }

    public void pausePlayer(ImageView ivPlay) {

        ivPlay.setImageResource(R.drawable.ic_listen_paused);
        AudioPlayer.getInstance().pause();
        // Cancelling the timer freezes timeUsed, so resuming continues from the same count.
        getInstance().cancelTimer();
    }

    public void resumePlayer(TextView tvPlayTime, ImageView ivPlay) {

        ivPlay.setImageResource(R.drawable.ic_listen_playing_3);
        AudioPlayer.getInstance().resume();
        getInstance().startResumeTimer(tvPlayTime);
    }


    /**
     * 开始内部计时器
     */
    public void startResumeTimer(TextView tvPlayTime) {
        // Continues from the saved count rather than from zero.
        startTimer(tvPlayTime, timeUsed);
    }

    /**
     * 开始内部计时器
     */
    public void startTimer(final TextView tvPlayTime, int start) {

        // While a timer exists, calls are ignored, including the start value; callers must
        // cancelTimer first to reset the count.
        if (timer != null) {
            return;
        }
        timeUsed = start;
        // TimerTask runs on the Timer's background thread, so view updates are handed to the main
        // looper.
        timeHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                tvPlayTime.setText(Utils.getFormatTime(timeUsed));
            }

        };

        timerTask = new TimerTask() {

            @Override
            public void run() {
                // Starting from 0, three ticks give 3, which is passed to Utils.getFormatTime for
                // display.
                timeUsed = timeUsed + 1;
                timeHandler.sendEmptyMessage(1);
            }
        };

        timer = new Timer();
        // The first tick comes after 1000 ms, then one every 1000 ms.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * 停止内部计时器
     */
    public void cancelTimer() {

        if (timer != null) {
            // timeUsed is kept; nulling timer lets the next startTimer create a fresh one.
            timer.cancel();
            timer = null;
        }
    }
}
