package com.qq.e.dl.value;

/**
 * A raw config value, read on demand as a more specific kind of value.
 */
public class GeneralValue {
    private final Object value;

    GeneralValue(Object value) {
        this.value = value;
    }

    /**
     * A number or a numeric string is pixels; "N%w" is N percent of the parent's width and "N%h"
     * of its height; anything else is 0 pixels.
     */
    public DimensionValue asDimension() {
        if (value instanceof Number) {
            // A number is always pixels, never a percent.
            return new DimensionValue(((Number) value).floatValue(), false, false);
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            boolean percent = text.endsWith("%w") || text.endsWith("%h");
            try {
                // Only the two-character suffix is cut: "50%w" parses as 50, while a bare "50%"
                // fails to parse and ends as 0 pixels.
                float number = Float.parseFloat(percent ? text.substring(0, text.length() - 2) : text);
                return new DimensionValue(number, percent, text.endsWith("%w"));
            } catch (NumberFormatException e) {
                // falls through to 0 pixels
            }
        }
        // Also reached for null and any other type.
        return new DimensionValue(0, false, false);
    }
}
