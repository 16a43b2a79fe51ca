/*
 * Plays one chat voice message per instance and serves as its bubble's click listener. onClick
 * compares the message id with the shared ChatActivityAdapter.playingMessageId: a match stops
 * playback, otherwise start runs. start first stops whatever is playing. It then plays the local
 * file, or fetches the file through media.MediaLoader and plays it on success. One static
 * MediaPlayer is shared by every instance, so starting any message releases the previous player.
 * stop clears the playing id and refreshes the whole adapter.
 */
package com.pelmevex.app247567.activity.Chat.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app247567.R;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import java.io.File;

/**
 * Plays a voice message when its bubble is tapped: fetches the file first when needed, animates
 * the voice icon while playing, marks a received one listened (its unread dot goes), and a second
 * tap stops it. One message plays at a time (ChatActivityAdapter.playingMessageId).
 */
public class MediaDownloadTask implements View.OnClickListener {

    /**
     * Static, so at most one voice plays across all bubbles. play releases it before making a new
     * one, and stop releases it and sets it to null.
     */
    private static MediaPlayer player;

    private final QfMessage message;
    private final ImageView voiceIcon;
    private final ImageView unreadIcon;
    private final ChatActivityAdapter adapter;
    /**
     * When true and an unread icon is given, start hides that icon and rewrites the message
     * content as listened.
     */
    private final boolean markListened;
    private boolean autoPlay;

    public MediaDownloadTask(QfMessage message, ImageView voiceIcon, ImageView unreadIcon, ChatActivityAdapter adapter,
                             boolean markListened) {
        this.message = message;
        this.voiceIcon = voiceIcon;
        this.unreadIcon = unreadIcon;
        this.adapter = adapter;
        this.markListened = markListened;
    }

    public void setAutoPlay(Boolean autoPlay) {
        this.autoPlay = Boolean.TRUE.equals(autoPlay);
    }

    @Override
    public void onClick(View v) {
        // A message with a null id never matches, so tapping it always restarts playback instead
        // of stopping it.
        if (message.getId() != null && message.getId().equals(ChatActivityAdapter.playingMessageId)) {
            stop();
        } else {
            start();
        }
    }

    /** Plays the voice (fetching it first when it is not on this device). */
    public void start() {
        // Stopping first keeps two voices from overlapping and refreshes the list before the new
        // playback begins.
        stop();
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        String path = content.getLocal_path();
        // The stored path is used only when it names an existing regular file. A null or stale
        // path falls back to loading the file.
        if (path != null && new File(path).isFile()) {
            play(path);
        } else {
            // The load is asynchronous. Only onSuccess plays, and a failure leaves nothing playing
            // and shows nothing.
            media.MediaLoader.INSTANCE.load(message, new media.MediaLoadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(String localPath) {
                    play(localPath);
                }

                @Override
                public void onFailure(String error) {
                }
            });
        }
        // The content is serialised with fastjson and the text "listened":false is replaced by
        // "listened":true. If the serialised form lacks that exact text, the stored content is the
        // same JSON, unchanged.
        if (markListened && unreadIcon != null) {
            unreadIcon.setVisibility(View.INVISIBLE);
            message.setContent(com.alibaba.fastjson.JSON.toJSONString(content).replace("\"listened\":false", "\"listened\":true"));
        }
    }

    private void play(String path) {
        // Recording the id here is what makes the next tap on this bubble stop playback rather
        // than restart it.
        ChatActivityAdapter.playingMessageId = message.getId();
        voiceIcon.setImageDrawable(ContextCompat.getDrawable(voiceIcon.getContext(),
                message.getDirect() == QfMessage.DIRECT_SEND ? R.drawable.voice_to_icon : R.drawable.voice_from_icon));
        // The sent or received icon is chosen by the message direction, and it is animated only if
        // it is an AnimationDrawable.
        if (voiceIcon.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) voiceIcon.getDrawable()).start();
        }
        try {
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            player.setDataSource(path);
            // When the voice ends, stop clears the playing id and refreshes the list.
            player.setOnCompletionListener(mp -> stop());
            // prepare is synchronous, so the file is read on the calling thread before start. Any
            // exception here ends in stop, so no half-prepared player is kept.
            player.prepare();
            player.start();
        } catch (Exception e) {
            stop();
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        ChatActivityAdapter.playingMessageId = null;
        // Refreshes every row, not just this one, so the bubble that was playing is bound again as
        // well.
        adapter.notifyDataSetChanged();
    }
}
