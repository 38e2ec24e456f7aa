/*
 * Pages through a list of pictures and videos in full screen. initData reads the list and a start
 * index from the intent's "bundle", clamps the index into range, attaches a ViewPager to the inner
 * adapter and keeps a "current/total" counter up to date through the page listener. The adapter
 * builds each page on demand: a Glide-loaded ImageView or a playing IjkVideoView, chosen by the
 * item's type. It stops a video when that page is destroyed. The activity and the adapter share
 * the list field, which must be set before the adapter is attached.
 */
package com.solterix.pxt.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.PreviewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of the pictures (and a video) of the "bundle" extra: "previewDataList",
 * opened at "position".
 */
public class PreviewAct extends BaseActivity {
    private List<PreviewData> list;
    private TextView tvIndex;

    @Override
    public int setLayout() {
        return R.layout.activity_preview_layout;
    }

    @Override
    public void initView() {
        tvIndex = findViewById(R.id.tv_preview_index);
        findViewById(R.id.tv_preview_close).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        list = bundle.getParcelableArrayList("previewDataList");
        // A missing list is replaced with an empty one, so getCount and the counter still have
        // something to read.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Clamps the start index. With 3 items a position of 5 gives min(5, 2) = 2. With an empty
        // list, min(p, -1) is -1 and max raises it to 0.
        int position = Math.max(0, Math.min(bundle.getInt("position"), list.size() - 1));
        ViewPager viewPager = findViewById(R.id.vp_preview);
        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        viewPager.setCurrentItem(position);
        // Moving to the page that is already current, such as index 0, fires no selection event,
        // so the counter is filled in directly here.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Shows a 1-based index: position 0 of 4 items reads "1/4".
        tvIndex.setText((position + 1) + "/" + list.size());
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so comparing identity is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PreviewData data = list.get(position);
            View view;
            // Only the exact type "video" gets a player. Any other type, including null, is shown
            // as an image.
            if ("video".equals(data.getType())) {
                IjkVideoView videoView = new IjkVideoView(mContext);
                videoView.setUrl(data.getUrl());
                // Playback starts as soon as the page is built, and ViewPager also builds the
                // pages beside the current one.
                videoView.start();
                view = videoView;
            } else {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mContext).load(data.getUrl()).into(imageView);
                view = imageView;
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Stopping playback before removing the view keeps a video from playing on after its
            // page leaves the pager.
            if (object instanceof IjkVideoView) {
                ((IjkVideoView) object).stopPlayback();
            }
            container.removeView((View) object);
        }
    }
}
