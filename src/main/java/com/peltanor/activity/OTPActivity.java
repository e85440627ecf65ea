/*
 * Screen that checks a six-digit one-time code for either the signup or the forgot-password path.
 * setView reads the flow type, the expected code and the mobile number from the launching intent.
 * Tapping verify checks the fields and joins the six digits, then compares them with the expected
 * code before sending mobile and code to the verify endpoint. On a 200 status the signup path
 * stores the returned profile in preferences and opens MainActivity in a cleared task, while the
 * forgot path opens ChangePasswordActivity with the user id. Resend asks the server for a new
 * code, replaces the expected code and fills the digit fields with it.
 */
package com.peltanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.apimodel.ResponseModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.ui.RegularEditText;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.Common;
import com.peltanor.utils.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends AppCompatActivity {
    @BindView(R.id.top_logo)
    ImageView topLogo;
    @BindView(R.id.et_otp1)
    RegularEditText etOtp1;
    @BindView(R.id.et_otp2)
    RegularEditText etOtp2;
    @BindView(R.id.et_otp3)
    RegularEditText etOtp3;
    @BindView(R.id.et_otp4)
    RegularEditText etOtp4;
    @BindView(R.id.ll_verify)
    LinearLayout llVerify;
    @BindView(R.id.tv_resendotp)
    RegularTextView tvResendotp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_otp5)
    RegularEditText etOtp5;
    @BindView(R.id.et_otp6)
    RegularEditText etOtp6;

    /**
     * Flow selector read from the "type" extra; "signup" and "forgot" (compared
     * case-insensitively) pick the branches below, and any other value gets the server message
     * toast after a successful verify.
     */
    private String getCheckType = "";
    /**
     * Expected code, first set from the "otp" extra and replaced by each successful resend; the
     * joined field digits must equal it exactly before any verify request is sent.
     */
    private String getOtp = "";
    /**
     * User id taken from a resend response.
     */
    private String getUserID = "";
    /**
     * The six field values joined in order, rebuilt on each verify tap and sent as the "otp"
     * parameter.
     */
    private String verifyOTP = "";
    /**
     * Sent as the "mobile" parameter by both the verify and the resend request; set only from the
     * "mobile" extra.
     */
    private String getMobileNumber = "";
    private String getCountryCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Binding must run before setView and before any click, because the handlers read the
        // injected view fields.
        ButterKnife.bind(this);

        setView();
    }

    /**
     * One handler serves the back, verify and resend views; the switch picks the action by the
     * clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.ll_verify, R.id.tv_resendotp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_verify:
                // Field check runs first, then connectivity; a failure at either step shows a
                // toast and sends nothing.
                if (checkValidation()) {
                    if (Common.getConnectivityStatus(this)) {

                        // Each field is trimmed before joining, so fields holding 1,2,3,4,5,6 give
                        // "123456".
                        verifyOTP = etOtp1.getText().toString().trim() + etOtp2.getText().toString().trim()
                                + etOtp3.getText().toString().trim() + etOtp4.getText().toString().trim()
                                + etOtp5.getText().toString().trim() + etOtp6.getText().toString().trim();

                        // Local comparison against the expected code: a mismatch only shows a
                        // toast and makes no request, and equals is case-sensitive.
                        if(!verifyOTP.equals(getOtp)) {
                            Common.showToast(getApplicationContext(), "Otp is not valid, Please check your otp.");
                        } else {
                            requestVerifyOTP();
                        }
                    } else {
                        Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                    }
                }
                break;
            case R.id.tv_resendotp:
                // Resend is guarded only by connectivity; the digit fields are not checked.
                if (Common.getConnectivityStatus(this)) {
                    requestResendVerifyOTP();
                } else {
                    Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                }


                break;
        }
    }

    private void setView() {

        // Reads the three extras that drive the screen; the type decides which branch below runs.
        if (getIntent() != null) {
            getCheckType = getIntent().getExtras().getString("type");
            getOtp = getIntent().getExtras().getString("otp");
            getMobileNumber = getIntent().getExtras().getString("mobile");

        }
        // Split the OTP into its single digits
        if (getCheckType.equalsIgnoreCase("signup")) {
            // Splits the expected code into single-character strings; indexes 0 to 5 are read, so
            // the split must yield at least six parts or an ArrayIndexOutOfBoundsException is
            // thrown.
            String letters[] = getOtp.split("");

            String etOtp1 = letters[0];
            String etOtp2 = letters[1];
            String etOtp3 = letters[2];
            String etOtp4 = letters[3];
            String etOtp5 = letters[4];
            String etOtp6 = letters[5];

        } else if (getCheckType.equalsIgnoreCase("forgot")) {
            // Same split and six-part precondition as the signup branch.
            String letters[] = getOtp.split("");

            String etOtp1 = letters[0];
            String etOtp2 = letters[1];
            String etOtp3 = letters[2];
            String etOtp4 = letters[3];
            String etOtp5 = letters[4];
            String etOtp6 = letters[5];

        }
    }

    /**
     * Checks fields one to four in order and stops at the first that is blank after trimming,
     * showing the enter-otp toast once and returning false; returns true when all four hold text.
     */
    private boolean checkValidation() {
        if (etOtp1.getText().toString().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.enterotp));
            return false;
        }
        else if (etOtp2.getText().toString().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.enterotp));
            return false;
        }
        else if (etOtp3.getText().toString().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.enterotp));
            return false;
        }
        else if (etOtp4.getText().toString().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), getString(R.string.enterotp));
            return false;
        } else {
            return true;
        }

    }

    /**
     * The progress dialog is shown before the call is queued and hidden first in both callbacks,
     * so it is dismissed on every outcome.
     */
    public void requestVerifyOTP() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", getMobileNumber);
        params.put("otp", verifyOTP);

        CustomProgressDialog.showProgress(OTPActivity.this);
        APICommon.getInstance().otpVerifyRequest(params).enqueue(new Callback<ResponseModal>() {
            @Override
            public void onResponse(Call<ResponseModal> call, Response<ResponseModal> response) {
                // Retrofit leaves the body null for a non-2xx HTTP reply or an empty body, which
                // ends here with the generic error toast.
                ResponseModal loginmodal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + response.body());
                if (loginmodal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                // This status is a field in the response body, not the HTTP code.
                if (loginmodal.getStatus() == 200) {
                    if (getCheckType.equalsIgnoreCase("signup")) {
                        Common.showToast(getApplicationContext(), "Otp verified, signup successful.");
                        // The returned profile is written to preferences under fixed keys before
                        // MainActivity is started.
                        Common.setPreferences(OTPActivity.this, "userid", loginmodal.getUserid());
                        Common.setPreferences(OTPActivity.this, "image", loginmodal.getImage());

                        Common.setPreferences(OTPActivity.this, "email", loginmodal.getEmail());
                        Common.setPreferences(OTPActivity.this, "username", loginmodal.getName());
                        Common.setPreferences(OTPActivity.this, "dob", loginmodal.getDob());
                        Common.setPreferences(OTPActivity.this, "gender", loginmodal.getGender());
                        Common.setPreferences(OTPActivity.this, "mobile", loginmodal.getMobile());
                        Common.setPreferences(OTPActivity.this, "pincode", loginmodal.getPincode());
                        Common.setPreferences(OTPActivity.this, "refercode", loginmodal.getRefer_code());

                        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so
                        // pressing Back in MainActivity does not return to this screen.
                        startActivity(new Intent(OTPActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    } else if (getCheckType.equalsIgnoreCase("forgot")) {
                        // This screen is not finished, so pressing Back on the password screen
                        // returns here.
                        startActivity(new Intent(OTPActivity.this, ChangePasswordActivity.class)
                                .putExtra("user_id", loginmodal.getUserid()));
                    } else {
                        Common.showToast(getApplicationContext(), loginmodal.getMessage());
                    }
                } else {
                    Common.showToast(getApplicationContext(), loginmodal.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseModal> call, Throwable t) {
                // Reached on a network or conversion error; no response body exists here.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
                Common.showToast(getApplicationContext(), getString(R.string.networkdown));
            }
        });
    }

    /**
     * Sends only the mobile number, with the same progress-dialog handling as the verify request.
     */
    public void requestResendVerifyOTP() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", getMobileNumber);

        CustomProgressDialog.showProgress(OTPActivity.this);
        APICommon.getInstance().getResendOtpRequest(params).enqueue(new Callback<ResponseModal>() {
            @Override
            public void onResponse(Call<ResponseModal> call, Response<ResponseModal> response) {
                ResponseModal loginmodal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + response.body());
                if (loginmodal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                if (loginmodal.getStatus() == 200)
                {
                    if (getCheckType.equalsIgnoreCase("signup")) {
                        // The "" + prefix turns the returned code into text; it becomes the new
                        // expected code for the next verify tap.
                        getOtp = "" + loginmodal.getOtp();
                        getUserID= loginmodal.getUserid();
                        // Fill the new OTP digit by digit into the fields
                        String letters[] = getOtp.split("");

                        // Filling the fields with the new code lets the next verify tap match
                        // getOtp without typing; the split must yield at least six parts.
                        etOtp1.setText(letters[0]);
                        etOtp2.setText(letters[1]);
                        etOtp3.setText(letters[2]);
                        etOtp4.setText(letters[3]);
                        etOtp5.setText(letters[4]);
                        etOtp6.setText(letters[5]);

                    } else if (getCheckType.equalsIgnoreCase("forgot")) {
                        // Same replacement of the expected code and field filling as the signup
                        // branch.
                        getOtp = "" + loginmodal.getOtp();
                        getUserID= "" + loginmodal.getUserid();
                        String letters[] = getOtp.split("");

                        etOtp1.setText(letters[0]);
                        etOtp2.setText(letters[1]);
                        etOtp3.setText(letters[2]);
                        etOtp4.setText(letters[3]);
                        etOtp5.setText(letters[4]);
                        etOtp6.setText(letters[5]);
                    }
                } else {
                    // A non-200 body status leaves the expected code unchanged and shows the
                    // server message.
                    Common.showToast(getApplicationContext(), loginmodal.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
                Common.showToast(getApplicationContext(), getString(R.string.networkdown));
            }
        });
    }
}
