/*
 * ViewPager that shows one page with parts of its neighbours in the side padding. Each page is
 * scaled by its distance from the centre. The caller hands it ready-made views through setViewList
 * and can register a listener that gets the index of each newly selected page.
 */
package com.solterix.pxt.widget.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solterix.pxt.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over given views, the neighbours visible at the sides and drawn smaller.
 */
public class CoverFlowViewPager extends ViewPager {
    private static final float MIN_SCALE = 0.85f;
    private final List<View> views = new ArrayList<>();
    private OnPageSelectListener listener;

    public CoverFlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp of padding on each side, with padding clipping off, lets the neighbours draw into
        // the padding. Keeping two pages alive on each side keeps those neighbours laid out.
        int side = DensityUtils.dp2px(context, 48);
        setPadding(side, 0, side, 0);
        setClipToPadding(false);
        setOffscreenPageLimit(2);
        setPageTransformer(false, (page, position) -> {
            // position is measured from the left padding; 0 = the current page.
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            // ViewPager measures position from the view's left edge, so the current page arrives
            // shifted by paddingLeft / content width. For example, 96px of padding over 528px
            // gives 0.18, and subtracting it brings the current page to 0. Before measuring, the
            // width is 0, so the raw position is used to avoid dividing by zero.
            float offset = width > 0 ? position - (float) getPaddingLeft() / width : position;
            // Scale drops linearly from 1 at offset 0 to 0.85 at offset 1 and stays there beyond
            // it. For example, offset 0.5 gives 1 - 0.15 * 0.5 = 0.925.
            float scale = 1 - (1 - MIN_SCALE) * Math.min(1, Math.abs(offset));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With no listener set, selections simply go unreported.
                if (listener != null) {
                    listener.select(position);
                }
            }
        });
    }

    public void setViewList(List<View> viewList) {
        // The views are copied into the pager's own list, and each call sets a new adapter over
        // it.
        views.clear();
        views.addAll(viewList);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The view itself is the page key that isViewFromObject compares. It is added
                // directly, so it must not already have another parent.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.listener = listener;
    }
}
