package com.qq.e.dl.animation;

import android.animation.Animator;
import android.animation.TimeAnimator;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.qq.e.dl.config.AnimationConfig;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Drives every item of a group from one time source, setting each item's progress by hand on every
 * frame.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
class TimeAnimatorTask extends TimeAnimator implements AnimationTask, TimeAnimator.TimeListener, Animator.AnimatorListener {
    private final LinkedList<AnimationItem> tasks;
    private final String name;
    private AnimationCallback listener;
    private LinkedList<AnimationItem> pending;

    TimeAnimatorTask(String name, LinkedList<AnimationItem> tasks) {
        super();
        this.name = name;
        this.tasks = tasks;
        setTimeListener(this);
    }

    @Override
    public void start(@Nullable AnimationCallback listener) {
        // Works on a copy, so items finished during one run come back on the next start.
        pending = (LinkedList<AnimationItem>) tasks.clone();
        if (listener == null) {
            if (this.listener != null) {
                this.listener = null;
                removeListener(this);
            }
        } else {
            // The listener is added once; later starts only swap the callback.
            if (this.listener == null) {
                addListener(this);
            }
            this.listener = listener;
        }
        start();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (listener != null) {
            listener.onAnimationFinished(name);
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
            AnimationItem next = iterator.next();
            AnimationConfig config = next.config;
            // Items still inside their delay are left alone.
            if (config.delay >= totalTime) {
                continue;
            }
            // zero duration: jump straight to the end state
            if (config.duration <= 0) {
                next.setProgress(1f);
                iterator.remove();
                continue;
            }
            // Worked example: delay 100, duration 300, period 500, repeatDelay 200, firstEndTime
            // 400. At totalTime 1000, overTime is 600, current is 100 - 200 = -100, so the item
            // holds the end state. At 1200, current is 100 and progress is 1 + 1 + 100/300.
            int end = config.endTime;
            // A frame past the end counts as the end, so the item stops on its end values.
            long time = end >= 0 ? Math.min(totalTime, end) : totalTime;
            long overTime = time - config.firstEndTime;
            long current = 0;
            boolean impact;
            float process;
            // run after delay
            if (overTime > 0) {
                current = (overTime % config.period) - config.repeatDelay;
                // 还没到下一次开始; the end frame still sets the end values.
                if (current <= 0 && !next.running && time != end) {
                    continue;
                }
            }
            if (overTime <= 0) {
                // run first time
                // 当前动画时间除以总时间
                process = 1f * (time - config.delay) / config.duration;
                // A value of 0 means the first run ends on exactly this frame.
                impact = overTime != 0;
            } else {
                if (current > 0) {
                    // run animation in this period
                    // 重复次数 + 动画时间 / 总时间
                    process = (int) (overTime / config.period) + 1 + current * 1f / config.duration;
                    impact = current != config.duration;
                } else {
                    // hold the end state before next start
                    process = (int) (overTime / config.period) + 1;
                    impact = false;
                }
            }
            next.running = impact;
            next.setProgress(process);
            // A negative endTime never removes the item, so the task never ends by itself.
            if (end >= 0 && totalTime >= end) {
                iterator.remove();
            }
        }
        // The task ends once every item is removed, and that fires onAnimationFinished.
        if (pending.size() == 0) {
            end();
        }
    }

    static class Builder implements AnimationTask.Builder {
        private final String name;
        private final LinkedList<AnimationItem> tasks = new LinkedList<>();

        public Builder(String n) {
            name = n;
        }

        @Override
        public void add(AnimationItem ac) {
            tasks.add(ac);
        }

        @Override
        public AnimationTask build() {
            return new TimeAnimatorTask(name, tasks);
        }
    }
}
