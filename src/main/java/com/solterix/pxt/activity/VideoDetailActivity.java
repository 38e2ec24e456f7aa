/*
 * Shows one video series: a player, the uploader's profile and follow button, an episode strip, a
 * details tab and a two-column grid of other videos. initView builds the player controller, both
 * lists and the two tabs, and initData then starts two independent requests: video_info for this
 * video and video_infoList for the grid. video_info fills the shared fields videoInfoBean,
 * mVideoId, mMonkId and mFollowNum, which the collect, star, follow and share handlers read later,
 * so those actions depend on that request having succeeded. Each toggle request changes its widget
 * only in onSuccess. The lifecycle callbacks pause, resume and release the player.
 */
package com.solterix.pxt.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solterix.pxt.R;
import com.solterix.pxt.adapter.VideoJAdapter;
import com.solterix.pxt.adapter.VideoTJAdapter;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.VideoInfoBean;
import com.solterix.pxt.bean.VideoInfoListBean;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction1;
import com.solterix.pxt.utils.DensityUtils;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.ShareUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.utils.WaitUI;
import com.solterix.pxt.widget.VideoDetailShareDialog;
import com.solterix.pxt.widget.XStandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 视频详情
 */
public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.video_view)
    IjkVideoView mVideoView;
    @BindView(R.id.ll_active_status)
    LinearLayout llActiveStatus;
    @BindView(R.id.riv_head)
    RadiusImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.tv_add_focus)
    TextView tvAddFocus;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.ll_j)
    LinearLayout llJ;
    @BindView(R.id.rlv_j)
    RecyclerView rlvJ;
    @BindView(R.id.rlv_recommend)
    RecyclerView rlvRecommend;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_all_j)
    TextView tvAllJ;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.cb_star)
    CheckBox cbStar;


    /**
     * Holds the two tab labels added in initView, and each label becomes one column of the tab
     * row.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Set from the loaded video in video_info and sent as the fileId for collect and star
     * requests, so it stays 0 until that request succeeds.
     */
    private int mVideoId;


    private VideoTJAdapter videoTJAdapter;//推荐的视频
    private VideoJAdapter videoJAdapter;//集的数据
    private VideoInfoBean.DataBean videoInfoBean;//视频详情的数据
    /**
     * Nothing changes these values, so the grid always asks for the first page of 100 rows.
     */
    private int pageNum = 1, pageSize = 100;

    /**
     * Built once per activity. addToPlayerManager registers the player with VideoViewManager, and
     * onDestroy releases it through that manager.
     */
    private PlayerConfig playerConfig = new PlayerConfig.Builder()
            .enableCache()//启用边播边缓存功能
            .usingSurfaceView()//使用SurfaceView
            .savingProgress()//保存播放进度
            .disableAudioFocus()//关闭AudioFocusChange监听，继续播放
            .setLooping()//开启循环播放
            .addToPlayerManager()//将播放器添加到管理器，启用返回键监听。
            .build();
    private int mMonkId;//僧人id
    /**
     * Starts as the server's count in video_info, then follow and follow_p change it by one
     * locally without reloading it.
     */
    private int mFollowNum;//关注人数

    private long mTimeVaule;//播放时间点
    private int mVideoNum;//视频集数

    private boolean isFirst;//是否是第一次加载视频

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is visible, so the screen timeout does not
        // interrupt playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initView() {
        XStandardVideoController controller = new XStandardVideoController(this);
        // The controller's back view finishes the activity directly instead of going through
        // onBackPressed.
        controller.findViewById(R.id.back).setOnClickListener(v -> finish());
        mVideoView.setPlayerConfig(playerConfig);
        mVideoView.setScreenScale(0);
        mVideoView.setVideoController(controller); //设置控制器

        // Episodes scroll horizontally in a single row.
        rlvJ.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        videoJAdapter = new VideoJAdapter();
        rlvJ.setAdapter(videoJAdapter);

        rlvRecommend.setLayoutManager(new GridLayoutManager(mContext, 2));
        // 7 dp is converted to pixels for the current screen density and used as the gap between
        // the two grid columns.
        int space = DensityUtils.dp2px(mContext, 7F);
        rlvRecommend.addItemDecoration(new GridSpacingItemDecoration(2, space, false));
        videoTJAdapter = new VideoTJAdapter();
        rlvRecommend.setAdapter(videoTJAdapter);
        //监听集的点击事件
        videoJAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Makes the tapped episode the only chosen one: every item is reset to 0, the tapped
            // item is set to 1, and the whole list is redrawn so the highlight moves.
            VideoInfoBean.DataBean.SerialVideoResBean serialVideoResBean = (VideoInfoBean.DataBean.SerialVideoResBean) adapter.getData().get(position);
            List<VideoInfoBean.DataBean.SerialVideoResBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setIsChoose(0);
            }
            serialVideoResBean.setIsChoose(1);
            videoJAdapter.notifyDataSetChanged();
            // Loads the tapped episode's URL and refreshes the view so it drops the previous
            // source, then starts playback.
            mVideoView.setUrl(serialVideoResBean.getVideoUrl());
            mVideoView.refresh();
            playVideo();
        });
        //监听推荐的点击事件
        videoTJAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoInfoBean.DataBean dataBean = (VideoInfoBean.DataBean) adapter.getData().get(position);
            // Type 1 opens a new instance of this screen for the tapped id and finishes this one,
            // so pressing back does not return here. Type 2 opens DspDetailActivity and keeps this
            // screen. Any other type does nothing.
            if (dataBean.getVideoType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("videoId", dataBean.getVideoId());
                IntentUtils.toClass(mContext, VideoDetailActivity.class, bundle);
                finish();
            } else if (dataBean.getVideoType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoId", dataBean.getVideoId());
                IntentUtils.toClass(mContext, DspDetailActivity.class, bundle);
            }
        });
        // The loop below turns each label into a clickable column with text and an underline.
        list.add("选集");
        list.add("详情");
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i);
            LinearLayout linearLayout = new LinearLayout(mContext);
            // A weight of 1 on every column splits the tab row evenly between the labels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            linearLayout.setLayoutParams(layoutParams);
            // The column and its text both get id i, the child's position. The click handler
            // matches the tapped column's id against each child's id to find its index; for
            // example, tapping the second column has id 1 and selects tab 1.
            linearLayout.setId(i);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);

            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params1);
            textView.setId(i);
            textView.setText(name);
            textView.setTextColor(mContext.getResources().getColor(R.color.s6));
            textView.setTextSize(16);
            linearLayout.addView(textView);


            View view = new View(mContext);
            // An 18×3 dp underline, hidden until selector shows it under the active tab. Its
            // topMargin of 6 is in raw pixels, not dp.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 18), DensityUtils.dp2px(mContext, 3));
            params2.topMargin = 6;
            view.setLayoutParams(params2);
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_active_bottom_line));
            view.setVisibility(View.GONE);
            linearLayout.addView(view);

            llActiveStatus.addView(linearLayout);

            linearLayout.setOnClickListener(v -> {
                for (int id = 0; id < llActiveStatus.getChildCount(); id++) {
                    if (v.getId() == llActiveStatus.getChildAt(id).getId()) {
                        selector(llActiveStatus, id);
                    }
                }
            });
        }
        // Starts on the first tab, which also shows the episode strip through show(0).
        selector(llActiveStatus, 0);
    }

    @Override
    public void initData() {
        // Uses -1 if the extra is missing, and that value is sent to the server as it is.
        int videoId = getIntent().getIntExtra("videoId", -1);
        // The two requests run independently, so the grid may fill before or after the video
        // itself.
        video_info(videoId);
        video_infoList();
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // Tapping an episode and finishing video_info both end here. The null check guards against
        // a view that is not bound.
        if (mVideoView != null) {
            mVideoView.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback follows the activity: it resumes when the screen returns and pauses when it is
        // covered.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player that playerConfig registered through addToPlayerManager.
        VideoViewManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back key first, and the activity closes only when the player returns
        // false.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_video_detail_layout;
    }

    /**
     * Styles every tab. The tab at index becomes 19sp, bold and colour s3, shows its underline and
     * calls show(index). All other tabs go back to 16sp, normal weight, colour s6 and a hidden
     * underline. It expects each child to be a LinearLayout with the TextView at position 0 and
     * the underline at position 1, as initView builds them.
     */
    private void selector(LinearLayout linearLayout, int index) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            LinearLayout childLayout = (LinearLayout) linearLayout.getChildAt(i);
            TextView textView = (TextView) childLayout.getChildAt(0);
            View viewLine = childLayout.getChildAt(1);
            if (i == index) {
                textView.setTextSize(19);
                textView.setTextColor(mContext.getResources().getColor(R.color.s3));
                textView.getPaint().setFakeBoldText(true);
                viewLine.setVisibility(View.VISIBLE);
                show(index);
            } else {
                textView.setTextSize(16);
                textView.setTextColor(mContext.getResources().getColor(R.color.s6));
                textView.getPaint().setFakeBoldText(false);
                viewLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Index 0 shows the episode area and hides the details text. Any other index, such as 1, does
     * the reverse.
     */
    private void show(int index) {
        switch (index) {
            case 0:
                llJ.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.GONE);
                break;
            default:
                llJ.setVisibility(View.GONE);
                tvDetail.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Each checkbox shares a branch with its label, so tapping either sends the same request.
     */
    @OnClick({R.id.cb_collect, R.id.cb_star, R.id.tv_collect, R.id.tv_star, R.id.tv_share, R.id.tv_add_focus})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_collect:
            case R.id.cb_collect:
                // The selected flag, not the checked flag, holds the server state. An unselected
                // box sends collect and a selected one sends collect_p, and the flag changes only
                // after the request succeeds.
                if (!cbCollect.isSelected()) {
                    collect(mVideoId);
                } else {
                    collect_p(mVideoId);
                }
                break;
            case R.id.tv_star:
            case R.id.cb_star:
                // Works like the collect branch: the selected flag chooses between star and
                // star_p.
                if (!cbStar.isSelected()) {
                    star(mVideoId);
                } else {
                    star_p(mVideoId);
                }
                break;
            case R.id.tv_add_focus://关注
                // The button's current text chooses the direction. Exactly the text that the
                // not-following style sets sends follow, and any other text sends follow_p.
                if (tvAddFocus.getText().equals("+关注")) {
                    follow(mMonkId);
                } else {
                    follow_p(mMonkId);
                }
                break;
            case R.id.tv_share:
                // A new dialog is created each time share is tapped.
                VideoDetailShareDialog videoDetailShareDialog = new VideoDetailShareDialog(mContext);
                videoDetailShareDialog.setClick(new VideoDetailShareDialog.ClickCallBack() {
                    @Override
                    public void wx() {
                        // Shares a web link built from the current video id, together with its
                        // name and picture. The boolean is true for this entry point and false for
                        // `wxment`. Nothing is shared until `video_info` has loaded
                        // `videoInfoBean`.
                        if (videoInfoBean == null) {
                            return;
                        }
                        ShareUtils.wXSceneWeb("https://share.example/sp_mobile/video?videoId=" + videoInfoBean.getVideoId(), videoInfoBean.getVideoName(), true, videoInfoBean.getVideoPic());
                    }

                    @Override
                    public void wxment() {
                        if (videoInfoBean == null) {
                            return;
                        }
                        ShareUtils.wXSceneWeb("https://share.example/sp_mobile/video?videoId=" + videoInfoBean.getVideoId(), videoInfoBean.getVideoName(), false, videoInfoBean.getVideoPic());
                    }
                });
                videoDetailShareDialog.show();
                break;
        }
    }


    /**
     * A reused buffer for stringForTime. The Formatter writes into it, so it must be cleared
     * before each format.
     */
    StringBuilder mFormatBuilder = new StringBuilder();
    Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    /**
     * Turns seconds into a clock string. 3725 gives hours 1, minutes 2 and seconds 5, so it
     * returns 1:02:05. 125 has no hours, so it returns 02:05.
     */
    private String stringForTime(int totalSeconds) {
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Without this reset each call would add to the last result, because format returns the
        // Formatter, whose toString is the whole builder.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Loads the video with the given id, fills the header, follow button, episode strip and
     * details, then plays one episode.
     */
    public void video_info(int videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId + "");
        WaitUI.show(mContext);
        HttpAction1.getInstance().video_info(map).subscribe(new BaseObserver<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean videoInfoBean) {
                WaitUI.cancel();
                // The response parameter has the same name as the field and shadows it, so the
                // field is reached through the qualified name.
                VideoDetailActivity.this.videoInfoBean = videoInfoBean.getData();
                mFollowNum = VideoDetailActivity.this.videoInfoBean.getFollowNum();
                mVideoId = VideoDetailActivity.this.videoInfoBean.getVideoId();
                mMonkId = VideoDetailActivity.this.videoInfoBean.getMonkId();
                Glide.with(mContext).load(VideoDetailActivity.this.videoInfoBean.getMonkAvatar()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(rivHead);
                tvName.setText(VideoDetailActivity.this.videoInfoBean.getMonkName());
                tvGz.setText(VideoDetailActivity.this.videoInfoBean.getFollowNum() + "人已关注");
                tvVideoTitle.setText(VideoDetailActivity.this.videoInfoBean.getVideoName());
                tvAllJ.setText("更新至" + VideoDetailActivity.this.videoInfoBean.getVideoNum() + "集 共" + VideoDetailActivity.this.videoInfoBean.getTotalNum() + "集");
                // Details are rendered from HTML. If they are null, the text view keeps whatever
                // it had.
                if (VideoDetailActivity.this.videoInfoBean.getVideoDetails() != null) {
                    tvDetail.setText(Html.fromHtml(VideoDetailActivity.this.videoInfoBean.getVideoDetails()));
                }
                // A status of 0 means the video is already collected or starred, and that is what
                // the selected flag stands for in onClick.
                cbCollect.setSelected(VideoDetailActivity.this.videoInfoBean.getCollectStatus() == 0);
                cbStar.setSelected(VideoDetailActivity.this.videoInfoBean.getStarStatus() == 0);
                // A follow status of 0 shows the followed style. Any other value shows the follow
                // style, whose text onClick compares against.
                if (VideoDetailActivity.this.videoInfoBean.getFollowStatus() == 0) {
                    tvAddFocus.setText("已关注");
                    tvAddFocus.setTextColor(getResources().getColor(R.color.s9));
                    tvAddFocus.setBackground(getResources().getDrawable(R.drawable.ic_not_focus));
                } else {
                    tvAddFocus.setText("+关注");
                    tvAddFocus.setTextColor(getResources().getColor(R.color.white));
                    tvAddFocus.setBackground(getResources().getDrawable(R.drawable.ic_add_focus));
                }
                // gettVideoNum is used as a zero-based index into getSerialVideoRes, both to
                // highlight the episode and, further down, to pick its URL, so it must lie inside
                // that list. For example, 0 chooses the first episode.
                VideoDetailActivity.this.videoInfoBean.getSerialVideoRes().get(VideoDetailActivity.this.videoInfoBean.gettVideoNum()).setIsChoose(1);
                videoJAdapter.replaceData(VideoDetailActivity.this.videoInfoBean.getSerialVideoRes());

                mVideoNum = VideoDetailActivity.this.videoInfoBean.gettVideoNum();
                mTimeVaule = VideoDetailActivity.this.videoInfoBean.getTimeVaule();
                isFirst = true;

                String videoUrl = VideoDetailActivity.this.videoInfoBean.getSerialVideoRes().get(VideoDetailActivity.this.videoInfoBean.gettVideoNum()).getVideoUrl();
                // Playback starts as soon as the data arrives, without waiting for a tap.
                mVideoView.setUrl(videoUrl);
                playVideo();

            }

            @Override
            public void onError(String msg) {
                // On failure the wait dialog is dismissed and the server message is shown. The
                // fields keep their defaults.
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Replaces the whole recommendation grid with the rows of the fixed page. An error only shows
     * a toast and leaves the grid as it was.
     */
    public void video_infoList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HttpAction1.getInstance().video_infoList(map).subscribe(new BaseObserver<VideoInfoListBean>() {
            @Override
            public void onSuccess(VideoInfoListBean videoInfoListBean) {
                videoTJAdapter.replaceData(videoInfoListBean.getRows());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Adds this video to the user's collection with fileId set to the video id and collectType
     * sent as 2. The box becomes selected only on success, so a failure keeps the old state and
     * shows the message.
     */
    public void collect(int fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", fileId + "");
        map.put("collectType", 2 + "");
        WaitUI.show(mContext);
        HttpAction1.getInstance().collect(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                WaitUI.cancel();
                cbCollect.setSelected(true);
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Sends the same parameters as collect but to the removal endpoint. Success clears the
     * selected state.
     */
    public void collect_p(int fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", fileId + "");
        map.put("collectType", 2 + "");
        WaitUI.show(mContext);
        HttpAction1.getInstance().collect_p(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                WaitUI.cancel();
                cbCollect.setSelected(false);
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Stars this video with starStatus sent as 2. The box becomes selected only when the request
     * succeeds.
     */
    public void star(int fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", fileId + "");
        map.put("starStatus", 2 + "");
        WaitUI.show(mContext);
        HttpAction1.getInstance().star(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                WaitUI.cancel();
                cbStar.setSelected(true);
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Sends the same parameters as star to the removal endpoint, and success clears the selected
     * state.
     */
    public void star_p(int fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", fileId + "");
        map.put("starStatus", 2 + "");
        WaitUI.show(mContext);
        HttpAction1.getInstance().star_p(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                WaitUI.cancel();
                cbStar.setSelected(false);
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * On success switches the button to the followed style and raises the local count by one; for
     * example, 120 becomes 121. The count is not reloaded from the server.
     */
    public void follow(int monkId) {
        Map<String, String> map = new HashMap<>();
        map.put("monkId", monkId + "");
        WaitUI.show(mContext);
        HttpAction1.getInstance().follow(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                WaitUI.cancel();
                tvAddFocus.setText("已关注");
                tvAddFocus.setTextColor(getResources().getColor(R.color.s9));
                tvAddFocus.setBackground(getResources().getDrawable(R.drawable.ic_not_focus));
                mFollowNum++;
                tvGz.setText(mFollowNum + "人已关注");
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * On success restores the follow style and lowers the local count by one; for example, 121
     * becomes 120.
     */
    public void follow_p(int monkId) {
        Map<String, String> map = new HashMap<>();
        map.put("monkId", monkId + "");
        WaitUI.show(mContext);
        HttpAction1.getInstance().follow_p(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                WaitUI.cancel();
                tvAddFocus.setText("+关注");
                tvAddFocus.setTextColor(getResources().getColor(R.color.white));
                tvAddFocus.setBackground(getResources().getDrawable(R.drawable.ic_add_focus));
                mFollowNum--;
                tvGz.setText(mFollowNum + "人已关注");
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });

    }


    /**
     * Reports a playback position: the video id, the episode number videoNum, and currentVideoTime
     * sent as timeVaule. Success does nothing and failure shows a toast.
     */
    public void video_record_time(int videoId, int videoNum, long currentVideoTime) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId + "");
        map.put("timeVaule", currentVideoTime + "");
        map.put("videoNum", videoNum + "");
        HttpAction1.getInstance().video_record_time(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
