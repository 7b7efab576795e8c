/*
 * Builds translation animations for a view node from values laid out as x start, x end, y start, y
 * end, each a dimension in pixels or a percent of the parent. Plain values become pixel holders on
 * fixed x or y properties. Percent values become fractions on a TranslationProperty, which
 * multiplies them by the parent's width or height when it sets the value. Mixing percent bases, or
 * pairing a percent with a non-zero plain value, leaves that axis out.
 */
package com.qq.e.dl.animation;

import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;

import androidx.annotation.Nullable;

import com.qq.e.dl.config.AnimationConfig;
import com.qq.e.dl.value.DimensionValue;
import com.qq.e.dl.value.ValueParser;
import com.qq.e.dl.view.ViewNode;

import org.json.JSONArray;

class TranslationAnimatorFactory extends AnimationItem.PropertyFactory {

    private final Property<ViewNode, Float> translationXProperty = new Property<ViewNode, Float>(Float.class, "translationX") {
        @Override
        public void set(ViewNode object, Float value) {
            object.setTranslation(value, null);
        }

        @Override
        public Float get(ViewNode object) {
            View view = object.getView();
            return view == null ? 0f : view.getTranslationX();
        }
    };
    private final Property<ViewNode, Float> translationYProperty = new Property<ViewNode, Float>(Float.class, "translationY") {
        @Override
        public void set(ViewNode object, Float value) {
            object.setTranslation(null, value);
        }

        @Override
        public Float get(ViewNode object) {
            View view = object.getView();
            return view == null ? 0f : view.getTranslationY();
        }
    };

    @Override
    PropertyValuesHolder[] createHolders(AnimationConfig config) {
        JSONArray array = config.values;
        if (array.length() < 2) {
            return null;
        }
        // Both holders can be null even with two values, when the x pair mixes units it cannot
        // combine and there is no y pair.
        PropertyValuesHolder xHolder = createHolder(true, array);
        PropertyValuesHolder yHolder = createHolder(false, array);
        if (xHolder == null && yHolder == null) {
            return null;
        }
        if (xHolder != null && yHolder != null) {
            return new PropertyValuesHolder[]{xHolder, yHolder};
        }
        if (xHolder != null) {
            return new PropertyValuesHolder[]{xHolder};
        }
        return new PropertyValuesHolder[]{yHolder};
    }

    private PropertyValuesHolder createHolder(boolean isX, JSONArray array) {
        int start = isX ? 0 : 2;
        if (array.length() <= start) {
            return null;
        }
        DimensionValue startValue = ValueParser.parse(array.opt(start)).asDimension();
        DimensionValue endValue = ValueParser.parse(array.opt(start + 1)).asDimension();
        // True when the percent is taken of the parent width; null for a plain value.
        @Nullable Boolean startWidthBased = startValue.isPercent() ? startValue.isWidthBased() : null;
        @Nullable Boolean endWidthBased = endValue.isPercent() ? endValue.isWidthBased() : null;
        if (startWidthBased != null || endWidthBased != null) {
            Boolean widthBased = null;
            // A plain zero is the same in any unit, so it can pair with a percent: 0 to 50% of
            // width becomes the fractions 0 to 0.5.
            if (startWidthBased == null) {
                if (startValue.getRawValue() == 0) {
                    widthBased = endWidthBased;
                } else {
                    return null;
                }
            } else if (endWidthBased == null) {
                if (endValue.getRawValue() == 0) {
                    widthBased = startWidthBased;
                } else {
                    return null;
                }
            } else if (startWidthBased == endWidthBased) {
                widthBased = startWidthBased;
            } else {
                return null;
            }
            // Percent values are divided by 100 here, and the property multiplies by the parent
            // size later, so 25% of a 400 px parent gives 100 px.
            return PropertyValuesHolder.ofFloat(new TranslationProperty(isX, widthBased), startValue.getRawValue() / 100.0f, endValue.getRawValue() / 100.0f);
        }
        // Plain values are turned into pixels now, so the holder animates fixed pixel offsets.
        return PropertyValuesHolder.ofFloat(isX ? translationXProperty : translationYProperty, startValue.getPixelValue(), endValue.getPixelValue());
    }

    /**
     * A new instance is made for each holder because it caches a parent size; get returns null, so
     * the holder relies on the explicit start and end values.
     */
    private static final class TranslationProperty extends Property<ViewNode, Float> {
        private final boolean horizontal;
        private final boolean useWidth;
        /**
         * Parent size measured on the first set that finds a laid-out parent and reused after
         * that; while it is zero or negative it is read again on every set and that frame is
         * skipped.
         */
        private int lastSize;

        TranslationProperty(boolean isX, boolean width) {
            super(Float.class, "translation");
            horizontal = isX;
            useWidth = width;
        }

        @Override
        public void set(ViewNode object, Float value) {
            if (lastSize <= 0) {
                View view = object.getView();
                // Without a view or a parent there is nothing to measure, so the frame is dropped.
                if (view == null) {
                    return;
                }
                View parent = (View) view.getParent();
                if (parent == null) {
                    return;
                }
                final int size = useWidth ? parent.getWidth() : parent.getHeight();
                lastSize = size;
                if (size <= 0) {
                    return;
                }
            }
            Float translation = value * lastSize;
            if (horizontal) {
                object.setTranslation(translation, null);
            } else {
                object.setTranslation(null, translation);
            }
        }

        @Override
        public Float get(ViewNode object) {
            return null;
        }
    }
}
