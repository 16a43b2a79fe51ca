package com.pelmevex.app247567.activity.Pai;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app247567.activity.NewFriendMeetActivity;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The friend-meet entry of the moments tab: opens the meet cards (NewFriendMeetActivity) in its place.
 */
public class PaiFriendMeetActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        startActivity(new Intent(this, NewFriendMeetActivity.class));
        finish();
    }
}
