/*
 * Requests the points once, from onCreate, with the "userid" stored in preferences, and writes the
 * answer's book_point value into tvPoints. The connectivity test uses
 * Common.getConnectivityStatus, and nothing reloads on resume, so the value stays as fetched for
 * the screen's life. A progress dialog is shown before the call and hidden in both callbacks.
 */
package com.peltanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.apimodel.BookPointsModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.Common;
import com.peltanor.utils.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the signed-in user's book points from the backend, as RefrelPointsActivity does for
 * referral points.
 */
public class BookPointsActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_points)
    RegularTextView tvPoints;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookpoints);
        ButterKnife.bind(this);
        // Offline, no request is made and tvPoints keeps the text from its layout.
        if (Common.getConnectivityStatus(this)) {
            requestBookPoints();
        } else {
            Common.showToast(getApplicationContext(), getString(R.string.networkdown));
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Builds a one-entry parameter map and enqueues the call. The answer arrives on the callback,
     * after onCreate has returned.
     */
    public void requestBookPoints() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", Common.getPreferences(this, "userid"));
        CustomProgressDialog.showProgress(this);
        Call<BookPointsModal> call = APICommon.getInstance().requestBookPoints(params);
        call.enqueue(new Callback<BookPointsModal>() {
            @Override
            public void onResponse(Call<BookPointsModal> call, Response<BookPointsModal> response) {
                BookPointsModal responseModal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + response.body());
                // A null body gives a generic error toast and leaves the points untouched.
                if (responseModal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                // Only status 200 updates the points; any other status shows the server's message
                // instead.
                if (responseModal.getStatus() == 200) {
                    tvPoints.setText(responseModal.getBook_point());
                } else {
                    Common.showToast(getApplicationContext(), responseModal.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BookPointsModal> call, Throwable t) {
                // A failed call hides the dialog and is only logged; no toast is shown.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });
    }
}
