/*
 * Connects TokenNumberActivity's back view and list to its layout. The back view gets a debouncing
 * listener that calls onViewClicked. unbind clears both fields, removes the listener and throws if
 * it is called twice.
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

public class TokenNumberActivity_ViewBinding implements Unbinder {
    private TokenNumberActivity target;

    private View viewIvBack;

    @UiThread
    public TokenNumberActivity_ViewBinding(TokenNumberActivity target) {
        // Searches the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TokenNumberActivity_ViewBinding(final TokenNumberActivity target, View source) {
        this.target = target;

        View view;
        // A missing back id throws at bind time with this description. The view is stored so that
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The list takes no clicks, so it is only found and cast to RecyclerView.
        target.rvToken = Utils.findRequiredViewAsType(source, R.id.rv_token, "field 'rvToken'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check makes a repeated unbind throw instead of clearing twice.
        TokenNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvToken = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
