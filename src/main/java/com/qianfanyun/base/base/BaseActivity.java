package com.qianfanyun.base.base;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

/**
 * Base of the app's screens: onCreate hands the content to onCreateContent, then loads the data in
 * onInitData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Whether the screen may be closed by sliding it away; set by setSlidrCanBack.
     */
    public boolean slidrCanBack;

    /**
     * This screen as a Context; set first in onCreate.
     */
    public Context mContext;

    /**
     * Loading / failed / empty cover laid over the content by setContentView.
     */
    public LoadingView mLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        setAppTheme();
        super.onCreate(savedInstanceState);
        hideStatusBar();
        onCreateContent(savedInstanceState);
        onInitData();
    }

    /**
     * Builds the screen; by default hands on to init, which most screens override.
     */
    protected void onCreateContent(Bundle savedInstanceState) {
        init(savedInstanceState);
    }

    protected void onInitData() {
    }

    /**
     * Sets the content view and builds the screen's views (screens written on init).
     */
    protected void init(Bundle savedInstanceState) {
    }

    /**
     * Screens shown without the status bar say so here (setBarStatus(false)); called before the
     * content is made.
     */
    protected void hideStatusBar() {
    }

    /**
     * Shows (true) or hides (false) the status bar.
     */
    protected void setBarStatus(boolean show) {
        if (show) {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Applies the screen's theme before its views are made.
     */
    protected void setAppTheme() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        addLoadingView();
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        addLoadingView();
    }

    /**
     * Called by screens that set a view binding's root as their content, before they set it; such
     * screens have no views of the base's own to add.
     */
    public void initExtraViews() {
    }

    private void addLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(this);
            addContentView(mLoadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Sets title as the screen's title and shows it centred as its page (screens that show only their title).
     */
    protected void showTitle(CharSequence title) {
        TextView textView = new TextView(this);
        textView.setGravity(android.view.Gravity.CENTER);
        textView.setText(title);
        setContentView(textView);
        setTitle(title);
    }

    /**
     * Gives a title view the app's common title look (bold).
     */
    public void setUniversalTitle(TextView titleView) {
        if (titleView != null) {
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * Shows fragment as the only one in the container view containerId.
     */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void setSlidrCanBack() {
        slidrCanBack = true;
    }

    public void setSlideBack() {
        setSlidrCanBack();
    }

    /**
     * The toolbar's back (its navigation, or a view with id rl_finish in it) goes back; its title
     * view (tv_toolbar_title) or else the toolbar itself shows title.
     */
    public void setBaseBackToolbar(androidx.appcompat.widget.Toolbar toolbar, String title) {
        if (toolbar == null) {
            return;
        }
        toolbar.setContentInsetsAbsolute(0, 0);
        android.view.View.OnClickListener back = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onBackPressed();
            }
        };
        toolbar.setNavigationOnClickListener(back);
        android.view.View finishView = toolbar.findViewById(com.pelmevex.app247567.R.id.rl_finish);
        if (finishView != null) {
            finishView.setOnClickListener(back);
        }
        TextView titleView = toolbar.findViewById(com.pelmevex.app247567.R.id.tv_toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            toolbar.setTitle(title);
        }
    }

    /**
     * Closes this screen and opens the app's main (launcher) screen; for screens opened from
     * outside the app, where back would otherwise leave it.
     */
    public void finishAndGoToMain() {
        android.content.Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    public void hideSoftKeyboard() {
        android.view.View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Shows msg in a short toast (nothing for an empty msg).
     */
    public void showToast(String msg) {
        if (msg != null && msg.length() > 0) {
            android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A value the screen was opened with: the query parameter key of a link (VIEW intent data),
     * else the string extra key; "" when neither has it.
     */
    public String getValueFromScheme(String key) {
        android.content.Intent intent = getIntent();
        if (intent == null || key == null) {
            return "";
        }
        String value = null;
        android.net.Uri data = intent.getData();
        if (data != null && data.isHierarchical()) {
            value = data.getQueryParameter(key);
        }
        if (value == null) {
            value = intent.getStringExtra(key);
        }
        return value == null ? "" : value;
    }

    /** The debug actions this screen offers (debug builds' debug panel). */
    public final java.util.List<debug.DebugFunction> debugFunctions = new java.util.ArrayList<>();

    public void addDebugFunction(debug.DebugFunction function) {
        if (function != null) {
            debugFunctions.add(function);
        }
    }

    /**
     * Dark (true) or light status bar icons.
     */
    public void setStatusBarIconDark(Boolean dark) {
        android.view.View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(Boolean.TRUE.equals(dark) ? flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
