/*
 * Lays out an 800 by 200 FancyCoverFlow with no spacing and checks the alpha and horizontal scale
 * that getChildStaticTransformation gives the centered child and its right-hand neighbor.
 */
package com.qualalix.oneinch120.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FancyCoverFlowTest {

    private static float[] effect(FancyCoverFlow flow, View child) {
        Transformation t = new Transformation();
        assertTrue(flow.getChildStaticTransformation(child, t));
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // MSCALE_X equals the scale only while there is no tilt, which the default maxRotation of
        // 0 ensures.
        return new float[]{t.getAlpha(), m[Matrix.MSCALE_X]};
    }

    @Test
    public void childrenAwayFromTheCenterFadeAndShrink() {
        FancyCoverFlow flow = new FancyCoverFlow(RuntimeEnvironment.getApplication(), null);
        flow.setAdapter(new GalleryCoverFlowAdapter());
        flow.setSpacing(0);
        flow.setUnselectedAlpha(0.5f);
        flow.setUnselectedScale(0.5f);
        flow.setActionDistance(FancyCoverFlow.ACTION_DISTANCE_AUTO);
        flow.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        flow.layout(0, 0, 800, 200);

        float[] selected = effect(flow, flow.getSelectedView());
        // The selected child sits at the center with offset 0, so nothing changes.
        assertEquals(1, selected[0], 0.01);
        assertEquals(1, selected[1], 0.01);
        // The next child's center lies 200 px from the strip's, half the auto distance of 400 px.
        float[] next = effect(flow, flow.getChildAt(1));
        assertEquals(0.75, next[0], 0.01);
        assertEquals(0.75, next[1], 0.01);
        flow.setActionDistance(100);
        // At distance 100 the same 200 px offset clamps to 1, so the scale reaches the full
        // unselectedScale of 0.5.
        assertEquals(0.5, effect(flow, flow.getChildAt(1))[1], 0.01);
    }
}
