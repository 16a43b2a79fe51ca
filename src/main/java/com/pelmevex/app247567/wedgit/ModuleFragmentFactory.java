/*
 * Builds the home-tab fragment for one module of the layout configuration held by ConfigProvider.
 * getFragment picks the module by list index and chooses a fragment class from the module's type
 * string. For some types it passes the tab name and type through a shared Bundle, then attaches
 * the module to the fragment. Several types map to ChannelFragment and differ only in the cid put
 * into the Bundle. The method can return null, so callers must handle a missing fragment.
 */
package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app247567.fragment.ChatFragment;
import com.pelmevex.app247567.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app247567.fragment.ShortVideoFragment;
import com.pelmevex.app247567.fragment.channel.ChannelFragment;
import com.pelmevex.app247567.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app247567.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app247567.fragment.forum.ForumPlateFragment;
import com.pelmevex.app247567.fragment.home.HomeAllForumFragment;
import com.pelmevex.app247567.fragment.pai.PaiFriendFragment;
import com.pelmevex.app247567.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app247567.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app247567.util.StaticUtil;
import com.pelmevex.app247567.webviewlibrary.SystemWebViewFragment;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.List;

import account.LoginManager;

public class ModuleFragmentFactory {

    /**
     * 获取fragment 根据type和配置
     */
    public static BaseHomeFragment getFragment(Context context, int children_id) {
        // children_id is a list index, not an id: a value outside 0..size-1 makes list.get throw
        // IndexOutOfBoundsException.
        List<Module> list = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules();

        Module module = list.get(children_id);
        String type = module.getType();
        String tab_name = module.getTab_name();

        // This Bundle reaches only the cases that pass it on (quanzi, my, find, dynamic, community
        // and cloud); the other fragments never see the tab name or the flags.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInMaintab", true);
        bundle.putString("top_tab_name", tab_name);
        bundle.putString("top_tab_type", type);
        bundle.putBoolean("isFromModule", true);

        BaseHomeFragment fragment = null;
        // A module whose type is null makes this String switch throw NullPointerException.
        switch (type) {
            case "forum":
                fragment = ForumPlateFragment.newInstance(module.getForum_id(), true, "");
                break;

            case "channel":
                fragment = ChannelFragment.newInstanceByChannelId(module.getChannel_id(), true, "", false);
                break;

            // Fixed cid values select the channel: quanzi 1, find 2, dynamic 0, my 4, community 5.
            case "quanzi":
                bundle.putString("cid", "1");
                fragment = ChannelFragment.newInstanceFromBundle(bundle, false);
                break;

            case "my":
                bundle.putString("cid", "4");
                fragment = ChannelFragment.newInstanceFromBundle(bundle, false);
                break;
            case "find":
                bundle.putString("cid", "2");
                fragment = ChannelFragment.newInstanceFromBundle(bundle, false);
                break;
            case "dynamic":
                bundle.putString("cid", "0");
                fragment = ChannelFragment.newInstanceFromBundle(bundle, false);
                break;
            case "community":
                bundle.putString("cid", "5");
                fragment = ChannelFragment.newInstanceFromBundle(bundle, false);
                break;
            case "all_forum":
                fragment = new HomeAllForumFragment();
                break;
            case "shop":
            case "define":
                // Only direct type 1 opens the configured URL in a web view; any other value
                // leaves fragment null, so shop and define tabs can return null.
                if (module.getDefine_direct_type() == 1) {
                    //外链跳转
                    fragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                }
                break;
            case "message":
                fragment = ChatFragment.newInstance(1, "");
                break;
            case "paihot":
                fragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "tribe":
                // Party members get DangZhiBuFragment and everyone else gets ZhiBuListFragment.
                if (!LoginManager.getInstance().isPartyMember()) {
                    fragment = ZhiBuListFragment.newInstance(true);
                } else {
                    fragment = DangZhiBuFragment.newInstance(true);
                }
                break;
            case "make_friend":
                fragment = new PaiFriendFragment();
                break;
            case "tiny_video":
                fragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "video":
                fragment = new HomeContentPayVideoListOutFragment();
                break;
            case "cloud":
                // The cloud case adds the target id, content type and nav flag to the shared
                // Bundle, next to the tab keys put above.
                bundle.putInt("target_id", module.getCloud().getTarget_id());
                bundle.putInt("content_type", module.getCloud().getContent_type());
                bundle.putInt("show_nav", module.getShow_nav());
                fragment = BottomNovelOrVideoFragment.newInstance(bundle);
                break;
            case "category_message_native":
                fragment = new ClassifyHomeFragment();
                break;
            // publish builds no fragment, so the method returns null for it.
            case "publish":
                break;
            default:
                // Unknown types fall back to a web view with an empty URL rather than returning
                // null.
                fragment = SystemWebViewFragment.newInstance("", "", true, false);
                break;
        }
        if (fragment != null) {
            // The float entrance is cleared on the module object taken from the config list
            // itself, so later readers of that module also see it as null.
            if ("category_message_native".equals(type)) {
                module.setFloat_entrance(null);
            }
            fragment.setModule(module);
        }
        return fragment;
    }
}
