/*
 * Binds the views of the video detail screen onto the activity's fields, wires six of them to the
 * activity's single onClick(View) handler, and undoes both on unbind. The constructor looks up
 * every view under one root view. Each required lookup throws an exception naming the field if its
 * id is missing from the layout. The six click targets are also kept in private fields, so unbind
 * can detach their listeners after it has cleared the activity's references. unbind can succeed
 * only once per binding instance.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private VideoDetailActivity target;

  /**
   * Each of these six fields keeps one clickable view, so unbind can remove its listener after the
   * activity's own field for it has been set to null.
   */
  private View tvAddFocusView;

  private View tvShareView;

  private View tvCollectView;

  private View tvStarView;

  private View cbCollectView;

  private View cbStarView;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // activity's layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    // The view is fetched once as a plain View and then cast for the field; that same instance is
    // saved and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_focus, "field 'tvAddFocus' and method 'onClick'");
    target.tvAddFocus = Utils.castView(view, R.id.tv_add_focus, "field 'tvAddFocus'", TextView.class);
    tvAddFocusView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks; every handler here passes
    // the clicked view on, so the activity must tell the six targets apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvAllJ = Utils.findRequiredViewAsType(source, R.id.tv_all_j, "field 'tvAllJ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_star, "field 'tvStar' and method 'onClick'");
    target.tvStar = Utils.castView(view, R.id.tv_star, "field 'tvStar'", TextView.class);
    tvStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llActiveStatus = Utils.findRequiredViewAsType(source, R.id.ll_active_status, "field 'llActiveStatus'", LinearLayout.class);
    target.rlvJ = Utils.findRequiredViewAsType(source, R.id.rlv_j, "field 'rlvJ'", RecyclerView.class);
    target.rlvRecommend = Utils.findRequiredViewAsType(source, R.id.rlv_recommend, "field 'rlvRecommend'", RecyclerView.class);
    target.llJ = Utils.findRequiredViewAsType(source, R.id.ll_j, "field 'llJ'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // The player is bound like any other view; nothing in this class starts or releases playback.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cbCollect' and method 'onClick'");
    target.cbCollect = Utils.castView(view, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    cbCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_star, "field 'cbStar' and method 'onClick'");
    target.cbStar = Utils.castView(view, R.id.cb_star, "field 'cbStar'", CheckBox.class);
    cbStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields; any activity code that runs after unbind will find null
    // here.
    target.rivHead = null;
    target.tvName = null;
    target.tvGz = null;
    target.tvAddFocus = null;
    target.tvVideoTitle = null;
    target.tvAllJ = null;
    target.tvShare = null;
    target.tvCollect = null;
    target.tvStar = null;
    target.llActiveStatus = null;
    target.rlvJ = null;
    target.rlvRecommend = null;
    target.llJ = null;
    target.tvDetail = null;
    target.mVideoView = null;
    target.cbCollect = null;
    target.cbStar = null;

    // Listeners are removed through the saved views, because the activity fields above are already
    // null by this point.
    tvAddFocusView.setOnClickListener(null);
    tvAddFocusView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvStarView.setOnClickListener(null);
    tvStarView = null;
    cbCollectView.setOnClickListener(null);
    cbCollectView = null;
    cbStarView.setOnClickListener(null);
    cbStarView = null;
  }
}
