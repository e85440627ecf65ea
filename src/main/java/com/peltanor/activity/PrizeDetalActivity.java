/*
 * Shows a prize's title and description, both passed in the launching intent and rendered from
 * HTML, with a back arrow that returns to the previous screen. Views are bound in onCreate before
 * getData writes into them, so that order must be kept.
 */
package com.peltanor.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Layout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularTextView;

public class PrizeDetalActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_titleName)
    RegularTextView tvTitleName;
    @BindView(R.id.tv_title)
    BoldTextView tvTitle;
    @BindView(R.id.tv_titleDescription)
    RegularTextView tvTitleDescription;
    private String titleName = "";
    private String titleDesc = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prizedetail);
        ButterKnife.bind(this);
        getData();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * The NewApi suppression covers the justification call, which the platform added in API 26;
     * older platforms skip it and show the text unjustified.
     */
    @SuppressLint("NewApi")
    private void getData() {

        if (getIntent() != null) {
            titleName = getIntent().getExtras().getString("titleName");
            titleDesc = getIntent().getExtras().getString("titleDesc");
            // Html.fromHtml turns the markup in each string into styled text before it is shown.
            tvTitle.setText(Html.fromHtml(titleName));
            tvTitleDescription.setText(Html.fromHtml(titleDesc));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tvTitleDescription.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        }
    }
}
