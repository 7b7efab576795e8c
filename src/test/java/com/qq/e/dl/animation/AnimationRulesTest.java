/*
 * Tests the pieces behind the manager directly: AnimationItem progress and creation, a
 * TimeAnimatorTask fed total times by hand through onTimeUpdate, how TranslationAnimatorFactory
 * pairs percent values, and the curves InterpolatorFactory returns for each type.
 */
package com.qq.e.dl.animation;

import static com.qq.e.dl.animation.AnimationManagerTest.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.qq.e.dl.view.ViewNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rules that the jobs rest on: an item's progress, the frame rule of TimeAnimatorTask, which
 * percent pairs make a holder, and the curves.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimationRulesTest {
    private static final float DELTA = 0.01f;

    private final View view = new View(RuntimeEnvironment.getApplication());
    private final ViewNode node = new ViewNode(view);

    @Test
    public void progressCountsRunsAndPlaysOddRunsBackwards() throws Exception {
        AnimationItem item = AnimationItem.create(node, config(
                "{type:'rotation', values:[0, 100], duration:100, repeatCount:3, autoReverse:true}"));
        // With repeatCount 3 and auto reverse, 1.25 is run 1 (odd), so fraction 0.75 gives 75; 2
        // becomes run 1 at fraction 1, reversed to 0; 2.5 is run 2, forward, so 50.
        float[][] progressAndRotation = {{0.25f, 25}, {1, 100}, {1.25f, 75}, {2, 0}, {2.5f, 50}};
        for (float[] pair : progressAndRotation) {
            item.setProgress(pair[0]);
            assertEquals(pair[1], view.getRotation(), DELTA);
        }
        AnimationItem.create(node, config("{type:'rotation', values:[0, 100], duration:100}")).setProgress(2);
        // Without repeats, progress 2 still holds the end of run 1, so 100.
        assertEquals(100f, view.getRotation(), DELTA);
        assertNull(AnimationItem.create(node, config("{type:'alpha', values:[0, 1]}")));
        // alpha has no factory and a single rotation value gives no holders, so both creates
        // return null.
        assertNull(AnimationItem.create(node, config("{type:'rotation', values:[90]}")));
    }

    @Test
    public void framesFollowTheWorkedExampleAndStopOnTheEndValues() throws Exception {
        // Rotation has firstEndTime 400, period 500 and endTime 400 + 2 * 500 = 1400; the scale
        // has no duration, so it ends at its 100 ms delay.
        TimeAnimatorTask.Builder builder = new TimeAnimatorTask.Builder("g");
        builder.add(AnimationItem.create(node, config("{name:'g', type:'rotation', values:[0, 300], duration:300,"
                + " delay:100, repeatCount:2, repeatDelay:200}")));
        builder.add(AnimationItem.create(node, config("{name:'g', type:'scale', values:[1, 2], delay:100}")));
        TimeAnimatorTask task = (TimeAnimatorTask) builder.build();
        List<String> finished = new ArrayList<>();
        task.start(new AnimationCallback() {
            @Override
            public void onAnimationFinished(String name) {
                finished.add(name);
            }
        });
        // A frame past endTime 1400, even one that skips the whole last run, holds the end of the
        // last run and ends the task.
        long[] times = {50, 350, 1000, 1700};
        // 50 ms is inside the delay, 350 is 250 ms into the first run, and 1000 falls in the pause
        // after the second run (600-900), which holds 300.
        float[] rotations = {0, 250, 300, 300};
        for (int i = 0; i < times.length; i++) {
            task.onTimeUpdate(task, times[i], 0);
            assertEquals(rotations[i], view.getRotation(), DELTA);
            assertEquals(i == 0 ? 1f : 2f, view.getScaleX(), DELTA);
        }
        assertEquals(Collections.singletonList("g"), finished);
    }

    @Test
    public void percentPairsWithPixelsOrAnotherBaseGiveNoHolder() throws Exception {
        TranslationAnimatorFactory factory = new TranslationAnimatorFactory();
        // A percent pairs only with a percent of the same base or with a pixel 0, so 50%w with 10
        // or with 50%h gives nothing.
        assertNull(factory.createHolders(config("{values:['50%w', 10]}")));
        assertNull(factory.createHolders(config("{values:['50%w', '50%h']}")));
        assertEquals(2, factory.createHolders(config("{values:[0, '50%w', '10%h', '20%h']}")).length);
        // The pair '10', '50%h' is dropped but 0 to 20 still makes the y holder, so each pair is
        // judged on its own.
        PropertyValuesHolder[] holders = factory.createHolders(config("{values:['10', '50%h', 0, 20]}"));
        assertEquals(1, holders.length);
        assertEquals("translationY", holders[0].getPropertyName());
    }

    @Test
    public void interpolatorTypesPickTheirCurves() throws Exception {
        // Type 0 returns its input unchanged at 0.3; type 5 gives null without params and a
        // PathInterpolator with four.
        assertEquals(0.3f, curve("{interpolatorType:0}").getInterpolation(0.3f), DELTA);
        assertNull(curve("{interpolatorType:5}"));
        assertTrue(curve("{interpolatorType:5, interpolatorParams:[0.4, 0, 0.2, 1]}") instanceof PathInterpolator);
        TimeInterpolator elastic = curve("{interpolatorType:27}");
        TimeInterpolator bounce = curve("{interpolatorType:30}");
        for (TimeInterpolator inAndOut : new TimeInterpolator[]{elastic, bounce}) {
            // The curves held in elastic and bounce both pass through 0.5 at the midpoint and end
            // at 1; elastic stays within 0.05 of 0.5 just past it.
            assertEquals(0.5f, inAndOut.getInterpolation(0.5f), DELTA);
            assertEquals(1f, inAndOut.getInterpolation(1f), DELTA);
        }
        assertEquals(0.5f, elastic.getInterpolation(0.501f), 0.05f);
    }

    private static TimeInterpolator curve(String json) throws Exception {
        return InterpolatorFactory.getInterpolator(config(json));
    }
}
