/*
 * Stand-in for Jay-Goo's RangeSeekBar (com.jaygoo.widget, not served): a bar with two thumbs (one
 * with rsb_single) between a minimum and a maximum, dragged by touch or set from code. Each thumb
 * can show a text above it; step images, when given, are drawn evenly along the bar.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qy.rishiji.R;

import java.util.ArrayList;
import java.util.List;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 10 * getResources().getDisplayMetrics().density;
    private final SeekBar leftBar = new SeekBar();
    private final SeekBar rightBar = new SeekBar();
    private final boolean single;
    private float min;
    private float max;
    private float minInterval;
    private float left;
    private float right;
    private List<Integer> steps = new ArrayList<>();
    private OnRangeChangedListener listener;
    private SeekBar dragging;

    /** One thumb: the text shown above it. */
    public final class SeekBar {
        private String text;

        /** Sets the text shown above the thumb. */
        public void setIndicatorText(String text) {
            this.text = text;
            invalidate();
        }
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        single = a.getBoolean(R.styleable.RangeSeekBar_rsb_single, false);
        a.recycle();
        left = min;
        right = max;
        paint.setTextSize(3 * radius / 2);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return leftBar;
    }

    public SeekBar getRightSeekBar() {
        return rightBar;
    }

    /** Sets the range, and the least distance between the two thumbs. */
    public void setRange(float min, float max, float minInterval) {
        // The bounds are not checked here: a max not above min is kept, and x then puts every
        // value at the left end, whereas the library's setRange throws IllegalArgumentException
        // for it.
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        setProgress(left, right);
    }

    /** Moves both thumbs. */
    public void setProgress(float leftValue, float rightValue) {
        set(leftValue, rightValue, false);
    }

    /** Moves the left (or only) thumb. */
    public void setProgress(float value) {
        set(value, right, false);
    }

    public void setStepsDrawable(List<Integer> drawableIds) {
        steps = new ArrayList<>(drawableIds);
        invalidate();
    }

    private void set(float l, float r, boolean fromUser) {
        left = Math.max(min, Math.min(max, l));
        right = Math.max(min, Math.min(max, r));
        if (!single && right - left < minInterval) {
            // The thumb being dragged stops minInterval away from the other one.
            if (dragging == leftBar) {
                left = Math.max(min, right - minInterval);
            } else {
                right = Math.min(max, left + minInterval);
            }
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, fromUser);
        }
    }

    private float x(float value) {
        return radius + (getWidth() - 2 * radius) * (max > min ? (value - min) / (max - min) : 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = min + (event.getX() - radius) / Math.max(1, getWidth() - 2 * radius) * (max - min);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = single || Math.abs(value - left) <= Math.abs(value - right) ? leftBar : rightBar;
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragging == leftBar);
                }
                // falls through: the thumb goes where the finger is
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    set(dragging == leftBar ? value : left, dragging == rightBar ? value : right, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null && listener != null) {
                    listener.onStopTrackingTouch(this, dragging == leftBar);
                }
                dragging = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - 2 * radius;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(radius / 3);
        canvas.drawLine(x(min), y, x(max), y, paint);
        for (int i = 0; i < steps.size(); i++) {
            Drawable d = getContext().getDrawable(steps.get(i));
            int cx = (int) x(min + (max - min) * i / Math.max(1, steps.size() - 1));
            d.setBounds(cx - (int) radius, (int) (y - radius), cx + (int) radius, (int) (y + radius));
            d.draw(canvas);
        }
        paint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        canvas.drawLine(x(single ? min : left), y, x(single ? left : right), y, paint);
        drawThumb(canvas, leftBar, x(left), y);
        if (!single) {
            drawThumb(canvas, rightBar, x(right), y);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar bar, float cx, float y) {
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, y, radius, paint);
        if (bar.text != null) {
            canvas.drawText(bar.text, cx, y - 2 * radius, paint);
        }
    }
}
