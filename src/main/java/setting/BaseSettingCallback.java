package setting;

import config.BaseSettingListener;

/**
 * The same callback as config.BaseSettingListener (onBaseSettingReceived), under the name some
 * screens implement; AppConfig.requestBaseSetting takes either.
 */
public interface BaseSettingCallback extends BaseSettingListener {
}
