package com.qq.e.dl.value;

/**
 * A length in pixels, or a percent of the parent's width or height.
 */
public class DimensionValue {
    private final float rawValue;
    private final boolean percent;
    /**
     * Only meaningful for a percent; pixel values always carry false.
     */
    private final boolean widthBased;

    DimensionValue(float rawValue, boolean percent, boolean widthBased) {
        this.rawValue = rawValue;
        this.percent = percent;
        this.widthBased = widthBased;
    }

    public boolean isPercent() {
        return percent;
    }

    /**
     * True when the percent is taken of the parent's width, false for its height.
     */
    public boolean isWidthBased() {
        return widthBased;
    }

    /**
     * The number as written: pixels, or the percent (50 for "50%w").
     */
    public float getRawValue() {
        return rawValue;
    }

    /**
     * The length in pixels; 0 for a percent, which needs the parent's size.
     */
    public float getPixelValue() {
        // A percent must be resolved against the parent instead, e.g. 50%w of a 400 px parent is
        // 200 px.
        return percent ? 0 : rawValue;
    }
}
