/*
 * Binds StoryFragment's rvStory to the rv_story RecyclerView in the inflated view and sets it back
 * to null on unbind; calling unbind a second time throws IllegalStateException.
 */
package com.peltanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanor.R;

public class StoryFragment_ViewBinding implements Unbinder {
  private StoryFragment target;

  @UiThread
  public StoryFragment_ViewBinding(StoryFragment target, View source) {
    this.target = target;

    // Throws if rv_story is missing or is not a RecyclerView.
    target.rvStory = Utils.findRequiredViewAsType(source, R.id.rv_story, "field 'rvStory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStory = null;
  }
}
