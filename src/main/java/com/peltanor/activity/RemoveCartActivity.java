/*
 * Lets the user pick one book from their cart and remove it. On creation it fetches the cart for
 * the stored user id and fills a vertical list. The adapter's click callback records the chosen
 * row's index and book id in the position and bookID fields, and the submit action later sends
 * that id to the remove endpoint. After a successful removal the row is dropped from the shared
 * list, the adapter is refreshed and the screen closes. Each request shows a progress dialog that
 * is hidden on both response and failure.
 */
package com.peltanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.adapter.RemoveCartAdapter;
import com.peltanor.apimodel.CartDetailModal;
import com.peltanor.apimodel.ResponseModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.serviceApi.CheckConnection;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.Common;
import com.peltanor.utils.CustomProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveCartActivity extends AppCompatActivity {
@BindView(R.id.rv_cart)
RecyclerView rvCart;
@BindView(R.id.iv_menu)
ImageView ivMenu;
@BindView(R.id.iv_title)
RegularTextView ivTitle;
@BindView(R.id.toolbar)
Toolbar toolbar;
@BindView(R.id.tv_submit)
RegularTextView tvSubmit;
    /**
     * Created only after the cart loads with status 200, and null before that.
     */
    RemoveCartAdapter removeCartAdapter;
    /**
     * Holds the server's book list. The adapter and the remove callback share this same instance,
     * so removing from it changes what the adapter shows.
     */
    ArrayList<CartDetailModal.BooksBean> mList;
    String getBookID = "";
    /**
     * Index of the selected row, or -1 when nothing is selected. The adapter callback keeps it in
     * step with bookID.
     */
    int position = -1;
    /**
     * Book id sent on submit. It stays empty until a row is chosen and goes back to empty when the
     * adapter reports -1.
     */
    String bookID = "";

    @Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_removecart);
        ButterKnife.bind(this);
        // When offline, no cart request is made and the list is never filled.
        if (CheckConnection.isNetworkAvailable(this)) {
            requestGetCartDetail();
        } else {
            Common.showToast(getApplicationContext(), getString(R.string.networkdown));
        }
        }


    @OnClick({R.id.iv_menu, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;
            case R.id.tv_submit:
                // Submit sends whatever bookID currently holds, which is an empty string when no
                // row has been picked.
                if (CheckConnection.isNetworkAvailable(this)) {
                    requestRemoveCartDetail();
                } else {
                    Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                }
                break;
        }
    }

    public void requestGetCartDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", Common.getPreferences(this, "userid"));
        CustomProgressDialog.showProgress(this);
        Call<CartDetailModal> call = APICommon.getInstance().cartDetailRequest(params);
        call.enqueue(new Callback<CartDetailModal>() {
            @Override
            public void onResponse(Call<CartDetailModal> call, Response<CartDetailModal> response) {
                CartDetailModal responseModal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", String.valueOf(response.body()) + "");

                if (responseModal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                // Only status 200 builds the list, and the server's success message is shown to
                // the user as well.
                if (responseModal.getStatus() == 200) {
                    Common.showToast(getApplicationContext(), responseModal.getMessage());
                    mList = new ArrayList<>();
                    mList = responseModal.getBooks();

                    removeCartAdapter = new RemoveCartAdapter(RemoveCartActivity.this, mList, new RemoveCartAdapter.GetClick() {
                        @Override
                        public void onItemclick(int position) {
                            // The adapter passes -1 to signal deselection, which clears bookID.
                            // Any other value is a row index: for example, 2 stores index 2 and
                            // the id of mList.get(2).
                            if (position == -1) {
                                RemoveCartActivity.this.position = position;
                                bookID = "";
                            } else {
                                RemoveCartActivity.this.position = position;
                                Log.e("globalpos", "" + RemoveCartActivity.this.position);
                                Log.e("localpos", "" + position);
                                // The id is looked up by index in the same list the adapter was
                                // given, so the index must follow that list's order.
                                bookID = String.valueOf(mList.get(RemoveCartActivity.this.position).getBookid());
                                Log.e("dek", bookID);

                            }

                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RemoveCartActivity.this, LinearLayoutManager.VERTICAL, false);
                    rvCart.setLayoutManager(linearLayoutManager);
                    rvCart.setAdapter(removeCartAdapter);

                    for (int i = 0; i < responseModal.getBooks().size(); i++) {
                        getBookID = responseModal.getBooks().get(i).getBookid();
                    }
                } else {
                    Common.showToast(RemoveCartActivity.this, responseModal.getMessage());
                }

            }

            @Override
            public void onFailure(Call<CartDetailModal> call, Throwable t) {
                // Transport failures only dismiss the dialog and log, so nothing is shown to the
                // user.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());

            }
        });
    }

    public void requestRemoveCartDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", Common.getPreferences(this, "userid"));
        // The server identifies the book to remove by this id together with the stored user id.
        params.put("bookid", bookID);
        Log.e("boodtg4646etkid", bookID);
        CustomProgressDialog.showProgress(this);
        Call<ResponseModal> call = APICommon.getInstance().requestRemoveCart(params);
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
                    Common.showToast(getApplicationContext(), responseModal.getMessage());
                    // Removes by the saved index, so the adapter, which shares mList, loses the
                    // same row.
                    mList.remove(position);
                    removeCartAdapter.notifyDataSetChanged();
                    // Closing right after the refresh returns the user to the previous screen.
                    onBackPressed();
                } else {
                    Common.showToast(RemoveCartActivity.this, responseModal.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());

            }
        });
    }
}
