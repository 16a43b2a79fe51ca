package com.pelmevex.app247567.util;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.wangjing.utilslibrary.ApplicationUtils;

import appbase.AppPaths;

/**
 * Work done once at start after the database is ready: starts Fresco's image pipeline (the app's
 * SimpleDraweeViews) on Java memory chunks with its native code off, counts the launches and notes the version last started (preferences
 * "launch_count", "last_version").
 */
public class StartupTasks {

    public static void run() {
        Fresco.initialize(ApplicationUtils.getApplication(), ImagePipelineConfig.newBuilder(ApplicationUtils.getApplication())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).experiment().setNativeCodeDisabled(true).build());
        preference.PreferenceHelper prefs = preference.PreferenceHelper.getInstance();
        prefs.putInt("launch_count", prefs.getInt("launch_count", 0) + 1);
        String last = prefs.getString("last_version", "");
        if (!AppPaths.versionName.equals(last)) {
            prefs.putString("previous_version", last);
            prefs.putString("last_version", AppPaths.versionName);
        }
    }
}
