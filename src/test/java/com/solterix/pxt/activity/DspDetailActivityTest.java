/*
 * Exercises the short-video pager opened with a "videoId" extra: row order, playback, likes,
 * following a creator, paging and recovery after a failed first load. Rows come from a
 * RecyclerView backed by a BaseQuickAdapter, and tests read both the adapter's data beans and the
 * bound row views. A swipe is a small drag, a fling and one second of looper time. Checks that
 * depend on a server answer use Host.waitUntil rather than a fixed idle, while fixed idles cover
 * animations and layout.
 */
package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.row;
import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.VideoInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Short videos, opened on video 5 as the video tab opens them; video 3 has the same creator, 4 another. */
@RunWith(RobolectricTestRunner.class)
public class DspDetailActivityTest {

    /**
     * The player is taken as the first child of the row's video_view container, so this only works
     * once the row has added its VideoView there.
     */
    private static String playing(View row) {
        VideoView video = (VideoView) ((ViewGroup) row.findViewById(R.id.video_view)).getChildAt(0);
        return shadowOf(video).getVideoPath();
    }

    /** An upward swipe: the finger drags the page a little and lets go fast; the pager snaps to the next page. */
    private static void swipe(RecyclerView rv) {
        rv.scrollBy(0, 100);
        rv.fling(0, 4000);
        // One second of virtual time lets the snap finish, so the row at the next position is laid
        // out when it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void rowsOnceSwipeLikeAndAFollowKeptForTheCreator() {
        Host.signIn("short-videos");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DspDetailActivity.class).putExtra("videoId", 5);
        try (ActivityController<DspDetailActivity> controller = Robolectric.buildActivity(DspDetailActivity.class, intent).setup()) {
            RecyclerView rv = controller.get().findViewById(R.id.rlv);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
            // Waiting for a bound row 0 means the list has loaded and been laid out before the
            // data is read.
            Host.waitUntil(() -> row(rv, 0) != null);
            List<Integer> ids = new ArrayList<>();
            for (Object row : adapter.getData()) {
                ids.add(((VideoInfoBean.DataBean) row).getVideoId());
            }
            // The opened video 5 leads, followed by 3 and 4.
            assertEquals(List.of(5, 3, 4), ids);

            View first = row(rv, 0);
            assertEquals("慧明法师", text(first, R.id.tv_name));
            assertTrue(playing(first).endsWith("/video/v5.mp4"));
            TextView stars = first.findViewById(R.id.tv_add_star);
            // The count is read before the first tap so both waits compare against it: for example
            // 12 becomes 13 after the like and 12 again after the second tap.
            int likes = Integer.parseInt(stars.getText().toString());
            Host.click(stars);
            Host.waitUntil(() -> stars.getText().toString().equals(likes + 1 + ""));
            Host.click(stars);
            Host.waitUntil(() -> stars.getText().toString().equals(likes + ""));

            View follow = first.findViewById(R.id.iv_add_focus);
            assertEquals(View.VISIBLE, follow.getVisibility());
            // Following the creator hides this row's follow button once the answer arrives.
            Host.click(follow);
            Host.waitUntil(() -> follow.getVisibility() == View.GONE);

            // Video 3 has the same creator as video 5, so its button is already hidden; video 4
            // has another creator and keeps its button. The follow state is therefore kept per
            // creator, not per row.
            swipe(rv);
            View second = row(rv, 1);
            assertTrue(playing(second).endsWith("/video/v3.mp4"));
            assertEquals(View.GONE, second.findViewById(R.id.iv_add_focus).getVisibility());
            swipe(rv);
            assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.iv_add_focus).getVisibility());
            // Rebinding and scrolling back show that row 0's hidden button comes from the kept
            // follow state and not from the view left over from the click.
            adapter.notifyDataSetChanged(); // rebinds every row
            rv.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(View.GONE, row(rv, 0).findViewById(R.id.iv_add_focus).getVisibility());
        }
    }

    @Test
    public void loadMoreReachesTheLastVideoAlsoAfterARefresh() {
        Host.signIn("short-videos-more");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DspDetailActivity.class).putExtra("videoId", 4);
        try (ActivityController<DspDetailActivity> controller = Robolectric.buildActivity(DspDetailActivity.class, intent).setup()) {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) controller.get().findViewById(R.id.rlv)).getAdapter();
            SmartRefreshLayout srl = controller.get().findViewById(R.id.srl);
            Host.waitUntil(() -> adapter.getData().size() == 3);
            // 3 short videos, 2 a page: page 2 holds the third one.
            srl.autoLoadMore();
            Host.waitUntil(() -> adapter.getData().size() == 4);
            assertEquals(5, ((VideoInfoBean.DataBean) adapter.getData().get(3)).getVideoId());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the indicator's animations
            srl.autoRefresh();
            // Each idle after a refresh or load lets the indicator finish before the next call on
            // the layout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Host.waitUntil(() -> adapter.getData().size() == 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            srl.autoLoadMore();
            Host.waitUntil(() -> adapter.getData().size() == 3);
        }
    }

    @Test
    public void aLikeAnsweredAfterItsRowWasSwipedAwayIsKept() {
        Host.signIn("short-videos-like-away");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DspDetailActivity.class).putExtra("videoId", 5);
        try (ActivityController<DspDetailActivity> controller = Robolectric.buildActivity(DspDetailActivity.class, intent).setup()) {
            RecyclerView rv = controller.get().findViewById(R.id.rlv);
            Host.waitUntil(() -> row(rv, 0) != null);
            // The bean is captured before the swipe so the final checks read the data object
            // itself, whatever view shows it.
            VideoInfoBean.DataBean opened = (VideoInfoBean.DataBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0);
            int likes = opened.getStarNum();
            synchronized (Host.backend()) { // the stand-in answers once the row is gone
                Host.click(row(rv, 0).findViewById(R.id.tv_add_star));
                swipe(rv);
                // A null row 0 proves the liked row has left the layout before the like can be
                // answered.
                assertNull(row(rv, 0));
            }
            // A star status of 0 is the sign the late answer was applied; the count must still
            // grow by exactly one.
            Host.waitUntil(() -> opened.getStarStatus() == 0);
            assertEquals(likes + 1, opened.getStarNum());
        }
    }

    @Test
    public void aRefreshAfterTheOpenedVideoFailedShowsTheList() {
        Host.signIn("short-videos-missing");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DspDetailActivity.class).putExtra("videoId", 99);
        try (ActivityController<DspDetailActivity> controller = Robolectric.buildActivity(DspDetailActivity.class, intent).setup()) {
            RecyclerView rv = controller.get().findViewById(R.id.rlv);
            Host.settle(); // the answer: 视频不存在
            ((SmartRefreshLayout) controller.get().findViewById(R.id.srl)).autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // After the refresh the list fills normally even though the opened video could not be
            // loaded.
            Host.waitUntil(() -> row(rv, 0) != null);
            assertEquals("慧明法师", text(row(rv, 0), R.id.tv_name));
        }
    }
}
