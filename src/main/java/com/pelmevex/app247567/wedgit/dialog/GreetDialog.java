/*
 * Built with the opening screen's tag, the dialog sits full width at the bottom of the window and
 * closes on an outside touch. showGreetDialog, and the three names that forward to it, rewrites
 * the title, replaces every greeting row and shows the dialog, so one instance can be reused for
 * other users. A row's click closes the dialog, then posts the event with the tag, the uid and
 * that greeting's id over the app's bus.
 */
package com.pelmevex.app247567.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

/**
 * Lets the viewer pick one of the offered greetings for a user; the choice is posted as a
 * PaiGreetEvent carrying the tag of the screen that opened the dialog, which sends it.
 */
public class GreetDialog extends Dialog {

    public final Context context;
    public final String tag;
    public LinearLayout root;
    public TextView titleText;
    public LinearLayout itemsLayout;

    public GreetDialog(Context context, String tag) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.tag = tag;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 12 dp in pixels around the title and rows.
        int pad = DensityUtil.dp2px(context, 12);
        root.setPadding(pad, pad, pad, pad);
        titleText = new TextView(context);
        titleText.setId(R.id.greet_title);
        titleText.setTextSize(16);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setGravity(Gravity.CENTER);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleText);
        root.addView(itemsLayout);
        setContentView(root);
        setCanceledOnTouchOutside(true);
        // Bottom gravity with full width and content height makes the dialog sit as a sheet along
        // the bottom edge.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows the greetings for user uid (named username); isVip marks a VIP user in the title.
     */
    public void showGreetDialog(final int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String username,
                                boolean isVip) {
        // Example: username abc with isVip true gives 和abc(VIP)打个招呼吧; a null username leaves the
        // name out.
        titleText.setText("和" + (username == null ? "" : username) + (isVip ? "(VIP)" : "") + "打个招呼吧");
        // Old rows are cleared first, so a reused dialog never shows the previous user's
        // greetings.
        itemsLayout.removeAllViews();
        // With a null list only the title shows.
        if (greetings != null) {
            for (int i = 0; i < greetings.size(); i++) {
                final PaiHiEntity.PaiHiData greeting = greetings.get(i);
                TextView item = new TextView(context);
                // Only the first row gets a fixed resource id, so it can be looked up by id; the
                // rest get generated ids.
                item.setId(i == 0 ? R.id.greet_item_first : View.generateViewId());
                item.setText(greeting.getText());
                item.setTextSize(15);
                item.setTextColor(Color.parseColor("#333333"));
                item.setGravity(Gravity.CENTER);
                item.setMinHeight(DensityUtil.dp2px(context, 44));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // uid and greeting are captured per row, so each row's event names its own
                        // greeting.
                        MyApplication.getBus().post(new PaiGreetEvent(tag, uid, greeting.getId()));
                    }
                });
                itemsLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        show();
    }

    /** The same as showGreetDialog. */
    public void showGreetList(int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String username, boolean isVip) {
        showGreetDialog(uid, greetings, avatar, username, isVip);
    }

    /** The same as showGreetDialog. */
    public void showDialog(int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String username, boolean isVip) {
        showGreetDialog(uid, greetings, avatar, username, isVip);
    }

    /** The same as showGreetDialog. */
    public void showSayHi(int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String username, boolean isVip) {
        showGreetDialog(uid, greetings, avatar, username, isVip);
    }
}
