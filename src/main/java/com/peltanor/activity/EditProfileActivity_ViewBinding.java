/*
 * Connects EditProfileActivity's annotated fields to the views in its layout and sends clicks on
 * six of them to onViewClicked. The constructor finds each required view by id and casts it to the
 * field's type. For clickable views it stores the view and sets a debouncing listener that passes
 * the clicked view on. unbind reverses this: it clears the target's fields, removes the listeners
 * and drops the stored views, and it may run only once.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.peltanor.R;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularEditText;
import com.peltanor.ui.RegularTextView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * These six views are kept only so that unbind can remove their click listeners.
   */
  private View viewIvBack;

  private View viewIvPlus;

  private View viewEtDob;

  private View viewIvMale;

  private View viewIvFemale;

  private View viewTvSubmit;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout. A
    // renamed layout id therefore fails at bind time, not at the first click.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled. For example, a double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are only found and cast; they get no stored reference and no
    // listener.
    target.ivUserprofile = Utils.findRequiredViewAsType(source, R.id.iv_userprofile, "field 'ivUserprofile'", CircularImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    viewIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etFname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'etFname'", RegularEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", RegularEditText.class);
    view = Utils.findRequiredView(source, R.id.et_dob, "field 'etDob' and method 'onViewClicked'");
    target.etDob = Utils.castView(view, R.id.et_dob, "field 'etDob'", RegularTextView.class);
    viewEtDob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPincode'", RegularEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_male, "field 'ivMale' and method 'onViewClicked'");
    target.ivMale = Utils.castView(view, R.id.iv_male, "field 'ivMale'", CheckBox.class);
    viewIvMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_female, "field 'ivFemale' and method 'onViewClicked'");
    target.ivFemale = Utils.castView(view, R.id.iv_female, "field 'ivFemale'", CheckBox.class);
    viewIvFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", BoldTextView.class);
    viewTvSubmit = view;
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
    EditProfileActivity target = this.target;
    // The first unbind clears the target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivUserprofile = null;
    target.ivPlus = null;
    target.etFname = null;
    target.etEmail = null;
    target.etDob = null;
    target.etPincode = null;
    target.ivMale = null;
    target.ivFemale = null;
    target.tvSubmit = null;

    // Removing the listener drops the views' reference to the activity through the anonymous
    // classes.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
    viewEtDob.setOnClickListener(null);
    viewEtDob = null;
    viewIvMale.setOnClickListener(null);
    viewIvMale = null;
    viewIvFemale.setOnClickListener(null);
    viewIvFemale = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
