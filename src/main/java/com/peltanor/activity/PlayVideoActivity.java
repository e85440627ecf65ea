/*
 * Player screen that reads a URL from the "passurl" extra and streams it in a VideoView with
 * standard media controls, starting playback as soon as the activity is created.
 */
package com.peltanor.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltanor.R;

public class PlayVideoActivity extends AppCompatActivity {
    @BindView(R.id.webView)
    VideoView videoView;

    String urlView = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // The URL string is parsed as it arrives, with no format check.
            urlView = getIntent().getExtras().getString("passurl");

            //Creating MediaController
            MediaController mediaController= new MediaController(this);
            // Anchoring the controller to the video view places the play and seek bar over it.
            mediaController.setAnchorView(videoView);

            //specify the location of media file
            Uri uri=Uri.parse(urlView);

            //Setting MediaController and URI, then starting the videoView
            videoView.setMediaController(mediaController);
            // Preparation happens asynchronously, and calling start before it completes makes the
            // view begin playing once the video is prepared.
            videoView.setVideoURI(uri);
            videoView.requestFocus();
            videoView.start();

        }
    }

}
