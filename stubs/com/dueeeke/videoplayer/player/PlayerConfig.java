package com.dueeeke.videoplayer.player;

/**
 * Stand-in for dkplayer 2.x's PlayerConfig: the options IjkVideoView plays with.
 */
public class PlayerConfig {
    final boolean savingProgress;
    final boolean disableAudioFocus;
    final boolean looping;
    final boolean addToPlayerManager;

    private PlayerConfig(Builder builder) {
        savingProgress = builder.savingProgress;
        disableAudioFocus = builder.disableAudioFocus;
        looping = builder.looping;
        addToPlayerManager = builder.addToPlayerManager;
    }

    public static class Builder {
        private boolean savingProgress;
        private boolean disableAudioFocus;
        private boolean looping;
        private boolean addToPlayerManager;

        /**
         * android.widget.VideoView streams without a local cache: accepted, no effect.
         */
        public Builder enableCache() {
            return this;
        }

        /**
         * android.widget.VideoView always draws on a SurfaceView.
         */
        public Builder usingSurfaceView() {
            return this;
        }

        public Builder savingProgress() {
            savingProgress = true;
            return this;
        }

        public Builder disableAudioFocus() {
            disableAudioFocus = true;
            return this;
        }

        public Builder setLooping() {
            looping = true;
            return this;
        }

        public Builder addToPlayerManager() {
            addToPlayerManager = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
