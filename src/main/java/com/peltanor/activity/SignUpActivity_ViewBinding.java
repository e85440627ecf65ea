/*
 * Binds SignUpActivity's seventeen view fields and routes clicks on eight of them to its
 * onViewClicked, which dispatches by view id. The clickable views are also stored here so that
 * unbind can remove their listeners. The one-argument constructor searches the activity window's
 * decor view. unbind clears every field and can run only once.
 */
package com.peltanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.peltanor.R;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularEditText;
import com.peltanor.ui.RegularTextView;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means unbind has already run.
   */
  private SignUpActivity target;

  /**
   * These eight fields keep the clickable views only for unbind. They play no part in handling
   * clicks.
   */
  private View view2131230913;

  private View view2131230843;

  private View view2131231179;

  private View view2131230898;

  private View view2131230912;

  private View view2131230903;

  private View view2131230909;

  private View view2131230906;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // The decor view contains the content view, so this must run after setContentView, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type. The quoted text
    // names the field in the error message.
    target.ivUserprofile = Utils.findRequiredViewAsType(source, R.id.iv_userprofile, "field 'ivUserprofile'", CircularImageView.class);
    // A clickable view is fetched once as a View, then cast and stored, so one reference serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    view2131230913 = view;
    // The debouncing listener ignores a click that follows another too closely, which protects
    // against a double tap on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These fields are read only through their values, so they get no listener.
    target.etFname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'etFname'", RegularEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", RegularEditText.class);
    target.cPicker = Utils.findRequiredViewAsType(source, R.id.cPicker, "field 'cPicker'", CountryCodePicker.class);
    target.etMobilenumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'etMobilenumber'", RegularEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", RegularEditText.class);
    target.etCpass = Utils.findRequiredViewAsType(source, R.id.et_cpass, "field 'etCpass'", RegularEditText.class);
    // The date-of-birth field is a text view that opens the date dialog when clicked, so it gets a
    // listener like the buttons.
    view = Utils.findRequiredView(source, R.id.et_dob, "field 'etDob' and method 'onViewClicked'");
    target.etDob = Utils.castView(view, R.id.et_dob, "field 'etDob'", RegularTextView.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPincode'", RegularEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tvSignup' and method 'onViewClicked'");
    target.tvSignup = Utils.castView(view, R.id.tv_signup, "field 'tvSignup'", BoldTextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass, "field 'ivPass' and method 'onViewClicked'");
    target.ivPass = Utils.castView(view, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cpass, "field 'ivCpass' and method 'onViewClicked'");
    target.ivCpass = Utils.castView(view, R.id.iv_cpass, "field 'ivCpass'", ImageView.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Setting a listener does not stop a CheckBox from flipping its own state. onViewClicked runs
    // after the flip.
    view = Utils.findRequiredView(source, R.id.iv_male, "field 'ivMale' and method 'onViewClicked'");
    target.ivMale = Utils.castView(view, R.id.iv_male, "field 'ivMale'", CheckBox.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_female, "field 'ivFemale' and method 'onViewClicked'");
    target.ivFemale = Utils.castView(view, R.id.iv_female, "field 'ivFemale'", CheckBox.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRefrelcode = Utils.findRequiredViewAsType(source, R.id.et_refrelcode, "field 'etRefrelcode'", RegularEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second call throws here, before any fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views that are no longer valid after
    // unbinding.
    target.ivUserprofile = null;
    target.ivPlus = null;
    target.etFname = null;
    target.etEmail = null;
    target.cPicker = null;
    target.etMobilenumber = null;
    target.etPassword = null;
    target.etCpass = null;
    target.etDob = null;
    target.etPincode = null;
    target.tvSignup = null;
    target.ivBack = null;
    target.ivPass = null;
    target.ivCpass = null;
    target.ivMale = null;
    target.ivFemale = null;
    target.etRefrelcode = null;

    // Each listener captures target, so it is detached before the stored view is dropped.
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
  }
}
