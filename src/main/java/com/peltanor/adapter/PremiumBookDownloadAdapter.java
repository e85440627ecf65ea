/*
 * Shows premium books as rows with title, author and cover image, and forwards download taps. Each
 * row's download button stores its position as a tag. On a tap the listener reads that position
 * back, looks up the book's path in mList, and passes both to the GetDownloadClick callback. The
 * adapter starts no download itself.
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

import com.peltanor.R;
import com.peltanor.apimodel.PremiumBookDownloadModal;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PremiumBookDownloadAdapter extends RecyclerView.Adapter<PremiumBookDownloadAdapter.MyViewHolder> {
    Activity activity;
    ArrayList<PremiumBookDownloadModal.DataBean> mList;
    GetDownloadClick getDownloadClick;
    String urlBook = "";

    public PremiumBookDownloadAdapter(Activity activity, ArrayList<PremiumBookDownloadModal.DataBean> mList, GetDownloadClick getDownloadClick) {
        this.activity = activity;
        this.mList = mList;
        this.getDownloadClick = getDownloadClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_premiumbook, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvBookName.setText(mList.get(position).getTitle());
        holder.tvBookAuthorName.setText(mList.get(position).getAuthor());

        // The position is stored on the button so the listener reads it from the tapped view
        // rather than from a captured variable.
        holder.tvDownloadBtn.setTag(position);
        holder.tvDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickedPos = (Integer) v.getTag();
                // The path is read from the list at tap time, so a changed path in the bean is
                // picked up without rebinding.
                String urlBook = mList.get(clickedPos).getPath();

                // With no callback set, the tap does nothing.
                if (getDownloadClick != null) {
                    getDownloadClick.onItemclick(clickedPos, urlBook);
                }

            }
        });

        // An image is loaded only for a non-empty URL; the placeholder shows while it loads, and
        // in its place otherwise.
        if (mList.get(position).getImage() != null && !mList.get(position).getImage().isEmpty()) {
            // Picasso shows placeholderpic until the remote image arrives.
            Picasso.get().load(mList.get(position).getImage()).placeholder(R.drawable.placeholderpic).into(holder.orderImage);
        } else {
            // Loading the placeholder through Picasso as well replaces any image a recycled holder
            // still shows.
            Picasso.get().load(R.drawable.placeholderpic).into(holder.orderImage);
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Receives the tapped row's position and the book path taken from getPath().
     */
    public interface GetDownloadClick {
        void onItemclick(int clickedPos, String urlBook);
    }

    /**
     * Only the name, author, image and button views are looked up.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View view;
        LinearLayout mLayout;
        TextView tvBookName, tvBookAuthorName;
        ImageView orderImage;
        TextView tvDownloadBtn;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvBookName = this.view.findViewById(R.id.tv_bookname);
            tvBookAuthorName = this.view.findViewById(R.id.tv_bookauthorname);
            orderImage = this.view.findViewById(R.id.book_image);
            tvDownloadBtn = this.view.findViewById(R.id.downloadBtn);
        }
    }
}
