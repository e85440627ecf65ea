/*
 * Connects StoryDetailActivity's four annotated fields to its layout views. The back view gets a
 * debouncing listener that calls the no-argument onViewClicked. unbind clears the fields, removes
 * that listener and throws on a second call.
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

public class StoryDetailActivity_ViewBinding implements Unbinder {
    private StoryDetailActivity target;

    private View viewIvBack;

    @UiThread
    public StoryDetailActivity_ViewBinding(StoryDetailActivity target) {
        // Searches the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoryDetailActivity_ViewBinding(final StoryDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
        // These three views take no clicks, so each is only found by id and cast. A missing id
        // throws at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BoldTextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", RegularTextView.class);
        target.ivStory = Utils.findRequiredViewAsType(source, R.id.iv_story, "field 'ivStory'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind can run once. Clearing the target first makes a repeat throw
        // IllegalStateException.
        StoryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.ivStory = null;

        // Removing the listener breaks the back view's reference to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
