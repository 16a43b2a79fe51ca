/*
 * Opens a channel page chosen by values read from the launching scheme and hosts a single
 * ChannelFragment in the container. The "cid" value decides whether a slide-in transition plays
 * and whether a skin Module is fetched and handed to the fragment. A JSON "sub_params" value, when
 * present, supplies a search filter placed into the fragment's arguments before the fragment is
 * loaded.
 */
package com.pelmevex.app247567.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.channel.ChannelFragment;
import com.pelmevex.app247567.util.SkinModuleHelper;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.StringUtils;

import kotlin.Unit;

import org.json.JSONObject;

public class ChannelActivity extends BaseActivity {

    @Override
    public void init(Bundle mBundle) {

        // Stays null for every cid except "4", so the fragment receives a null module in all other
        // cases.
        Module module = null;
        switch (getValueFromScheme("cid")) {
            case "3":
            case "0":
            case "1":
            case "2":
            case "5":
                break;
            case "4": {
                overridePendingTransition(R.anim.user_center_slide_in_left, R.anim.user_center_slide_out_right);
                // The callback passes the skin's dark flag to updateStatusBarIcon so the status
                // bar icons follow the module's colours.
                module = SkinModuleHelper.INSTANCE.getModule(mContext, dark -> {
                    updateStatusBarIcon(dark);
                    return null;
                });
            }
            break;
            default:
                break;
        }

        setContentView(R.layout.activity_forum_plate);
        setSlideBack();

        ChannelFragment channelFragment = ChannelFragment.newInstance("", false, getValueFromScheme("pagettitle"),false);

        channelFragment.setModule(module);

        String subParams = getValueFromScheme("sub_params");

        // A malformed JSON string or a missing "search" array is caught here; the fragment is
        // still loaded, just without a filter.
        try {
            if (!StringUtils.isEmpty(subParams)) {
                JSONObject jsonObject = new JSONObject(subParams);
                // The array is passed on as its JSON text, for example [{"k":"v"}] stays the
                // string "[{\"k\":\"v\"}]".
                String searchString = jsonObject.getJSONArray("search").toString();
                Bundle arguments = channelFragment.getArguments();
                arguments.putString("meet_filter_data", searchString);
                channelFragment.setArguments(arguments);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadRootFragment(R.id.fl_container, channelFragment);
    }

    /**
     * Returns a Kotlin Unit so it can serve as the Kotlin-style callback body above.
     */
    public final Unit updateStatusBarIcon(Boolean dark) {
        setStatusBarIconDark(dark);
        return null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest launch data.
        setIntent(intent);
    }

    @Override
    public void setAppTheme() {

    }
}
