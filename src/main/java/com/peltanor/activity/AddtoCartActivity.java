/*
 * Loads the cart for the user id stored in preferences and lists its books in a vertical
 * RecyclerView through AddCartAdapter. onCreate only sets the layout and binds the views. The
 * request is made from onResume, so it runs when the screen is first shown and again after
 * RemoveCartActivity returns. A progress dialog is shown before each call and hidden in both
 * callbacks.
 */
package com.peltanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.adapter.AddCartAdapter;
import com.peltanor.apimodel.CartDetailModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.serviceApi.CheckConnection;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.Common;
import com.peltanor.utils.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's cart; "Remove" opens RemoveCartActivity, and the cart is loaded again each
 * time this screen comes back.
 */
public class AddtoCartActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_remove)
    RegularTextView tvRemove;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtocart);
        ButterKnife.bind(this);
        // The layout manager is set once here, before any adapter exists, because the adapter is
        // only attached when the cart answer arrives.
        rvCart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a network no request is made, and the list keeps whatever adapter it already
        // had, or none on the first show.
        if (CheckConnection.isNetworkAvailable(this)) {
            requestGetCartDetail();
        } else {
            Common.showToast(getApplicationContext(), getString(R.string.networkdown));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_remove:
                startActivity(new Intent(this, RemoveCartActivity.class));
                break;
        }
    }

    /**
     * Sends the stored "userid". A 200 status replaces the adapter with a new one built from the
     * returned books, so a reload after a removal redraws the whole list. Any other status shows
     * the server's message.
     */
    public void requestGetCartDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", Common.getPreferences(this, "userid"));
        CustomProgressDialog.showProgress(this);
        APICommon.getInstance().cartDetailRequest(params).enqueue(new Callback<CartDetailModal>() {
            @Override
            public void onResponse(Call<CartDetailModal> call, Response<CartDetailModal> response) {
                CartDetailModal responseModal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + response.body());
                // A null body, such as from an HTTP error status, gives a generic error toast and
                // leaves the list unchanged.
                if (responseModal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                if (responseModal.getStatus() == 200) {
                    rvCart.setAdapter(new AddCartAdapter(AddtoCartActivity.this, responseModal.getBooks()));
                } else {
                    Common.showToast(AddtoCartActivity.this, responseModal.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CartDetailModal> call, Throwable t) {
                // On a transport failure the dialog is hidden and the error is only logged, so the
                // user sees no toast.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });
    }
}
