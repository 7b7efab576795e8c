/*
 * Drives AnimationManager end to end: the choreographer is paused with 10 ms frames and advance
 * idles the main looper one frame at a time, so values change only when a test steps the clock.
 * The 400 x 200 parent gives percent lengths their base, and the shared callback records each
 * finished group name in order.
 */
package com.qq.e.dl.animation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.dl.config.AnimationConfig;
import com.qq.e.dl.view.ViewNode;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each job from the public entry, on a view in a laid-out 400 x 200 parent, with the clock stepped
 * by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimationManagerTest {
    private static final float DELTA = 0.01f;

    View view;
    ViewNode node;
    final AnimationManager manager = new AnimationManager();
    final List<String> finished = new ArrayList<>();
    final AnimationCallback callback = new AnimationCallback() {
        @Override
        public void onAnimationFinished(String name) {
            finished.add(name);
        }
    };

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(10));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        view = new View(parent.getContext());
        parent.addView(view, 10, 10);
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // Laid out at 400 x 200, the parent makes 50%w equal 200 px and 25%h equal 50 px.
        parent.layout(0, 0, 400, 200);
        node = new ViewNode(view);
    }

    static AnimationConfig config(String json) throws JSONException {
        return new AnimationConfig(new JSONObject(json));
    }

    /** Steps the clock one 10 ms frame at a time. */
    static void advance(long millis) {
        // A length that is not a multiple of 10 rounds up to whole frames: 1020 takes 102 frames,
        // and 15 would take 2.
        for (long time = 0; time < millis; time += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void playsAGroupToItsEndValuesAndTellsOnce() throws Exception {
        manager.add(node, config("{name:'g', type:'rotation', values:[0, 90], duration:200, delay:100}"));
        manager.add(node, config("{name:'g', type:'scale', values:[1, 2, 1, 3], duration:300}"));
        manager.add(node, config("{name:'other', type:'rotation', values:[0, 45], duration:100}"));
        manager.start("unknown", callback);
        manager.start("g", callback);
        // At 200 ms the rotation is 100 ms into its 200 ms run after the 100 ms delay, so 45; the
        // scale is 200 of 300 ms, so x is 1 + 2/3.
        advance(200);
        assertEquals(45f, view.getRotation(), DELTA);
        assertEquals(1f + 2f / 3f, view.getScaleX(), DELTA);
        assertEquals(Collections.emptyList(), finished);
        advance(200);
        // By 400 ms both items have ended; values [1, 2, 1, 3] take x from 1 to 2 and y from 1 to
        // 3.
        assertEquals(90f, view.getRotation(), DELTA);
        assertEquals(2f, view.getScaleX(), DELTA);
        assertEquals(3f, view.getScaleY(), DELTA);
        advance(500);
        // Only g is reported, once; other was never started and unknown was ignored.
        assertEquals(Collections.singletonList("g"), finished);
    }

    @Test
    public void repeatsAfterTheDelayBackwardsOnOddRunsAndEndlessWhenNegative() throws Exception {
        manager.add(node, config("{name:'g', type:'rotation', values:[0, 100], duration:100, repeatCount:2,"
                + " repeatDelay:50, autoReverse:true}"));
        manager.add(node, config("{name:'loop', type:'scale', values:[1, 2], duration:100, repeatCount:-1}"));
        manager.start("g", callback);
        manager.start("loop", callback);
        // Runs play at 0-100, 150-250 and 300-400 ms, and the 50 ms pauses hold the last value;
        // the middle run goes from 100 back to 0, and g ends at endTime 100 + 2 * 150 = 400.
        float[] expected = {50, 100, 100, 50, 0, 0, 50, 100};
        for (float rotation : expected) {
            advance(50);
            assertEquals(rotation, view.getRotation(), DELTA);
        }
        assertEquals(Collections.singletonList("g"), finished);
        advance(1020);
        // The endless loop is at 1420 ms, 20 ms into a 100 ms run, so 1.2, and it is never
        // reported.
        assertEquals(1.2f, view.getScaleX(), DELTA);
        assertEquals(Collections.singletonList("g"), finished);
    }

    @Test
    public void cancelStopsAPlayingGroup() throws Exception {
        manager.add(node, config("{name:'g', type:'rotation', values:[0, 100], duration:200}"));
        manager.start("g", callback);
        advance(100);
        manager.cancel("g");
        manager.cancel("unknown");
        advance(300);
        // Cancelled 100 ms into a 200 ms run, the rotation stays at 50, and cancelling an unknown
        // name does nothing.
        assertEquals(50f, view.getRotation(), DELTA);
    }

    @Test
    public void easesByInterpolatorType() throws Exception {
        manager.add(node, config("{name:'g', type:'rotation', values:[0, 100], duration:100,"
                + " interpolatorType:32, interpolatorParams:[0, 0.5]}"));
        manager.start("g", callback);
        advance(50);
        // Half way, the expected value is 100 * sin(pi / 4), about 70.7, rather than the linear
        // 50; the end still reaches 100.
        assertEquals(100 * Math.sin(Math.PI / 4), view.getRotation(), DELTA);
        advance(50);
        assertEquals(100f, view.getRotation(), DELTA);
    }

    @Test
    public void translatesInPercentOfTheParent() throws Exception {
        manager.add(node, config("{name:'g', type:'translation', values:['0', '50%w', '10%h', '25%h'], duration:100}"));
        manager.start("g", callback);
        advance(50);
        // x runs from 0 to 50% of 400 = 200 and y from 10% of 200 = 20 to 25% = 50, so half way
        // they are 100 and 35.
        assertEquals(100f, view.getTranslationX(), DELTA);
        assertEquals(35f, view.getTranslationY(), DELTA);
        advance(50);
        assertEquals(200f, view.getTranslationX(), DELTA);
        assertEquals(50f, view.getTranslationY(), DELTA);
    }

    @Test
    public void belowApi22PlaysWithAndroidAnimators() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // Lowering SDK_INT to 21 before the first add makes the manager build AnimatorTask
        // builders.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        try {
            manager.add(node, config("{name:'g', type:'rotation', values:[0, 90], duration:100}"));
            manager.add(node, config("{name:'g', type:'translation', values:[0, 100], duration:200, repeatCount:1,"
                    + " repeatDelay:50, autoReverse:true}"));
            // The item with the largest endTime tells the callback; a negative endTime drops it.
            manager.add(node, config("{name:'endless', type:'scale', values:[1, 2], duration:100}"));
            manager.add(node, config("{name:'endless', type:'rotation', values:[0, 1], duration:100, repeatCount:-1}"));
            manager.start("g", callback);
            // The set takes its start time from its first frame.
            advance(160);
            // 160 ms of clock is 150 ms of play: rotation has ended at 90, and translation is 150
            // of 200 ms, so 75.
            assertEquals(90f, view.getRotation(), DELTA);
            assertEquals(75f, view.getTranslationX(), DELTA);
            advance(90);
            // At 240 ms of play the translation sits in its 50 ms repeat delay, holding 100.
            assertEquals(100f, view.getTranslationX(), DELTA);
            assertEquals(Collections.emptyList(), finished);
            advance(280);
            assertEquals(0f, view.getTranslationX(), DELTA);
            // At 520 ms of play the backward run from 250 to 450 ms has ended at 0, and g is
            // reported once.
            assertEquals(Collections.singletonList("g"), finished);

            manager.start("g", callback);
            advance(110);
            manager.cancel("g");
            advance(600);
            // The restart is cancelled 100 ms in at 50 and stays there, with no second g.
            assertEquals(50f, view.getTranslationX(), DELTA);
            manager.start("endless", callback);
            advance(600);
            // Even after 600 ms endless is not reported, although its scale item ended at 100 ms.
            assertEquals(Collections.singletonList("g"), finished);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
