/*
 * Shows a two-column grid of free books fetched from the server. Once the view exists, setView
 * sets up the shared toolbar and retitles the activity's iv_logo view to Free Books. It calls
 * requestFreeBooks only when the device is connected, and otherwise shows a networkdown toast. The
 * request runs asynchronously behind a progress dialog that every callback path hides. A status of
 * 200 in the body installs a FreeBookAdapter on rvFreebook, which ButterKnife binds in
 * onCreateView and releases in onDestroyView.
 */
package com.peltanor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltanor.R;
import com.peltanor.adapter.FreeBookAdapter;
import com.peltanor.apimodel.FreeBookListingModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.utils.Common;
import com.peltanor.utils.CommonToolBar;
import com.peltanor.utils.CustomProgressDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeBooksFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind and set to null by unbind, so it is valid only between
     * onCreateView and onDestroyView.
     */
    @BindView(R.id.rv_freebook)
    RecyclerView rvFreebook;
    Unbinder unbinder;
    View mView;
    Context mContext;
    CommonToolBar commonToolBar;
    ArrayList<FreeBookListingModal.BooksBean> arrayList;
    FreeBookAdapter fAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires a non-null container, since its context is read before inflation.
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_freebooks, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for every new view, so the books are fetched again whenever the view is recreated.
        setView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvFreebook after the view is destroyed; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void setView() {
        commonToolBar = new CommonToolBar(getActivity(), this);
        commonToolBar.setToolBar(R.drawable.menu, R.id.iv_logo, R.drawable.notification, R.drawable.ic_search, true);
        // Looks up iv_logo in the host activity rather than this fragment's view, so the activity
        // must contain that TextView.
        TextView tv = getActivity().findViewById(R.id.iv_logo);
        tv.setText("Free Books");
        if (Common.getConnectivityStatus(getActivity())) {
            requestFreeBooks();
        } else {
            Common.showToast(getActivity(), getString(R.string.networkdown));
        }
    }

    public void requestFreeBooks() {
        // Shown before the call is enqueued; each callback path hides it, including null bodies
        // and failures.
        CustomProgressDialog.showProgress(getActivity());
        Call<FreeBookListingModal> call = APICommon.getInstance().getFreeBooks();
        // Retrofit on Android runs the request off the main thread and calls back on it, so views
        // can be updated in the callbacks.
        call.enqueue(new Callback<FreeBookListingModal>() {
            @Override
            public void onResponse(Call<FreeBookListingModal> call, Response<FreeBookListingModal> response) {
                // The body is null on a non-2xx HTTP response, which shows an error toast.
                FreeBookListingModal apiResponse = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + response.body());
                if (apiResponse == null) {
                    Common.showToast(getActivity(), getString(R.string.somethingwrong));
                    return;
                }
                // Checks the status field in the body, not the HTTP code; any other value shows
                // the server's message.
                if (apiResponse.getStatus() == 200) {
                    // For two books the body runs twice, each time attaching an adapter over the
                    // full list, so the last pass decides what is shown; an empty list skips the
                    // body and leaves no adapter.
                    for (int i = 0; i < apiResponse.getBooks().size(); i++) {
                        arrayList = new ArrayList<>();
                        arrayList = apiResponse.getBooks();
                        try {
                            fAdapter = new FreeBookAdapter(getActivity(), arrayList);
                            // A span count of 2 gives a two-column grid.
                            GridLayoutManager llm = new GridLayoutManager(getActivity(), 2);
                            rvFreebook.setLayoutManager(llm);
                            rvFreebook.setAdapter(fAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Common.showToast(getActivity(), apiResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<FreeBookListingModal> call, Throwable t) {
                // Only hides the dialog and logs the throwable; no toast tells the user the
                // request failed.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });

    }
}
