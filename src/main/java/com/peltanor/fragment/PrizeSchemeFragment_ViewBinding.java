/*
 * Wires PrizeSchemeFragment to its inflated view. Two fields receive the rv_prizescheme list and
 * the tv_maintitle text view, and the iv_info view gets a click listener that calls onViewClicked.
 * unbind clears the fields and that listener together and cannot be repeated.
 */
package com.peltanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanor.R;
import com.peltanor.ui.RegularTextView;

public class PrizeSchemeFragment_ViewBinding implements Unbinder {
  private PrizeSchemeFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View viewIvInfo;

  @UiThread
  public PrizeSchemeFragment_ViewBinding(final PrizeSchemeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type; the quoted text names the
    // field in that error.
    target.rvPrizescheme = Utils.findRequiredViewAsType(source, R.id.rv_prizescheme, "field 'rvPrizescheme'", RecyclerView.class);
    target.tvMaintitle = Utils.findRequiredViewAsType(source, R.id.tv_maintitle, "field 'tvMaintitle'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onViewClicked'");
    viewIvInfo = view;
    // The debouncing listener drops clicks that arrive right after one is handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeSchemeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrizescheme = null;
    target.tvMaintitle = null;

    viewIvInfo.setOnClickListener(null);
    viewIvInfo = null;
  }
}
