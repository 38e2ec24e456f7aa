package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Stand-in for dkplayer 2.x's BaseVideoController: the layer IjkVideoView lays over the video.
 */
public class BaseVideoController extends FrameLayout {
    protected IjkVideoView mediaPlayer;

    public BaseVideoController(Context context) {
        super(context);
    }

    public void setMediaPlayer(IjkVideoView mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Called by the player after start, pause, resume and stop.
     */
    public void onPlayStateChanged(boolean playing) {
    }
}
