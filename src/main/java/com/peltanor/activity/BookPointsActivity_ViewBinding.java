/*
 * Binds BookPointsActivity's back image and points text. Clicks on the back image reach the
 * activity's no-argument onViewClicked through a debouncing listener. unbind clears both fields
 * and the listener, and throws IllegalStateException if the bindings were already cleared.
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
import com.peltanor.ui.RegularTextView;

public class BookPointsActivity_ViewBinding implements Unbinder {
    private BookPointsActivity target;

    private View viewIvBack;

    @UiThread
    public BookPointsActivity_ViewBinding(BookPointsActivity target) {
        // Uses the decor view as the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookPointsActivity_ViewBinding(final BookPointsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's click method takes no View, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
        // A missing id or a wrong type throws, naming the field.
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", RegularTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookPointsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvPoints = null;

        // The listener is removed through the saved view, since the field is already null.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
