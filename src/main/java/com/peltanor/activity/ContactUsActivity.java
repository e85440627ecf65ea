/*
 * Fills a shared text-page layout with a title and a body string resource fixed at construction.
 * The public no-argument constructor picks the contact strings. Subclasses pass their own strings
 * through the package-private constructor. The back image returns to the previous screen.
 */
package com.peltanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularTextView;

/**
 * Shows how to reach the app's team; AboutUsActivity and TermsConditionActiivty show their own title and text on it.
 */
public class ContactUsActivity extends AppCompatActivity {
    /**
     * String resource ids, fixed at construction and applied in onCreate.
     */
    private final int title;
    private final int text;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BoldTextView tvTitle;
    @BindView(R.id.tv_text)
    RegularTextView tvText;

    /**
     * Android creates activities through a public no-argument constructor, so this one must stay
     * in place.
     */
    public ContactUsActivity() {
        this(R.string.main_contactus_title, R.string.main_contactus_text);
    }

    /**
     * Package-private, so only classes in this package can choose other texts.
     */
    ContactUsActivity(int title, int text) {
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textpage);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvText.setText(text);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
