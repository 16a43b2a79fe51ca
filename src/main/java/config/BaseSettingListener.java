package config;

/**
 * Told once the base settings (site-wide settings from the server) have been asked for: true when
 * they are loaded, false when the request failed.
 */
public interface BaseSettingListener {

    void onBaseSettingReceived(boolean isSucceed);
}
