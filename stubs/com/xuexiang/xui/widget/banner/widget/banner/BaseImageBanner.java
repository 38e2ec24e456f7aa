package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's image banner base: a ViewPager of BannerItem pictures loaded with Glide, turning every 5 s
 * while attached. Pages are not wrapped, so listeners get the real page index.
 */
public class BaseImageBanner extends FrameLayout {
    private static final long SCROLL_PERIOD = 5000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = this::scrollToNext;
    private List<BannerItem> source;
    private OnItemClickListener onItemClickListener;

    public BaseImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BaseImageBanner setSource(List<BannerItem> source) {
        this.source = source;
        return this;
    }

    public BaseImageBanner setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    /**
     * A single page stays put (the app passes false).
     */
    public BaseImageBanner setIsOnePageLoop(boolean isOnePageLoop) {
        return this;
    }

    /**
     * Shows the current source from its first page and (re)starts the automatic turning.
     */
    public void startScroll() {
        viewPager.setAdapter(new ImagePagerAdapter(new ArrayList<>(source)));
        restartScroll();
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    private void restartScroll() {
        handler.removeCallbacks(scrollTask);
        PagerAdapter adapter = viewPager.getAdapter();
        if (isAttachedToWindow() && adapter != null && adapter.getCount() > 1) {
            handler.postDelayed(scrollTask, SCROLL_PERIOD);
        }
    }

    private void scrollToNext() {
        int count = viewPager.getAdapter().getCount();
        if (count > 0) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
        }
        handler.postDelayed(scrollTask, SCROLL_PERIOD);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BannerItem item, int position);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private final List<BannerItem> items;

        ImagePagerAdapter(List<BannerItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BannerItem item = items.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, item, position);
                }
            });
            container.addView(imageView);
            Glide.with(container.getContext()).load(item.imgUrl).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
