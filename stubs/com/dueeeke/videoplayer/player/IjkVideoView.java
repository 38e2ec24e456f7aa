package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for dkplayer 2.x's IjkVideoView: a FrameLayout that hands playback on to an android.widget.VideoView
 * with the controller on top. pause(), resume(), refresh() and stopPlayback() do nothing until start() has handed
 * a URL on.
 */
public class IjkVideoView extends FrameLayout {
    /**
     * Positions kept by stopPlayback for savingProgress, by URL.
     */
    private static final Map<String, Integer> PROGRESS = new HashMap<>();

    private final VideoView videoView;
    private PlayerConfig playerConfig = new PlayerConfig.Builder().build();
    private BaseVideoController controller;
    private String url;
    private boolean active;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setOnPreparedListener(mp -> mp.setLooping(playerConfig.looping));
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Only stores the URL; start() or refresh() plays it.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }

    /**
     * VideoView keeps the video's aspect ratio, which is scale 0 (default), the only one the app uses.
     */
    public void setScreenScale(int screenScale) {
    }

    public void setVideoController(BaseVideoController controller) {
        this.controller = controller;
        controller.setMediaPlayer(this);
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Idle: plays the stored URL (stopping the manager's current player first); otherwise resumes.
     */
    public void start() {
        if (active) {
            resume();
            return;
        }
        if (url == null) {
            return;
        }
        if (playerConfig.addToPlayerManager) {
            VideoViewManager.instance().releaseVideoPlayer();
            VideoViewManager.instance().setCurrentVideoPlayer(this);
        }
        if (playerConfig.disableAudioFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        videoView.setVideoPath(url);
        Integer position = PROGRESS.get(url);
        if (playerConfig.savingProgress && position != null) {
            videoView.seekTo(position);
        }
        videoView.start();
        active = true;
        notifyController(true);
    }

    public void pause() {
        if (active) {
            videoView.pause();
            notifyController(false);
        }
    }

    public void resume() {
        if (active && !videoView.isPlaying()) {
            videoView.start();
            notifyController(true);
        }
    }

    /**
     * Plays the current URL again from the start.
     */
    public void refresh() {
        if (active) {
            PROGRESS.remove(url);
            videoView.setVideoPath(url);
            videoView.start();
            notifyController(true);
        }
    }

    /**
     * Stops and goes back to idle, keeping the position when savingProgress is set.
     */
    public void stopPlayback() {
        if (active) {
            if (playerConfig.savingProgress) {
                PROGRESS.put(url, videoView.getCurrentPosition());
            }
            videoView.stopPlayback();
            active = false;
            notifyController(false);
        }
    }

    /**
     * Never uses the press: there is no full screen to leave.
     */
    public boolean onBackPressed() {
        return false;
    }

    private void notifyController(boolean playing) {
        if (controller != null) {
            controller.onPlayStateChanged(playing);
        }
    }
}
