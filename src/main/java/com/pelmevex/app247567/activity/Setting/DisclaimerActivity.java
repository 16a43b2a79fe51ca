/*
 * Shows a disclaimer read from a bundled asset file in a text view, rendering it as HTML when the
 * text looks like markup. Both the toolbar back button and the system back key close the screen.
 */
package com.pelmevex.app247567.activity.Setting;

import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app247567.util.AssetUtil;

public class DisclaimerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_disclaimer)
    TextView tvDisclaimer;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_disclaimer);
        setSlidrCanBack();
        // Must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);

        String disclaimer = AssetUtil.readFromAssets(this, "mianzeshenming.html");

        // Any occurrence of the substring html, even in plain prose, sends the text through the
        // HTML parser.
        if (disclaimer.contains("html")) {
            // The flag-taking fromHtml exists from API 24, and older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvDisclaimer.setText(Html.fromHtml(disclaimer, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvDisclaimer.setText(Html.fromHtml(disclaimer));
            }
        } else {
            tvDisclaimer.setText(disclaimer);
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
