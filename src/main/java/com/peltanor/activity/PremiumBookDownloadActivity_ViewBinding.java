/*
 * Binds PremiumBookDownloadActivity's back arrow, toolbar and book list from its layout, and
 * releases them again on unbind. The constructor looks each view up under the given root and
 * writes it into the activity's package-visible fields. It keeps the clickable view in a field so
 * its listener can be removed later.
 */
package com.peltanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanor.R;

public class PremiumBookDownloadActivity_ViewBinding implements Unbinder {
  private PremiumBookDownloadActivity target;

  private View viewIvBack;

  @UiThread
  public PremiumBookDownloadActivity_ViewBinding(PremiumBookDownloadActivity target) {
    // Uses the window's decor view as root, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumBookDownloadActivity_ViewBinding(final PremiumBookDownloadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until it resets on a later main-thread pass,
    // so a quick double tap triggers one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'rvBook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumBookDownloadActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.rvBook = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
