package com.pelmevex.app247567.activity.photo;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app247567.MyApplication;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Picks a picture for a post: opens the system's picture chooser, adds the picture chosen to the
 * post's selected pictures (MyApplication.getmSeletedImg) and goes back with the "BACK_POSITION"
 * it was opened with (-1 when none); nothing chosen goes back cancelled.
 */
public class PhotoActivity extends BaseActivity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            MyApplication.getmSeletedImg().add(data.getData().toString());
            setResult(RESULT_OK, new Intent().putExtra("BACK_POSITION", getIntent().getIntExtra("BACK_POSITION", -1)));
        }
        finish();
    }
}
