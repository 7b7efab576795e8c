package com.qq.e.dl.animation;

/**
 * Told when a started group has played to its end.
 */
public interface AnimationCallback {

    /**
     * Does nothing by default; name is the group name from the config.
     */
    default void onAnimationFinished(String name) {
    }
}
