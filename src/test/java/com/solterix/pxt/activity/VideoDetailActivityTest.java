/*
 * Opens the series detail screen with a videoId extra and checks what it shows: the episode list
 * and the file handed to the player, the like and collect toggles, following the author and the
 * follower count, sharing to WeChat, the recommended rows, and sharing after the info request
 * failed. open builds and sets up the activity for an id, and playing reads the path from the
 * VideoView that sits as the first child of the video_view container. The lists and toggles change
 * only after answers arrive, so each test waits on visible state before asserting.
 */
package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.widget.VideoDetailShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A series, opened as the video tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    /**
     * Package-private and static so other tests in this package can open the screen the same way;
     * setup takes the activity through create, start and resume before returning.
     */
    static ActivityController<VideoDetailActivity> open(int videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("videoId", videoId);
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
    }


    /** The URL the player was handed. */
    private static String playing(VideoDetailActivity activity) {
        // The player is the first child of the container, not the container itself; its shadow
        // keeps the last path set on it.
        VideoView video = (VideoView) ((ViewGroup) activity.findViewById(R.id.video_view)).getChildAt(0);
        return shadowOf(video).getVideoPath();
    }

    @Test
    public void episodesLikeCollectFollowAndShare() {
        Host.signIn("series-job");
        try (ActivityController<VideoDetailActivity> controller = open(1)) {
            VideoDetailActivity activity = controller.get();
            View screen = activity.getWindow().getDecorView();
            RecyclerView episodes = activity.findViewById(R.id.rlv_j);
            // Three rows mean the series info has arrived; the title, author and episode-count
            // labels are read only after this.
            Host.waitUntil(() -> episodes.getChildCount() == 3);
            assertEquals("禅意人生", text(screen, R.id.tv_video_title));
            assertEquals("慧明法师", text(screen, R.id.tv_name));
            assertEquals("更新至3集 共10集", text(screen, R.id.tv_all_j));
            assertEquals("3", text(episodes.getChildAt(2), R.id.tv_j));
            // Playback starts on episode 1; tapping the third row must switch the player to
            // episode 3's file.
            assertTrue(playing(activity).endsWith("/video/v1e1.mp4"));
            Host.click(episodes.getChildAt(2));
            assertTrue(playing(activity).endsWith("/video/v1e3.mp4"));

            // Like and collect behave alike: each starts unselected, a click selects it once the
            // answer lands, and a second click clears it, so the test leaves the state as it found
            // it.
            for (int id : new int[] {R.id.cb_star, R.id.cb_collect}) {
                View box = activity.findViewById(id);
                assertFalse(box.isSelected());
                Host.click(box);
                Host.waitUntil(box::isSelected);
                Host.click(box);
                Host.waitUntil(() -> !box.isSelected());
            }

            TextView focus = activity.findViewById(R.id.tv_add_focus);
            // The starting count is parsed by stripping the label's suffix, so the test holds for
            // any count: with 12, following shows 13 and unfollowing shows 12 again.
            int followers = Integer.parseInt(text(screen, R.id.tv_gz).replace("人已关注", ""));
            assertEquals("+关注", focus.getText().toString());
            Host.click(focus);
            Host.waitUntil(() -> "已关注".contentEquals(focus.getText()));
            assertEquals((followers + 1) + "人已关注", text(screen, R.id.tv_gz));
            Host.click(focus);
            Host.waitUntil(() -> "+关注".contentEquals(focus.getText()));
            assertEquals(followers + "人已关注", text(screen, R.id.tv_gz));

            Host.click(activity.findViewById(R.id.tv_share));
            Dialog share = ShadowDialog.getLatestDialog();
            // The share button must show this screen's own share dialog, not just any dialog.
            assertTrue(share instanceof VideoDetailShareDialog && share.isShowing());
            Host.click(share.findViewById(R.id.tv_share_wx));
            // Choosing WeChat closes the dialog at once, but the share intent comes later, so the
            // next started activity is waited for instead of read straight away.
            assertFalse(share.isShowing());
            // A one-element array lets the lambda hand back the intent it found, since a lambda
            // can only capture effectively final locals.
            Intent[] toWeChat = new Intent[1];
            Host.waitUntil(() -> (toWeChat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
            // The shared page URL carries the same videoId the screen was opened with.
            assertEquals("https://share.example/sp_mobile/video?videoId=1",
                    toWeChat[0].getStringExtra("_wxwebpageobject_webpageUrl"));
        }
    }

    @Test
    public void theWordsBesideTheBoxesLikeAndCollect() {
        Host.signIn("series-words");
        try (ActivityController<VideoDetailActivity> controller = open(1)) {
            VideoDetailActivity activity = controller.get();
            // The words beside the boxes must act as the boxes do; the episodes are awaited first
            // so the info has loaded before the taps.
            Host.waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.rlv_j)).getChildCount() == 3);
            Host.click(activity.findViewById(R.id.tv_star));
            Host.waitUntil(activity.findViewById(R.id.cb_star)::isSelected);
            Host.click(activity.findViewById(R.id.tv_collect));
            Host.waitUntil(activity.findViewById(R.id.cb_collect)::isSelected);
        }
    }

    @Test
    public void recommendedRowsShowTheirEpisodeAndOpenTheirScreen() {
        Host.signIn("series-recommended");
        try (ActivityController<VideoDetailActivity> controller = open(2)) {
            VideoDetailActivity activity = controller.get();
            RecyclerView rows = activity.findViewById(R.id.rlv_recommend);
            // Series 2 lists five recommended rows: row 0 is a running series showing its episode
            // count, row 1 a finished one.
            Host.waitUntil(() -> rows.getChildCount() == 5);
            assertEquals("禅意人生", text(rows.getChildAt(0), R.id.tv_title));
            assertEquals("更新至3集", text(rows.getChildAt(0), R.id.tv_j));
            assertEquals("已完结", text(rows.getChildAt(1), R.id.tv_j));

            // Row 2 is a short video: it opens DspDetailActivity with its id and leaves this
            // screen open.
            Host.click(rows.getChildAt(2));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(DspDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(3, next.getIntExtra("videoId", -1));
            assertFalse(activity.isFinishing());

            // Row 0 is a series: it opens another VideoDetailActivity for id 1 and finishes this
            // one, so series screens do not pile up.
            Host.click(rows.getChildAt(0));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("videoId", -1));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void shareAfterTheInfoFailedSendsNothing() {
        Host.signIn("series-missing");
        // No video has id 99, so the info request fails and the screen has nothing to share.
        try (ActivityController<VideoDetailActivity> controller = open(99)) {
            Host.settle(); // the answer: 视频不存在
            Host.click(controller.get().findViewById(R.id.tv_share));
            Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx));
            // With no info loaded, choosing WeChat must start no activity at all.
            assertNull(Host.next());
        }
    }
}
