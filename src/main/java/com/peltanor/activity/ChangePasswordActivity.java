/*
 * Sets a new password. The password and its confirmation are checked, then sent for the user in
 * the extra "user_id" (the forgotten-password path, from OTPActivity) or else for the stored user
 * (from ProfileActivity). On success it shows the answer's message and closes.
 */
package com.peltanor.activity;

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
 * Keeps no state beyond its bound views. The user id is read from the intent, and the password
 * from the field, only when the request is built.
 */
public class ChangePasswordActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_password)
    RegularEditText etPassword;
    @BindView(R.id.et_cpass)
    RegularEditText etCpass;
    @BindView(R.id.tv_submit)
    BoldTextView tvSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                // Validation runs before the connectivity check, so an invalid form shows its own
                // toast even offline.
                if (checkValidation()) {
                    if (CheckConnection.isNetworkAvailable(this)) {
                        requestChangePassword();
                    } else {
                        Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when both fields are non-blank and equal after trimming. For example, "abc
     * " and "abc" pass, while "abc" and "abd" fail with the mismatch toast. A blank field in
     * either box shows the enter-password toast first.
     */
    private boolean checkValidation() {
        if (etPassword.getText().toString().trim().isEmpty() || etCpass.getText().toString().trim().isEmpty()) {
            Common.showToast(getApplicationContext(), getString(R.string.enterpass));
            return false;
        } else if (!etCpass.getText().toString().trim().equals(etPassword.getText().toString().trim())) {
            Common.showToast(getApplicationContext(), getString(R.string.passmismatch));
            return false;
        }
        return true;
    }

    public void requestChangePassword() {
        // getStringExtra returns null when the extra is absent, and that null selects the stored
        // user id below.
        String userId = getIntent().getStringExtra("user_id");
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", userId != null ? userId : Common.getPreferences(this, "userid"));
        // The trimmed password is sent, the same form that checkValidation compared, so leading
        // and trailing spaces never reach the server.
        params.put("password", etPassword.getText().toString().trim());

        // The dialog shown here is hidden in both callbacks.
        CustomProgressDialog.showProgress(this);
        APICommon.getInstance().changePasswordRequest(params).enqueue(new Callback<ResponseModal>() {
            @Override
            public void onResponse(Call<ResponseModal> call, Response<ResponseModal> response) {
                ResponseModal responseModal = response.body();
                CustomProgressDialog.hideprogressbar();
                // A null body gives a generic error toast, and the screen stays open.
                if (responseModal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                // The server's message is shown for every parsed answer. Only status 200 closes
                // the screen, so any other status leaves the fields filled for another try.
                Common.showToast(getApplicationContext(), responseModal.getMessage());
                if (responseModal.getStatus() == 200) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseModal> call, Throwable t) {
                // On a failed call the dialog is hidden and the error is only logged; the screen
                // stays open.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });
    }
}
