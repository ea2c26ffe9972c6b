/*
 * A Drawable that paints a spinner of twelve short strokes around the centre of its bounds, faint
 * to opaque, and turns it one twelfth of a circle at a time. A ValueAnimator counts 0..12 each
 * second on repeat; onAnimationUpdate turns its value into a step and invalidates only when the
 * step changes, and draw rotates the canvas by that step. start, stop and isRunning drive the
 * animator, and setVisible pauses and resumes it.
 */
package com.selleno.aventon.base.common.widget.refresh.drawable;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * 加载中的转圈图标：12 条渐隐的短线，start() 后每秒转一圈；不可见时暂停。
 */
public class ProgressDrawable extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    private static final int LINES = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Counts 0 to 12 in each one-second cycle; the end value 12 maps back to step 0 through the
     * modulo in onAnimationUpdate.
     */
    private final ValueAnimator animator = ValueAnimator.ofInt(0, LINES);
    /**
     * Intrinsic width and height, 20dp from the system display metrics truncated to pixels.
     */
    private final int size = (int) (20 * Resources.getSystem().getDisplayMetrics().density);
    private int rotateStep;

    public ProgressDrawable(int color) {
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int step = (int) animation.getAnimatedValue() % LINES;
        // The animator updates every frame but the picture changes only twelve times a second, so
        // redraws are requested only on a new step.
        if (step != rotateStep) {
            rotateStep = step;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Spinner radius is half the shorter side of the bounds; empty bounds draw nothing.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        if (radius <= 0) {
            return;
        }
        // The alpha set through setAlpha is saved, scaled per stroke, and restored after the loop
        // so the next draw starts from it again.
        int alpha = paint.getAlpha();
        // Stroke width is a sixth of the radius; each stroke runs from half to nine tenths of the
        // radius out from the centre, pointing up before rotation.
        paint.setStrokeWidth(radius / 6);
        canvas.save();
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        canvas.rotate(rotateStep * 360f / LINES);
        for (int i = 0; i < LINES; i++) {
            // Stroke i gets (i+1)/12 of the base alpha: with 255 that is 21 for the first and 255
            // for the last, so the strokes fade behind the brightest one.
            paint.setAlpha(alpha * (i + 1) / LINES);
            canvas.drawLine(0, -radius * 0.5f, 0, -radius * 0.9f, paint);
            canvas.rotate(360f / LINES);
        }
        canvas.restore();
        paint.setAlpha(alpha);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Hiding pauses rather than cancels, so showing again resumes from the same point; resume
        // applies only to a paused animator, so one never started or already stopped stays idle.
        boolean changed = super.setVisible(visible, restart);
        if (!visible) {
            animator.pause();
        } else if (animator.isPaused()) {
            animator.resume();
        }
        return changed;
    }

    @Override
    public void start() {
        // A second start while the animator is started does nothing, so the spin does not jump
        // back to step 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        // cancel stops the repeating animator; rotateStep is not reset here.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because only the strokes are painted and they are partly transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
