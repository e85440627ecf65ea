/*
 * Binds cart book entries into item_addcart rows, each showing title, sale price, quantity, author
 * and a Picasso-loaded image. The adapter keeps the activity and the list exactly as passed in,
 * without copying the list. Each bind reads the row's entry from the list several times. Rows have
 * no click handling, and the holder hides the layout's radio button as soon as the row is
 * inflated.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.peltanor.R;
import com.peltanor.apimodel.CartDetailModal;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AddCartAdapter extends RecyclerView.Adapter<AddCartAdapter.MyViewHolder> {

    /**
     * Held by reference, so later edits to the caller's list show only after the adapter is
     * notified; it must not be null because getItemCount reads its size.
     */
    ArrayList<CartDetailModal.BooksBean> mList;
    Activity activity;

    public AddCartAdapter(Activity activity, ArrayList<CartDetailModal.BooksBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_addcart, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvOrderName.setText(mList.get(position).getTitle());
        // getSale_price() must not be null, since toString() is called on it; a value printing as
        // 150 shows as "150.00 Rs", because the suffix is added to whatever the value prints.
        holder.tvPrice.setText(mList.get(position).getSale_price().toString() + ".00 Rs");
        holder.tvQuantity.setText(mList.get(position).getQty());
        holder.tvAuthor.setText(mList.get(position).getAuthor());

        // Rows with a null or empty image show the placeholder instead.
        if (mList.get(position).getImage()!=null && !mList.get(position).getImage().isEmpty()) {
            // Both callback methods are empty, so a finished or failed load triggers nothing
            // beyond what Picasso itself draws into the view.
            Picasso.get().load(mList.get(position).getImage()).placeholder(R.drawable.placeholderpic).into(holder.orderImage, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });
        } else {
            // The fallback goes through Picasso as well, so any request still queued for this
            // reused view is replaced by the placeholder.
            Picasso.get().load(R.drawable.placeholderpic).into(holder.orderImage);
        }



    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView orderImage;
        TextView tvOrderName,tvPrice, tvQuantity,tvAuthor;
        RadioButton radioButton;
        LinearLayout mLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            tvOrderName = view.findViewById(R.id.tv_bookname);
            tvPrice = view.findViewById(R.id.tv_orderprice);
            tvAuthor = view.findViewById(R.id.tv_bookauthorname);
            tvQuantity = view.findViewById(R.id.tv_quantity);
            orderImage = view.findViewById(R.id.iv_book);
            radioButton = view.findViewById(R.id.rdBtn);

            // This runs once per inflated holder rather than per bind, so every cart row keeps the
            // radio button hidden whichever entry is bound to it.
            radioButton.setVisibility(View.GONE);

        }
    }

}
