/*
 * Displays the user's profile from values stored in Common's preferences, and links to the
 * change-password and edit-profile screens. Views are bound in onCreate and filled by setData in
 * onResume, so values changed on the edit screen appear as soon as this screen comes back to the
 * front. One click handler serves the back arrow and both links, choosing by view id.
 */
package com.peltanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.peltanor.R;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.CircleTransform;
import com.peltanor.utils.Common;
import com.squareup.picasso.Picasso;

public class ProfileActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_userprofile)
    CircularImageView ivUserprofile;
    @BindView(R.id.et_fname)
    RegularTextView etFname;
    @BindView(R.id.et_email)
    RegularTextView etEmail;
    @BindView(R.id.cPicker)
    CountryCodePicker cPicker;
    @BindView(R.id.et_mobilenumber)
    RegularTextView etMobilenumber;
    @BindView(R.id.et_dob)
    RegularTextView etDob;
    @BindView(R.id.et_pincode)
    RegularTextView etPincode;
    @BindView(R.id.tv_editprofile)
    BoldTextView tvEditprofile;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_male)
    CheckBox ivMale;
    @BindView(R.id.iv_female)
    CheckBox ivFemale;
    @BindView(R.id.tv_changepass)
    BoldTextView tvChangepass;
    /**
     * Holds the stored gender string; only male or female, in any letter case, change the check
     * boxes.
     */
    String selectedGender = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
    }

    /**
     * All three ids share this handler; ButterKnife passes the clicked view so the switch can pick
     * the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_changepass, R.id.tv_editprofile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_changepass:
                Intent intent = new Intent(ProfileActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_editprofile:
                Intent editProfile = new Intent(ProfileActivity.this, EditProfileActivity.class);
                startActivity(editProfile);
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate picks up edits made on screens opened from this
        // one.
        setData();
    }

    private void setData() {
        etFname.setText(Common.getPreferences(this, "username"));
        etEmail.setText(Common.getPreferences(this, "email"));
        etMobilenumber.setText(Common.getPreferences(this, "mobile"));
        etDob.setText(Common.getPreferences(this, "dob"));
        etPincode.setText(Common.getPreferences(this, "pincode"));
        selectedGender = Common.getPreferences(this, "gender");
        // For any other stored value, including an empty one, both boxes keep whatever checked
        // state they already had.
        if (selectedGender.equalsIgnoreCase("male")) {
            ivMale.setChecked(true);
            ivFemale.setChecked(false);
        } else if (selectedGender.equalsIgnoreCase("female")) {
            ivMale.setChecked(false);
            ivFemale.setChecked(true);
        }
        // The image is loaded only when a stored URL exists; Picasso shows placeholderpic until
        // the download finishes, and CircleTransform crops the bitmap to a circle.
        if (!Common.getPreferences(this, "image").isEmpty() && !Common.getPreferences(this, "image").equalsIgnoreCase("")) {
            Picasso.get().load(Common.getPreferences(this, "image")).placeholder(R.drawable.placeholderpic).transform(new CircleTransform()).into(ivUserprofile);
        }
    }
}
