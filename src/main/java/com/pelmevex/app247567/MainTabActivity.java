package com.pelmevex.app247567;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.fragment.ForumFragment;
import com.pelmevex.app247567.fragment.PaiFragment;
import com.pelmevex.app247567.wedgit.ModuleFragmentFactory;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.List;

import appbase.AppMode;

/**
 * The main screen: a bar of tabs at the bottom, each showing its page above it (the first
 * configured module, the forum, the moments, and the "my" module).
 * <p>
 * It is brought back with CLEAR_TOP and these extras: "restart" (rebuilt after an account change
 * or a theme change, with "new_mode" the AppCompatDelegate night mode chosen), "account_removed"
 * (the account was signed out elsewhere: the user is told and sent to login) and "should_login"
 * (the password was changed: login opens). After a sign-in on another device (AppMode's conflict
 * flag) the user is told and sent to login, once.
 */
public class MainTabActivity extends BaseActivity {

    /**
     * The module type of each tab, in tab order (the first: of the module made when none is
     * configured).
     */
    public static final String[] TAB_TYPES = {"quanzi", "find", "dynamic", "my"};

    public TextView[] tabViews;
    public Fragment[] tabFragments;
    /**
     * Position of the tab shown; -1 before the first is shown.
     */
    public int currentTab = -1;
    /**
     * Dark cover over the whole screen, shown by showshawdon; a tap on it hides it.
     */
    public View shadowView;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        tabViews = new TextView[]{findViewById(R.id.tv_main_tab_home), findViewById(R.id.tv_main_tab_find),
                findViewById(R.id.tv_main_tab_dynamic), findViewById(R.id.tv_main_tab_my)};
        tabFragments = new Fragment[tabViews.length];
        shadowView = findViewById(R.id.v_main_tab_shadow);
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideShadow();
            }
        });
        for (int i = 0; i < tabViews.length; i++) {
            final int position = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchTab(position);
                }
            });
        }
        // After a restart by the system, the fragment manager brings the pages back itself.
        if (savedInstanceState != null) {
            for (int i = 0; i < tabFragments.length; i++) {
                tabFragments[i] = getSupportFragmentManager().findFragmentByTag(tagOf(i));
            }
            if (tabFragments[0] != null) {
                moduleIndex(0);
            }
            currentTab = -1;
            switchTab(savedInstanceState.getInt("current_tab", 0));
        } else {
            switchTab(0);
        }
    }

    @Override
    protected void onInitData() {
        handleExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleExtras(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_tab", currentTab);
    }

    /**
     * Acts on the extras the screen was brought back with.
     */
    public void handleExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        if (AppMode.isConflict()) {
            AppMode.setConflict(false);
            Toast.makeText(this, R.string.main_tab_login_conflict, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (intent.getBooleanExtra("account_removed", false)) {
            intent.removeExtra("account_removed");
            Toast.makeText(this, R.string.main_tab_account_removed, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (intent.getBooleanExtra("should_login", false)) {
            intent.removeExtra("should_login");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (intent.getBooleanExtra("restart", false)) {
            intent.removeExtra("restart");
            int newMode = intent.getIntExtra("new_mode", -100);
            intent.removeExtra("new_mode");
            // -100 means no theme was chosen. Setting the night mode rebuilds the screen itself
            // when it changes it; otherwise it is rebuilt here, so the pages load for the account now
            // signed in.
            if (newMode != -100 && newMode != AppCompatDelegate.getDefaultNightMode()) {
                AppCompatDelegate.setDefaultNightMode(newMode);
            } else {
                restart();
            }
        }
    }

    /**
     * Rebuilds the pages from scratch and shows the first tab.
     */
    public void restart() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            if (tabFragments[i] != null) {
                transaction.remove(tabFragments[i]);
                tabFragments[i] = null;
            }
        }
        transaction.commitNowAllowingStateLoss();
        currentTab = -1;
        switchTab(0);
    }

    /**
     * Shows the tab at position (0 = the first); positions outside the bar are ignored.
     */
    public void switchTab(int position) {
        if (position < 0 || position >= tabViews.length || position == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabFragments[currentTab] != null) {
            transaction.hide(tabFragments[currentTab]);
        }
        if (tabFragments[position] == null) {
            tabFragments[position] = createTabFragment(position);
            transaction.add(R.id.fl_main_tab_content, tabFragments[position], tagOf(position));
        } else {
            transaction.show(tabFragments[position]);
        }
        transaction.commitAllowingStateLoss();
        currentTab = position;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == position);
            tabViews[i].setTextColor(ContextCompat.getColor(this,
                    i == position ? R.color.main_tab_selected : R.color.main_tab_normal));
        }
    }

    /**
     * The page of the tab at position: the forum (find) and the moments (dynamic) tabs, the others
     * their module of the configuration, as the module factory builds it.
     */
    public Fragment createTabFragment(int position) {
        if (position == 1) {
            return new ForumFragment();
        }
        if (position == 2) {
            return new PaiFragment();
        }
        return ModuleFragmentFactory.getFragment(this, moduleIndex(position));
    }

    /**
     * Index of the tab's module in the configured modules: the first tab's is the first module
     * whatever its type (the tab takes its name), another's the module of its type; a configuration
     * without it gets one, named as the tab.
     */
    private int moduleIndex(int position) {
        List<Module> modules = ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules();
        if (position == 0 && !modules.isEmpty()) {
            if (!android.text.TextUtils.isEmpty(modules.get(0).getTab_name())) {
                tabViews[0].setText(modules.get(0).getTab_name());
            }
            return 0;
        }
        for (int i = 0; i < modules.size(); i++) {
            if (TAB_TYPES[position].equals(modules.get(i).getType())) {
                return i;
            }
        }
        Module module = new Module();
        module.type = TAB_TYPES[position];
        module.tab_name = tabViews[position].getText().toString();
        modules.add(module);
        return modules.size() - 1;
    }

    private static String tagOf(int position) {
        return "main_tab_" + position;
    }

    /**
     * Shows the dark cover over the screen (PaiFragment's icon asks for it).
     */
    public void showshawdon() {
        shadowView.setVisibility(View.VISIBLE);
    }

    public void hideShadow() {
        shadowView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (shadowView != null && shadowView.getVisibility() == View.VISIBLE) {
            hideShadow();
            return;
        }
        super.onBackPressed();
    }
}
