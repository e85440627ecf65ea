/*
 * Binds PrizeDetalActivity's back arrow and three text views from its layout, and clears them
 * again on unbind. Each lookup goes through ButterKnife's Utils, which throws when a required id
 * is missing or has another view type, so the layout must contain all four views.
 */
package com.peltanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanor.R;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularTextView;

public class PrizeDetalActivity_ViewBinding implements Unbinder {
  private PrizeDetalActivity target;

  private View viewIvBack;

  @UiThread
  public PrizeDetalActivity_ViewBinding(PrizeDetalActivity target) {
    // The decor view is the root, so this form needs the activity's content view set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeDetalActivity_ViewBinding(final PrizeDetalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores clicks until it resets on a later main-thread pass, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", RegularTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BoldTextView.class);
    target.tvTitleDescription = Utils.findRequiredViewAsType(source, R.id.tv_titleDescription, "field 'tvTitleDescription'", RegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeDetalActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.tvTitle = null;
    target.tvTitleDescription = null;

    // The clickable view was kept from the constructor so its listener can be removed here;
    // afterwards a tap no longer reaches the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
