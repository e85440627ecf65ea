/*
 * Binds SignInActivity's views to its fields and sends clicks on four of them to its
 * onViewClicked. The one-argument constructor looks the views up under the activity window's decor
 * view, and the two-argument constructor does the actual lookups. The four clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. unbind works
 * only once: it clears target and throws if it is called again.
 */
package com.peltanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.peltanor.R;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularEditText;
import com.peltanor.ui.RegularTextView;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here means the bindings are already
   * released.
   */
  private SignInActivity target;

  /**
   * Holds a clicked view only so that unbind can remove its listener later. The same applies to
   * the three fields below.
   */
  private View view2131231162;

  private View view2131230961;

  private View view2131230905;

  private View view2131231108;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The decor view holds the content view, so this works only after setContentView. Otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has a different type. The string names the field in that
    // error message.
    target.cPicker = Utils.findRequiredViewAsType(source, R.id.cPicker, "field 'cPicker'", CountryCodePicker.class);
    target.etMobilenumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'etMobilenumber'", RegularEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", RegularEditText.class);
    // A clickable view is found as a plain View first and then cast, so the same reference can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "field 'tvForgetpassword' and method 'onViewClicked'");
    target.tvForgetpassword = Utils.castView(view, R.id.tv_forgetpassword, "field 'tvForgetpassword'", RegularTextView.class);
    view2131231162 = view;
    // The debouncing listener drops a click that arrives right after another one. Every click goes
    // to one method, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_login, "field 'tcLogin' and method 'onViewClicked'");
    target.tcLogin = Utils.castView(view, R.id.tc_login, "field 'tcLogin'", BoldTextView.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvSignup gets no listener. Sign-up clicks arrive through llSignup below.
    target.tvSignup = Utils.findRequiredViewAsType(source, R.id.tv_signup, "field 'tvSignup'", BoldTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signup, "field 'llSignup' and method 'onViewClicked'");
    target.llSignup = Utils.castView(view, R.id.ll_signup, "field 'llSignup'", LinearLayout.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // Reading target and nulling it before any other work makes a second call fail here, not
    // partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cPicker = null;
    target.etMobilenumber = null;
    target.etPassword = null;
    target.tvForgetpassword = null;
    target.tcLogin = null;
    target.tvSignup = null;
    target.ivEye = null;
    target.llSignup = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // target.
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
