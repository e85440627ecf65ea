/*
 * Connects ExclusiveFragment's rvExclusive field to the rv_exclusive RecyclerView found in the
 * given root view, and disconnects it again. unbind nulls that field and drops the target, so a
 * second call throws IllegalStateException instead of doing nothing.
 */
package com.peltanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanor.R;

public class ExclusiveFragment_ViewBinding implements Unbinder {
  private ExclusiveFragment target;

  @UiThread
  public ExclusiveFragment_ViewBinding(ExclusiveFragment target, View source) {
    this.target = target;

    // The quoted field name is passed so that a lookup error can name the field.
    target.rvExclusive = Utils.findRequiredViewAsType(source, R.id.rv_exclusive, "field 'rvExclusive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExclusive = null;
  }
}
