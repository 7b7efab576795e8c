/*
 * Builds scale animations for a view node from config values laid out as x start, x end, y start,
 * y end. Each axis has its own property, which writes only that axis on the node and reads the
 * view's current scale, giving 1 when there is no view. A holder is made for each axis the values
 * cover, and the holders are returned together so one animator drives both.
 */
package com.qq.e.dl.animation;

import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;

import com.qq.e.dl.config.AnimationConfig;
import com.qq.e.dl.view.ViewNode;

import org.json.JSONArray;

class ScaleAnimatorFactory extends AnimationItem.PropertyFactory {

    private final Property<ViewNode, Float> scaleXProperty = new Property<ViewNode, Float>(Float.class, "scaleX") {
        @Override
        public void set(ViewNode object, Float value) {
            object.setScale(value, null);
        }

        @Override
        public Float get(ViewNode object) {
            View view = object.getView();
            return view == null ? 1.0f : view.getScaleX();
        }
    };
    private final Property<ViewNode, Float> scaleYProperty = new Property<ViewNode, Float>(Float.class, "scaleY") {
        @Override
        public void set(ViewNode object, Float value) {
            object.setScale(null, value);
        }

        @Override
        public Float get(ViewNode object) {
            View view = object.getView();
            return view == null ? 1.0f : view.getScaleY();
        }
    };

    @Override
    PropertyValuesHolder[] createHolders(AnimationConfig config) {
        JSONArray array = config.values;
        if (array.length() < 2) {
            return null;
        }
        // With values [0.5, 1] only x is animated, since y needs at least three entries; with
        // [0.5, 1, 0] y runs from 0 to the default 1.
        PropertyValuesHolder xHolder = createHolder(scaleXProperty, array);
        PropertyValuesHolder yHolder = createHolder(scaleYProperty, array);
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

    /**
     * The property is matched by identity to find its offset in the array, 0 for x and 2 for y;
     * any other property gives null.
     */
    private PropertyValuesHolder createHolder(Property<?, Float> property, JSONArray array) {
        int start;
        if (scaleXProperty == property) {
            start = 0;
        } else if (scaleYProperty == property) {
            start = 2;
        } else {
            return null;
        }
        if (array.length() <= start) {
            return null;
        }
        // Missing or non-numeric entries default to scale 1.
        return PropertyValuesHolder.ofFloat(property, (float) array.optDouble(start, 1.0), (float) array.optDouble(start + 1, 1.0));
    }
}
