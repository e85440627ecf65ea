/*
 * Shows a single-column gallery list fetched from the server. Once the view exists, setView sets
 * up the shared toolbar and retitles the activity's iv_logo view to Gallery. It calls
 * requestGallery only when the device is connected, and otherwise shows a networkdown toast. The
 * request runs asynchronously behind a progress dialog that every callback path hides. A status of
 * 200 in the body installs a GalleyAdapter on rvGallery, which ButterKnife binds in onCreateView
 * and releases in onDestroyView.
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
import com.peltanor.adapter.GalleyAdapter;
import com.peltanor.apimodel.GalleryModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.utils.Common;
import com.peltanor.utils.CommonToolBar;
import com.peltanor.utils.CustomProgressDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind and nulled by unbind, so it is valid only while the view exists.
     */
    @BindView(R.id.rv_gallery)
    RecyclerView rvGallery;
    Unbinder unbinder;
    View mView;
    Context mContext;
    CommonToolBar commonToolBar;
    ArrayList<GalleryModal.GalleryBean> mList;
    GalleyAdapter galleryAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires a non-null container, since its context is read before inflation.
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_galley, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for every new view, so recreating the view fetches the gallery again.
        setView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvGallery after the view is destroyed; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void setView() {
        commonToolBar = new CommonToolBar(getActivity(), this);
        commonToolBar.setToolBar(R.drawable.menu, R.id.iv_logo, R.drawable.notification, R.drawable.ic_search, true);
        // iv_logo is found in the host activity's layout, not in this fragment's view, so the
        // activity must supply it.
        TextView tv = getActivity().findViewById(R.id.iv_logo);
        tv.setText("Gallery");
        if (Common.getConnectivityStatus(getActivity())) {
            requestGallery();
        } else {
            Common.showToast(getActivity(), getString(R.string.networkdown));
        }
    }


    public void requestGallery() {
        // Shown before the call is enqueued and hidden at the top of both callbacks.
        CustomProgressDialog.showProgress(getActivity());
        Call<GalleryModal> call = APICommon.getInstance().getGalleryList();
        // Retrofit on Android delivers these callbacks on the main thread, so views can be updated
        // here.
        call.enqueue(new Callback<GalleryModal>() {
            @Override
            public void onResponse(Call<GalleryModal> call, Response<GalleryModal> response) {
                // The body is null on a non-2xx HTTP response, which shows an error toast.
                GalleryModal apiResponse = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + response.body());
                if (apiResponse == null) {
                    Common.showToast(getActivity(), getString(R.string.somethingwrong));
                    return;
                }
                // Checks the status field inside the body, not the HTTP code; any other value
                // shows the server's message.
                if (apiResponse.getStatus() == 200) {
                    // For four gallery entries the body runs four times, each pass attaching an
                    // adapter over the whole list, so the last pass decides what is shown; an
                    // empty list skips it and leaves no adapter.
                    for (int i = 0; i < apiResponse.getGallery().size(); i++) {
                        mList = new ArrayList<>();
                        mList = apiResponse.getGallery();
                        try {
                            galleryAdapter = new GalleyAdapter(getActivity(), mList);
                            // A vertical, non-reversed layout lists the entries in one column, top
                            // to bottom.
                            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            rvGallery.setLayoutManager(llm);
                            rvGallery.setAdapter(galleryAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Common.showToast(getActivity(), apiResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<GalleryModal> call, Throwable t) {
                // Transport failures only hide the dialog and log; no toast is shown to the user.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });

    }
}
