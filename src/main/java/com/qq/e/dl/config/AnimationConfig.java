package com.qq.e.dl.config;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One animation of a named group, read from JSON whose keys are the field names. Times are in
 * milliseconds.
 */
public class AnimationConfig {
    public final String name;
    public final String type;
    public final JSONArray values;
    public final int duration;
    public final int delay;
    public final int repeatCount;
    public final int repeatDelay;
    public final int interpolatorType;
    public final JSONArray interpolatorParams;
    // delay + duration
    public final int firstEndTime;
    // duration + repeatDelay
    public final int period;
    // firstEndTime + repeatCount * period, or -1 when the animation repeats without end
    public final int endTime;
    private final boolean autoReverse;

    public AnimationConfig(JSONObject json) {
        // A missing name or type stays null; a null type gives no item.
        name = json.optString("name", null);
        type = json.optString("type", null);
        JSONArray array = json.optJSONArray("values");
        // Missing values become an empty array, so factories never get null.
        values = array == null ? new JSONArray() : array;
        // Missing numbers read as 0.
        duration = json.optInt("duration");
        delay = json.optInt("delay");
        // 0 plays once; a negative count repeats without end.
        repeatCount = json.optInt("repeatCount");
        repeatDelay = json.optInt("repeatDelay");
        autoReverse = json.optBoolean("autoReverse");
        interpolatorType = json.optInt("interpolatorType");
        // Stays null when missing; a type that needs params then gives no curve.
        interpolatorParams = json.optJSONArray("interpolatorParams");
        firstEndTime = delay + duration;
        period = duration + repeatDelay;
        // With delay 100, duration 300, repeatCount 2 and repeatDelay 200: firstEndTime 400,
        // period 500, endTime 400 + 2 × 500 = 1400.
        endTime = repeatCount < 0 ? -1 : firstEndTime + repeatCount * period;
    }

    public boolean isAutoReverse() {
        return autoReverse;
    }
}
