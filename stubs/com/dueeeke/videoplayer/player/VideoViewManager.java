package com.dueeeke.videoplayer.player;

/**
 * Stand-in for dkplayer 2.x's VideoViewManager: remembers the player started last (addToPlayerManager).
 */
public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private IjkVideoView current;

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    void setCurrentVideoPlayer(IjkVideoView player) {
        current = player;
    }

    /**
     * Stops the current player and forgets it.
     */
    public void releaseVideoPlayer() {
        if (current != null) {
            current.stopPlayback();
            current = null;
        }
    }
}
