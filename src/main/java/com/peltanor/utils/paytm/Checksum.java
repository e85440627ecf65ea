/*
 * An activity that runs a three-step payment as soon as it is created. It asks the backend for a
 * checksum, hands the order to the gateway, and then asks the backend to verify the gateway's
 * answer. Each step starts the next from its callback, so the only state the steps share is the
 * intent extras read in onCreate. Every backend answer or failure ends in finish(): after opening
 * the paid-books screen on status 200, or otherwise through paymentFailed, which shows a toast
 * first.
 */
package com.peltanor.utils.paytm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.peltanor.R;
import com.peltanor.activity.PremiumBookDownloadActivity;
import com.peltanor.apimodel.GenrateCheckSumModel;
import com.peltanor.apimodel.ResponseModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.utils.Common;
import com.peltanor.utils.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

import gateway.PaymentGateway;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays a book order: gets the order's checksum from the backend, hands the order to the payment
 * gateway and has the backend verify the gateway's answer. A paid order opens the paid books screen;
 * anything else tells the user the payment did not go through. The screen closes either way.
 */
public class Checksum extends AppCompatActivity {
    /**
     * Each is read once from the intent extras. A missing extra stays null and goes into the
     * request maps as null.
     */
    String orderid, custid, amount, bookImage, bookName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderid = getIntent().getStringExtra("orderid");
        custid = getIntent().getStringExtra("custid");
        amount = getIntent().getStringExtra("amount");
        bookImage = getIntent().getStringExtra("book_image");
        bookName = getIntent().getStringExtra("book_name");
        requestChecksum();
    }

    public void requestChecksum() {
        Map<String, String> params = new HashMap<>();
        params.put("orderid", orderid);
        params.put("custid", custid);
        params.put("amount", amount);
        // The spinner covers the call, and both callbacks hide it before they branch.
        CustomProgressDialog.showProgress(this);
        APICommon.getInstance().generateChecksum(params).enqueue(new Callback<GenrateCheckSumModel>() {
            @Override
            public void onResponse(Call<GenrateCheckSumModel> call, Response<GenrateCheckSumModel> response) {
                GenrateCheckSumModel modal = response.body();
                CustomProgressDialog.hideprogressbar();
                // Only a body whose Payt_STATUS is exactly "1" goes on to payment. A null body,
                // which Retrofit returns for non-2xx responses, fails the payment.
                if (modal != null && "1".equals(modal.getPayt_STATUS())) {
                    startPayment(modal.getCHECKSUMHASH());
                } else {
                    paymentFailed();
                }
            }

            @Override
            public void onFailure(Call<GenrateCheckSumModel> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
                paymentFailed();
            }
        });
    }

    /**
     * The gateway expects upper-case keys, unlike the backend's lower-case ones. The checksum is
     * the one the backend just returned for these same three values.
     */
    private void startPayment(String checksumHash) {
        Map<String, String> order = new HashMap<>();
        order.put("ORDER_ID", orderid);
        order.put("CUST_ID", custid);
        order.put("TXN_AMOUNT", amount);
        order.put("CHECKSUMHASH", checksumHash);
        PaymentGateway.startTransaction(order, new PaymentGateway.Callback() {
            @Override
            public void onTransactionResponse(Bundle response) {
                // This is the only place that starts verification, so the gateway's answer bundle
                // is the only source of its status and hash.
                requestVerifyPayment(response);
            }
        });
    }

    public void requestVerifyPayment(Bundle answer) {
        Map<String, String> params = new HashMap<>();
        params.put("orderid", orderid);
        // A key missing from the gateway's answer is sent as an empty string instead of null.
        params.put("CHECKSUMHASH", answer.getString("CHECKSUMHASH", ""));
        params.put("STATUS", answer.getString("STATUS", ""));
        CustomProgressDialog.showProgress(this);
        APICommon.getInstance().verifyPayment(params).enqueue(new Callback<ResponseModal>() {
            @Override
            public void onResponse(Call<ResponseModal> call, Response<ResponseModal> response) {
                ResponseModal modal = response.body();
                CustomProgressDialog.hideprogressbar();
                // The 200 checked here is the body's own status field, not the HTTP code.
                if (modal != null && modal.getStatus() == 200) {
                    Common.showToast(getApplicationContext(), modal.getMessage());
                    startActivity(new Intent(Checksum.this, PremiumBookDownloadActivity.class)
                            .putExtra("book_image", bookImage).putExtra("book_name", bookName));
                    finish();
                } else {
                    paymentFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
                paymentFailed();
            }
        });
    }

    /**
     * Used by every failure path. It shows the failure text and then closes this screen.
     */
    private void paymentFailed() {
        Common.showToast(getApplicationContext(), getString(R.string.books_payment_failed));
        finish();
    }
}
