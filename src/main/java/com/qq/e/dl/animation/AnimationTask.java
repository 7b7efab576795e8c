package com.qq.e.dl.animation;

import androidx.annotation.Nullable;

/**
 * Plays every item of one named group together.
 */
interface AnimationTask {

    /**
     * callback may be null; it is told once when the whole group has played.
     */
    void start(@Nullable AnimationCallback callback);

    void cancel();

    interface Builder {

        void add(AnimationItem item);

        AnimationTask build();
    }
}
