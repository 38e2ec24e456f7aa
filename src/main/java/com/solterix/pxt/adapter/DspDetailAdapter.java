/*
 * Binds a full-screen video page for each item: the author avatar, a follow button, a star button
 * whose icon follows the star status, a name, HTML description text and the video player. The
 * avatar, follow, star and share views are registered as child clicks. Every row reuses one
 * PlayerConfig held by the adapter. convert only sets the video URL and the config, so the caller
 * starts playback.
 */
package com.solterix.pxt.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.VideoInfoBean;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;

public class DspDetailAdapter extends BaseQuickAdapter<VideoInfoBean.DataBean, BaseViewHolder> {
    /**
     * One configuration is shared by every bound row. It turns on caching, SurfaceView rendering,
     * saved progress and looping, turns off audio focus and registers the player with the player
     * manager.
     */
    private final PlayerConfig playerConfig = new PlayerConfig.Builder()
            .enableCache()
            .usingSurfaceView()
            .savingProgress()
            .disableAudioFocus()
            .setLooping()
            .addToPlayerManager()
            .build();
    public DspDetailAdapter() {
        super(R.layout.view_player_content_dsp);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoBean.DataBean item) {
        Glide.with(mContext).load(item.getMonkAvatar())
                .error(R.drawable.ic_default)
                .placeholder(R.drawable.ic_default)
                .into((ImageView) helper.getView(R.id.riv_head));
        // The follow button shows only when followStatus is 0; any other value hides it.
        if(item.getFollowStatus() == 0){
            helper.setGone(R.id.iv_add_focus,false);
        }else {
            helper.setGone(R.id.iv_add_focus,true);
        }

        TextView tvAddStar=helper.getView(R.id.tv_add_star);
        // A starStatus of 0 selects the pressed star icon; any other value selects the normal
        // icon.
        if(item.getStarStatus() == 0){
            Drawable drawableTop = mContext.getResources().getDrawable(R.drawable.ic_dsp_star_pressed);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its minimum size first; with no bounds set the icon would have no size.
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvAddStar.setCompoundDrawablePadding(4);
            tvAddStar.setCompoundDrawables(null, drawableTop, null, null);
        }else {
            Drawable drawableTop = mContext.getResources().getDrawable(R.drawable.ic_dsp_star_normal);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvAddStar.setCompoundDrawablePadding(4);
            tvAddStar.setCompoundDrawables(null, drawableTop, null, null);
        }

        helper.setText(R.id.tv_add_star, item.getStarNum() + "").setText(R.id.tv_name,item.getMonkName())
                .setText(R.id.tv_content, Html.fromHtml(item.getVideoDetails()!=null ? item.getVideoDetails() :""));

        helper.addOnClickListener(R.id.riv_head);
        helper.addOnClickListener(R.id.iv_add_focus);
        helper.addOnClickListener(R.id.tv_add_star);
        helper.addOnClickListener(R.id.tv_share);

        // A recycled view gets the new row's URL and the shared config on each bind.
        IjkVideoView ijkVideoView= helper.getView(R.id.video_view);
        ijkVideoView.setUrl(item.getVideoUrl());
        ijkVideoView.setPlayerConfig(playerConfig);
        ijkVideoView.setScreenScale(0);
    }
}
