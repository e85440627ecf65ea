/*
 * Shows the stories list. onCreateView inflates fragment_story and binds rvStory, and
 * onViewCreated sets the toolbar and title and, if a network is up, starts requestStories. The
 * request runs asynchronously; its callback hides the progress dialog and, on a body status of
 * 200, gives the stories to a new StoryAdapter. onDestroyView unbinds, which sets rvStory back to
 * null.
 */
package com.peltanor.fragment;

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
import com.peltanor.adapter.StoryAdapter;
import com.peltanor.apimodel.StoriesModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.utils.Common;
import com.peltanor.utils.CommonToolBar;
import com.peltanor.utils.CustomProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the stories in a vertical list, loaded each time the view is created.
 */
public class StoryFragment extends Fragment {

    @BindView(R.id.rv_story)
    RecyclerView rvStory;
    Unbinder unbinder;
    CommonToolBar commonToolBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_story, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonToolBar = new CommonToolBar(getActivity(), this);
        commonToolBar.setToolBar(R.drawable.menu, R.id.iv_logo, R.drawable.notification, R.drawable.ic_search, true);
        // Looked up in the activity's hierarchy, not in this fragment's view, so the title is
        // written into a view the activity owns.
        TextView tv = getActivity().findViewById(R.id.iv_logo);
        tv.setText("Stories");
        // When offline, no request is made and only a toast is shown; the list stays empty until
        // the view is created again.
        if (Common.getConnectivityStatus(getActivity())) {
            requestStories();
        } else {
            Common.showToast(getActivity(), getString(R.string.networkdown));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void requestStories() {
        // Both onResponse and onFailure hide this dialog, so every finished call clears it.
        CustomProgressDialog.showProgress(getActivity());
        Call<StoriesModal> call = APICommon.getInstance().requestStories();
        call.enqueue(new Callback<StoriesModal>() {
            @Override
            public void onResponse(Call<StoriesModal> call, Response<StoriesModal> response) {
                // Retrofit gives a null body for a non-2xx HTTP answer or an empty body; the check
                // below turns either case into the somethingwrong toast.
                StoriesModal apiResponse = response.body();
                CustomProgressDialog.hideprogressbar();
                // StoriesModal has no toString override, so this logs only the class name and
                // hash, or null.
                Log.e("API RESPONSE", "" + response.body());
                if (apiResponse == null) {
                    Common.showToast(getActivity(), getString(R.string.somethingwrong));
                    return;
                }
                // The body's own status field decides success, not the HTTP code; any other value
                // shows the server's message.
                if (apiResponse.getStatus() == 200) {
                    // If the view was destroyed before the answer came, rvStory is null after
                    // unbind, and the resulting exception is caught and printed here.
                    try {
                        rvStory.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvStory.setAdapter(new StoryAdapter(getActivity(), apiResponse.getStories()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Common.showToast(getActivity(), apiResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<StoriesModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });
    }
}
