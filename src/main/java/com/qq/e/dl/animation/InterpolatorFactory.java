/*
 * Maps a configured interpolator type number to a TimeInterpolator. A static table holds one
 * creator per type. Elastic and bounce creators are shared instances that ignore parameters, while
 * the path and sine creators build a new interpolator from the config's JSON parameters. Types 1
 * to 24 are sent to the path creator, and a type with no entry, such as zero or a negative one,
 * gets one shared linear interpolator.
 */
package com.qq.e.dl.animation;

import android.animation.TimeInterpolator;
import android.os.Build;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import com.qq.e.dl.config.AnimationConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

class InterpolatorFactory {

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<Integer, InterpolatorCreator> interpolators = new HashMap<>();
    private static final TimeInterpolator linear = new LinearInterpolator();

    static {
        // Modes: 0 eases out, 1 eases in and 2 eases in then out; bounce uses the same numbering.
        interpolators.put(25, new ElasticInterpolatorFactory(1));
        interpolators.put(26, new ElasticInterpolatorFactory(0));
        interpolators.put(27, new ElasticInterpolatorFactory(2));
        interpolators.put(28, new BounceInterpolatorFactory(1));
        interpolators.put(29, new BounceInterpolatorFactory(0));
        interpolators.put(30, new BounceInterpolatorFactory(2));

        interpolators.put(31, new PathInterpolatorFactory());
        interpolators.put(32, new SineInterpolatorFactory());
    }

    static TimeInterpolator getInterpolator(AnimationConfig config) {
        int type = config.interpolatorType;
        // types 1..24 are all handled by the path interpolator
        if (type > 0 && type < 25) {
            type = 31;
        }
        // An unregistered type falls back to linear, but the path creator can still return null,
        // so callers may get null back.
        InterpolatorCreator creator = interpolators.get(type);
        if (creator == null) {
            return linear;
        }
        return creator.create(config.interpolatorParams);
    }

    private interface InterpolatorCreator {
        TimeInterpolator create(JSONArray array);
    }

    /**
     * The creator is itself the interpolator, so every config with the same bounce type shares one
     * instance.
     */
    private static class BounceInterpolatorFactory extends BounceInterpolator implements InterpolatorCreator {
        private final int mode;

        BounceInterpolatorFactory(int mode) {
            this.mode = mode;
        }

        @Override
        public float getInterpolation(float input) {
            switch (mode) {
                case 1:
                    // Mirroring the bounce curve about the centre moves the bounces to the start:
                    // at input 0.25 this returns 1 minus the bounce value at 0.75.
                    return 1.0f - super.getInterpolation(1.0f - input);
                case 2:
                    // Each half squeezes the curve into half the time and half the range; both
                    // sides meet at 0.5, since (1 + f(0)) / 2 = 0.5.
                    return (input < 0.5f) ? (1.0f - super.getInterpolation(1.0f - 2.0f * input)) / 2.0f :
                            (1.0f + super.getInterpolation(2.0f * input - 1.0f)) / 2.0f;
                default:
                    return super.getInterpolation(input);
            }
        }

        @Override
        public TimeInterpolator create(JSONArray array) {
            return this;
        }
    }

    private static class ElasticInterpolatorFactory implements InterpolatorCreator, TimeInterpolator {
        private final int mode;

        ElasticInterpolatorFactory(int mode) {
            this.mode = mode;
        }

        /**
         * Exponential growth times a sine: at input 0.5 with period 1 the exponent is -5, so the
         * envelope is 2^-5, about 0.03. Inputs 0 and 1 are returned as is, so the ends are exact.
         */
        private float elasticIn(float input, float amplitude, int period) {
            float output = input;
            if (input != 0.0f && input != 1.0f) {
                double exponent = (period * input - 1.0f) * 10.0f;
                output = (float) (-Math.pow(2.0, exponent) * Math.sin((exponent - 0.25 * amplitude) * 2 * Math.PI / amplitude));
            }
            return output;
        }

        /**
         * Mirrors elasticIn near 1: the envelope 2^-exponent shrinks as input grows and the result
         * swings around 1. With period 2 the exponent runs from 0 at input 0.5 to 10 at input 1.
         */
        private float elasticOut(float input, float amplitude, int period) {
            float output = input;
            if (input != 0.0f && input != 1.0f) {
                double exponent = (input * period + 1.0f - period) * 10.0f;
                output = (float) (Math.pow(2.0, -exponent) * Math.sin((exponent - 0.25 * amplitude) * 2 * Math.PI / amplitude) + 1.0);
            }
            return output;
        }

        @Override
        public float getInterpolation(float input) {
            switch (mode) {
                case 0:
                    return elasticOut(input, 3.0f, 1);
                case 1:
                    return elasticIn(input, 3.0f, 1);
                case 2:
                    // Each half swings over half the range; the second half runs on from 0.5 to 1.
                    return input < 0.5f ? elasticIn(input, 4.5f, 2) / 2.0f : (elasticOut(input, 4.5f, 2) + 1.0f) / 2.0f;
                default:
                    return input;
            }
        }

        @Override
        public TimeInterpolator create(JSONArray array) {
            return this;
        }
    }

    private static class PathInterpolatorFactory implements InterpolatorCreator {
        @Override
        public TimeInterpolator create(JSONArray array) {
            // Needs PathInterpolator, which requires Lollipop or later, and at least two numbers.
            // Two or three values give a quadratic curve with one control point, while four or
            // more give a cubic with two, and any further values are ignored. Otherwise null is
            // returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && array != null) {
                int sz = array.length();
                if (sz >= 2) {
                    if (sz > 3) {
                        return new PathInterpolator((float) array.optDouble(0), (float) array.optDouble(1),
                                (float) array.optDouble(2), (float) array.optDouble(3));
                    }
                    return new PathInterpolator((float) array.optDouble(0), (float) array.optDouble(1));
                }
            }
            return null;
        }
    }

    private static class SineInterpolatorFactory implements InterpolatorCreator {

        @Override
        public TimeInterpolator create(JSONArray array) {
            // With no usable parameters the curve is sin(pi * input), which reaches 1 at the
            // midpoint and falls back to 0 at the end.
            double offset = 0d;
            double range = 1d;
            // Parameters are read when at least two are given. A pair such as [0, 0.5] gives
            // sin(pi * input * 0.5).
            if (array != null && array.length() >= 2) {
                // The second value is an end point, so range is its distance from the offset;
                // missing or non-numeric entries fall back to 0 and 1.
                offset = array.optDouble(0, 0d);
                range = array.optDouble(1, 1d) - offset;
            }
            // Copied into effectively final locals so the anonymous interpolator can capture them,
            // because offset and range are reassigned above.
            double from = offset;
            double dis = range;
            return new TimeInterpolator() {
                @Override
                public float getInterpolation(float input) {
                    return (float) Math.sin(Math.PI * (input * dis + from));
                }
            };
        }
    }
}
