/*
 * Shows free books in item_freebook rows that contain only a cover image. A tap opens
 * BookDetailActivity with booktype "free" and the row's book id. The id passes through the
 * adapter-wide bookID field, which each tap overwrites.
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

import com.peltanor.R;
import com.peltanor.activity.BookDetailActivity;
import com.peltanor.apimodel.FreeBookListingModal;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FreeBookAdapter extends RecyclerView.Adapter<FreeBookAdapter.MyViewHolder> {

    ArrayList<FreeBookListingModal.BooksBean> arrayList;
    Activity activity;
    /**
     * Shared by every row and set only on a tap, so it holds the id from the most recent tap.
     */
    String bookID = "";

    public FreeBookAdapter(Activity activity, ArrayList<FreeBookListingModal.BooksBean> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_freebook, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // getImage() must not be null; rows with an empty image show the placeholder.
        if (!arrayList.get(position).getImage().isEmpty() && !arrayList.get(position).getImage().equalsIgnoreCase("")) {
            // R.drawable.pdf is shown while the cover loads and also serves as the fallback for
            // empty images.
            Picasso.get().load(arrayList.get(position).getImage()).placeholder(R.drawable.pdf).into(holder.bookImage);
        } else {
            Picasso.get().load(R.drawable.pdf).into(holder.bookImage);
        }

        // The listener is replaced on every bind and keeps the bind-time position; a list change
        // without a rebind makes the tap read a different entry.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bookID = arrayList.get(position).getBookid();
                // The id goes out as a String extra under "bookid", and the screen type under
                // "booktype".
                activity.startActivity(new Intent(activity, BookDetailActivity.class).putExtra("booktype", "free").putExtra("bookid", bookID));
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView bookName;
        LinearLayout mLayout;
        ImageView bookImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            mLayout = view.findViewById(R.id.lltop);
            bookImage = view.findViewById(R.id.iv_book);


        }
    }

}
