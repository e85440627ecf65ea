/*
 * Shows gallery entries in item_gal rows, loading each image from its path and setting its title.
 * Rows have no click handling. The row count follows the size of the list passed to the
 * constructor, which is held by reference.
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
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;
import com.peltanor.R;
import com.peltanor.apimodel.GalleryModal;
import com.peltanor.ui.BoldTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GalleyAdapter extends RecyclerView.Adapter<GalleyAdapter.MyViewHolder> {

    ArrayList<GalleryModal.GalleryBean> mList;
    Activity activity;
    private YouTubePlayer mYoutubePlayer = null;

    public GalleyAdapter(Activity activity, ArrayList<GalleryModal.GalleryBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gal, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // getPath() must not be null; the image view is only ever made visible, and an empty path
        // shows the placeholder.
        if (!mList.get(position).getPath().isEmpty() && !mList.get(position).getPath().equalsIgnoreCase("")) {
            // R.drawable.gal is shown while the image at the path loads, and the same drawable is
            // used for the empty-path fallback.
            Picasso.get().load(mList.get(position).getPath()).placeholder(R.drawable.gal).into(holder.galImage);
            holder.galImage.setVisibility(View.VISIBLE);
        } else {
            Picasso.get().load(R.drawable.gal).into(holder.galImage);
        }

        // A null title leaves the row's text blank.
        holder.textView.setText(mList.get(position).getTitle());


    }

    @Override
    public int getItemCount() {
        // The list must be non-null; later edits show only after the adapter is notified.
        return mList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView galImage;
        TextView textView;
        LinearLayout mLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            galImage = view.findViewById(R.id.iv_gal);
            // tv_galtitle must be a BoldTextView in item_gal, or holder creation throws
            // ClassCastException.
            textView = (BoldTextView) view.findViewById(R.id.tv_galtitle);
        }
    }

}
