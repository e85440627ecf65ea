/*
 * Connects MyBooksFragment's one RecyclerView field to the inflated layout, and clears it on
 * unbind, which throws if the bindings were already cleared.
 */
package com.peltanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanor.R;

public class MyBooksFragment_ViewBinding implements Unbinder {
  private MyBooksFragment target;

  @UiThread
  public MyBooksFragment_ViewBinding(MyBooksFragment target, View source) {
    this.target = target;

    // A required lookup: a layout without rv_mybook fails here.
    target.rvMybook = Utils.findRequiredViewAsType(source, R.id.rv_mybook, "field 'rvMybook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBooksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMybook = null;
  }
}
