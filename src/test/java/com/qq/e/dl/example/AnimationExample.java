package com.qq.e.dl.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.dl.animation.AnimationCallback;
import com.qq.e.dl.animation.AnimationManager;
import com.qq.e.dl.config.AnimationConfig;
import com.qq.e.dl.view.ViewNode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Plays one group of two animations on a view in a 400 x 200 parent and prints the view at each
 * step. Run with: mvn -q test -Dtest=AnimationExample
 */
@RunWith(RobolectricTestRunner.class)
public class AnimationExample {

    @Test
    public void run() throws Exception {
        // Paused, so frames run only when the loop below advances the clock by 50 ms.
        ShadowChoreographer.setPaused(true);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(parent.getContext());
        // In the 400 x 200 parent, 50%w is 200 px and 25%h is 50 px.
        parent.addView(view, 50, 50);
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 200);

        AnimationManager manager = new AnimationManager();
        ViewNode node = new ViewNode(view);
        // Turns a quarter in 200 ms, then back after a 100 ms pause.
        manager.add(node, new AnimationConfig(new JSONObject("{name:'intro', type:'rotation', values:[0, 90],"
                + " duration:200, repeatCount:1, repeatDelay:100, autoReverse:true}")));
        // Moves right by half the parent's width and down by a quarter of its height in 400 ms.
        manager.add(node, new AnimationConfig(new JSONObject(
                "{name:'intro', type:'translation', values:['0', '50%w', 0, '25%h'], duration:400, delay:50}")));

        // One-element arrays let the anonymous callback write values that the loop reads.
        int[] time = new int[1];
        boolean[] finished = new boolean[1];
        manager.start("intro", new AnimationCallback() {
            @Override
            public void onAnimationFinished(String name) {
                finished[0] = true;
                print("finished " + name, time[0], view);
            }
        });
        // The group ends at 500 ms, the rotation's endTime 200 + 1 × 300, after the translation
        // ends at 450; the 1000 ms cap stops the loop if no callback comes.
        while (!finished[0] && time[0] < 1000) {
            print("", time[0], view);
            time[0] += 50;
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void print(String what, int time, View view) {
        System.out.printf("t=%3d ms  rotation=%5.1f  translationX=%5.1f  translationY=%5.1f  %s%n",
                time, view.getRotation(), view.getTranslationX(), view.getTranslationY(), what);
    }
}
