/*
 * Plays one video full screen. The video address and a thumbnail file path arrive as intent
 * extras, and the player is set up with the video and shows the decoded thumbnail. A tap on the
 * root view closes the screen, and pausing releases all playback.
 */
package com.melletix.android.chenssh.view.activity.lifeShow;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class JCVideoPlayActivity extends BaseActivity {

    @BindView(R.id.video_play)
    JCVideoPlayerStandard playerStandard;

    private String imageUrl;
    private String videoUrl;

    @Override
    public int initContentView() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initView() {
        Intent intent=getIntent();
        videoUrl=intent.getStringExtra("url");
        imageUrl=intent.getStringExtra("image");
        playerStandard.setUp(videoUrl, true, "");
        // The "image" extra is read as a local file path; decodeFile returns null when it cannot
        // decode the file, and the thumbnail is then left empty.
        Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
        playerStandard.thumbImageView.setImageBitmap(bitmap);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.root)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.root:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback whenever the screen leaves the foreground, not only when
        // it finishes.
        JCVideoPlayer.releaseAllVideos();
    }
}
