/*
 * Binds the referral points screen's views by id when ButterKnife.bind runs, hooks the back icon
 * to the activity's onViewClicked, and reverses every assignment in unbind.
 */
package com.peltanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanor.R;
import com.peltanor.ui.RegularTextView;

public class RefrelPointsActivity_ViewBinding implements Unbinder {
private RefrelPointsActivity target;

    private View view2131230898;

    @UiThread
    public RefrelPointsActivity_ViewBinding(RefrelPointsActivity target) {
        // Binds against the activity's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
        }

    @UiThread
    public RefrelPointsActivity_ViewBinding(final RefrelPointsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout. The quoted text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230898 = view;
        // The debouncing listener drops repeat taps that arrive before the main thread's next
        // pass, so a quick double tap gives one back press.
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onViewClicked();
        }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", RegularTextView.class);
        }

    @Override
    @CallSuper
    public void unbind() {
    RefrelPointsActivity target = this.target;
        // A second unbind call fails here instead of touching bindings that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.toolbar = null;
        target.tvPoints = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        view2131230898.setOnClickListener(null);
        view2131230898 = null;
        }
        }
