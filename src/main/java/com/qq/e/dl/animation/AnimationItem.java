package com.qq.e.dl.animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import com.qq.e.dl.config.AnimationConfig;
import com.qq.e.dl.view.ViewNode;

import java.util.HashMap;
import java.util.Map;

/**
 * One config bound to one node: the animator that plays it, and its progress when a time source
 * drives it by hand.
 */
class AnimationItem {

    /**
     * Keyed by config type; a type with no entry, or a null type, gives no item.
     */
    private static final Map<String, PropertyFactory> factories = new HashMap<>();

    static {
        factories.put("rotation", new RotationAnimatorFactory());
        factories.put("scale", new ScaleAnimatorFactory());
        factories.put("translation", new TranslationAnimatorFactory());
    }

    final AnimationConfig config;
    final ValueAnimator animator;
    boolean running;

    private AnimationItem(AnimationConfig config, ValueAnimator animator) {
        this.config = config;
        this.animator = animator;
    }

    /**
     * Returns null when the type has no factory or the factory gives no holders.
     */
    static AnimationItem create(ViewNode node, AnimationConfig config) {
        PropertyFactory factory = factories.get(config.type);
        PropertyValuesHolder[] holders = factory == null ? null : factory.createHolders(config);
        if (holders == null) {
            return null;
        }
        // The target is the node, not its View, so the holders' properties go through ViewNode.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(node, holders);
        animator.setDuration(config.duration);
        animator.setStartDelay(config.delay);
        animator.setInterpolator(InterpolatorFactory.getInterpolator(config));
        // A negative count, meaning endless play, also gets the listener.
        if (config.repeatCount != 0) {
            animator.addListener(new RepeatListener(config));
        }
        return new AnimationItem(config, animator);
    }

    /**
     * The whole part of progress counts the finished runs and the rest is the fraction of the
     * current run, so a whole progress of 1 or more holds the end of that run. With auto reverse
     * every odd run plays backwards.
     */
    void setProgress(float progress) {
        // With repeatCount 3 and auto reverse, 1.25 is run 1 at a quarter, reversed to 0.75; 2.0
        // becomes run 1 at 1.0, reversed to 0.
        int run = (int) progress;
        float fraction = progress - run;
        // An exact whole progress is the end of the previous run, not the start of the next;
        // without this, 1.0 would jump back to the start value.
        if (fraction == 0 && run > 0) {
            run--;
            fraction = 1f;
        }
        if (config.isAutoReverse() && run % 2 == 1) {
            fraction = 1f - fraction;
        }
        // setCurrentFraction exists from API 22, the level from which AnimationManager picks
        // TimeAnimatorTask.
        animator.setCurrentFraction(fraction);
    }

    /**
     * Returns null when the config's values can't make any holder.
     */
    abstract static class PropertyFactory {

        abstract PropertyValuesHolder[] createHolders(AnimationConfig config);
    }
}
