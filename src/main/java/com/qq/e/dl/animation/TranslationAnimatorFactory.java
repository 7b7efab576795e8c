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

/**
 * Reads values as [xStart, xEnd, yStart, yEnd]. Each value is a dimension, in pixels or as a
 * percent of the parent.
 */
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
        Object startO = array.opt(start);
        Object endO = array.opt(start + 1);
        DimensionValue startGv = ValueParser.parse(startO).asDimension();
        DimensionValue endGv = ValueParser.parse(endO).asDimension();
        // Despite the name, this is true when the percent is taken of the parent width; it has
        // nothing to do with layout direction.
        @Nullable Boolean startIsRTL = startGv.isPercent() ? startGv.isWidthBased() : null;
        @Nullable Boolean endIsRTL = endGv.isPercent() ? endGv.isWidthBased() : null;
        // A percent can pair only with a plain 0 or a percent of the same base; any other mix
        // gives no holder for that axis.
        if (startIsRTL != null || endIsRTL != null) {
            Boolean master = null;
            if (startIsRTL == null) {
                if (startGv.getRawValue() == 0) {
                    master = endIsRTL;
                } else {
                    return null;
                }
            } else if (endIsRTL == null) {
                if (endGv.getRawValue() == 0) {
                    master = startIsRTL;
                } else {
                    return null;
                }
            } else if (startIsRTL == endIsRTL) {
                master = startIsRTL;
            } else {
                return null;
            }
            // Percents pass as fractions, for example 50 becomes 0.5, and are turned into pixels
            // in set.
            return PropertyValuesHolder.ofFloat(new TranslationProperty(isX, master), startGv.getRawValue() / 100.0f, endGv.getRawValue() / 100.0f);
        }
        return PropertyValuesHolder.ofFloat(isX ? translationXProperty : translationYProperty, (float) startGv.getPixelValue(), (float) endGv.getPixelValue());
    }

    private static final class TranslationProperty extends Property<ViewNode, Float> {
        private final boolean horizontal;
        private final boolean useWidth;
        private int lastSize;

        TranslationProperty(boolean isX, boolean width) {
            super(Float.class, "translation");
            horizontal = isX;
            useWidth = width;
        }

        @Override
        public void set(ViewNode object, Float value) {
            // The parent size is read once and then cached. A size of 0 or less is read again on
            // the next frame, so the view does not move until layout has run.
            if (lastSize <= 0) {
                View view = object.getView();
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
            Float value2 = value * lastSize;
            if (horizontal) {
                object.setTranslation(value2, null);
            } else {
                object.setTranslation(null, value2);
            }
        }

        @Override
        public Float get(ViewNode object) {
            // get is never needed, because start and end values are always given.
            return null;
        }
    }
}
