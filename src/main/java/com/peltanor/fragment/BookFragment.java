/*
 * Shows a two-column grid of premium books fetched from the server. Once the view exists, setView
 * sets up the shared toolbar and retitles the activity's iv_logo view. It starts
 * requestPremiumBooks only when the device is connected, and otherwise shows a networkdown toast.
 * The request runs asynchronously behind a progress dialog that every callback path hides. A
 * status of 200 in the body installs a BookAdapter on rvBook, which ButterKnife binds in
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
import com.peltanor.adapter.BookAdapter;
import com.peltanor.apimodel.PrermiumBookModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.utils.Common;
import com.peltanor.utils.CommonToolBar;
import com.peltanor.utils.CustomProgressDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind, so it is valid
     * only between those two calls.
     */
    @BindView(R.id.rv_book)
    RecyclerView rvBook;
    Unbinder unbinder;
    View mView;
    Context mContext;
    CommonToolBar commonToolBar;
    ArrayList<PrermiumBookModal.BooksBean> arrayList;
    BookAdapter bookAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires a non-null container, since its context is read before inflation.
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_book, container, false);
        // Binding must follow inflation because it looks up rv_book inside mView; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time a new view is created, so coming back to this fragment with a fresh view
        // fetches the books again.
        setView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvBook once the view is gone; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void setView() {
        commonToolBar = new CommonToolBar(getActivity(), this);
        commonToolBar.setToolBar(R.drawable.menu, R.id.iv_logo, R.drawable.notification, R.drawable.ic_search, true);
        // Looks up iv_logo in the activity's layout rather than in this fragment's view, so the
        // host activity must contain a TextView with that id.
        TextView tv = getActivity().findViewById(R.id.iv_logo);
        tv.setText("Books");
        // Connectivity is checked before any dialog is shown or call is made, so offline use only
        // shows the toast.
        if (Common.getConnectivityStatus(getActivity())) {
            requestPremiumBooks();
        } else {
            Common.showToast(getActivity(), getString(R.string.networkdown));
        }
    }


    public void requestPremiumBooks() {

        // Shown before the call is enqueued; the callback hides it on the null-body, success,
        // error-status and failure paths alike.
        CustomProgressDialog.showProgress(getActivity());
        Call<PrermiumBookModal> call = APICommon.getInstance().requestPremiumbooks();
        // Retrofit runs the call off the main thread and, on Android, delivers onResponse or
        // onFailure back on the main thread, so views can be touched there.
        call.enqueue(new Callback<PrermiumBookModal>() {
            @Override
            public void onResponse(Call<PrermiumBookModal> call, Response<PrermiumBookModal> response) {
                // The body is null on a non-2xx HTTP response, which shows an error toast.
                PrermiumBookModal apiResponse = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + response.body());
                if (apiResponse == null) {
                    Common.showToast(getActivity(), getString(R.string.somethingwrong));
                    return;
                }
                // This is the status field inside the body, not the HTTP code; any value other
                // than 200 shows the server's message as a toast.
                if (apiResponse.getStatus() == 200) {
                    // With three books the body runs three times, and each pass sets an adapter
                    // over the whole list, so the last pass decides what is shown; an empty list
                    // skips the body and leaves no adapter on rvBook.
                    for (int i = 0; i < apiResponse.getBooks().size(); i++) {
                        arrayList = new ArrayList<>();
                        arrayList = apiResponse.getBooks();
                        try {
                            bookAdapter = new BookAdapter(getActivity(), arrayList);
                            // A span count of 2 lays the books out in two columns.
                            GridLayoutManager llm = new GridLayoutManager(getActivity(), 2);
                            rvBook.setLayoutManager(llm);
                            rvBook.setAdapter(bookAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Common.showToast(getActivity(), apiResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PrermiumBookModal> call, Throwable t) {
                // On a transport failure only the dialog is hidden and the error logged; no toast
                // is shown.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });

    }

}
