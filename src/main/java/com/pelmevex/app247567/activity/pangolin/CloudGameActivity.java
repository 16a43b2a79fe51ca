package com.pelmevex.app247567.activity.pangolin;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Cloud games: the hot games, or ("history" 1) those the user played. Extras: "history" (0 or 1)
 * and "show_type" (how the hot games are shown).
 */
public class CloudGameActivity extends BaseActivity {
    public int history;
    public int show_type;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        history = getIntent().getIntExtra("history", 0);
        show_type = getIntent().getIntExtra("show_type", 0);
        showTitle(history == 1 ? "玩过的游戏" : "热门游戏");
    }

    @Override
    protected void onInitData() {
    }

    /**
     * Tells the user, the first time only, that the cloud games come from a third party.
     */
    public static void showDisclaimer(android.content.Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("pangolin", android.content.Context.MODE_PRIVATE);
        if (!prefs.getBoolean("cloud_game_disclaimer_shown", false)) {
            prefs.edit().putBoolean("cloud_game_disclaimer_shown", true).apply();
            android.widget.Toast.makeText(context, com.pelmevex.app247567.R.string.cloud_game_disclaimer, android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
