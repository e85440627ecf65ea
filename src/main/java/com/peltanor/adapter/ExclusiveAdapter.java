/*
 * Binds exclusive items into item_gal rows, each with an image and a title. The click handler
 * re-reads the item at the position captured when the row was bound. Title, description and image
 * are therefore taken from the entry's current values at tap time. A missing value is sent as an
 * empty string, never as null.
 */
package com.peltanor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;
import com.peltanor.R;
import com.peltanor.activity.StoryDetailActivity;
import com.peltanor.apimodel.ExclusiveModal;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists exclusive items; a tap opens StoryDetailActivity with the title, description and
 * image.
 */
public class ExclusiveAdapter extends RecyclerView.Adapter<ExclusiveAdapter.MyViewHolder> {

    /**
     * Held by reference, so edits to the caller's list entries are seen by later binds and by
     * clicks.
     */
    ArrayList<ExclusiveModal.ExclusiveBean> mList;
    Activity activity;
    /**
     * Adapter-wide, not per row: each tap clears them first, so a field that is null or empty on
     * the tapped item goes out empty.
     */
    private String image, title, desc;
    private YouTubePlayer mYoutubePlayer = null;

    public ExclusiveAdapter(Activity activity, ArrayList<ExclusiveModal.ExclusiveBean> mList) {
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


        // A null or empty image shows the placeholder, and once a holder is made visible it is
        // never hidden again for rows without an image.
        if (mList.get(position).getImage() != null && !mList.get(position).getImage().isEmpty() && !mList.get(position).getImage().equalsIgnoreCase("")) {
            // R.drawable.gal stays in the view while the remote image loads, and the same drawable
            // is used as the fallback below.
            Picasso.get().load(mList.get(position).getImage()).placeholder(R.drawable.gal).into(holder.galImage);
            holder.galImage.setVisibility(View.VISIBLE);
        } else {
            Picasso.get().load(R.drawable.gal).into(holder.galImage);
        }

        // A null title leaves the text blank on bind, while the click handler separately turns it
        // into "".
        holder.galTitle.setText(mList.get(position).getTitle());

        // A fresh listener is set on every bind and replaces the previous one; it captures the
        // position, not the entry, and reads the list when the row is tapped.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chained assignment sets all three to "", so values from an earlier tap never
                // leak into this one.
                title = desc = image = "";

                if (mList.get(position).getTitle() != null && !mList.get(position).getTitle().isEmpty()) {
                    title = mList.get(position).getTitle();
                }

                if (mList.get(position).getDescription() != null && !mList.get(position).getDescription().isEmpty()) {
                    desc = mList.get(position).getDescription();
                }

                if (mList.get(position).getImage() != null && !mList.get(position).getImage().isEmpty()) {
                    image = mList.get(position).getImage();
                }

                // Extra keys are "title", "desc" and "image"; each is a non-null String because of
                // the reset above.
                activity.startActivity(new Intent(activity, StoryDetailActivity.class).putExtra("title", title).putExtra("desc", desc).putExtra("image", image));
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        LinearLayout mLayout;
        ImageView galImage;
        TextView galTitle;
        TextView galDesc;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            galImage = view.findViewById(R.id.iv_gal);
            // The cast requires tv_galtitle in item_gal to be a BoldTextView, or creating the
            // holder throws ClassCastException.
            galTitle = (BoldTextView) view.findViewById(R.id.tv_galtitle);
            galDesc = (RegularTextView) view.findViewById(R.id.tv_galDesc);
            mLayout = view.findViewById(R.id.ll_top);
        }
    }

}
