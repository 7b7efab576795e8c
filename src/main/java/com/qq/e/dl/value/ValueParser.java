package com.qq.e.dl.value;

/**
 * Turns a raw config value into a GeneralValue.
 */
public final class ValueParser {

    public static GeneralValue parse(Object value) {
        // Wraps the value as it is; it is only read later, through GeneralValue.
        return new GeneralValue(value);
    }
}
