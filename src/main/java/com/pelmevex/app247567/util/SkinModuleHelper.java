package com.pelmevex.app247567.util;

import android.content.Context;

import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The configured module ("my") of the user-centre page, for opening that page on its own.
 */
public class SkinModuleHelper {

    public static final SkinModuleHelper INSTANCE = new SkinModuleHelper();

    /**
     * The "my" module of the main screen's layout (null when none is configured); onDark is told
     * whether the status bar icons are dark (the page's bar is white, so they are).
     */
    public Module getModule(Context context, Function1<Boolean, Unit> onDark) {
        for (Module module : ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules()) {
            if ("my".equals(module.getType())) {
                onDark.invoke(true);
                return module;
            }
        }
        return null;
    }
}
