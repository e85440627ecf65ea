/*
 * Wires AddtoCartActivity's three views for ButterKnife. It finds each required view under the
 * given root and casts it to the field's type. Clicks on the back and remove views are routed to
 * onViewClicked(View) through debouncing listeners. unbind reverses all of this and may run only
 * once.
 */
package com.peltanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanor.R;
import com.peltanor.ui.RegularTextView;

public class AddtoCartActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses it to detect a second call.
   */
  private AddtoCartActivity target;

  /**
   * The clickable views are kept apart from the target's fields, so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View viewIvBack;
  private View viewTvRemove;

  @UiThread
  public AddtoCartActivity_ViewBinding(AddtoCartActivity target) {
    // Looks views up under the window's decor view, which holds the layout only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddtoCartActivity_ViewBinding(final AddtoCartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", RegularTextView.class);
    viewTvRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound without a listener, and a missing id or a wrong type throws
    // IllegalStateException naming the field.
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddtoCartActivity target = this.target;
    // A second unbind throws here rather than failing later on the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRemove = null;
    target.rvCart = null;

    // Removing the listeners means no later click can reach the released activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRemove.setOnClickListener(null);
    viewTvRemove = null;
  }
}
