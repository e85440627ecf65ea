/*
 * Renders comment models into youtube_comment_layout rows, each with a title, comment text and
 * thumbnail. Each holder looks up its three views once when inflated, and each bind fills them
 * from the model at that position. Rows have no click handling, and the row count is the list
 * size.
 */
package com.peltanor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanor.R;
import com.peltanor.apimodel.YoutubeCommentModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.YoutubeCommentHolder> {

    /**
     * Held by reference and never copied; it must be non-null for getItemCount and binding.
     */
    private ArrayList<YoutubeCommentModel> dataSet;

    /**
     * Per adapter, so the Context goes with its screen.
     */
    private Context mContext;

    /**
     * Caches the row's views so binding does no lookups; the IDs must exist in
     * youtube_comment_layout or the fields stay null and binding fails.
     */
    public static class YoutubeCommentHolder extends RecyclerView.ViewHolder {

        TextView textViewName;
        TextView feedback;

        ImageView imageViewIcon;

        public YoutubeCommentHolder(View itemView) {
            super(itemView);

            this.textViewName = itemView.findViewById(R.id.textViewName);
            this.imageViewIcon = itemView.findViewById(R.id.profile_image);
            this.feedback = itemView.findViewById(R.id.feedback);

        }

    }

    public CommentAdapter(Context mContext, ArrayList<YoutubeCommentModel> data) {
        this.dataSet = data;
        this.mContext = mContext;

    }

    @Override
    public YoutubeCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.youtube_comment_layout, parent, false);

        return new YoutubeCommentHolder(view);
    }

    @Override
    public void onBindViewHolder(YoutubeCommentHolder holder, final int listPosition) {

        TextView textViewName = holder.textViewName;
        TextView feedback = holder.feedback;

        ImageView imageViewIcon = holder.imageViewIcon;

        // Fetched once and reused for every field, unlike the other adapters, which re-read the
        // list for each value.
        YoutubeCommentModel model = dataSet.get(listPosition);

        // If the title or comment is null, the text view is left blank rather than throwing.
        textViewName.setText(model.getTitle());
        feedback.setText(model.getComment());

        // Only thumbnails starting with "http" are loaded, so relative or empty values show the
        // placeholder; any exception from Picasso is printed and the row still binds.
        try {
            if (model.getThumbnail() != null && model.getThumbnail().startsWith("http")){
                Picasso.get().load(model.getThumbnail()).into(imageViewIcon);
            } else {
                Picasso.get().load(R.drawable.placeholderpic).into(imageViewIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
