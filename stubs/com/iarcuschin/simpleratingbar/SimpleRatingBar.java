/*
 * Stand-in for the SimpleRatingBar library (com.iarcuschin:simpleratingbar), which no registry
 * here serves. Only what this app calls: five stars, chosen by a tap, and an animation builder
 * that fills them in.
 */
package com.iarcuschin.simpleratingbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

public class SimpleRatingBar extends View {

    private static final int STARS = 5;

    private float rating;
    // The stars drawn filled; the animation runs it up to rating.
    private float shownStars;
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    /**
     * Ignores every layout attribute in attrs: the star count is fixed at five and both colours
     * are fixed here. The library instead reads its star count and colours from its XML
     * attributes.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filled.setColor(Color.rgb(255, 179, 0));
        empty.setColor(Color.rgb(189, 189, 189));
    }

    /**
     * The stars that the user chose by a tap, from 0 to 5.
     */
    public float getRating() {
        return rating;
    }

    public AnimationBuilder getAnimationBuilder() {
        return new AnimationBuilder();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int width = Math.max(1, getWidth());
            rating = Math.min(STARS, Math.max(1, (int) (event.getX() * STARS / width) + 1));
            shownStars = rating;
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() / (float) STARS, getHeight());
        for (int i = 0; i < STARS; i++) {
            drawStar(canvas, size * i + size / 2, getHeight() / 2f, size / 2, i < shownStars ? filled : empty);
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float radius, Paint paint) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
        canvas.drawPath(star, paint);
    }

    public class AnimationBuilder {
        private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

        public AnimationBuilder setDuration(long duration) {
            animator.setDuration(duration);
            return this;
        }

        public AnimationBuilder setInterpolator(Interpolator interpolator) {
            animator.setInterpolator(interpolator);
            return this;
        }

        public void start() {
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    shownStars = rating * (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }
    }
}
