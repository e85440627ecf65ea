/*
 * Shows a title, an HTML description and an optional picture, all read from the launching intent's
 * "title", "desc" and "image" extras. The only action is the back button.
 */
package com.peltanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularTextView;
import com.squareup.picasso.Picasso;

/**
 * Shows a story or an exclusive item: the "title", the "desc" as HTML and the "image" picture.
 */
public class StoryDetailActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BoldTextView tvTitle;
    @BindView(R.id.tv_desc)
    RegularTextView tvDesc;
    @BindView(R.id.iv_story)
    ImageView ivStory;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storydetail);
        ButterKnife.bind(this);
        // A missing "desc" extra is shown as empty text, and a missing "title" leaves the title
        // blank.
        String desc = getIntent().getStringExtra("desc");
        String image = getIntent().getStringExtra("image");
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvDesc.setText(Html.fromHtml(desc == null ? "" : desc));
        // The picture loads only for a non-empty address, with the placeholder shown meanwhile.
        // Otherwise the layout's default image stays.
        if (image != null && !image.isEmpty()) {
            Picasso.get().load(image).placeholder(R.drawable.gal).into(ivStory);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
