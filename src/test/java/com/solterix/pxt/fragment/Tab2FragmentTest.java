/*
 * Switches MainActivity to the video tab and checks its series list, its short-video list and its
 * banner, then taps a row of each and a banner page to see which screen starts with which videoId.
 * row scrolls a position into view and idles the main looper so the row is bound before it is
 * read. open taps a view and returns the started activity's class and id as one string, so each
 * check compares one line.
 */
package com.solterix.pxt.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.activity.DspDetailActivity;
import com.solterix.pxt.activity.MainActivity;
import com.solterix.pxt.activity.VideoDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The video tab: banner, series and short videos from the stand-in; a tap opens the right screen. */
@RunWith(RobolectricTestRunner.class)
public class Tab2FragmentTest {

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Scrolling only asks for a layout; idling runs it, so findViewHolderForAdapterPosition
        // finds the row instead of returning null.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return Host.text(row(rv, position), id);
    }

    /** Taps a row and reads which screen opened with which video. */
    private static String open(View row) {
        Host.click(row);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A -1 in the result means the started intent carried no videoId.
        return next.getComponent().getClassName() + " " + next.getIntExtra("videoId", -1);
    }

    @Test
    public void bannerAndListsOpenSeriesAndShortVideos() {
        Host.signIn("tab2-lists");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // Selects the video tab; its lists fill only once their answers arrive, hence the wait
            // below.
            Host.click(activity.findViewById(R.id.ll_2g));
            RecyclerView series = activity.findViewById(R.id.rlv_lz);
            RecyclerView shorts = activity.findViewById(R.id.rlv_dsp);
            Banner<?, ?> banner = activity.findViewById(R.id.banner_video);
            Host.waitUntil(() -> series.getAdapter().getItemCount() == 2 && shorts.getAdapter().getItemCount() == 3
                    && banner.getAdapter() != null);
            assertEquals("禅意人生 连载中", text(series, 0, R.id.tv_title) + " " + text(series, 0, R.id.tv_status));
            assertEquals("素食厨房 已完结", text(series, 1, R.id.tv_title) + " " + text(series, 1, R.id.tv_status));
            assertEquals("慧明法师 清心居士 慧明法师", text(shorts, 0, R.id.tv_name) + " " + text(shorts, 1, R.id.tv_name)
                    + " " + text(shorts, 2, R.id.tv_name));
            assertEquals(2, banner.getRealCount());

            // Series rows open VideoDetailActivity and short videos open DspDetailActivity, each
            // with the row's own id.
            assertEquals(VideoDetailActivity.class.getName() + " 2", open(row(series, 1)));
            assertEquals(DspDetailActivity.class.getName() + " 4", open(row(shorts, 1)));
            ViewPager2 pager = banner.getViewPager2();
            // The banner's ViewPager2 holds its pages in an inner RecyclerView, its first child.
            // The page is looked up by the pager's current item, and the wait covers a page not
            // yet bound.
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            Host.waitUntil(() -> Host.row(pages, pager.getCurrentItem()) != null);
            assertEquals(VideoDetailActivity.class.getName() + " 1",
                    open(Host.row(pages, pager.getCurrentItem())));
        }
    }
}
