/*
 * Shows a single-column list of exclusive items fetched from the server. Once the view exists,
 * setView sets up the shared toolbar and retitles the activity's iv_logo view to Special. It
 * requests the list only when the device is connected, and otherwise shows a networkdown toast.
 * The request runs asynchronously behind a progress dialog that every callback path hides. A
 * status of 200 in the body installs an ExclusiveAdapter on rvExclusive, which ButterKnife binds
 * in onCreateView and releases in onDestroyView.
 */
package com.peltanor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.peltanor.adapter.ExclusiveAdapter;
import com.peltanor.apimodel.ExclusiveModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.utils.Common;
import com.peltanor.utils.CommonToolBar;
import com.peltanor.utils.CustomProgressDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExclusiveFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind and nulled by unbind, so it is valid only while the view exists.
     */
    @BindView(R.id.rv_exclusive)
    RecyclerView rvExclusive;
    Unbinder unbinder;
    View mView;
    Context mContext;
    CommonToolBar commonToolBar;
    ArrayList<ExclusiveModal.ExclusiveBean> mList;
    ExclusiveAdapter exclusiveAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires a non-null container, since its context is read before inflation.
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_exclusive, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for every new view, so each return to this screen with a fresh view requests the
        // list again.
        setView();
    }

    private void setView() {
        commonToolBar = new CommonToolBar(getActivity(), this);
        commonToolBar.setToolBar(R.drawable.menu, R.id.iv_logo, R.drawable.notification, R.drawable.ic_search, true);
        // iv_logo is looked up in the host activity's layout, not this fragment's view, so the
        // activity must provide it.
        TextView tv = getActivity().findViewById(R.id.iv_logo);
        tv.setText("Special");
        if (Common.getConnectivityStatus(getActivity())) {
            requestExclusive();
        } else {
            Common.showToast(getActivity(), getString(R.string.networkdown));
        }
    }

    public void requestExclusive() {
        // Shown before the call is enqueued and hidden first thing in both callbacks.
        CustomProgressDialog.showProgress(getActivity());
        Call<ExclusiveModal> call = APICommon.getInstance().apiExclusive();
        // Retrofit delivers these callbacks on the Android main thread, so the list can be
        // attached directly.
        call.enqueue(new Callback<ExclusiveModal>() {
            @Override
            public void onResponse(Call<ExclusiveModal> call, Response<ExclusiveModal> response) {
                // The body is null on a non-2xx HTTP response, which shows an error toast.
                ExclusiveModal apiResponse = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + response.body());
                if (apiResponse == null) {
                    Common.showToast(getActivity(), getString(R.string.somethingwrong));
                    return;
                }
                // Compares the status field in the body, not the HTTP code; other values show the
                // server's message.
                if (apiResponse.getStatus() == 200) {
                    // The list is installed once without iterating, so an empty exclusive list
                    // still gets an adapter and simply shows zero rows.
                    mList = new ArrayList<>();
                    mList = apiResponse.getExclusive();
                    try {
                        exclusiveAdapter = new ExclusiveAdapter(getActivity(), mList);
                        // A vertical, non-reversed layout shows the items as one scrolling column,
                        // top to bottom.
                        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        rvExclusive.setLayoutManager(llm);
                        rvExclusive.setAdapter(exclusiveAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Common.showToast(getActivity(), apiResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ExclusiveModal> call, Throwable t) {
                // Transport failures only hide the dialog and log; the user sees no message.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvExclusive once the view is destroyed; unbinding twice throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
