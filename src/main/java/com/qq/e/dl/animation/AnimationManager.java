/*
 * Groups configs by name: add turns each config into an item on that name's builder, and the first
 * start of a name builds the task and caches it, so later starts and cancels reuse that task.
 */
package com.qq.e.dl.animation;

import android.os.Build;

import androidx.annotation.Nullable;

import com.qq.e.dl.config.AnimationConfig;
import com.qq.e.dl.view.ViewNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects animation configs into groups by name and plays, or cancels, a group. One group may
 * span several nodes.
 */
public class AnimationManager {
    private final Map<String, AnimationTask.Builder> builders = new HashMap<>();
    private final Map<String, AnimationTask> tasks = new HashMap<>();

    public void add(ViewNode node, AnimationConfig config) {
        AnimationItem item = AnimationItem.create(node, config);
        // A type with no factory, or a config that yields no holders, is dropped here, so a name
        // made only of such configs never gets a builder and start ignores it.
        if (item == null) {
            return;
        }
        AnimationTask.Builder builder = builders.get(config.name);
        if (builder == null) {
            // The first accepted config of a name fixes the task kind from the API level at that
            // moment: 22 and up uses TimeAnimatorTask, lower uses AnimatorTask.
            builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    ? new TimeAnimatorTask.Builder(config.name) : new AnimatorTask.Builder(config.name);
            builders.put(config.name, builder);
        }
        builder.add(item);
    }

    public void start(String name, @Nullable AnimationCallback callback) {
        AnimationTask task = tasks.get(name);
        if (task == null) {
            AnimationTask.Builder builder = builders.get(name);
            if (builder == null) {
                return;
            }
            task = builder.build();
            tasks.put(name, task);
        }
        task.start(callback);
    }

    public void cancel(String name) {
        AnimationTask task = tasks.get(name);
        if (task != null) {
            task.cancel();
        }
    }
}
