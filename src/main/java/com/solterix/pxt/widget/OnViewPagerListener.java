package com.solterix.pxt.widget;

import android.view.View;

/**
 * Page events of PagerLayoutManager; view is the page's item view.
 */
public interface OnViewPagerListener {
    /**
     * The first page has been laid out.
     */
    void onInitComplete(View view);

    /**
     * Scrolling stopped on another page.
     */
    void onPageSelected(int position, boolean isNext, View view);

    /**
     * A page left the screen.
     */
    void onPageRelease(boolean isNext, int position, View view);
}
