/*
 * Plays one video in window mode on a full-screen activity. The title and video address arrive as
 * intent extras and the player starts at once. Playback is released whenever the activity pauses
 * or the back area is tapped.
 */
package com.zenroria.hxg.twotwenty.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zenroria.hxg.twotwenty.R;
import com.zenroria.hxg.twotwenty.base.BaseActivity;

public class FillVideoActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.videoplayer)
    JzvdStd mJzvdStd;
    @Bind(R.id.title_name)
    TextView title_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is first drawn without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fill_video);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        String videoUrl = getIntent().getStringExtra("videoUrl");
        String imageUrl = getIntent().getStringExtra("imageUrl");

        title_name.setText(title);
        mJzvdStd.setUp(videoUrl, title, Jzvd.SCREEN_WINDOW_NORMAL);
        mJzvdStd.startVideo();
        // The player's own full-screen and back buttons are hidden, leaving the title bar's back
        // area and the back key as the ways out.
        mJzvdStd.fullscreenButton.setVisibility(View.GONE);
        mJzvdStd.backButton.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled back itself; only otherwise does the
        // activity take it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on every pause stops playback once the screen is covered or left.
        Jzvd.releaseAllVideos();
    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        Jzvd.releaseAllVideos();
        finish();
    }
}
