/*
 * Connects FreeBooksFragment's rvFreebook field to the rv_freebook RecyclerView inside the given
 * root view, and disconnects it again. unbind nulls the field and forgets the target, so calling
 * it twice throws IllegalStateException.
 */
package com.peltanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanor.R;

public class FreeBooksFragment_ViewBinding implements Unbinder {
  private FreeBooksFragment target;

  @UiThread
  public FreeBooksFragment_ViewBinding(FreeBooksFragment target, View source) {
    this.target = target;

    // The quoted field name is passed so that a lookup error names the field that could not be
    // bound.
    target.rvFreebook = Utils.findRequiredViewAsType(source, R.id.rv_freebook, "field 'rvFreebook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeBooksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFreebook = null;
  }
}
