/*
 * Builds the voice call screen in code, with no layout file: the caller's nickname, a state line
 * and a hang-up button. The extras are read first because the views' text depends on them;
 * "isComingCall" picks whether the state line reads as an invitation or as an outgoing call.
 */
package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;

/**
 * The 语音通话 screen, opened by CallReceiver for an incoming call with the caller's uid,
 * nickname and avatar (extras "uid", "nickname", "headimagename", "isComingCall"). It shows who
 * calls; hanging up closes it.
 */
public class VoiceCallActivity extends BaseActivity {

    public String uid;
    public String nickname;
    public String headImageName;
    public boolean isComingCall;
    public TextView nameView;
    public TextView stateView;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        uid = getIntent().getStringExtra("uid");
        nickname = getIntent().getStringExtra("nickname");
        headImageName = getIntent().getStringExtra("headimagename");
        isComingCall = getIntent().getBooleanExtra("isComingCall", false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        nameView = new TextView(this);
        // A missing nickname shows as an empty line rather than as the text null.
        nameView.setText(nickname == null ? "" : nickname);
        nameView.setTextSize(20);
        root.addView(nameView);
        stateView = new TextView(this);
        // The only text that differs between an incoming call and an outgoing one.
        stateView.setText(isComingCall ? "邀请你进行语音通话" : "正在呼叫...");
        root.addView(stateView);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        // Hanging up only closes the screen.
        hangUp.setOnClickListener(v -> finish());
        root.addView(hangUp);
        setContentView(root);
    }
}
