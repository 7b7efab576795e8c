package com.qq.e.comm.plugin.settings;

import org.json.JSONObject;

/**
 * Settings as the ad server sends them: global keys at the top, and per-placement values under
 * "placements", then the placement id, then the key.
 */
public class Settings {
    /**
     * Volatile and only ever replaced whole here, so a reader sees either the old or the new
     * object.
     */
    private volatile JSONObject settings = new JSONObject();

    /**
     * Replaces all settings; null clears them.
     */
    public void update(JSONObject json) {
        settings = json == null ? new JSONObject() : json;
    }

    /**
     * The value set for that placement, else the global value, else defValue.
     */
    public String getString(String key, String posId, String defValue) {
        // Read once, so all lookups below use one snapshot even if update runs meanwhile.
        JSONObject current = settings;
        JSONObject placements = current.optJSONObject("placements");
        // A null posId skips the placement level and reads only the global key.
        JSONObject placement = placements == null || posId == null ? null : placements.optJSONObject(posId);
        String value = placement == null ? null : placement.optString(key, null);
        // Only a missing placement value falls back; an empty string set for the placement is
        // returned as it is.
        if (value == null) {
            value = current.optString(key, null);
        }
        return value == null ? defValue : value;
    }
}
