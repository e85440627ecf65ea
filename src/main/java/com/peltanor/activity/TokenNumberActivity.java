/*
 * Shows a vertical list filled by TokenNumberAdapter, which gets only this activity as context and
 * no data from here. Back closes the screen.
 */
package com.peltanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.adapter.TokenNumberAdapter;

/**
 * Lists the token rows of TokenNumberAdapter.
 */
public class TokenNumberActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_token)
    RecyclerView rvToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tokennumber);
        ButterKnife.bind(this);
        // The layout manager gives a single vertical column. Without one, the RecyclerView lays
        // out nothing.
        rvToken.setLayoutManager(new LinearLayoutManager(this));
        rvToken.setAdapter(new TokenNumberAdapter(this));
    }

    /**
     * Back is the only action on the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
