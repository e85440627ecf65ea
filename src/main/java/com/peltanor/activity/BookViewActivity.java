/*
 * The resource loader is initialised before the document is loaded. A single PDFRenderer then
 * serves an inline adapter whose item count is the document's page count and whose items are plain
 * ImageViews. The document stays open for the activity's life, is read by the adapter through the
 * fields and is closed in onDestroy.
 */
package com.peltanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.ui.BoldTextView;
import com.peltanor.utils.Common;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

/**
 * Reads a saved book: "URINAME" is its path without ".pdf", "titleName" its title. The pages are
 * shown one under another, each rendered at the screen's width when it scrolls into view. A book
 * that cannot be opened is reported and the screen closes.
 */
public class BookViewActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BoldTextView tvTitle;
    @BindView(R.id.rv_pages)
    RecyclerView rvPages;
    /**
     * Stays null when loading fails, which is why onDestroy checks it before closing.
     */
    PDDocument document;
    PDFRenderer renderer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookview);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("titleName"));
        try {
            // The PDFBox resource loader needs the context before any document is loaded.
            PDFBoxResourceLoader.init(getApplicationContext());
            // The extra is a path without its extension: "/books/a" opens "/books/a.pdf".
            document = PDDocument.load(new File(getIntent().getStringExtra("URINAME") + ".pdf"));
        } catch (IOException e) {
            Log.e("", e.toString());
            Common.showToast(getApplicationContext(), getString(R.string.books_open_failed));
            // Finishing and returning here means the renderer and adapter are never set up without
            // a document.
            finish();
            return;
        }
        renderer = new PDFRenderer(document);
        rvPages.setLayoutManager(new LinearLayoutManager(this));
        rvPages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView page = new ImageView(parent.getContext());
                // Full width with wrapped height, and with adjustViewBounds set the height follows
                // the bitmap's aspect ratio.
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                page.setAdjustViewBounds(true);
                // The 8-pixel bottom padding leaves a gap between pages.
                page.setPadding(0, 0, 0, 8);
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Scale is the screen width in pixels over the page width in points. For example,
                // 1080 / 612 ≈ 1.76 gives a bitmap about 1080 pixels wide.
                float scale = getResources().getDisplayMetrics().widthPixels / document.getPage(position).getMediaBox().getWidth();
                try {
                    ((ImageView) holder.itemView).setImageBitmap(renderer.renderImage(position, scale));
                } catch (IOException e) {
                    // A page that fails to render is logged, and its view is left as it was.
                    Log.e("", e.toString());
                }
            }

            @Override
            public int getItemCount() {
                // Reads the open document on each call, so the list length always equals its page
                // count.
                return document.getNumberOfPages();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Closing the document releases it; an IOException on close is only logged.
        super.onDestroy();
        try {
            if (document != null) {
                document.close();
            }
        } catch (IOException e) {
            Log.e("", e.toString());
        }
    }
}
