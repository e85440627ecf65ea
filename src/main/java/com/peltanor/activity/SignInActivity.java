/*
 * Signs a user in with a mobile number and password. One click handler switches on the tapped
 * view: the eye icon toggles password masking, the sign-up and forgot-password links open their
 * screens, and the login button runs local validation, checks the network and then posts the
 * credentials. On a 200 status the returned profile fields are saved to preferences, which later
 * screens read (userid, for example). The app then restarts at the main screen with the task
 * cleared.
 */
package com.peltanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.peltanor.R;
import com.peltanor.apimodel.ResponseModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.serviceApi.CheckConnection;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularEditText;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.Common;
import com.peltanor.utils.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends AppCompatActivity {
@BindView(R.id.cPicker)
CountryCodePicker cPicker;
@BindView(R.id.et_mobilenumber)
RegularEditText etMobilenumber;
@BindView(R.id.et_password)
RegularEditText etPassword;
@BindView(R.id.iv_eye)
ImageView ivEye;
@BindView(R.id.tv_forgetpassword)
RegularTextView tvForgetpassword;
@BindView(R.id.tc_login)
BoldTextView tcLogin;
@BindView(R.id.ll_signup)
LinearLayout llSignup;
@BindView(R.id.tv_signup)
BoldTextView tvSignup;
    /**
     * Tracks the eye toggle state. It starts false, so the first tap applies password masking and
     * sets the showeye icon.
     */
    boolean isChecked = false;
@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);
        }

    @OnClick({R.id.iv_eye, R.id.ll_signup, R.id.tc_login, R.id.tv_forgetpassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eye:
                if (isChecked == false) {
                    isChecked = true;
                    ivEye.setImageResource(R.drawable.showeye);
                    // After the transformation is swapped, the selection is set to the end of the
                    // text, which keeps the cursor after the last character.
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    isChecked = false;
                    ivEye.setImageResource(R.drawable.hideeye);
                    // HideReturnsTransformationMethod shows the characters as typed, so the
                    // password is unmasked.
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            case R.id.ll_signup:
                startActivity(new Intent(SignInActivity.this, SignUpActivity.class));
                break;
            case R.id.tc_login:
                // Validation runs before the connectivity check, so an invalid form shows its own
                // message even when offline.
                if (checkValidation()) {
                    if (CheckConnection.isNetworkAvailable(this)) {
                        requestLogin();
                    } else {
                        Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                    }
                }
                break;
            case R.id.tv_forgetpassword:
                startActivity(new Intent(SignInActivity.this, ForgotPasswordActivity.class));
                break;
        }
    }



    private boolean checkValidation() {
        // The country check fails only when a code is returned and it is blank. A null code passes
        // on to the next check.
        if (cPicker.getSelectedCountryCode() != null && cPicker.getSelectedCountryCode().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.entercountrycode));
            return false;
        } else if (etMobilenumber.getText().toString().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.entermobile));
            return false;
        } else if (etMobilenumber.getText().toString().length() < 7 || etMobilenumber.getText().toString().length() >= 16) {
            Common.showToast(getApplicationContext(), getString(R.string.validmobile));
            return false;
        } else if (etPassword.getText().toString().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.enterpass));
            return false;
        } else {
            return true;
        }
    }

    public void requestLogin() {
        Map<String, String> params = new HashMap<String, String>();
        // Both values are trimmed before they are sent, and the selected country code is not part
        // of the request.
        params.put("mobile", etMobilenumber.getText().toString().trim());
        params.put("password", etPassword.getText().toString().trim());


        CustomProgressDialog.showProgress(this);
        Call<ResponseModal> call = APICommon.getInstance().loginRequest(params);
        call.enqueue(new Callback<ResponseModal>() {
            @Override
            public void onResponse(Call<ResponseModal> call, Response<ResponseModal> response) {
                ResponseModal responseModal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", String.valueOf(response.body()) + "");

                if (responseModal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                if (responseModal.getStatus() == 200) {
                    // Each profile field is stored under its own key. The referral and cart
                    // screens read userid back from these preferences.
                    Common.setPreferences(SignInActivity.this, "userid", responseModal.getUserid());
                    Common.setPreferences(SignInActivity.this, "image", responseModal.getImage());
                    Common.setPreferences(SignInActivity.this, "email", responseModal.getEmail());
                    Common.setPreferences(SignInActivity.this, "username", responseModal.getName());
                    Common.setPreferences(SignInActivity.this, "dob", responseModal.getDob());
                    Common.setPreferences(SignInActivity.this, "gender", responseModal.getGender());
                    Common.setPreferences(SignInActivity.this, "mobile", responseModal.getMobile());
                    Common.setPreferences(SignInActivity.this, "pincode", responseModal.getPincode());
                    Common.setPreferences(SignInActivity.this, "refercode", responseModal.getRefer_code());
                    Common.showToast(getApplicationContext(),"Login Successfully.");
                    // Clearing the task makes the main screen the new root, so pressing back from
                    // there does not return to sign-in. finish also closes this activity.
                    startActivity(new Intent(SignInActivity.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } else {
                    // Any non-200 payload status is reported as invalid credentials, whatever
                    // message the server sent.
                    Common.showToast(getApplicationContext(), "Invalid credentials.");
                }

            }

            @Override
            public void onFailure(Call<ResponseModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                // Network or parsing failures show the same message as rejected credentials.
                Common.showToast(getApplicationContext(), "Invalid credentials.");

            }
        });
    }
}
