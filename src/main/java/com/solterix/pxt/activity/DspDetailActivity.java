/*
 * Runs a full-screen vertical video feed that plays one page at a time and pages its list from the
 * server. When opened with a video id, it first fetches that video, and its success starts the
 * list request so the opened video sits first in the adapter. pageNum is shared by the refresh,
 * load-more and request callbacks: load-more bumps it before the request, and a failure or an
 * exhausted list rolls it back. The pager's callbacks start the page that comes into view and stop
 * the one that leaves. Star, follow and share act on the tapped row and patch both its visible
 * view and its bean.
 */
package com.solterix.pxt.activity;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.pxt.R;
import com.solterix.pxt.adapter.DspDetailAdapter;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.VideoInfoBean;
import com.solterix.pxt.bean.VideoInfoListBean;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction1;
import com.solterix.pxt.utils.CopyUtils;
import com.solterix.pxt.utils.DensityUtils;
import com.solterix.pxt.utils.ShareUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.utils.WaitUI;
import com.solterix.pxt.widget.OnViewPagerListener;
import com.solterix.pxt.widget.PagerLayoutManager;
import com.solterix.pxt.widget.SentimentShareDialog;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DspDetailActivity extends BaseActivity {


    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Container that liveTab fills with tabs; selector expects each child to be a LinearLayout
     * holding a TextView at index 0 and an underline View at index 1.
     */
    @BindView(R.id.ll_video_status)
    LinearLayout llVideoStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    /**
     * Tab titles read by liveTab; each call appends one more title before the tabs are built.
     */
    private List<String> list = new ArrayList<>();


    private DspDetailAdapter dspDetailAdapter;

    /**
     * Player of the page last started by playVideo, so onPause and onResume act on the page in
     * view; null until a page has played.
     */
    private IjkVideoView mVideoView;

    /**
     * The opened video, set by video_info and placed at the head of the first page-1 list load;
     * stays null if that request fails.
     */
    private VideoInfoBean.DataBean dataBean;

    /**
     * Id from the intent, or -1 when the extra is absent; it is passed to video_info unchanged.
     */
    private int videoId;

    @Override
    public int setLayout() {
        return R.layout.activity_dsp;
    }

    /**
     * One-based page of the latest list request; refresh and selector reset it to 1.
     */
    private int pageNum = 1;

    /**
     * Two rows per request, so every load-more asks for two videos.
     */
    private int pageSize = 2;
    /**
     * Index of the tab last chosen by selector.
     */
    private int type = 1;

    @Override
    public void initView() {
        videoId = getIntent().getIntExtra("videoId", -1);

        // Pages the list one full-height item at a time; the listener set below receives the page
        // views.
        PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(this, OrientationHelper.VERTICAL);

        rlv.setLayoutManager(pagerLayoutManager);
        dspDetailAdapter = new DspDetailAdapter();
        rlv.setAdapter(dspDetailAdapter);
       // Playback follows paging: the first page starts once layout completes, each newly selected
       // page starts, and a page that leaves is stopped.
       pagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
           @Override
           public void onInitComplete(View view) {
               playVideo(0, view);
           }

           @Override
           public void onPageSelected(int position, boolean isNext, View view) {
               playVideo(position, view);
           }

           @Override
           public void onPageRelease(boolean isNext, int position, View view) {
               releaseVideo(view);
           }
       });

        // Position indexes the adapter's data, so it counts the opened video at the head of the
        // list as row 0.
        dspDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                VideoInfoBean.DataBean dataBean = (VideoInfoBean.DataBean) baseQuickAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_add_star:
                        // A starStatus of 0 marks a starred video here: star_p clears it (status
                        // 1, count down), and any other value goes to star (status 0, count up).
                        if (dataBean.getStarStatus() == 0){
                            star_p(dataBean.getVideoId(), dataBean, position);
                        } else {
                            star(dataBean.getVideoId(), dataBean, position);
                        }

                        break;
                    case R.id.iv_add_focus:
                        follow(dataBean.getMonkId(), position);
                        break;
                    case R.id.tv_share:
                        // All three choices use the same share link built from the row's videoId.
                        // The boolean picks chat (true) or moments (false), and the savePic
                        // callback copies the link to the clipboard.
                        SentimentShareDialog sentimentShareDialog = new SentimentShareDialog(mContext);
                        sentimentShareDialog.setClick(new SentimentShareDialog.ClickCallBack() {
                            @Override
                            public void wx() {
                                //微信
                                ShareUtils.wXSceneWeb(
                                        "https://app.shop.example/sp_mobile/video?videoId=" + dataBean.getVideoId(),
                                        dataBean.getVideoName(),
                                        true, dataBean.getVideoPic());
                            }

                            @Override
                            public void wxment() {
                                //朋友圈
                                ShareUtils.wXSceneWeb(
                                        "https://app.shop.example/sp_mobile/video?videoId=" + dataBean.getVideoId(),
                                        dataBean.getVideoName(),
                                        false, dataBean.getVideoPic());
                            }

                            @Override
                            public void savePic() {
                                //复制链接
                                CopyUtils.copyContentToClipboard("https://app.shop.example/sp_mobile/video?videoId=" + dataBean.getVideoId(), mContext);
                            }
                        });
                        sentimentShareDialog.show();
                        break;

                    default:

                        break;
                }
            }
        });

        // A refresh always restarts from page 1, which replaces the adapter data unless the opened
        // video is still waiting to be placed first.
        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            video_infoList();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // The increment is undone in video_infoList when the request fails or the earlier pages
            // already hold the server's total.
            pageNum++;

            video_infoList();
        });
        // On the first entry the opened video is fetched first, and its success chains to
        // video_infoList; otherwise only the list loads.
        if (isFirst){
            video_info(videoId);
        } else {
            video_infoList();
        }
    }

    /**
     * The field initializer runs at construction, before initView. Only the first successful
     * page-1 list load after the opened video arrived clears it.
     */
    private boolean isFirst = true;

    @Override
    public void initData() {
        // The back arrow closes the screen.
        ivBack.setOnClickListener(v-> finish());
    }


    /**
     * 直播tab
     */
    public void liveTab() {
        // With the single fixed title, the loop builds one tab; each tab is a vertical
        // LinearLayout holding a label and a hidden underline.
        list.add("推荐");
        for (int i = 0; i < list.size(); i++) {
            String tabTitles = list.get(i);
            LinearLayout line = new LinearLayout(mContext);
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // The tab's id equals its loop index, so the click handler below finds tab j by
            // matching ids and passes j to selector.
            line.setId(i);
            line.setOrientation(LinearLayout.VERTICAL);
            line.setGravity(Gravity.CENTER);

            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setId(i);
            textView.setText(tabTitles);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setTextSize(16);

            line.addView(textView);

            View view = new View(mContext);
            // The underline is 18×3 dp, while its 6 top margin is set in raw pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 18), DensityUtils.dp2px(mContext, 3));
            layoutParams.topMargin = 6;
            view.setLayoutParams(layoutParams);
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_active_bottom_w_line));


            // Hidden until selector shows it on the chosen tab.
            view.setVisibility(View.GONE);

            line.addView(view);

            llVideoStatus.addView(line);

            line.setOnClickListener(v -> {
                for (int j = 0; j < llVideoStatus.getChildCount(); j++) {
                    if (v.getId() == llVideoStatus.getChildAt(j).getId()) {
                        selector(llVideoStatus, j);
                    }
                }
            });
        }
        // Selecting the first tab also starts its data load through selector.
        selector(llVideoStatus, 0);
    }


    /**
     * Restyles every tab, with 19 bold for the chosen one and 16 plain for the rest, and shows
     * only the chosen underline. For the chosen tab it also stores its index in type, resets
     * pageNum to 1 and loads data through the same isFirst branch as initView.
     */
    private void selector(LinearLayout tabs, int i) {
        for (int j = 0; j < tabs.getChildCount(); j++) {
            LinearLayout tableView = (LinearLayout) tabs.getChildAt(j);
            TextView textView = (TextView) tableView.getChildAt(0);
            View tabsView = tableView.getChildAt(1);
            if (j == i) {
                textView.setTextSize(19);
                textView.getPaint().setFakeBoldText(true);
                tabsView.setVisibility(View.VISIBLE);
                type = i;
                pageNum = 1;
                if (isFirst){
                    video_info(videoId);
                } else {
                    video_infoList();
                }

            } else {
                textView.setTextSize(16);
                textView.getPaint().setFakeBoldText(false);
                tabsView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * A null view is ignored; otherwise the page's player starts and is kept in mVideoView for the
     * lifecycle callbacks.
     */
    private void playVideo(int position, View view){
        if (view != null) {
            mVideoView = view.findViewById(R.id.video_view);
            mVideoView.start();
        }
    }


    private void releaseVideo(View view){
        if (view != null) {

            // This local shadows the field, so stopping a released page leaves mVideoView pointing
            // at whichever page last started.
            IjkVideoView mVideoView = view.findViewById(R.id.video_view);
            mVideoView.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null){
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null){
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the player library's shared VideoViewManager to release its player when the screen
        // goes away.
        VideoViewManager.instance().releaseVideoPlayer();
    }



    /**
     * Shows a blocking wait dialog, which both callbacks dismiss.
     */
    public void video_info(int videoId) {

        Map<String, String> map = new HashMap<>();
        map.put("videoId", "" + videoId);
        WaitUI.show(mContext);
        HttpAction1.getInstance().video_info(map).subscribe(new BaseObserver<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean result) {
                WaitUI.cancel();
                // Stored before the list request so that request's success can put this video at
                // the head of the list.
                dataBean = result.getData();
                video_infoList();
            }

            @Override
            public void onError(String error) {
                // After a failure, dataBean stays null and isFirst stays true, so a later
                // refresh's page-1 load takes the replace branch.
                WaitUI.cancel();
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    /**
     * Page 1 replaces the data, except on the first load after the opened video arrived. Later
     * pages append until the pages loaded reach total.
     */
    public void video_infoList() {

        Map<String, String> map = new HashMap<>();
        // videoType is fixed at "2"; only the page number and size vary.
        map.put("videoType", "2");
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);

        HttpAction1.getInstance().video_infoList(map).subscribe(new BaseObserver<VideoInfoListBean>() {
            @Override
            public void onSuccess(VideoInfoListBean result) {

                if (pageNum == 1) {
                    if (isFirst && dataBean != null) {
                        // first load: the opened video goes first, then the list
                        isFirst = false;
                        dspDetailAdapter.addData(dataBean);
                        if (dspDetailAdapter.getData().size() > 0) {
                            dspDetailAdapter.addData(result.getRows());
                        }
                    } else {
                        // Refreshes, and page-1 loads without a fetched opened video, replace
                        // everything shown.
                        dspDetailAdapter.replaceData(result.getRows());
                    }

                } else {
                    // The pages loaded before this one are counted, not the adapter's rows, which
                    // hold the opened video too. For example, with total 4 and pageSize 2, page 3
                    // shows the toast and pageNum drops back to 2.
                    if ((pageNum - 1) * pageSize >= result.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;

                    } else {
                        // With total 5 and pageSize 2, page 3 passes the check (4 < 5) and its
                        // rows are appended.
                        dspDetailAdapter.addData(result.getRows());
                    }
                }
                // Both indicators are finished because this callback serves both the
                // pull-to-refresh and the load-more gesture.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                if (pageNum > 1) { // the failed page is asked for again next time
                    pageNum--;
                }
                ToastUtil.showShort(mContext, error);
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }

    /**
     * Like video_infoList, but load-more stops when the adapter count reaches total, and null
     * rows clear the list.
     */
    public void video_followList() {

        // Unlike video_infoList, no videoType is sent.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpAction1.getInstance().video_followList(map).subscribe(new BaseObserver<VideoInfoListBean>() {
            @Override
            public void onSuccess(VideoInfoListBean result) {

                if (result.getRows() != null){

                    if (pageNum == 1) {
                        dspDetailAdapter.replaceData(result.getRows());
                    } else {
                        // This counts adapter rows instead of pages: with 4 rows shown and total
                        // 4, the next load-more shows the toast and pageNum drops back.
                        if (dspDetailAdapter.getData().size() >= result.getTotal()) {
                            ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                            pageNum--;

                        } else {
                            dspDetailAdapter.addData(result.getRows());
                        }
                    }
                } else {

                    List<VideoInfoBean.DataBean> list = new ArrayList<>();
                    dspDetailAdapter.replaceData(list);
                }

                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                if (pageNum > 1) { // the failed page is asked for again next time
                    pageNum--;
                }
                ToastUtil.showShort(mContext, error);
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }


    /**
     * Sends starStatus "2" like star_p; the two methods differ only in the endpoint called and in
     * how they patch the row.
     */
    public void star(int videoId, VideoInfoBean.DataBean dataBean, int position) {

        Map<String, String> map = new HashMap<>();
        map.put("fileId", "" + videoId);
        map.put("starStatus", "2");
        WaitUI.show(mContext);
        HttpAction1.getInstance().star(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                WaitUI.cancel();

                TextView tv_add_star = (TextView) dspDetailAdapter.getViewByPosition(
                        rlv,
                        position,
                        R.id.tv_add_star);
                // The row is null once it has been swiped away; its next bind shows the bean.
                if (tv_add_star != null) {
                    Drawable drawableTop = mContext.getResources().getDrawable(R.drawable.ic_dsp_star_pressed);
                    // setCompoundDrawables draws with the drawable's own bounds, so without this
                    // setBounds the icon would have zero size and not show.
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(),
                            drawableTop.getMinimumHeight());

                    tv_add_star.setCompoundDrawablePadding(4);
                    tv_add_star.setCompoundDrawables(null, drawableTop, null, null);
                    // The text uses the count before the bean is updated, so a count of 7 shows 8,
                    // and the bean is then set to 8 as well.
                    tv_add_star.setText("" + (dataBean.getStarNum()+1));
                }

                // The bean is updated even when the row is off screen, so the star state stays
                // right when the row is bound again.
                dataBean.setStarStatus(0);
                dataBean.setStarNum(dataBean.getStarNum() + 1);
            }

            @Override
            public void onError(String error) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    /**
     * Mirror of star: on success the row gets the normal icon and the count minus one, e.g. 8
     * shows 7, then the bean gets status 1 and that lower count.
     */
    public void star_p(int videoId, VideoInfoBean.DataBean dataBean, int position) {

        Map<String, String> map = new HashMap<>();
        map.put("fileId", "" + videoId);
        map.put("starStatus", "2");
        WaitUI.show(mContext);
        HttpAction1.getInstance().star_p(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                WaitUI.cancel();
                TextView tv_add_star = (TextView) dspDetailAdapter.getViewByPosition(
                        rlv,
                        position,
                        R.id.tv_add_star);

                if (tv_add_star != null) {
                    Drawable drawableTop = mContext.getResources().getDrawable(R.drawable.ic_dsp_star_normal);
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(),
                            drawableTop.getMinimumHeight());

                    tv_add_star.setCompoundDrawablePadding(4);
                    tv_add_star.setCompoundDrawables(null, drawableTop, null, null);
                    tv_add_star.setText("" + (dataBean.getStarNum() - 1));
                }

                dataBean.setStarStatus(1);
                dataBean.setStarNum(dataBean.getStarNum() - 1);
            }

            @Override
            public void onError(String error) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    /**
     * Follows the author with this monkId, then updates the tapped row's view and every loaded
     * bean by that author.
     */
    public void follow(int monkId, int position) {

        Map<String, String> map = new HashMap<>();
        map.put("monkId", "" + monkId);
        WaitUI.show(mContext);
        HttpAction1.getInstance().follow(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                WaitUI.cancel();


                ImageView iv_add_focus = (ImageView) dspDetailAdapter.getViewByPosition(
                        rlv,
                        position,
                        R.id.iv_add_focus);
                if (iv_add_focus != null) {
                    // Only the tapped row's button is hidden directly; other visible rows by the
                    // same author keep theirs until they are bound again.
                    iv_add_focus.setVisibility(View.GONE);
                }

                List<VideoInfoBean.DataBean> list = dspDetailAdapter.getData();
                // Marks every loaded row with this monkId as followed (0), not only the tapped
                // one.
                for (int i = 0; i < list.size(); i++) {
                    VideoInfoBean.DataBean dataBean = list.get(i);
                    if (dataBean.getMonkId() == monkId) {
                        dataBean.setFollowStatus(0);
                    }

                }
            }

            @Override
            public void onError(String error) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, error);
            }
        });
    }
}
