/*
 * Shows stories as rows of title, HTML-rendered description and image. A row tap copies the
 * story's title, description and image URL into adapter fields, using empty strings for missing
 * values, and opens StoryDetailActivity with them as the "title", "desc" and "image" extras. The
 * row shows the whole description, with a "View More" suffix added when it is long.
 */
package com.peltanor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peltanor.R;
import com.peltanor.activity.StoryDetailActivity;
import com.peltanor.apimodel.StoriesModal;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.MyViewHolder> {
    Activity activity;
    ArrayList<StoriesModal.StoriesBean> mList;

    /**
     * Reset and filled on each tap, so they only carry values from one tap to the detail screen.
     */
    String title = "";
    String desc = "";
    String image = "";


    public StoryAdapter(Activity activity, ArrayList<StoriesModal.StoriesBean>mList) {
        this.activity = activity;
        this.mList=mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getTitle());
        // Descriptions longer than 60 characters after trimming get a "View More" suffix; the full
        // text is still shown. A null description shows nothing.
        if (mList.get(position).getDescription() == null) {
            holder.tvDesc.setText("");
        } else if(mList.get(position).getDescription().trim().length()>60){
            // Html.fromHtml turns markup in the description into styled text, so tags are rendered
            // rather than shown.
            holder.tvDesc.setText(Html.fromHtml(mList.get(position).getDescription()+"   ...View More"));
        }else {
            holder.tvDesc.setText(Html.fromHtml(mList.get(position).getDescription()));
        }


        // With a null or empty URL nothing is loaded into ivStory.
        if (mList.get(position).getImage() != null && !mList.get(position).getImage().isEmpty()){
            // The gal drawable is shown while the image loads.
            Picasso.get().load(mList.get(position).getImage()).placeholder(R.drawable.gal).into(holder.ivStory);
        }


        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // title, desc and image are adapter fields, cleared first so that an empty value
                // does not keep the value from an earlier click.
                title = desc = image = "";
                // Each value is copied only when non-null and non-empty, so the extras are never
                // null.
                if(mList.get(position).getTitle()!=null && !mList.get(position).getTitle().isEmpty()){
                    title =mList.get(position).getTitle() ;
                }

                if(mList.get(position).getDescription()!=null && !mList.get(position).getDescription().isEmpty()){
                    desc =mList.get(position).getDescription() ;
                }
                if(mList.get(position).getImage()!=null && !mList.get(position).getImage().isEmpty()){
                    image =mList.get(position).getImage() ;
                }
                // Extras are read by key in the detail screen, so the names "title", "desc" and
                // "image" must match there.
                activity.startActivity(new Intent(activity, StoryDetailActivity.class).putExtra("title",title).putExtra("desc",desc).putExtra("image",image));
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
        BoldTextView tvTitle;
        RegularTextView tvDesc;
       ImageView ivStory;


        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            mLayout = this.view.findViewById(R.id.ll_top);
            tvTitle = this.view.findViewById(R.id.tv_title);
            tvDesc = this.view.findViewById(R.id.tv_desc);
            ivStory=view.findViewById(R.id.iv_story);


        }
    }
}
