/*
 * Binds the remove-cart screen's list, submit button, menu icon, title and toolbar by id. Clicks
 * on the submit button and the menu icon both go to the activity's single onViewClicked, which
 * switches on the clicked view's id. unbind clears each field and both click listeners.
 */
package com.peltanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanor.R;
import com.peltanor.ui.RegularTextView;

public class RemoveCartActivity_ViewBinding implements Unbinder {
private RemoveCartActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View view2131231181;
    private View view2131230910;

    @UiThread
    public RemoveCartActivity_ViewBinding(RemoveCartActivity target) {
        this(target, target.getWindow().getDecorView());
        }

    @UiThread
    public RemoveCartActivity_ViewBinding(final RemoveCartActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id, and the quoted text names the
        // field in that error.
        target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", RegularTextView.class);
        view2131231181 = view;
        // Debouncing drops a second tap that arrives before the main thread's next pass, so one
        // double tap on submit starts a single remove request.
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        // The clicked view is passed through so the activity can tell submit from menu by its id.
        target.onViewClicked(p0);
        }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        view2131230910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", RegularTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        }

    @Override
    @CallSuper
    public void unbind() {
    RemoveCartActivity target = this.target;
        // Calling unbind twice fails here rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCart = null;
        target.tvSubmit = null;
        target.ivMenu = null;
        target.ivTitle = null;
        target.toolbar = null;

        view2131231181.setOnClickListener(null);
        view2131231181 = null;
        view2131230910.setOnClickListener(null);
        view2131230910 = null;
        }
        }
