/*
 * Binds VideosFragment's rvVideos to the rv_videos RecyclerView in the inflated view and sets it
 * back to null on unbind; a second unbind throws IllegalStateException.
 */
package com.peltanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanor.R;

public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  @UiThread
  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    // Throws if rv_videos is missing or is not a RecyclerView.
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideos = null;
  }
}
