/*
 * Lets the user type the address of a post's background music and returns it as a MusicEntity
 * through a callback kept in a static field. navToActivity stores the callback and passes the
 * current address and the position's name as extras. onCreateContent builds the input and two
 * buttons in code. Both buttons go through deliver, which hands over a new entity and closes the
 * screen: confirm sends the trimmed text, clear sends an empty address.
 */
package com.pelmevex.app247567.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app247567.R;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.MusicEntity;

import callback.DataCallback;

/**
 * Picks the background music of a post (the address of its file); confirm hands it back, clear
 * takes the music off.
 */
public class ChooseMusicActivity extends BaseActivity {

    public static final Companion Instance = new Companion();

    /**
     * Set by navToActivity and cleared after the first delivery; leaving with back never calls it.
     */
    private static DataCallback<MusicEntity> pending;

    public static class Companion {
        /** Opens the picker with the music so far; position: what the music is for. */
        public void navToActivity(Context context, boolean haveMusic, MusicEntity music, Position position,
                                  DataCallback<MusicEntity> callback) {
            pending = callback;
            Intent intent = new Intent(context, ChooseMusicActivity.class);
            // Without music, or with a null entity, the field starts empty.
            intent.putExtra("url", haveMusic && music != null ? music.url : "");
            intent.putExtra("position", position == null ? "" : position.name());
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setId(R.id.et_music_url);
        input.setHint("音乐地址");
        input.setText(getIntent().getStringExtra("url"));
        Button confirm = new Button(this);
        confirm.setId(R.id.btn_confirm_music);
        confirm.setText("确定");
        // The text is trimmed, so typing only spaces returns an empty address, the same as clear.
        confirm.setOnClickListener(v -> deliver(input.getText().toString().trim()));
        Button clear = new Button(this);
        clear.setId(R.id.btn_clear_music);
        clear.setText("不使用音乐");
        clear.setOnClickListener(v -> deliver(""));
        root.addView(input);
        root.addView(confirm);
        root.addView(clear);
        setContentView(root);
    }

    private void deliver(String url) {
        // A fresh entity carries only the address; an empty address means no music.
        MusicEntity music = new MusicEntity();
        music.url = url;
        if (pending != null) {
            pending.getData(music);
            // Cleared so that a second tap before finish does not deliver again.
            pending = null;
        }
        finish();
    }
}
