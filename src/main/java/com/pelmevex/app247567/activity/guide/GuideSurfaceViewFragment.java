/*
 * Plays a bundled video on a SurfaceView as a guide page, and once playback has finished, a tap on
 * the video opens MainTabActivity and closes the host activity. The player is created in initViews
 * and loaded when the surface is created. It is started or restarted whenever the page becomes
 * visible to the user, and released in onDestroy.
 */
package com.pelmevex.app247567.activity.guide;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.base.AppBaseFragment;

public class GuideSurfaceViewFragment extends AppBaseFragment implements SurfaceHolder.Callback {
    @BindView(R.id.surfaceview)
    SurfaceView surfaceView;
    private MediaPlayer player;
    private SurfaceHolder holder;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_surfaceview;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, a playing video rewinds to the start and then plays.
        // Leaving the page disables the surface so taps do nothing, and the null check covers a
        // hint that arrives before the view is bound.
        if (getUserVisibleHint()) {
            if (player != null) {
                if (player.isPlaying()) {
                    player.seekTo(0);
                }
                player.start();
            }
        } else {
            if (surfaceView != null) {
                surfaceView.setEnabled(false);
            }
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(getActivity());
        setupPlayer();
        setListeners();
    }

    private void setupPlayer() {
        // Taps stay disabled until the completion listener enables the surface at the end of
        // playback.
        surfaceView.setEnabled(false);
        player = new MediaPlayer();
        holder = surfaceView.getHolder();
        holder.addCallback(this);
    }
    private void setListeners() {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                surfaceView.setEnabled(true);
            }
        });
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MainTabActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setDisplay(this.holder);
        try {
            // bundled video addressed by its numeric resource id
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/2131623936"));
            // prepare blocks until the source is ready; if setting the source or preparing fails,
            // the error is only printed and the player stays unprepared.
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback only if it is running, then releases the player's resources in either
        // case.
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
    }
}
