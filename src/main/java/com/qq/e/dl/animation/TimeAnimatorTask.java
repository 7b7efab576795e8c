/*
 * Drives a group of items from one TimeAnimator, working out each item's progress from the total
 * elapsed time on every frame instead of giving each item its own animator. Start copies the items
 * into a pending list. Each frame walks that list, skips items still in their delay, sets progress
 * from the first run or the current repeat period, and drops items once their end time is reached.
 * When nothing is pending the animator ends itself, and completion is reported only if start was
 * given a callback.
 */
package com.qq.e.dl.animation;

import android.animation.Animator;
import android.animation.TimeAnimator;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.qq.e.dl.config.AnimationConfig;

import java.util.Iterator;
import java.util.LinkedList;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
class TimeAnimatorTask extends TimeAnimator implements AnimationTask, TimeAnimator.TimeListener, Animator.AnimatorListener {
    private final LinkedList<AnimationItem> items;
    private final String name;
    private AnimationCallback callback;
    /**
     * Working copy for the current run; items are removed from it as they finish, so each start
     * clones the list afresh.
     */
    private LinkedList<AnimationItem> pending;

    TimeAnimatorTask(String name, LinkedList<AnimationItem> items) {
        this.name = name;
        this.items = items;
        setTimeListener(this);
    }

    @Override
    public void start(@Nullable AnimationCallback callback) {
        // Cloning leaves items intact for the next start while this run removes entries from
        // pending.
        pending = (LinkedList<AnimationItem>) items.clone();
        if (callback == null) {
            // The task listens to itself only while a callback is set, so without one the end
            // event goes unheard.
            if (this.callback != null) {
                this.callback = null;
                removeListener(this);
            }
        } else {
            if (this.callback == null) {
                addListener(this);
            }
            this.callback = callback;
        }
        start();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (callback != null) {
            callback.onAnimationFinished(name);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
        Iterator<AnimationItem> iterator = pending.iterator();
        while (iterator.hasNext()) {
            AnimationItem item = iterator.next();
            AnimationConfig config = item.config;
            // Items are skipped up to and including the frame where total time equals the delay.
            if (config.delay >= totalTime) {
                continue;
            }
            // zero duration: jump straight to the end state
            if (config.duration <= 0) {
                item.setProgress(1f);
                iterator.remove();
                continue;
            }
            int end = config.endTime;
            // A frame past the end counts as the end, so the item stops on its end values.
            long time = end >= 0 ? Math.min(totalTime, end) : totalTime;
            // firstEndTime marks the end of the first run, so a positive overTime means the item
            // is in a repeat phase.
            long overTime = time - config.firstEndTime;
            long current = 0;
            boolean running;
            float progress;
            // run after delay
            if (overTime > 0) {
                // Position inside the current period minus the gap before it: with period 500,
                // repeat delay 100 and overTime 1200, 1200 % 500 = 200 and current is 100.
                current = (overTime % config.period) - config.repeatDelay;
                // 还没到下一次开始; the end frame still sets the end values.
                if (current <= 0 && !item.running && time != end) {
                    continue;
                }
            }
            if (overTime <= 0) {
                // run first time
                // 当前动画时间除以总时间
                progress = 1f * (time - config.delay) / config.duration;
                // Running turns false exactly at the first end, so the hold check above treats the
                // item as stopped from then on.
                running = overTime != 0;
            } else {
                if (current > 0) {
                    // run animation in this period
                    // 重复次数 + 动画时间 / 总时间
                    progress = overTime / config.period + 1 + current * 1f / config.duration;
                    // current equal to duration marks the end of this repeat, which clears running
                    // so the following gap is held.
                    running = current != config.duration;
                } else {
                    // hold the end state before next start
                    progress = overTime / config.period + 1;
                    running = false;
                }
            }
            item.running = running;
            item.setProgress(progress);
            // An item with a negative end time is never removed here, so the list never empties
            // and the task keeps ticking.
            if (end >= 0 && totalTime >= end) {
                iterator.remove();
            }
        }
        if (pending.size() == 0) {
            end();
        }
    }

    /**
     * Accepts every item, unlike the name-filtering builder of AnimatorTask.
     */
    static class Builder implements AnimationTask.Builder {
        private final String name;
        private final LinkedList<AnimationItem> items = new LinkedList<>();

        public Builder(String name) {
            this.name = name;
        }

        @Override
        public void add(AnimationItem item) {
            items.add(item);
        }

        @Override
        public AnimationTask build() {
            return new TimeAnimatorTask(name, items);
        }
    }
}
