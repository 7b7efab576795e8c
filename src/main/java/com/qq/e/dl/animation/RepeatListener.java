/*
 * Repeats one animator by hand after each end, counting repeats against the config's limit, where
 * a negative limit means no limit. With auto-reverse, each odd repeat plays the animator backwards
 * after the repeat delay through a main-thread post, and even repeats restart it forward with the
 * repeat delay as its start delay. Cancel stops the cycle and restores the initial delay.
 */
package com.qq.e.dl.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.qq.e.dl.config.AnimationConfig;
import com.qq.e.dl.util.MainThreadHandler;

class RepeatListener extends AnimatorListenerAdapter {
    private final AnimationConfig config;
    private boolean cancelled = false;
    private int repeatCount = 0;
    private ReverseRunnable reverser;

    RepeatListener(AnimationConfig config) {
        this.config = config;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
        repeatCount = 0;
        if (reverser != null) {
            // Clearing the target of an already posted reverser turns that pending reverse into a
            // no-op.
            reverser.animator = null;
        }
        // The start delay may have been replaced by the repeat delay, so the original delay is
        // restored for the next start.
        animation.setStartDelay(config.delay);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With a limit of 2, the first end raises the count to 1 and the second to 2, and the
        // third end stops; the count is reset for the next run.
        if (cancelled || (config.repeatCount >= 0 && repeatCount >= config.repeatCount)) {
            repeatCount = 0;
            return;
        }
        repeatCount++;
        if (config.isAutoReverse() && repeatCount % 2 == 1) {
            if (reverser == null) {
                reverser = new ReverseRunnable();
            }
            reverser.animator = animation;
            MainThreadHandler.get().postDelayed(reverser, config.repeatDelay);
        } else {
            animation.setStartDelay(config.repeatDelay);
            animation.start();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    private static class ReverseRunnable implements Runnable {

        Animator animator;

        @Override
        public void run() {
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).reverse();
            }
        }
    }
}
