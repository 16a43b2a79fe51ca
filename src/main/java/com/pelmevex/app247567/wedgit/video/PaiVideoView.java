/*
 * Wraps one IjkMediaPlayer created from a path. The path and looping flag are kept apart from the
 * player, so resume() can rebuild a player released by stopPlayback() with the same source and
 * looping setting. Every other call does nothing while no player exists.
 */
package com.pelmevex.app247567.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The video of a moment page, played by the ijk player: the source (setVideoPath), start, resume,
 * suspend and stop, looping or not.
 */
public class PaiVideoView extends FrameLayout {

    private IjkMediaPlayer mediaPlayer;
    private String videoPath;
    private boolean looping;

    public PaiVideoView(Context context) {
        super(context);
    }

    public PaiVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player of the source set; null before setVideoPath and after stopPlayback. */
    public IjkMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setVideoPath(String path) {
        videoPath = path;
        // The old player is released first, so only one player is alive per view.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setDataSource(path);
        mediaPlayer.setLooping(looping);
        // Preparation is asynchronous, so this returns before the source is ready.
        mediaPlayer.prepareAsync();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void resume() {
        // After stopPlayback() the player is null, and the saved path lets resume() rebuild it
        // before starting.
        if (mediaPlayer == null && videoPath != null) {
            setVideoPath(videoPath);
        }
        start();
    }

    public void suspend() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            // Nulling the field marks the player as gone, so later calls skip it and resume()
            // recreates it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
