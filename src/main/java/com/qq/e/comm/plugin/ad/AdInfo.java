package com.qq.e.comm.plugin.ad;

import org.json.JSONObject;

/**
 * One ad: its placement id and its own config, which may be null.
 */
public class AdInfo {
    private final String posId;
    private final JSONObject extraConfig;

    /**
     * Neither value is checked; a null extraConfig means the ad has no config of its own, and
     * ConfigProvider then reads only the settings.
     */
    public AdInfo(String posId, JSONObject extraConfig) {
        this.posId = posId;
        this.extraConfig = extraConfig;
    }

    public String getPosId() {
        return posId;
    }

    public JSONObject getExtraConfig() {
        return extraConfig;
    }
}
