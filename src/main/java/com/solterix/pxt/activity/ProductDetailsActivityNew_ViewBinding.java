/*
 * Connects a ProductDetailsActivityNew to the views of its layout and later disconnects it. The
 * constructor looks up each view by resource id and stores it in the activity's fields. Five of
 * those views (back, add-car, minus, add and the car frame) also get a debounced click listener
 * that forwards every click to the activity's single onClick method. Those five views are kept in
 * this object's own fields so unbind can detach their listeners. unbind may run only once, after
 * construction.
 */
package com.solterix.pxt.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solterix.pxt.R;
import com.solterix.pxt.widget.IMMListenerRelativeLayout;
import com.solterix.pxt.widget.XSimpleImageBanner;

public class ProductDetailsActivityNew_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ProductDetailsActivityNew target;

  /**
   * Views that hold a forwarding click listener, remembered so unbind can remove it. They are the
   * same objects stored in the activity's ivBack, ivAddCar, ivMinus, ivAdd and flCar fields.
   */
  private View ivBackClickable;
  private View ivAddCarClickable;
  private View ivMinusClickable;
  private View ivAddClickable;
  private View flCarClickable;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups find nothing and throw.
   */
  public ProductDetailsActivityNew_ViewBinding(ProductDetailsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws
   * IllegalStateException with a message naming the field, and binding stops partway with the
   * earlier fields already assigned.
   */
  public ProductDetailsActivityNew_ViewBinding(final ProductDetailsActivityNew target, View source) {
    this.target = target;

    View view;
    target.mSib = Utils.findRequiredViewAsType(source, R.id.sib_simple_usage, "field 'mSib'", XSimpleImageBanner.class);
    // Clickable views are fetched untyped first, so the same View can be cast for the field and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    // The debouncing listener ignores clicks until a runnable it posts to the view's queue
    // re-enables it. That flag is shared by every such listener, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target captured here is the final constructor parameter, so this listener keeps the
        // activity reachable until unbind removes it.
        target.onClick(p0);
      }
    });
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice11 = Utils.findRequiredViewAsType(source, R.id.tv_price_1_1, "field 'tvPrice11'", TextView.class);
    target.tvPrice111 = Utils.findRequiredViewAsType(source, R.id.tv_price_1_1_1, "field 'tvPrice111'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    target.tvGrossWeight = Utils.findRequiredViewAsType(source, R.id.tv_gross_weight, "field 'tvGrossWeight'", TextView.class);
    target.tvNetWeight = Utils.findRequiredViewAsType(source, R.id.tv_net_weight, "field 'tvNetWeight'", TextView.class);
    target.tvAfterSales = Utils.findRequiredViewAsType(source, R.id.tv_after_sales, "field 'tvAfterSales'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.rlvFormat = Utils.findRequiredViewAsType(source, R.id.rlv_format, "field 'rlvFormat'", RecyclerView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    // All five listeners call the same target.onClick with the clicked view, so the activity has
    // to tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_add_car, "field 'ivAddCar' and method 'onClick'");
    target.ivAddCar = Utils.castView(view, R.id.iv_add_car, "field 'ivAddCar'", ImageView.class);
    ivAddCarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    ivMinusClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCarBg = Utils.findRequiredViewAsType(source, R.id.rl_car_bg, "field 'rlCarBg'", RelativeLayout.class);
    target.rlvProductDetail = Utils.findRequiredViewAsType(source, R.id.rlv_product_detail, "field 'rlvProductDetail'", RecyclerView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_car, "field 'flCar' and method 'onClick'");
    target.flCar = Utils.castView(view, R.id.fl_car, "field 'flCar'", FrameLayout.class);
    flCarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must declare this id as an IMMListenerRelativeLayout, or the typed lookup throws.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", IMMListenerRelativeLayout.class);
    target.tvNetUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_net_unit_price, "field 'tvNetUnitPrice'", TextView.class);
    target.tvNetUnitJmjPrice = Utils.findRequiredViewAsType(source, R.id.tv_net_unit_jmj_price, "field 'tvNetUnitJmjPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivityNew target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these view fields sees null, so nothing running after
    // unbind may dereference them.
    target.mSib = null;
    target.ivBack = null;
    target.tvIndicator = null;
    target.tvPrice = null;
    target.tvPrice11 = null;
    target.tvPrice111 = null;
    target.tvName = null;
    target.tvKc = null;
    target.tvGrossWeight = null;
    target.tvNetWeight = null;
    target.tvAfterSales = null;
    target.tvNote = null;
    target.rlvFormat = null;
    target.tvProductNum = null;
    target.ivAddCar = null;
    target.ivMinus = null;
    target.tvNum = null;
    target.ivAdd = null;
    target.rlCarBg = null;
    target.rlvProductDetail = null;
    target.ivPlay = null;
    target.flCar = null;
    target.ll = null;
    target.tvNetUnitPrice = null;
    target.tvNetUnitJmjPrice = null;

    // Removing the listeners drops the anonymous classes that capture the activity. These fields
    // cannot be null here, because a successful constructor set all five.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    ivAddCarClickable.setOnClickListener(null);
    ivAddCarClickable = null;
    ivMinusClickable.setOnClickListener(null);
    ivMinusClickable = null;
    ivAddClickable.setOnClickListener(null);
    ivAddClickable = null;
    flCarClickable.setOnClickListener(null);
    flCarClickable = null;
  }
}
