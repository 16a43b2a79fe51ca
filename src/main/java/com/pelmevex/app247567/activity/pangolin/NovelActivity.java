package com.pelmevex.app247567.activity.pangolin;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Novels.
 */
public class NovelActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // A novel opened from a list ("novel_id", "novel_title") shows its title; the novel home "小说".
        String novelTitle = getIntent().getStringExtra("novel_title");
        showTitle(novelTitle == null || novelTitle.isEmpty() ? "小说" : novelTitle);
    }

    @Override
    protected void onInitData() {
    }

    /**
     * Tells the user, the first time only, that the novels come from a third party.
     */
    public static void showDisclaimer(android.content.Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("pangolin", android.content.Context.MODE_PRIVATE);
        if (!prefs.getBoolean("novel_disclaimer_shown", false)) {
            prefs.edit().putBoolean("novel_disclaimer_shown", true).apply();
            android.widget.Toast.makeText(context, com.pelmevex.app247567.R.string.novel_disclaimer, android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
