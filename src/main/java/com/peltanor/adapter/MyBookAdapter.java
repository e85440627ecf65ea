/*
 * Lists stored book files in a RecyclerView, one row per entry in mFiles, with a cover image taken
 * from the same index in mImages. Each bind rebuilds the display names from every file name, fills
 * the row and sets two listeners. A row tap opens BookViewActivity with a path under the app's
 * books/pdffiles folder. A delete tap asks for confirmation, hands the file and image names to the
 * GetBookPos callback, and then only rebinds with notifyDataSetChanged.
 */
package com.peltanor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanor.R;
import com.peltanor.activity.BookViewActivity;

import java.util.ArrayList;

public class MyBookAdapter extends RecyclerView.Adapter<MyBookAdapter.MyViewHolder> {
    Activity activity;
    ArrayList<String> mFiles;
    ArrayList<String> mImages;
    /**
     * Both folder paths are overwritten on every bind with the app-specific external folders for
     * PDFs and images.
     */
    String path = "";
    String imagePath = "";
    /**
     * Set on each row tap to the folder path plus the displayed name.
     */
    String bookName = "";
    GetBookPos getClick;
    /**
     * Display names index-aligned with mFiles, rebuilt in full on every bind.
     */
    ArrayList<String> splitBookNames = new ArrayList<>();
    /**
     * Scratch fields written by the name loop in onBindViewHolder.
     */
    String[] splitName;
    String mainChapterNumber;
    String name;

    public MyBookAdapter(Activity activity, ArrayList<String> mFiles, GetBookPos getClick, ArrayList<String> mImages) {
        this.activity = activity;
        this.mFiles = mFiles;
        this.getClick = getClick;
        this.mImages = mImages;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mybook, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (this.path != null) {
            this.path = activity.getExternalFilesDir("books/pdffiles/").toString();
        }
        if (this.imagePath != null) {
            this.imagePath = activity.getExternalFilesDir("books/images/").toString();
        }

        // Clearing first means the list is rebuilt rather than appended to, so
        // splitBookNames.get(position) stays aligned with mFiles.get(position).
        splitBookNames.clear();
        for (int i = 0; i < mFiles.size(); i++) {
            name = mFiles.get(i).toString();           //chapter1.abc
            Log.e("booknamer", name);
            splitName = name.split(".");
            // Keeps only the text before the first dot, because the limit of 2 stops after one
            // split, e.g. "book.v2.pdf" gives "book".
            mainChapterNumber = name.split("\\.", 2)[0];    //chapter1
            splitBookNames.add(mainChapterNumber);
        }


        // The row title is the derived name at this position, not the full file name.
        if (splitBookNames.get(position) != null) {
            holder.tvBookName.setText(splitBookNames.get(position));
        }
        try {
            // The image path is joined from the images folder and the stored name, e.g.
            // ".../books/images" + "/" + "cover1.png"; without one the row shows the placeholder.
            holder.bookimage.setImageResource(R.drawable.pdf);
            if (mImages.get(position) != null && !mImages.get(position).isEmpty()) {
                holder.bookimage.setImageURI(Uri.parse(imagePath + "/" + mImages.get(position)));

            }
        } catch (Exception e) {
            // Any exception here, for instance mImages holding fewer entries than mFiles, is
            // printed and the row keeps the pdf placeholder set above.
            e.printStackTrace();

        }
        try {
            if (mImages.get(position) != null && !mImages.get(position).isEmpty()) {
                Log.e("imagesssss", imagePath + "/" + mImages.get(position));

            }
        } catch (Exception e) {
            e.printStackTrace();

        }


        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The path is the PDF folder plus the displayed title, e.g. ".../books/pdffiles" +
                // "/" + "book", and is read from the holder at tap time.
                bookName = path + "/" + holder.tvBookName.getText().toString().trim();
                String titleName = holder.tvBookName.getText().toString().trim();
                Log.e("titleName",titleName);
                activity.startActivity(new Intent(activity, BookViewActivity.class).putExtra("URINAME", bookName).putExtra("titleName", titleName));
            }
        });

        try {
            // The delete listener is set only when both the file and image names at this position
            // are present; a recycled holder loses the listener it had before.
            holder.del.setOnClickListener(null);
            if (mFiles.get(position) != null && mImages.get(position) != null && !mFiles.get(position).isEmpty() && !mImages.get(position).isEmpty()) {
                holder.del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is the one captured when this holder was bound.
                        deleteAlerter(position);

                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    /**
     * Shows a yes/no dialog; only "yes" reports the file and image names at localPosition to the
     * callback and then rebinds every visible row, while "no" just closes the dialog.
     */
    private void deleteAlerter(final int localPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.you_want_del);

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (getClick != null) {
                    getClick.onItemclick("" + mFiles.get(localPosition),""+mImages.get(localPosition));

                }
                notifyDataSetChanged();
            }
        });

        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Receives the file and image names of the row the user confirmed for deletion.
     */
    public interface GetBookPos {
        void onItemclick(String clickedBookName, String clickedImageName);
    }

    /**
     * Looks up the row's views once so each bind reuses them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View view;
        FrameLayout mLayout;
        TextView tvBookName;
        ImageView bookimage, del;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            mLayout = this.view.findViewById(R.id.lltop);
            tvBookName = this.view.findViewById(R.id.tv_bookname);
            del = this.view.findViewById(R.id.iv_del);
            bookimage = this.view.findViewById(R.id.iv_book);
        }
    }
}
