/*
 * Asks for the registered mobile number and sends it to the forgot-password endpoint, which makes
 * a new code. On success it opens OTPActivity with the type "forgot", the code and the mobile
 * number; after the code is checked there, ChangePasswordActivity sets the new password.
 */
package com.peltanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.apimodel.ResponseModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.serviceApi.CheckConnection;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularEditText;
import com.peltanor.utils.Common;
import com.peltanor.utils.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ButterKnife.bind in onCreate fills the three view fields. They are null before that call.
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_mobilenumber)
    RegularEditText etMobilenumber;
    @BindView(R.id.tv_submit)
    BoldTextView tvSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches by view id: back closes the screen, submit validates, checks the network and
     * sends the request.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                if (checkValidation()) {
                    if (CheckConnection.isNetworkAvailable(this)) {
                        requestForgotPassword();
                    } else {
                        Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                    }
                }
                break;
        }
    }

    /**
     * The only check is a non-empty trimmed number. Length and digits are left to the server.
     */
    private boolean checkValidation() {
        if (etMobilenumber.getText().toString().trim().isEmpty()) {
            Common.showToast(getApplicationContext(), getString(R.string.entermobile));
            return false;
        }
        return true;
    }

    public void requestForgotPassword() {
        // The body holds a single key, "mobile", with the trimmed number.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", etMobilenumber.getText().toString().trim());

        // The progress dialog opens before the call is queued and is hidden in both callbacks.
        CustomProgressDialog.showProgress(this);
        APICommon.getInstance().forgotPasswordRequest(params).enqueue(new Callback<ResponseModal>() {
            @Override
            public void onResponse(Call<ResponseModal> call, Response<ResponseModal> response) {
                // Retrofit gives a null body for a failed HTTP status or an empty answer. That
                // case shows the generic error toast.
                ResponseModal responseModal = response.body();
                CustomProgressDialog.hideprogressbar();
                if (responseModal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                if (responseModal.getStatus() == 200) {
                    // The "otp" extra is turned into a string by concatenation, so a code of 4821
                    // is passed as "4821" and a null code as "null". The mobile number comes from
                    // the answer, not from the field.
                    startActivity(new Intent(ForgotPasswordActivity.this, OTPActivity.class)
                            .putExtra("type", "forgot")
                            .putExtra("otp", "" + responseModal.getOtp())
                            .putExtra("mobile", responseModal.getMobile()));
                    // finish removes this screen from the back stack, so going back from
                    // OTPActivity does not return here.
                    finish();
                } else {
                    // Any status other than 200 shows the server's message and keeps the form
                    // open.
                    Common.showToast(getApplicationContext(), responseModal.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseModal> call, Throwable t) {
                // A network failure only hides the dialog and logs the error. No toast is shown.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });
    }
}
