package com.qq.e.dl.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the callback once the item's animator has played all its runs. A repeat restarts the
 * same animator, so ends are counted; a cancel starts the count again and tells nothing.
 */
class CallbackListener extends AnimatorListenerAdapter {
    private final AnimationItem item;
    private AnimationCallback callback;
    private boolean cancelled;
    private int runs;

    CallbackListener(AnimationItem item) {
        this.item = item;
    }

    void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // A fresh start clears an earlier cancel, so the end of this play counts again.
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd right after onAnimationCancel; this flag makes that end
        // count for nothing.
        cancelled = true;
        runs = 0;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With repeatCount 2, the ends of runs 1 and 2 return here and the third tells the
        // callback.
        if (cancelled || ++runs <= item.config.repeatCount) {
            return;
        }
        // Reset so a later start of the same animator counts from zero again.
        runs = 0;
        if (callback != null) {
            callback.onAnimationFinished(item.config.name);
        }
    }
}
