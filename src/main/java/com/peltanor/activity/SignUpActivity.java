/*
 * Gathers sign-up details, checks them, and posts them with an optional profile picture as a
 * multipart form to the sign-up endpoint. On success it stores the returned profile in preferences
 * and opens OTPActivity in a new task. Every bound click goes to onViewClicked, which opens the
 * image picker, toggles password masking, opens the date picker, records the gender, or submits.
 * Submitting runs checkValidation, then a network check, then requestSignUp. The gender clicks
 * fill selectedGender, onActivityResult fills file and the date dialog fills etDob, and
 * requestSignUp reads all three.
 */
package com.peltanor.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.peltanor.R;
import com.peltanor.apimodel.ResponseModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.serviceApi.CheckConnection;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularEditText;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.CircleTransform;
import com.peltanor.utils.Common;
import com.peltanor.utils.CustomProgressDialog;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity {
    @BindView(R.id.iv_userprofile)
    CircularImageView ivUserprofile;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.et_fname)
    RegularEditText etFname;
    @BindView(R.id.et_email)
    RegularEditText etEmail;
    @BindView(R.id.cPicker)
    CountryCodePicker cPicker;
    @BindView(R.id.et_mobilenumber)
    RegularEditText etMobilenumber;
    @BindView(R.id.et_password)
    RegularEditText etPassword;
    @BindView(R.id.et_cpass)
    RegularEditText etCpass;
    @BindView(R.id.et_dob)
    RegularTextView etDob;
    @BindView(R.id.et_pincode)
    RegularEditText etPincode;
    @BindView(R.id.tv_signup)
    BoldTextView tvSignup;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.iv_cpass)
    ImageView ivCpass;
    @BindView(R.id.iv_male)
    CheckBox ivMale;
    @BindView(R.id.iv_female)
    CheckBox ivFemale;
    @BindView(R.id.et_refrelcode)
    RegularEditText etRefrelcode;


    /**
     * Set to the last picked date, in day-month-year form without zero padding. The request sends
     * etDob's text, not this field.
     */
    String date;
    /**
     * Masking state for the eye icons. The password and confirm-password toggles both read and
     * flip this one flag.
     */
    boolean isChecked = false;
    /**
     * Stays empty until a gender checkbox is clicked. checkValidation rejects it while it is
     * empty.
     */
    String selectedGender = "";
    /**
     * Stays null until an image is picked. While it is null, requestSignUp adds no image part.
     */
    File file;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Binding must follow setContentView so that the views it looks up exist.
        ButterKnife.bind(this);

    }

    /**
     * One handler serves all the listed ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_plus, R.id.iv_pass, R.id.iv_cpass, R.id.et_dob, R.id.tv_signup, R.id.iv_male, R.id.iv_female})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_plus:
                takeImages();
                break;
            case R.id.iv_pass:
                // When the flag is false, the click masks the text and shows the showeye icon.
                // When it is true, the click unmasks the text. Either way, setSelection puts the
                // cursor back at the end of the text after the transformation changes.
                if (!isChecked) {
                    isChecked = true;
                    ivPass.setImageResource(R.drawable.showeye);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    isChecked = false;
                    ivPass.setImageResource(R.drawable.hideeye);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            case R.id.iv_cpass:
                if (!isChecked) {
                    isChecked = true;
                    ivCpass.setImageResource(R.drawable.showeye);
                    etCpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etCpass.setSelection(etCpass.getText().length());
                } else {
                    isChecked = false;
                    ivCpass.setImageResource(R.drawable.hideeye);
                    etCpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etCpass.setSelection(etCpass.getText().length());
                }
                break;
            case R.id.et_dob:
                dateDialog();
                break;
            case R.id.tv_signup:
                // Validation runs first and stops at the first bad field. The connection is
                // checked only after that, so no request starts without both passing.
                if (checkValidation()) {
                    if (CheckConnection.isNetworkAvailable(SignUpActivity.this)) {
                        requestSignUp();
                    } else {
                        Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                    }
                }
                break;
            case R.id.iv_male:
                // A CheckBox flips its own state before this runs, so clicking the box that is
                // already checked would clear it. setChecked(true) puts it back, and the other box
                // is cleared, so exactly one stays checked.
                selectedGender = "Male";
                ivMale.setChecked(true);
                ivFemale.setChecked(false);
                break;
            case R.id.iv_female:
                selectedGender = "Female";
                ivMale.setChecked(false);
                ivFemale.setChecked(true);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order, shows a toast only for the first failure, and returns
     * false. Email, pincode, referral code and image are never checked.
     */
    private boolean checkValidation() {
        boolean ret = true;
        if (etFname.getText().toString().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.enterfname));
            ret = false;
        } else if (cPicker.getSelectedCountryCode() != null && cPicker.getSelectedCountryCode().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.entercountrycode));
            ret = false;
        } else if (etMobilenumber.getText().toString().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.entermobile));
            ret = false;
        } else if (etPassword.getText().toString().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.enterpass));
            ret = false;
        } else if (etCpass.getText().toString().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.enterpass));
            ret = false;
        } else if (!etCpass.getText().toString().trim().equals(etPassword.getText().toString().trim())) {
            Common.showToast(getApplicationContext(), getString(R.string.passmismatch));
            ret = false;
        } else if (etDob.getText().toString().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.enterdob));
            ret = false;
        } else if (selectedGender.equalsIgnoreCase("") && selectedGender.isEmpty()) {
            Common.showToast(getApplicationContext(), getString(R.string.entergender));
            ret = false;
        }
        return ret;

    }

    public void dateDialog() {
        // The dialog opens on the current day in the default locale.
        final Calendar c = Calendar.getInstance(Locale.getDefault());
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months start at zero, hence the +1. Day 5 of the first month gives
                // text starting "5-1-" followed by the year.
                date = day + "-" + (month + 1) + "-" + year;
                etDob.setText(date);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.show();
    }

    public void requestSignUp() {
        // All text values are trimmed. Optional fields left blank are still sent as empty parts.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("name", etFname.getText().toString().trim());
        builder.addFormDataPart("email", etEmail.getText().toString().trim());
        builder.addFormDataPart("mobile", etMobilenumber.getText().toString().trim());
        builder.addFormDataPart("password", etPassword.getText().toString().trim());
        builder.addFormDataPart("dob", etDob.getText().toString().trim());
        builder.addFormDataPart("pincode", etPincode.getText().toString().trim());
        builder.addFormDataPart("signup_refer_code", etRefrelcode.getText().toString().trim());

        Log.e("Redf", etRefrelcode.getText().toString().trim());
        // Sends the value the gender clicks stored. Validation has already made sure it is not
        // empty.
        if (selectedGender != null) {
            builder.addFormDataPart("gender", selectedGender);
        }
        // The image part is added only if the picked file still exists on disk. It carries the
        // file's own name.
        if (file != null && file.exists()) {
            builder.addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }

        // The progress dialog shown here is hidden in both callbacks, so it closes whether the
        // request succeeds or fails.
        CustomProgressDialog.showProgress(this);
        Call<ResponseModal> call = APICommon.getInstance().signupRequest(builder.build());
        call.enqueue(new retrofit2.Callback<ResponseModal>() {
            @Override
            public void onResponse(Call<ResponseModal> call, Response<ResponseModal> response) {
                // The parsed body decides the branch by its status code: 200 means success, and
                // 201 and 202 show messages.
                ResponseModal signupResponse = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + response.body());
                if (signupResponse == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                if (signupResponse.getStatus() == 200) {

                    // Each returned profile value is stored under its own preference key for later
                    // screens.
                    Common.setPreferences(SignUpActivity.this, "userid", signupResponse.getUserid());
                    Common.setPreferences(SignUpActivity.this, "image", signupResponse.getImage());
                    Common.setPreferences(SignUpActivity.this, "email", signupResponse.getEmail());
                    Common.setPreferences(SignUpActivity.this, "username", signupResponse.getName());
                    Common.setPreferences(SignUpActivity.this, "dob", signupResponse.getDob());
                    Common.setPreferences(SignUpActivity.this, "gender", signupResponse.getGender());
                    Common.setPreferences(SignUpActivity.this, "mobile", signupResponse.getMobile());
                    Common.setPreferences(SignUpActivity.this, "pincode", signupResponse.getPincode());
                    Common.setPreferences(SignUpActivity.this, "refercode", signupResponse.getRefer_code());
                    // The flags clear the existing task, so pressing back from OTPActivity cannot
                    // return here. OTPActivity gets the type "signup", the OTP turned into a
                    // string, and the mobile number.
                    Intent i = new Intent(SignUpActivity.this, OTPActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("type", "signup").putExtra("otp",""+signupResponse.getOtp()).putExtra("mobile",signupResponse.getMobile());
                    startActivity(i);

                } else if (signupResponse.getStatus() == 201 && signupResponse.getMessage().equals("Already Registered with mobile")) {
                    Common.showToast(getApplicationContext(), "This mobile number already registerd with us.");
                } else if (signupResponse.getStatus() == 202) {
                    Common.showToast(getApplicationContext(), signupResponse.getMessage());
                } else {
                    Common.showToast(getApplicationContext(), "Something went wrong, Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<ResponseModal> call, Throwable t) {
                // On failure the dialog is hidden, the error is logged and the user is told.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
                Common.showToast(getApplicationContext(), getString(R.string.networkdown));
            }
        });


    }

    private void takeImages() {
        // Opens the picker for one image, with folder view and no camera. The result comes back
        // through onActivityResult.
        ImagePicker.with(this).setFolderMode(true).setFolderTitle("Folder").setImageTitle("Tap to select").setMultipleMode(false).setShowCamera(false).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 100, an OK status and non-null data is handled. The
        // picked images come in the "ImagePickerImages" extra.
        if ((requestCode == 100) && (resultCode == RESULT_OK) && (data != null)) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            // Multiple mode is off, so only the first entry is used. The path is kept in file for
            // upload and shown in the avatar, cut to a circle by CircleTransform, with a
            // placeholder while it loads.
            file = new File(images.get(0).getPath());
            Picasso.get().load(new File(images.get(0).getPath())).placeholder(R.drawable.placeholderpic).transform(new CircleTransform()).into(ivUserprofile, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                }
            });

        }
    }


}
