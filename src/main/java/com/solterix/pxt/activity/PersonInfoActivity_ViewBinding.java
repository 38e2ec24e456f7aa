/*
 * Connects four views of a PersonInfoActivity layout to its fields and sends clicks on the head
 * row and the nickname row to the activity's onClick. The head image and the name text are only
 * looked up and cast. The two rows also get listeners and are kept in fields of this class so
 * unbind can remove them. Every lookup is a required one, so Butterknife fails at construction if
 * the layout lacks any of these ids.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * Saved head row, held only so unbind can clear its listener; view7f0902f7 does the same for the
   * nickname row.
   */
  private View view7f0902f5;

  private View view7f0902f7;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view7f0902f5 = view;
    // Both row listeners debounce rapid clicks and call the same onClick, which separates the rows
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNameTo = Utils.findRequiredViewAsType(source, R.id.tv_name_to, "field 'tvNameTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName' and method 'onClick'");
    target.rlNickName = Utils.castView(view, R.id.rl_nick_name, "field 'rlNickName'", RelativeLayout.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // target is nulled first, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.rlHead = null;
    target.tvNameTo = null;
    target.rlNickName = null;

    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
  }
}
