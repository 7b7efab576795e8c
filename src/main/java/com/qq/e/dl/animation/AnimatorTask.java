/*
 * Groups the animators of every item that shares one name into a single playable task. The builder
 * keeps only items with a matching name, collects their animators and tracks the item with the
 * latest non-negative end time. The task plays one animator directly, or several together through
 * an AnimatorSet. A completion callback is hooked onto that latest item's animator rather than
 * onto the set, and cancel stops the set and sends cancel events to children that never started.
 */
package com.qq.e.dl.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

class AnimatorTask implements AnimationTask {

    /**
     * Item whose animator ends last; it is null when an item has a negative end time or no item
     * was added, and then start attaches no callback.
     */
    private final AnimationItem lastItem;
    private final Animator animator;
    private CallbackListener listener;

    /**
     * A single animator is used as is; two or more are wrapped in an AnimatorSet that plays them
     * together; a null or empty list leaves animator null, so start and cancel do nothing.
     */
    private AnimatorTask(String name, List<Animator> list, AnimationItem item) {
        lastItem = item;
        Animator a;
        if (list != null) {
            int size = list.size();
            if (size > 0) {
                a = list.get(0);
                if (size > 1) {
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(list);
                    a = set;
                }
                animator = a;
                return;
            }
        }
        animator = null;
    }

    @Override
    public void start(@Nullable AnimationCallback callback) {
        if (animator == null) {
            return;
        }
        if (lastItem != null) {
            if (callback != null) {
                // The listener is created and attached once and then reused, so each start only
                // swaps its callback.
                if (listener == null) {
                    listener = new CallbackListener(lastItem);
                    lastItem.animator.addListener(listener);
                }
                listener.setCallback(callback);
            } else if (listener != null) {
                lastItem.animator.removeListener(listener);
                listener = null;
            }
        }
        animator.start();
    }

    @Override
    public void cancel() {
        if (animator == null) {
            return;
        }
        if (animator.isStarted()) {
            animator.cancel();
        }
        if (!(animator instanceof AnimatorSet)) {
            return;
        }
        List<Animator> children = ((AnimatorSet) animator).getChildAnimations();
        if (children == null || children.size() <= 0) {
            return;
        }
        // The set does not deliver a cancel to children that never started, so their listeners are
        // told directly and still see the cancellation.
        for (Animator a : children) {
            if (a.isStarted()) {
                a.cancel();
                continue;
            }
            List<Animator.AnimatorListener> listeners = a.getListeners();
            if (listeners != null && listeners.size() > 0) {
                for (Animator.AnimatorListener childListener : listeners) {
                    childListener.onAnimationCancel(a);
                }
            }
        }
    }

    public static class Builder implements AnimationTask.Builder {

        private final String name;
        private final List<Animator> animations = new ArrayList<>();
        private AnimationItem lastItem;
        /**
         * Turns false for good once an item with a negative end time is added, and from then on no
         * last item is tracked.
         */
        private boolean allItemsEnd = true;

        public Builder(String name) {
            this.name = name;
        }

        @Override
        public void add(AnimationItem item) {
            if (item == null || !equal(name, item.config.name)) {
                return;
            }
            if (allItemsEnd) {
                int endTime = item.config.endTime;
                if (endTime < 0) {
                    allItemsEnd = false;
                    lastItem = null;
                } else if (lastItem == null || endTime > lastItem.config.endTime) {
                    lastItem = item;
                }
            }
            animations.add(item.animator);
        }

        @Override
        public AnimationTask build() {
            return new AnimatorTask(name, animations, lastItem);
        }

        private boolean equal(Object o1, Object o2) {
            return o1 == o2 || (o1 != null && o1.equals(o2));
        }
    }
}
