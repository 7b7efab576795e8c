/*
 * Builds a rotation animation for a view node from the first two config values, the start and end
 * rotation. Its property writes through the node and reads the view's current rotation, giving 0
 * when there is no view.
 */
package com.qq.e.dl.animation;

import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;

import com.qq.e.dl.config.AnimationConfig;
import com.qq.e.dl.view.ViewNode;

import org.json.JSONArray;

class RotationAnimatorFactory extends AnimationItem.PropertyFactory {
    private final Property<ViewNode, Float> rotationProperty = new Property<ViewNode, Float>(Float.class, "rotation") {
        @Override
        public void set(ViewNode object, Float value) {
            object.setRotation(value);
        }

        @Override
        public Float get(ViewNode object) {
            View view = object.getView();
            return view == null ? 0f : view.getRotation();
        }
    };

    @Override
    PropertyValuesHolder[] createHolders(AnimationConfig config) {
        JSONArray array = config.values;
        // config.values must not be null here; fewer than two entries give no holder.
        if (array.length() < 2) {
            return null;
        }
        // Values are read as ints, so fractional angles are cut off: 45.7 becomes 45.
        int start = array.optInt(0);
        int end = array.optInt(1);
        return new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(rotationProperty, start, end)};
    }
}
