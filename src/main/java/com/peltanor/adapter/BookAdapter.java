/*
 * Shows paid book listings in item_book rows with a struck-through real price, the sale price and
 * a cover image. A tap opens BookDetailActivity with booktype "cost" and the book id. The tapped
 * row's id is first copied into the adapter-wide bookID field, which is overwritten on every tap.
 * The constructor stores the activity, which both builds the Intent and starts the screen.
 */
package com.peltanor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltanor.R;
import com.peltanor.activity.BookDetailActivity;
import com.peltanor.apimodel.PrermiumBookModal;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.MyViewHolder> {

    ArrayList<PrermiumBookModal.BooksBean> mList;
    Activity activity;
    /**
     * Shared by all rows and only assigned inside the click handler, so between taps it holds the
     * id from the last tap.
     */
    String bookID = "";

    public BookAdapter(Activity activity, ArrayList<PrermiumBookModal.BooksBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvOffPrice.setText("\u20B9 " + mList.get(position).getReal_price());
        // OR-ing keeps the view's existing paint flags and adds strike-through; because this runs
        // on every bind, reused holders always keep the line.
        holder.tvOffPrice.setPaintFlags(holder.tvOffPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvPrice.setText("\u20B9 " + mList.get(position).getSale_price());


        // getImage() must not be null here or the bind throws; the second test repeats the first,
        // so only empty strings are skipped, and a skipped row shows the placeholder.
        if (!mList.get(position).getImage().isEmpty() && !mList.get(position).getImage().equalsIgnoreCase("")) {
            Picasso.get().load(mList.get(position).getImage()).placeholder(R.drawable.pdf).into(holder.bookImage);
        } else {
            Picasso.get().load(R.drawable.pdf).into(holder.bookImage);
        }


        // A new listener replaces the old one on each bind and captures the bind-time position, so
        // if the list changes without a rebind, a tap reads whatever entry now sits at that index.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bookID = mList.get(position).getBookid();
                // The id travels as a String extra under "bookid", and the screen type under
                // "booktype".
                activity.startActivity(new Intent(activity, BookDetailActivity.class).putExtra("booktype", "cost").putExtra("bookid", bookID));
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView bookImage;
        TextView tvPrice, tvOffPrice;
        LinearLayout mLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            mLayout = view.findViewById(R.id.lltop);
            bookImage = view.findViewById(R.id.iv_book);
            tvPrice = view.findViewById(R.id.tv_price);
            tvOffPrice = view.findViewById(R.id.tv_oldprice);


        }
    }

}
