/*
 * Shows the home screen: a banner ViewPager that advances on its own and a two-column grid of
 * price entries, each filled by its own Retrofit call. onCreateView inflates the layout and binds
 * the views. onViewCreated then sets the shared toolbar title and fires both requests, but only
 * when a connection is reported. The banner callback builds the pager adapter and starts a Timer
 * whose task posts each page change back to the pager, while the prev and next arrows move it by
 * hand. The timer is cancelled on view destruction, on fragment destruction and on a failed banner
 * call, so the rotation stops with the view.
 */
package com.peltanor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peltanor.R;
import com.peltanor.adapter.HomeAdapter;
import com.peltanor.adapter.MyCustomPagerAdapter;
import com.peltanor.apimodel.HomePriceModal;
import com.peltanor.apimodel.HomeSliderModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.utils.Common;
import com.peltanor.utils.CommonToolBar;
import com.peltanor.utils.CustomProgressDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    CommonToolBar commonToolBar;
    Context mContext;
    /**
     * Grid data from the price response, replaced on each successful price call.
     */
    ArrayList<HomePriceModal.HomelistBean> mList;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    View mView;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls the bound
     * view fields.
     */
    Unbinder unbinder;
    HomeAdapter homeAdapter;
    /**
     * Slides from the last successful banner response; the timer task reads its size on each tick
     * to wrap the page index.
     */
    ArrayList<HomeSliderModal.SliderBean> sliderList;
    MyCustomPagerAdapter myCustomPagerAdapter;
    /**
     * Created only after a successful banner response, so it stays null if that call never
     * succeeds; every cancel site checks for null.
     */
    Timer timer;
    @BindView(R.id.mPager)
    ViewPager mPager;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.welcome_indicator)
    CircleIndicator welcomeIndicator;
    @BindView(R.id.rl_top)
    FrameLayout rlTop;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen here, before onViewCreated, because setView and both callbacks use
        // the bound views.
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
        // The toolbar belongs to the host activity, so the title view is looked up on the activity
        // and not on mView.
        TextView tvTitle=getActivity().findViewById(R.id.iv_logo);
        tvTitle.setText("My Dream");

        // Both requests run side by side, and each shows and hides the progress dialog on its own;
        // without a connection neither is sent and only a toast appears.
        if (Common.getConnectivityStatus(getActivity())) {
            requestHomeBanner();
            requestHomePrice();
        } else {
            Common.showToast(getActivity(), getString(R.string.networkdown));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops the slide timer with the view, because unbind has just set mPager to null and a
        // later tick would call post on it.
        if (timer != null) {
            timer.cancel();
        }
    }

    //Home Slider
    public void requestHomeBanner() {
        CustomProgressDialog.showProgress(getActivity());
        Call<HomeSliderModal> slidermodel = APICommon.getInstance().requestHomeSlider();
        slidermodel.enqueue(new Callback<HomeSliderModal>() {
            @Override
            public void onResponse(Call<HomeSliderModal> call, Response<HomeSliderModal> response) {
                // Retrofit delivers this callback on the main thread, so the views can be touched
                // directly; body() is null for non-2xx replies as well as for empty bodies.
                HomeSliderModal sliderModel_ = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", ""+String.valueOf(response.body()));

                if (sliderModel_ == null) {
                    Common.showToast(getActivity(), getString(R.string.somethingwrong));
                    return;
                }
                // The status field in the body, not the HTTP code, decides success; any other
                // value shows the server's message as a toast.
                if (sliderModel_.getStatus() == 200) {
                    sliderList = new ArrayList<>();
                    // The empty list made on the line above is dropped at once, so sliderList ends
                    // up as whatever getSlider returns.
                    sliderList = sliderModel_.getSlider();

                    try {
                        myCustomPagerAdapter = new MyCustomPagerAdapter(getActivity(), sliderList);
                        mPager.setAdapter(myCustomPagerAdapter);
                        // The indicator takes its dots from the pager, so it is attached after the
                        // adapter has been set.
                        welcomeIndicator.setViewPager(mPager);


                        // A TimerTask runs on the Timer's background thread, so the page change is
                        // posted to the pager to run on the UI thread.
                        final TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                mPager.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Wraps to the first slide: with 3 slides, page 2
                                            // gives (2 + 1) % 3 = 0. An empty list makes the
                                            // modulo divide by zero, and that exception is caught
                                            // here.
                                            mPager.setCurrentItem((mPager.getCurrentItem() + 1) % sliderList.size());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        };

                        timer = new Timer();
                        // The first advance comes 5000 ms after the load, then one every 5000 ms.
                        timer.schedule(task, 5000, 5000);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Common.showToast(getActivity(), sliderModel_.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HomeSliderModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                // Hides the dialog and stops any rotation that an earlier Timer had already
                // scheduled.
                if (timer != null) {
                    timer.cancel();
                }
                Log.e("", t.toString());
            }
        });
    }

    //Home Price
    public void requestHomePrice() {
        CustomProgressDialog.showProgress(getActivity());
        Call<HomePriceModal> homepricemodel = APICommon.getInstance().requestHomePrice();
        homepricemodel.enqueue(new Callback<HomePriceModal>() {
            @Override
            public void onResponse(Call<HomePriceModal> call, Response<HomePriceModal> response) {
                HomePriceModal homeModel_ = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", ""+String.valueOf(response.body()));

                if (homeModel_ == null) {
                    Common.showToast(getActivity(), getString(R.string.somethingwrong));
                    return;
                }
                // As with the banner, a status of 200 in the body means success.
                if (homeModel_.getStatus() == 200) {
                    // The adapter and a two-column grid are set once per list entry, each time
                    // with the whole list; an empty list never enters the loop and leaves rvHome
                    // without an adapter.
                    for (int position = 0; position < homeModel_.getHomelist().size(); position++) {
                        mList = new ArrayList<>();
                        mList = homeModel_.getHomelist();

                        try {
                            homeAdapter = new HomeAdapter(getActivity(), mList);
                            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                            rvHome.setLayoutManager(mLayoutManager);
                            rvHome.setAdapter(homeAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Common.showToast(getActivity(), homeModel_.getMessage());
                }
            }


            @Override
            public void onFailure(Call<HomePriceModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the cancel from onDestroyView; calling cancel on a Timer that is already
        // cancelled has no effect.
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.iv_pre, R.id.iv_next})
    public void onViewClicked(View view) {
        // Both arrows share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_pre:
                // On the first slide getItem(-1) is -1, and on the last slide getItem(+1) is past
                // the end; ViewPager clamps both to its range, so the arrows stop at the ends
                // instead of wrapping like the timer.
                mPager.setCurrentItem(getItem(-1), true);

                break;
            case R.id.iv_next:
                mPager.setCurrentItem(getItem(+1), true);

                break;
        }
    }

    /**
     * Offset from the current page, with no bounds check of its own.
     */
    private int getItem(int i) {
        return mPager.getCurrentItem() + i;
    }
}
