/*
 * Lets the user pick light, dark or follow-system appearance, and hands the choice to
 * MainTabActivity on a restart instead of applying it here. init tints a check mark and paints the
 * current state from originalMode. It then wires the toggle and the two text rows so that each tap
 * sets selectedMode and repaints through updateThemeIcons. The confirm button compares
 * selectedMode with originalMode and asks for a restart only when they differ.
 */
package com.pelmevex.app247567.activity.Setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.ToggleButton;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.DeviceUtil;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class DarkThemeActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tlb_follow_system)
    ToggleButton tlbFollowSystem;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.tv_night)
    TextView tvNight;
    /**
     * Check mark drawn at the end of whichever of tvWhite or tvNight matches the chosen mode; both
     * rows share this one drawable.
     */
    public Drawable checkDrawable;
    /**
     * -100 means nothing has been picked yet. The other values written here are the
     * AppCompatDelegate modes -1 (follow system), 1 (light) and 2 (dark).
     */
    public int selectedMode = -100;
    /**
     * Read once, when the activity object is created, so it holds the mode in force before this
     * screen opened.
     */
    public int originalMode = DeviceUtil.getNightMode();

    /**
     * Left empty, so the base class's theme step does nothing for this screen.
     */
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dark_theme);
        ButterKnife.bind(this);
        setSlideBack();
        checkDrawable = DrawableUtils.tint(ContextCompat.getDrawable(this, R.mipmap.icon_private_check), getResources().getColor(R.color.qf_skin_color_main));
        // setCompoundDrawables draws a drawable with its own bounds, so the bounds are set here
        // from its minimum size; without this the check mark would have zero size.
        checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());
        updateThemeIcons(this.originalMode);
        this.toolbar.setContentInsetsAbsolute(0, 0); //工具栏贴边
        this.rlFinish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        this.btnSure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example: the screen opens in light (1) and the user taps night, then white.
                // selectedMode is back to 1, so the screen just closes with no prompt.
                if (originalMode == selectedMode || selectedMode == -100) {
                    finish();
                    return;
                }
                Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // CLEAR_TOP brings MainTabActivity back with the activities above it
                        // removed. The extras tell it to restart and which mode to use.
                        Intent intent = new Intent(mContext, MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("restart", true);
                        intent.putExtra("new_mode", selectedMode);
                        startActivity(intent);
                        finish();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.showInfo("新的设置需要重启app才能生效", "确定", "取消");
            }
        });
        this.tlbFollowSystem.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {

            public void onToggleChanged(boolean on) {
                // Turning follow-system off always falls back to light (1), not to an earlier
                // manual choice.
                if (on) {
                    selectedMode = -1;
                } else {
                    selectedMode = 1;
                }
                updateThemeIcons(selectedMode);
            }
        });
        this.tvWhite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedMode = 1;
                updateThemeIcons(selectedMode);
            }
        });
        this.tvNight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedMode = 2;
                updateThemeIcons(selectedMode);
            }
        });
    }

    /**
     * Keeps the toggle and the light/dark list in step: the list is hidden while following the
     * system and shown otherwise.
     */
    public final void applyFollowSystem(boolean on) {
        if (on) {
            this.tlbFollowSystem.setToggleOn();
            this.llChoose.setVisibility(View.GONE);
        } else {
            this.tlbFollowSystem.setToggleOff();
            this.llChoose.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only modes 2, 1 and -1 repaint anything; any other value, including the -100 sentinel,
     * leaves the views as they are. In follow-system mode the check marks are not cleared; their
     * list is only hidden.
     */
    public final void updateThemeIcons(int mode) {
        switch (mode) {
            case AppCompatDelegate.MODE_NIGHT_YES: {
                applyFollowSystem(false);
                this.tvNight.setCompoundDrawables(null, null, this.checkDrawable, null);
                this.tvWhite.setCompoundDrawables(null, null, null, null);
                break;
            }
            case AppCompatDelegate.MODE_NIGHT_NO: {
                applyFollowSystem(false);
                this.tvWhite.setCompoundDrawables(null, null, this.checkDrawable, null);
                this.tvNight.setCompoundDrawables(null, null, null, null);
                break;
            }
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM: {
                applyFollowSystem(true);
                break;
            }
        }
    }
}
