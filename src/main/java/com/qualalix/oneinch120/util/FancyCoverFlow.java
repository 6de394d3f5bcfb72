/*
 * Gives each child of a Gallery strip a look set by one number from offset(): its signed distance
 * from the strip's center as a share of the action distance. getChildStaticTransformation turns
 * that number into alpha, a Y-axis tilt and a scale, and drawChild turns it into a saturation
 * filter. The setters only store values, which apply on the next draw.
 */
package com.qualalix.oneinch120.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.qualalix.oneinch120.R;

/**
 * A cover-flow strip: a Gallery whose children fade, lose colour, shrink and turn the further they
 * lie from its center, up to the unselected values at the action distance. With no attributes set
 * the children are drawn as they are. Its LayoutParams are Gallery's.
 */
public class FancyCoverFlow extends Gallery {
    // Takes half the strip's width as the action distance.
    public static final int ACTION_DISTANCE_AUTO = Integer.MAX_VALUE;

    /**
     * Values reached at full offset; 1 leaves alpha, saturation or scale unchanged.
     * scaleDownGravity is the scale pivot's share of the height.
     */
    private float unselectedAlpha, unselectedSaturation, unselectedScale, scaleDownGravity;
    private int maxRotation, actionDistance;
    /**
     * One Camera serves every child; save and restore keep one child's rotation from adding to the
     * next.
     */
    private final Camera camera = new Camera();
    private final Paint paint = new Paint();

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FancyCoverFlow);
        setUnselectedAlpha(a.getFloat(R.styleable.FancyCoverFlow_unselectedAlpha, 1));
        setUnselectedSaturation(a.getFloat(R.styleable.FancyCoverFlow_unselectedSaturation, 1));
        setUnselectedScale(a.getFloat(R.styleable.FancyCoverFlow_unselectedScale, 1));
        setMaxRotation(a.getInteger(R.styleable.FancyCoverFlow_maxRotation, 0));
        setScaleDownGravity(a.getFloat(R.styleable.FancyCoverFlow_scaleDownGravity, 0.5f));
        setActionDistance(a.getInteger(R.styleable.FancyCoverFlow_actionDistance, ACTION_DISTANCE_AUTO));
        a.recycle();
    }

    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    // 0 keeps a shrunk child's top edge in place, 1 its bottom edge.
    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    /**
     * From -1 to 1: how far the child's center lies left or right of the strip's, as a share of the
     * action distance.
     */
    private float offset(View child) {
        int distance = actionDistance == ACTION_DISTANCE_AUTO ? getWidth() / 2 : actionDistance;
        // The divisor is at least 1, so a width of 0 before layout or a distance of 0 cannot
        // divide by zero. Example: width 800, auto distance 400, child centered at 600 gives (600
        // - 400) / 400 = 0.5.
        float offset = (child.getLeft() + child.getWidth() / 2f - getWidth() / 2f) / Math.max(distance, 1);
        return Math.max(-1, Math.min(1, offset));
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        float offset = offset(child), away = Math.abs(offset);
        // Linear ramp: unselectedScale 0.5 at away 0.5 gives 1 - 0.5 × 0.5 = 0.75.
        float scale = 1 - (1 - unselectedScale) * away;
        // Clearing drops any matrix or alpha left in t, since every effect below is written from
        // scratch.
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(1 - (1 - unselectedAlpha) * away);
        Matrix matrix = t.getMatrix();
        camera.save();
        // The sign follows offset, so children on opposite sides turn opposite ways and the center
        // child not at all.
        camera.rotateY(-maxRotation * offset);
        camera.getMatrix(matrix);
        camera.restore();
        // Camera rotation is about the origin; moving the child's center there first and back
        // afterwards makes it turn about its own center.
        matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
        matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
        matrix.postScale(scale, scale, child.getWidth() / 2f, child.getHeight() * scaleDownGravity);
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float saturation = 1 - (1 - unselectedSaturation) * Math.abs(offset(child));
        // No filter is needed at full saturation, so the plain draw skips the extra layer.
        if (saturation == 1) {
            return super.drawChild(canvas, child, drawingTime);
        }
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // The child is drawn into a layer that is composited through paint's filter on restore;
        // null bounds cover the whole canvas.
        int count = canvas.saveLayer(null, paint);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(count);
        return more;
    }
}
