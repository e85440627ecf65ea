/*
 * ButterKnife binding for OTPActivity. The constructor looks up each annotated view by id in the
 * source view, casts it and assigns it to the activity's field, then wires the verify, resend and
 * back views to onViewClicked through debouncing listeners. unbind reverses this by clearing the
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.peltanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanor.R;
import com.peltanor.ui.RegularEditText;
import com.peltanor.ui.RegularTextView;

public class OTPActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private OTPActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View llVerifyClickView;

  private View tvResendotpClickView;

  private View ivBackClickView;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // The single-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.topLogo = Utils.findRequiredViewAsType(source, R.id.top_logo, "field 'topLogo'", ImageView.class);
    target.etOtp1 = Utils.findRequiredViewAsType(source, R.id.et_otp1, "field 'etOtp1'", RegularEditText.class);
    target.etOtp2 = Utils.findRequiredViewAsType(source, R.id.et_otp2, "field 'etOtp2'", RegularEditText.class);
    target.etOtp3 = Utils.findRequiredViewAsType(source, R.id.et_otp3, "field 'etOtp3'", RegularEditText.class);
    target.etOtp4 = Utils.findRequiredViewAsType(source, R.id.et_otp4, "field 'etOtp4'", RegularEditText.class);
    // The view found here serves both as the field and as the click source, so the description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.ll_verify, "field 'llVerify' and method 'onViewClicked'");
    target.llVerify = Utils.castView(view, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
    llVerifyClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resendotp, "field 'tvResendotp' and method 'onViewClicked'");
    target.tvResendotp = Utils.castView(view, R.id.tv_resendotp, "field 'tvResendotp'", RegularTextView.class);
    tvResendotpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etOtp5 = Utils.findRequiredViewAsType(source, R.id.et_otp5, "field 'etOtp5'", RegularEditText.class);
    target.etOtp6 = Utils.findRequiredViewAsType(source, R.id.et_otp6, "field 'etOtp6'", RegularEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLogo = null;
    target.etOtp1 = null;
    target.etOtp2 = null;
    target.etOtp3 = null;
    target.etOtp4 = null;
    target.llVerify = null;
    target.tvResendotp = null;
    target.ivBack = null;
    target.toolbar = null;
    target.etOtp5 = null;
    target.etOtp6 = null;

    // Removing the listeners drops the anonymous classes' references to the activity from views
    // that may outlive it.
    llVerifyClickView.setOnClickListener(null);
    llVerifyClickView = null;
    tvResendotpClickView.setOnClickListener(null);
    tvResendotpClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
