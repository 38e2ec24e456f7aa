/*
 * Shows the video tab: a picture banner, a horizontal row of series and a two-column grid of short
 * videos, each filled by its own request in initData. Each list request asks for the first 20 rows
 * of one videoType, and its success replaces the rows of the matching adapter; any failure shows
 * the server message as a toast. A tap on a banner slide or a list item goes through open, which
 * picks the detail screen from the videoType. The callbacks write into the banner and adapters
 * built in initView, so initView has to run before initData.
 */
package com.solterix.pxt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solterix.pxt.R;
import com.solterix.pxt.activity.DspDetailActivity;
import com.solterix.pxt.activity.VideoDetailActivity;
import com.solterix.pxt.adapter.DSPAdapter;
import com.solterix.pxt.adapter.ImageTab1BannerAdapter;
import com.solterix.pxt.adapter.LzAdapter;
import com.solterix.pxt.base.BaseFragment;
import com.solterix.pxt.bean.VideoBannerBean;
import com.solterix.pxt.bean.VideoListBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction1;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Videos: the banner, the series (videoType 1) and the short videos (videoType 2).
 */
public class Tab2Fragment extends BaseFragment {
    private Banner banner;
    private LzAdapter lzAdapter;
    private DSPAdapter dspAdapter;

    public static Tab2Fragment getInstance() {
        return new Tab2Fragment();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_2_layout;
    }

    @Override
    protected void initView() {
        banner = rootView.findViewById(R.id.banner_video);
        RecyclerView rlvLz = rootView.findViewById(R.id.rlv_lz);
        rlvLz.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rlvLz.setAdapter(lzAdapter = new LzAdapter());
        RecyclerView rlvDsp = rootView.findViewById(R.id.rlv_dsp);
        rlvDsp.setLayoutManager(new GridLayoutManager(mContext, 2));
        rlvDsp.setAdapter(dspAdapter = new DSPAdapter());
        // Each lzAdapter row came from the videoType 1 request, so type 1 is passed here, and type
        // 2 for the grid below.
        lzAdapter.setOnItemClickListener((adapter, view, position) -> open(1, lzAdapter.getItem(position).getVideoId()));
        dspAdapter.setOnItemClickListener((adapter, view, position) -> open(2, dspAdapter.getItem(position).getVideoId()));
    }

    @Override
    protected void initData() {
        video_banner();
        video_list(1);
        video_list(2);
    }

    /**
     * A series opens the series screen, a short video the short-video screen.
     */
    private void open(int videoType, int videoId) {
        Bundle bundle = new Bundle();
        bundle.putInt("videoId", videoId);
        // Only videoType 1 opens VideoDetailActivity; any other value, such as 2 or an unexpected
        // banner type, opens DspDetailActivity.
        IntentUtils.toClass(mContext, videoType == 1 ? VideoDetailActivity.class : DspDetailActivity.class, bundle);
    }

    private void video_banner() {
        HttpAction1.getInstance().video_banner().subscribe(new BaseObserver<VideoBannerBean>() {
            @Override
            public void onSuccess(VideoBannerBean bean) {
                // One picture URL per banner entry, in the server's order, so a slide's position
                // is also its index in bean.getData().
                List<String> pics = new ArrayList<>();
                for (VideoBannerBean.DataBean dataBean : bean.getData()) {
                    pics.add(dataBean.getVideoPic());
                }
                // Tab2Fragment.this is needed because a plain this here would be the anonymous
                // observer, not the fragment.
                banner.addBannerLifecycleObserver(Tab2Fragment.this).setAdapter(new ImageTab1BannerAdapter(pics))
                        .setOnBannerListener((data, position) -> {
                            // The reply's own data list is read again on click, so the slide and
                            // the opened video stay matched by index.
                            VideoBannerBean.DataBean dataBean = bean.getData().get(position);
                            open(dataBean.getVideoType(), dataBean.getVideoId());
                        });
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * The three requests run independently and may finish in any order; each one touches only its
     * own view.
     */
    private void video_list(int videoType) {
        Map<String, String> map = new HashMap<>();
        map.put("videoType", videoType + "");
        // Only the first page is ever requested, so at most 20 rows appear in each list.
        map.put("pageNum", "1");
        map.put("pageSize", "20");
        HttpAction1.getInstance().video_list(map).subscribe(new BaseObserver<VideoListBean>() {
            @Override
            public void onSuccess(VideoListBean bean) {
                // videoType is the argument of this call, captured by the callback, so the two
                // concurrent requests cannot fill each other's adapter.
                if (videoType == 1) {
                    lzAdapter.replaceData(bean.getRows());
                } else {
                    dspAdapter.replaceData(bean.getRows());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
