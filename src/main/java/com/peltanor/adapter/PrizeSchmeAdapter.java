/*
 * Lists prize schemes by title, reusing the item_home row layout. A row tap reads that scheme's
 * title and description from mList and opens PrizeDetalActivity with them as the "titleName" and
 * "titleDesc" extras. Nothing else is bound, and the adapter has no callback to its host.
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
import com.peltanor.apimodel.PrizeSchemeModal;

import java.util.ArrayList;

public class PrizeSchmeAdapter extends RecyclerView.Adapter<PrizeSchmeAdapter.MyViewHolder> {
    Activity activity;
    ArrayList<PrizeSchemeModal.PrizeschemelistBean> mList;
    /**
     * Shared by all rows and overwritten on each tap just before the activity is started.
     */
    String titleName;
    String titleDesc;

    public PrizeSchmeAdapter(Activity activity, ArrayList<PrizeSchemeModal.PrizeschemelistBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getTitle());

        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values come from mList at tap time, using the position captured at bind time.
                titleName = mList.get(position).getTitle();
                titleDesc = mList.get(position).getDescription();

                // The detail screen reads these two keys; either value may be null if the bean's
                // field is null.
                activity.startActivity(new Intent(activity, PrizeDetalActivity.class).putExtra("titleName", titleName).putExtra("titleDesc", titleDesc));


            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row container that receives the tap and the title view.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View view;
        LinearLayout mLayout;
        TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            mLayout = this.view.findViewById(R.id.ll_top);
            tvTitle = this.view.findViewById(R.id.tv_title);


        }
    }
}
