/*
 * Shows the videos list and opens a tapped video. onCreateView inflates fragment_videos and binds
 * rvVideos, and onViewCreated sets the toolbar and title and, when a network is up, starts
 * requestVideos. On a body status of 200, the callback builds a YoutubeVideoAdapter whose click
 * listener starts PlayVideoActivity with the tapped video's url. onDestroyView unbinds, which sets
 * rvVideos back to null.
 */
package com.peltanor.fragment;

import android.content.Intent;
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
import com.peltanor.activity.PlayVideoActivity;
import com.peltanor.adapter.YoutubeVideoAdapter;
import com.peltanor.apimodel.VideosModal;
import com.peltanor.apimodel.YoutubeDataModel;
import com.peltanor.interfaces.OnItemClickListener;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.utils.Common;
import com.peltanor.utils.CommonToolBar;
import com.peltanor.utils.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the videos in a vertical list, loaded each time the view is created; a tap plays the video
 * in PlayVideoActivity.
 */
public class VideosFragment extends Fragment {

    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    /**
     * Set in onCreateView and used once in onDestroyView; each new view gets its own binding.
     */
    Unbinder unbinder;
    CommonToolBar commonToolBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_videos, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonToolBar = new CommonToolBar(getActivity(), this);
        commonToolBar.setToolBar(R.drawable.menu, R.id.iv_logo, R.drawable.notification, R.drawable.ic_search, true);
        // Found through the activity, not this fragment's view, so the shared title view shows
        // "Videos" while this fragment is up.
        TextView tv = getActivity().findViewById(R.id.iv_logo);
        tv.setText("Videos");
        // Offline, the request is skipped and only a toast appears; nothing retries until the view
        // is created again.
        if (Common.getConnectivityStatus(getActivity())) {
            requestVideos();
        } else {
            Common.showToast(getActivity(), getString(R.string.networkdown));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void requestVideos() {
        // Hidden again in both onResponse and onFailure, so the dialog never outlives the call.
        CustomProgressDialog.showProgress(getActivity());
        Call<VideosModal> call = APICommon.getInstance().requestVideos();
        call.enqueue(new Callback<VideosModal>() {
            @Override
            public void onResponse(Call<VideosModal> call, Response<VideosModal> response) {
                // Null for a non-2xx HTTP answer or an empty body; the null check turns both into
                // the somethingwrong toast.
                VideosModal apiResponse = response.body();
                CustomProgressDialog.hideprogressbar();
                // VideosModal has no toString override, so this logs the class name and hash, or
                // null.
                Log.e("API RESPONSE", "" + response.body());
                if (apiResponse == null) {
                    Common.showToast(getActivity(), getString(R.string.somethingwrong));
                    return;
                }
                // Success is the body's status field equal to 200; any other value shows the
                // server's message instead.
                if (apiResponse.getStatus() == 200) {
                    // After onDestroyView, rvVideos is null, so a late answer throws here and the
                    // exception is only printed.
                    try {
                        rvVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvVideos.setAdapter(new YoutubeVideoAdapter(getActivity(), apiResponse.getVideos(), new OnItemClickListener() {
                            @Override
                            public void onItemClick(YoutubeDataModel item) {
                                // The url travels under the extra key passurl, so the receiving
                                // activity has to read it back with that same string.
                                startActivity(new Intent(getActivity(), PlayVideoActivity.class).putExtra("passurl", item.getUrl()));
                            }
                        }));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Common.showToast(getActivity(), apiResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<VideosModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                // A failed call only clears the dialog and logs; the user sees no message and the
                // list stays empty.
                Log.e("", t.toString());
            }
        });
    }
}
