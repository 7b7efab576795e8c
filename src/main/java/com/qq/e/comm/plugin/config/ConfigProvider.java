package com.qq.e.comm.plugin.config;

import android.text.TextUtils;

import com.qq.e.comm.plugin.global.GlobalContext;

import org.json.JSONObject;

/**
 * Reads a config value from an ad's own config first, then from the settings.
 */
public final class ConfigProvider {

    /**
     * The ad's own non-empty value for key, else the settings' value for key and posId, else
     * defValue.
     */
    public static String getString(String key, String posId, String defValue, JSONObject extraConfig) {
        // A missing key or a null extraConfig leaves value null, which falls through to the
        // settings below.
        String value = extraConfig == null ? null : extraConfig.optString(key, null);
        // An empty string counts as unset, so an ad cannot blank out a value that the settings
        // give.
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return GlobalContext.getInstance().getSettings().getString(key, posId, defValue);
    }
}
