/*
 * Binds ProfileActivity's thirteen views and wires the back arrow, edit-profile and
 * change-password clicks to the activity's single onViewClicked(View). unbind undoes all of it.
 * The constructor finds each view under the given root, casts it to the field's type and stores it
 * in the activity. The three clickable views are also kept here so their listeners can be removed
 * later.
 */
package com.peltanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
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
import com.peltanor.ui.RegularTextView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * These three view fields exist only so unbind can clear the listeners set in the constructor.
   */
  private View viewIvBack;

  private View viewTvEditprofile;

  private View viewTvChangepass;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as root, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // target is final so the anonymous listeners can capture it; they keep calling the captured
    // activity until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the activity's switch tell which of the three views was tapped.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, throwing when the view is missing
    // or is not the declared type.
    target.ivUserprofile = Utils.findRequiredViewAsType(source, R.id.iv_userprofile, "field 'ivUserprofile'", CircularImageView.class);
    target.etFname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'etFname'", RegularTextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", RegularTextView.class);
    target.cPicker = Utils.findRequiredViewAsType(source, R.id.cPicker, "field 'cPicker'", CountryCodePicker.class);
    target.etMobilenumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'etMobilenumber'", RegularTextView.class);
    target.etDob = Utils.findRequiredViewAsType(source, R.id.et_dob, "field 'etDob'", RegularTextView.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPincode'", RegularTextView.class);
    // The same local view variable is reused for each clickable view; its value is copied into
    // viewTvEditprofile before being overwritten.
    view = Utils.findRequiredView(source, R.id.tv_editprofile, "field 'tvEditprofile' and method 'onViewClicked'");
    target.tvEditprofile = Utils.castView(view, R.id.tv_editprofile, "field 'tvEditprofile'", BoldTextView.class);
    viewTvEditprofile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", CheckBox.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_changepass, "field 'tvChangepass' and method 'onViewClicked'");
    target.tvChangepass = Utils.castView(view, R.id.tv_changepass, "field 'tvChangepass'", BoldTextView.class);
    viewTvChangepass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity with no view references after unbind.
    target.ivBack = null;
    target.ivUserprofile = null;
    target.etFname = null;
    target.etEmail = null;
    target.cPicker = null;
    target.etMobilenumber = null;
    target.etDob = null;
    target.etPincode = null;
    target.tvEditprofile = null;
    target.toolbar = null;
    target.ivMale = null;
    target.ivFemale = null;
    target.tvChangepass = null;

    // Each stored clickable view has its listener removed and its reference dropped, so a later
    // tap does nothing.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvEditprofile.setOnClickListener(null);
    viewTvEditprofile = null;
    viewTvChangepass.setOnClickListener(null);
    viewTvChangepass = null;
  }
}
