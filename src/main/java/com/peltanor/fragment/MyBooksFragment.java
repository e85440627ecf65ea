/*
 * Lists books stored in the app's external files area as a two-column grid, and deletes a book and
 * its cover image on request. setView fills two name lists, one from books/pdffiles/ and one from
 * books/images/, each sorted by file name, and hands both to the adapter. The adapter's item
 * callback returns a book name and an image name, and each is deleted from its folder and removed
 * from its list. Both lists are read once each time the view is created, and no network call is
 * made.
 */
package com.peltanor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltanor.R;
import com.peltanor.adapter.MyBookAdapter;
import com.peltanor.utils.CommonToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MyBooksFragment extends Fragment {
    Context mContext;
    View mView;
    Unbinder unbinder;
    CommonToolBar commonToolBar;
    @BindView(R.id.rv_mybook)
    RecyclerView rvMybook;

    MyBookAdapter bookAdapter;
    /**
     * Book file names in sorted order; the adapter receives this list together with mImages.
     */
    ArrayList<String> mFiles;
    File files[];
    /**
     * Absolute path of the books folder, set by getBooks and reused by deleteBook to rebuild each
     * file path.
     */
    String path = "";

    ArrayList<String> mImages;
    File imageFile[];
    /**
     * Absolute path of the covers folder, set by getBooksImage and used by deleteImage.
     */
    String imagepath = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_mybooks, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setView() {
        commonToolBar = new CommonToolBar(getActivity(), this);
        commonToolBar.setToolBar(R.drawable.menu, R.id.iv_logo,
                R.drawable.notification, R.drawable.ic_search, true);
        TextView tvtitle = getActivity().findViewById(R.id.iv_logo);
        tvtitle.setText("Library");

        // Both lists must be filled before the adapter is built, since its constructor receives
        // them.
        getBooks();
        getBooksImage();

        try {
            bookAdapter = new MyBookAdapter(getActivity(), mFiles,new MyBookAdapter.GetBookPos() {
                @Override
                public void onItemclick(String filename,String imagename) {
                    // Book and cover are deleted together, each looked up by name in its own
                    // folder.
                    deleteBook(filename);
                    deleteImage(imagename);
                }
            },mImages);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            rvMybook.setLayoutManager(mLayoutManager);
            rvMybook.setAdapter(bookAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getBooks() {
        // getExternalFilesDir creates the folder when it is missing, so a fresh install lists an
        // empty folder.
        path = getActivity().getExternalFilesDir("books/pdffiles/").toString();
        Log.e("path", path);
        files = new File(path.toString()).listFiles();
        // File.compareTo orders by pathname, and since all the files share one folder this is
        // file-name order; on Android the comparison is case-sensitive, so B.pdf sorts before
        // a.pdf.
        Arrays.sort(files);
        mFiles = new ArrayList<>();

        Log.e("Files", "Size: "+ files.length);
        try {
            for (int i = 0; i < files.length; i++) {
                Log.e("Files", "FileName:" + files[i].getName());
                // Both folders are sorted by name, and a book and its cover share the book's
                // title as base name, so book and image lists pair by position.
                mFiles.add(i, files[i].getName());
                Log.e("bookSize", ""+mFiles.size());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getBooksImage() {
        imagepath = getActivity().getExternalFilesDir("books/images/").toString();
        Log.e("imagepath", imagepath);
        // Same folder handling and name order as for books, under books/images/.
        imageFile = new File(imagepath.toString()).listFiles();
        Arrays.sort(imageFile);
        mImages = new ArrayList<>();

        Log.e("Files", "Size: "+ imageFile.length);
        try {
            for (int i = 0; i < imageFile.length; i++) {
                Log.e("ImagesFiles", "FileName:" + imageFile[i].getName());
                mImages.add(i, imageFile[i].getName());
                Log.e("IMageListSize", ""+mImages.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteBook(String filename) {
        // Rebuilds the path from the folder saved by getBooks, so this works only after getBooks
        // has run.
        final File file = new File(path, "" + filename);
        file.delete();
        // remove(Object) drops the first entry equal to the name; names within one folder are
        // unique, so at most one entry goes.
        mFiles.remove(filename);
        bookAdapter.notifyDataSetChanged();
    }
    private void deleteImage(String imagename)
    {
        final File file = new File(imagepath, ""+imagename);
        file.delete();
        // Same removal for the cover list; this second refresh is the first one that follows the
        // change to both lists.
        mImages.remove(imagename);
        bookAdapter.notifyDataSetChanged();
    }
}
