/*
 * Binds BookViewActivity's back image, title and page list. Clicks on the back image reach the
 * no-argument onViewClicked through a debouncing listener, which drops the clicked view. unbind
 * clears the three fields and the listener, and throws if it is called twice.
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
import com.peltanor.ui.BoldTextView;

public class BookViewActivity_ViewBinding implements Unbinder {
  private BookViewActivity target;

  /**
   * Kept apart from the ivBack field so unbind can remove the listener after that field is nulled.
   */
  private View viewIvBack;

  @UiThread
  public BookViewActivity_ViewBinding(BookViewActivity target) {
    // The decor view is the lookup root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookViewActivity_ViewBinding(final BookViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title and the list get no listeners; a missing id or a wrong type throws
    // IllegalStateException naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BoldTextView.class);
    target.rvPages = Utils.findRequiredViewAsType(source, R.id.rv_pages, "field 'rvPages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookViewActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvPages = null;

    // Once removed, the listener can no longer reach the released activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
