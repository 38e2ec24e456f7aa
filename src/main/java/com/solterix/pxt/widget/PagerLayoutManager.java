/*
 * A linear layout manager that snaps to one item per page and reports page events to an
 * OnViewPagerListener. Attaching it to a RecyclerView attaches the snap helper and a child-detach
 * listener. After the first layout that has children, it reports the first page once. When
 * scrolling goes idle, it reports the snapped item if its position differs from current. Each
 * detached child is reported as released. The direction comes from drift, which only vertical
 * scroll steps set.
 */
package com.solterix.pxt.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Full-page list: a scroll always settles on one whole item (PagerSnapHelper).
 */
public class PagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * Set on the first report, so onInitComplete fires at most once per instance.
     */
    private boolean initDone;
    /**
     * Adapter position of the last page reported, compared against the snapped item when scrolling
     * stops.
     */
    private int current;
    /**
     * Sign of the last scroll step: ≥ 0 towards the next item.
     */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (listener != null) {
                // The direction comes from the last scroll step: a step of dy = 40 gives isNext
                // true, and dy = -40 gives false.
                listener.onPageRelease(drift >= 0, getPosition(view), view);
            }
        }
    };

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Done here because this is where the layout manager first gets its RecyclerView.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Without this, a RecyclerView this manager has left would keep reporting page releases to
        // it.
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The list is filled later than it is shown: wait for the first laid-out item.
        if (!initDone && listener != null && getChildCount() > 0) {
            initDone = true;
            // The first attached child is the page on screen when the list first shows.
            current = getPosition(getChildAt(0));
            listener.onInitComplete(getChildAt(0));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View view = snapHelper.findSnapView(this);
        // A scroll that settles back on the same page reports nothing.
        if (view != null && getPosition(view) != current) {
            current = getPosition(view);
            listener.onPageSelected(current, drift >= 0, view);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before scrolling, so the detach events fired during this step already see its
        // direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
