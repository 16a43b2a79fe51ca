package com.qianfanyun.skinlibrary;

import android.content.Context;

import com.qianfanyun.skinlibrary.bean.config.Config;

/**
 * The app's remote configuration (skin and switches); empty until setConfig is given the
 * server's.
 */
public class ConfigProvider {

    private static ConfigProvider instance;
    private Config config = new Config();

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config == null ? new Config() : config;
    }

    /**
     * The text of the asset fileName (a JSON settings file); "" when it is missing.
     */
    public static String getJson(android.content.res.AssetManager assets, String fileName) {
        try (java.io.InputStream in = assets.open(fileName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
