package com.qianfanyun.base.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: onCreate hands the content to onCreateContent, then loads the data in
 * onInitData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Whether the screen may be closed by sliding it away; set by setSlidrCanBack.
     */
    public boolean slidrCanBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateContent(savedInstanceState);
        onInitData();
    }

    protected abstract void onCreateContent(Bundle savedInstanceState);

    protected abstract void onInitData();

    public void setSlidrCanBack() {
        slidrCanBack = true;
    }
}
