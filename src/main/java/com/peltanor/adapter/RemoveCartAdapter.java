/*
 * Shows cart books as rows with a radio button and lets the user pick at most one of them for
 * removal. The chosen state lives in each bean's selected flag, and select holds the index last
 * chosen. Tapping an unselected row clears the old choice, marks the new one, reports its index to
 * GetClick and rebinds all rows, so every radio button is redrawn from the flags. Tapping the
 * selected row clears its flag and unchecks only that button.
 */
package com.peltanor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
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

public class RemoveCartAdapter extends RecyclerView.Adapter<RemoveCartAdapter.MyViewHolder> {
    Activity activity;
    ArrayList<CartDetailModal.BooksBean> mList;
    GetClick getClick;
    /**
     * Index of the last chosen row, or -1 before any choice; clearing a choice leaves its value as
     * it was.
     */
    int select = -1;
    String deleteCartID="";

    public RemoveCartAdapter(Activity activity, ArrayList<CartDetailModal.BooksBean> mList, GetClick getClick) {
        this.activity = activity;
        this.mList = mList;
        this.getClick = getClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_removecart, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvOrderName.setText(mList.get(position).getTitle());
        // The sale price gets a fixed suffix, e.g. a price of 250 shows as "250.00 Rs".
        holder.tvPrice.setText(mList.get(position).getSale_price().toString() + ".00 Rs");
        holder.tvQuantity.setText(mList.get(position).getQty());
        holder.tvAuthor.setText(mList.get(position).getAuthor());
        // The radio button ignores taps; all selection goes through the row's layout listener.
        holder.radioButton.setClickable(false);
        // The position is stored as the layout's tag and read back in the listener.
        holder.mLayout.setTag(position);
        holder.radioButton.setTag(position);

        if (mList.get(position).getImage() != null && !mList.get(position).getImage().isEmpty()){
            // The empty callback only receives Picasso's result; nothing follows success or
            // failure.
            Picasso.get().load(mList.get(position).getImage()).placeholder(R.drawable.placeholderpic).into(holder.orderImage, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }


        // A recycled holder must be reset from the bean's flag, or it would keep the check of the
        // row it showed before.
        if (mList.get(position).isSelected()) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cliPos = (Integer) v.getTag();
                if (mList.get(cliPos).isSelected()) {
                    mList.get(cliPos).setSelected(false);
                    holder.radioButton.setChecked(false);
                } else {
                    // Clears the previously chosen bean so only one flag stays true.
                    if (select != -1) {
                        mList.get(select).setSelected(false);
                        holder.radioButton.setChecked(false);
                    }
                    mList.get(cliPos).setSelected(true);
                    holder.radioButton.setChecked(true);
                    select = cliPos;
                    if(getClick!=null){
                        // Reports the newly chosen index; deselecting a row calls nothing.
                        getClick.onItemclick(select);
                    }
                    // Rebinding redraws every radio button from the flags, including the
                    // previously chosen row, which may sit in another holder.
                    notifyDataSetChanged();
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Receives the index of the row chosen for deletion.
     */
    public interface GetClick {
        void onItemclick(int PosToDelete);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View view;
        LinearLayout mLayout;
        TextView tvOrderName, tvPrice, tvQuantity, tvAuthor;
        ImageView orderImage;
        RadioButton radioButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            mLayout = view.findViewById(R.id.ll_top);
            tvOrderName = this.view.findViewById(R.id.tv_bookname);
            tvPrice = this.view.findViewById(R.id.tv_orderprice);
            tvAuthor = this.view.findViewById(R.id.tv_bookauthorname);
            tvQuantity = this.view.findViewById(R.id.tv_quantity);
            orderImage = this.view.findViewById(R.id.iv_book);
            radioButton = view.findViewById(R.id.rdBtn);
            // Forced visible in code on every holder this adapter creates.
            radioButton.setVisibility(View.VISIBLE);


        }
    }
}
