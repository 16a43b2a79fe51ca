package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Full-screen short videos, starting at one. Extras: "mode" (int, 3 when the link names none),
 * "first_target_type" and "first_relate_id" (ints), "first_target_id" (the id as the link gave it,
 * a string, or 0), "mCursor" and "SCENARIO" (strings).
 */
public class VideoDetailActivity extends BaseActivity {
    public int mode;
    public int first_target_type;
    public String first_target_id;
    public int first_relate_id;
    public String cursor;
    public String scenario;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        mode = getIntent().getIntExtra("mode", 3);
        first_target_type = getIntent().getIntExtra("first_target_type", 0);
        Object first_target_idValue = getIntent().getExtras() == null ? null : getIntent().getExtras().get("first_target_id");
        first_target_id = first_target_idValue == null ? null : String.valueOf(first_target_idValue);
        first_relate_id = getIntent().getIntExtra("first_relate_id", 0);
        cursor = getIntent().getStringExtra("mCursor");
        scenario = getIntent().getStringExtra("SCENARIO");
        setTitle("视频");
        // The videos, from the one the link names, in a vertical pager.
        setContentView(com.pelmevex.app247567.R.layout.activity_pai_container);
        if (savedInstanceState == null) {
            loadRootFragment(com.pelmevex.app247567.R.id.fl_pai_container,
                    com.pelmevex.app247567.fragment.pai.NewDetailVideoFragment.newInstance(mode, first_target_type,
                            first_target_id == null ? "0" : first_target_id, first_relate_id, cursor, scenario));
        }
    }

    @Override
    protected void onInitData() {
    }
}
