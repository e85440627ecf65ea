/*
 * Shows a fixed count of ten rows, each inflated from item_tokennumber and bound with no data, so
 * every row displays the layout exactly as defined.
 */
package com.peltanor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peltanor.R;

public class TokenNumberAdapter extends RecyclerView.Adapter<TokenNumberAdapter.MyViewHolder> {
    Activity activity;

    public TokenNumberAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tokennumber, parent, false);

        return new MyViewHolder(v);
    }

    /**
     * No per-row data is set; every row looks the same.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        
    }


    @Override
    public int getItemCount() {
        // The row count is a constant and does not depend on any list.
        return 10;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View view;
        LinearLayout mLayout;


        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;


        }
    }
}
