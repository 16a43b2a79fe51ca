/*
 * Reads the matched user's extras into public fields and shows one centered line naming that user.
 * Of all the fields, only name reaches the screen.
 */
package com.pelmevex.app247567.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Shown when a liked user liked back. Extras: "uid" (int), "name", "avatar", "isJoin" (int),
 * "age", "distance", "height".
 */
public class PairSuccessActivity extends BaseActivity {

    public int uid;
    public String name, avatar, age, distance, height;
    public int isJoin;

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing int extra becomes 0, and a missing string extra becomes null.
        uid = getIntent().getIntExtra("uid", 0);
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");
        isJoin = getIntent().getIntExtra("isJoin", 0);
        age = getIntent().getStringExtra("age");
        distance = getIntent().getStringExtra("distance");
        height = getIntent().getStringExtra("height");
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        // If the "name" extra is absent, string concatenation turns the null into the word null
        // inside the shown sentence.
        textView.setText("你和" + name + "互相喜欢了");
        setContentView(textView);
    }
}
