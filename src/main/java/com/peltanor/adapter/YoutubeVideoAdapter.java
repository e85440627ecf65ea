/*
 * Shows a list of YoutubeDataModel items in a RecyclerView, one item_youtube row per item with a
 * title, a description and a thumbnail loaded by Picasso. The adapter keeps the caller's list by
 * reference, so the row count and contents follow whatever that list holds. Each bound row
 * forwards a tap on the whole row to the shared OnItemClickListener, passing that row's item.
 */
package com.peltanor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peltanor.R;
import com.peltanor.apimodel.YoutubeDataModel;
import com.peltanor.interfaces.OnItemClickListener;
import com.peltanor.ui.RegularTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class YoutubeVideoAdapter extends RecyclerView.Adapter<YoutubeVideoAdapter.MyViewHolder> {

    /**
     * One listener instance is shared by every row; each row tells it apart only by the item it
     * passes.
     */
    private final OnItemClickListener listener;
    Activity activity;
    ArrayList<YoutubeDataModel> mList;

    public YoutubeVideoAdapter(Activity activity, ArrayList<YoutubeDataModel> mList, OnItemClickListener listener) {
        this.activity = activity;
        this.mList = mList;
        this.listener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youtube, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        YoutubeDataModel item = mList.get(position);

        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDescription());

        // Picasso fetches the thumbnail off the main thread and sets it on the row's ImageView
        // when it is ready.
        Picasso.get().load(item.getThumbnail()).into(holder.ivVideo);
        // The click handler is set again on every bind because holders are recycled; without this,
        // a reused row would report the item it first showed.
        holder.bind(mList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so after the caller changes that list the adapter must
        // be notified.
        return mList.size();
    }

    /**
     * Looks up the row's child views once when the holder is created, so binding does not repeat
     * findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        RegularTextView tvTitle;
        View view;
        LinearLayout mLayout;
        RegularTextView tvDesc;
        ImageView ivVideo;


        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            mLayout = view.findViewById(R.id.ll_top);
            tvTitle = view.findViewById(R.id.tv_tiltename);
            tvDesc = view.findViewById(R.id.tv_videodesc);
            ivVideo = view.findViewById(R.id.iv_videos);

        }
        /**
         * Item and listener are captured as finals by the anonymous handler, which replaces any
         * handler set by an earlier bind.
         */
        public void bind(final YoutubeDataModel item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });

        }
    }

}
