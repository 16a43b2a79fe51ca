/*
 * Shows the user's collected videos in a fragment from PangolinVideoManager below a custom toolbar
 * whose close button finishes the activity.
 */
package com.pelmevex.app247567.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;

import pangolin.PangolinVideoManager;

public class UserCollectVideoActivity extends BaseActivity {

    @BindView(R.id.tool_bar_collect_video)
    Toolbar toolbar;
    @BindView(R.id.finish_collect_video)
    RelativeLayout rl_finish;
    @BindView(R.id.title_collect_video)
    TextView titleTv;
    /**
     * Passed to createCollectVideoFragment. It is separate from the "favouriteVide" tag used for
     * the fragment transaction.
     */
    public String fragmentTag = "UserCollectVideoActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usercollectvideo);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The fragment is added under the FragmentManager tag "favouriteVide". After recreation
        // the manager restores it under that tag, so this check keeps add from stacking a second
        // copy in R.id.layout2.
        if (getSupportFragmentManager().findFragmentByTag("favouriteVide") == null) {
            Fragment fragment = PangolinVideoManager.getInstance().createCollectVideoFragment(fragmentTag);
            getSupportFragmentManager().beginTransaction().add(R.id.layout2,fragment,"favouriteVide").commitAllowingStateLoss();
        }
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCollectVideoActivity.this.finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
