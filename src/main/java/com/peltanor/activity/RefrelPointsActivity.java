/*
 * Shows the signed-in user's referral points. On creation it checks connectivity, then posts the
 * stored user id to the referral endpoint and writes the returned point value into a text view. A
 * progress dialog covers the request and is hidden on every response and failure path. The back
 * icon just triggers normal back navigation.
 */
package com.peltanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.apimodel.RefrelModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.Common;
import com.peltanor.utils.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefrelPointsActivity extends AppCompatActivity {
@BindView(R.id.iv_back)
ImageView ivBack;
@BindView(R.id.toolbar)
Toolbar toolbar;
@BindView(R.id.tv_points)
RegularTextView tvPoints;

    @Override
         protected void onCreate(@Nullable Bundle savedInstanceState) {
                 super.onCreate(savedInstanceState);
                 setContentView(R.layout.activity_refrelpoints);
                 ButterKnife.bind(this);
            // Without a connection no request is made, and the points view keeps whatever the
            // layout gives it.
            if(Common.getConnectivityStatus(RefrelPointsActivity.this))
            requestRefrelPoints();
                       else
            Common.showToast(getApplicationContext(), "Please check your internet connection.");
             }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    public void requestRefrelPoints() {
        Map<String, String> params = new HashMap<>();
        // The user id is read from the preferences that the sign-in screen writes after a
        // successful login.
        params.put("userid",Common.getPreferences(RefrelPointsActivity.this,"userid"));

        CustomProgressDialog.showProgress(RefrelPointsActivity.this);
        Call<RefrelModal>call= APICommon.getInstance().requestRefrel(params);
        call.enqueue(new Callback<RefrelModal>() {
            @Override
            public void onResponse(Call<RefrelModal> call, Response<RefrelModal> response) {
               // Retrofit gives a null body for non-2xx HTTP responses or an empty payload, so the
               // null check below answers both with a generic message.
               RefrelModal responseModal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", String.valueOf(response.body()) + "");

                if (responseModal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                // The payload carries its own status code. Only 200 counts as success, and any
                // other value shows the server's message instead.
                if (responseModal.getStatus()==200){
               tvPoints.setText(responseModal.getRefer_point());

                }else {
                    Common.showToast(getApplicationContext(), responseModal.getMessage());
                }

            }
            @Override
            public void onFailure(Call<RefrelModal> call, Throwable t) {
                // Transport or parsing failures only dismiss the dialog and log, so the user sees
                // no toast.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());

            }
        });
    }


}
