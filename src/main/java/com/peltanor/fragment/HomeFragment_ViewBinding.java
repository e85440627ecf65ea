/*
 * Binds HomeFragment's view fields to the inflated layout and routes clicks on the two arrow
 * images to onViewClicked. The constructor resolves each id inside source, failing if a required
 * view is missing, and keeps the two clicked views so unbind can detach their listeners. unbind
 * nulls the target first, so a second call throws instead of running twice.
 */
package com.peltanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanor.R;

import me.relex.circleindicator.CircleIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Holds the iv_pre view so unbind can clear its click listener.
   */
  private View view7f0800c2;

  /**
   * Holds the iv_next view for the same reason.
   */
  private View view7f0800bf;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is not found in source.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    view7f0800c2 = view;
    // Passes the tapped view to onViewClicked, which switches on its id; the debouncing listener
    // filters out repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view7f0800bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.welcomeIndicator = Utils.findRequiredViewAsType(source, R.id.welcome_indicator, "field 'welcomeIndicator'", CircleIndicator.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.mPager = null;
    target.ivPre = null;
    target.ivNext = null;
    target.welcomeIndicator = null;
    target.rlTop = null;

    // Detaches the listeners that still reference target, then drops the held views.
    view7f0800c2.setOnClickListener(null);
    view7f0800c2 = null;
    view7f0800bf.setOnClickListener(null);
    view7f0800bf = null;
  }
}
