/*
 * Control overlay for the dueeeke player. It inflates its layout onto itself and keeps a playing
 * flag in step with the player's state callbacks. The centre button reads that flag to pause or
 * start, and its icon shows the action a tap would take.
 */
package com.solterix.pxt.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.solterix.pxt.R;

/**
 * 视频控制器：左上角返回键（R.id.back，由页面设置点击）和中间的播放/暂停键
 */
public class XStandardVideoController extends BaseVideoController {
    private ImageView ivPlay;
    /**
     * Set only by onPlayStateChanged. It is false until the first callback, so a tap before then
     * calls start.
     */
    private boolean playing;

    public XStandardVideoController(Context context) {
        super(context);
        View.inflate(context, R.layout.x_video_controller, this);
        ivPlay = findViewById(R.id.iv_video_play);
        ivPlay.setOnClickListener(v -> {
            if (playing) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        });
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        this.playing = playing;
        // The icon shows pause while playing and play otherwise.
        ivPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
