/*
 * Shows prize schemes as a two-column grid with a heading and an info dialog, loaded through two
 * chained Retrofit calls. setView sets the activity toolbar title and, when a connection is
 * reported, requests the scheme list. A 200 status there fills the grid and then requests the
 * heading text. The heading call sets tvMaintitle and keeps the description in titleDesc, which
 * the info button shows in a dialog. Both callbacks return early once the view is gone, and show a
 * toast for a null body or a non-200 status.
 */
package com.peltanor.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peltanor.R;
import com.peltanor.adapter.PrizeSchmeAdapter;
import com.peltanor.apimodel.PrizeSchemeModal;
import com.peltanor.apimodel.PrizeTitleSchemeModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.Common;
import com.peltanor.utils.CommonToolBar;
import com.peltanor.utils.CustomProgressDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrizeSchemeFragment extends Fragment {
    Context mContext;
    View mView;
    Unbinder unbinder;
    @BindView(R.id.rv_prizescheme)
    RecyclerView rvPrizescheme;

    CommonToolBar commonToolBar;

    /**
     * Schemes from the last successful list response.
     */
    ArrayList<PrizeSchemeModal.PrizeschemelistBean> mList;
    PrizeSchmeAdapter prizeSchmeAdapter;

    @BindView(R.id.tv_maintitle)
    RegularTextView tvMaintitle;
    ArrayList<PrizeTitleSchemeModal.FrontTextBean> titleList;
    /**
     * HTML text for the info dialog; it starts empty and is overwritten by each heading response.
     */
    private String titleDesc = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_prizescheme, container, false);
        // Bound here so tvMaintitle and rvPrizescheme exist before setView starts the request.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setView();
    }

    private void setView() {
        commonToolBar = new CommonToolBar(getActivity(), this);
        commonToolBar.setToolBar(R.drawable.menu, R.id.iv_logo,
                R.drawable.notification, R.drawable.ic_search, true);
        TextView tvTitle = getActivity().findViewById(R.id.iv_logo);
        tvTitle.setText("Prize Schemes");

        if (Common.getConnectivityStatus(getActivity())) {
            requestPrizeScheme();
        } else {
            Common.showToast(getActivity(), getString(R.string.networkdown));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void requestPrizeScheme() {
        // Shown here and hidden on both outcomes of this call; the heading call then shows its own
        // dialog.
        CustomProgressDialog.showProgress(getActivity());
        Call<PrizeSchemeModal> prizemodel = APICommon.getInstance().requestPrizeScheme();
        prizemodel.enqueue(new Callback<PrizeSchemeModal>() {
            @Override
            public void onResponse(Call<PrizeSchemeModal> call, Response<PrizeSchemeModal> response) {
                PrizeSchemeModal model_ = response.body();
                // Hidden before the view check, so the dialog closes even when the result is
                // dropped.
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", ""+String.valueOf(response.body()));
                // After the user has left the tab the views are unbound, so there is nothing to fill.
                if (getView() == null) {
                    return;
                }
                if (model_ == null) {
                    Common.showToast(getActivity(), getString(R.string.somethingwrong));
                    return;
                }
                // Success means the body's status field is 200; otherwise the server message is
                // shown.
                if (model_.getStatus() == 200) {
                    // The adapter and grid are set once per entry, each time with the whole list,
                    // and the heading request is sent from inside this loop. So a list of 3
                    // schemes sends 3 heading requests, and an empty list sends none and leaves
                    // the grid without an adapter.
                    for (int position = 0; position < model_.getPrizeschemelist().size(); position++) {
                        mList = new ArrayList<>();
                        mList = model_.getPrizeschemelist();

                        try {
                            prizeSchmeAdapter = new PrizeSchmeAdapter(getActivity(), mList);
                            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                            rvPrizescheme.setLayoutManager(mLayoutManager);
                            rvPrizescheme.setAdapter(prizeSchmeAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The connection is checked again before the follow-up request, and this
                        // branch uses a fixed message instead of the string resource.
                        if (Common.getConnectivityStatus(getActivity())) {
                            requestMainTitle();
                        } else {
                            Common.showToast(getActivity().getApplicationContext(), "Please check your internet connection.");
                        }
                    }
                } else {
                    Common.showToast(getActivity(), model_.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PrizeSchemeModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });

    }
    public void requestMainTitle() {
        CustomProgressDialog.showProgress(getActivity());
        Call<PrizeTitleSchemeModal> maintitlemodel = APICommon.getInstance().requestPrizeTitleRequest();
        maintitlemodel.enqueue(new Callback<PrizeTitleSchemeModal>() {
            @Override
            public void onResponse(Call<PrizeTitleSchemeModal> call, Response<PrizeTitleSchemeModal> response) {
                PrizeTitleSchemeModal model_ = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", ""+String.valueOf(response.body()));
                // After the user has left the tab the views are unbound, so there is nothing to fill.
                if (getView() == null) {
                    return;
                }
                if (model_ == null) {
                    Common.showToast(getActivity(), getString(R.string.somethingwrong));
                    return;
                }
                if (model_.getStatus() == 200) {
                    // Each entry overwrites the heading and the description, so with several
                    // entries the last one stays; an empty list leaves both as they were.
                    for (int position = 0; position < model_.getFront_text().size(); position++) {
                        // Html.fromHtml turns the tags in the title into styled text for the view.
                        tvMaintitle.setText(Html.fromHtml(model_.getFront_text().get(position).getTitle()));
                        titleDesc = model_.getFront_text().get(position).getDescription();
                    }
                } else {
                    Common.showToast(getActivity(), model_.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PrizeTitleSchemeModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });

    }
    /**
     * ButterKnife binds this to the iv_info view of the fragment layout.
     */
    @OnClick(R.id.iv_info)
    public void onViewClicked() {
        showDescriptionDialog();
    }
    /**
     * Opens the description dialog; titleDesc is empty until the title request has succeeded, so a
     * tap before that opens the dialog empty.
     */
    private void showDescriptionDialog() {
        final Dialog descriptionDialog = new Dialog(getActivity());
        descriptionDialog.setContentView(R.layout.dialog_prizescheme);
        // Applied to the dialog's window so it spans the screen width and grows only as tall as
        // its content.
        descriptionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RegularTextView tvDesc = descriptionDialog.findViewById(R.id.tv_desc);
        ImageView ivClose = descriptionDialog.findViewById(R.id.iv_close);

        // Rendered as HTML, like the heading.
        tvDesc.setText(Html.fromHtml(titleDesc));

        // Dismisses this dialog instance; a new Dialog is built on every tap of the info icon.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                descriptionDialog.dismiss();
            }
        });
        descriptionDialog.show();
    }
}
