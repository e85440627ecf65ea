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
 * Shows what the app is about.
 */
public class AboutUsActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    BoldTextView tvTitle;
    @BindView(R.id.tv_text)
    RegularTextView tvText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textpage);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.main_aboutus_title);
        tvText.setText(R.string.main_aboutus_text);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
