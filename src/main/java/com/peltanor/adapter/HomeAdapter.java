/*
 * Binds home list entries into item_home rows, showing only the title. Each bind sets a click
 * listener bound to that row's position. On a tap, the listener copies the entry's title and
 * description into adapter-wide fields before starting the detail screen.
 */
package com.peltanor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltanor.R;
import com.peltanor.activity.PrizeDetalActivity;
import com.peltanor.apimodel.HomePriceModal;

import java.util.ArrayList;

/**
 * Lists home entries by title; a tap sends the title and description to PrizeDetalActivity.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<HomePriceModal.HomelistBean> mList;
    /**
     * Shared by all rows and written only in the click handler, so they hold the last tapped
     * entry's values until the next tap.
     */
    String titleName,titleDesc;

    public  HomeAdapter(Activity activity, ArrayList<HomePriceModal.HomelistBean> mList){
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public HomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home, parent, false);
        return new HomeAdapter.MyViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final HomeAdapter.MyViewHolder holder, final int position) {

        // A null title shows as blank text.
        holder.tvTitle.setText(mList.get(position).getTitle());

        // Replaced on every bind; the captured position is read against the list at tap time, so a
        // changed list without a rebind can send another entry's data.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleName = mList.get(position).getTitle();
                titleDesc = mList.get(position).getDescription();
                // The title and description pass unchanged as String extras under "titleName" and
                // "titleDesc", so a null description is sent as null.
                activity.startActivity(new Intent(activity, PrizeDetalActivity.class).putExtra("titleName",titleName).putExtra("titleDesc",titleDesc));
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        View view;
        LinearLayout mLayout;
        TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            mLayout = view.findViewById(R.id.ll_top);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
