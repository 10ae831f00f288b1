/*
 * Stand-in for the xinlan image editor's TextStickerView (not served): the typed text laid over the
 * image, centred on (layout_x, layout_y) of the view, scaled by mScale and turned by mRotateAngle degrees; drag to move it.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class TextStickerView extends View {
    public int layout_x, layout_y;
    public float mScale = 1f;
    public float mRotateAngle;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private EditText editText;
    private float lastX, lastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(getResources().getDisplayMetrics().density * 40);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** Each line centred on (x, y), scaled and turned about that point. */
    public void drawText(Canvas canvas, int x, int y, float scale, float rotate) {
        String[] lines = text.split("\n");
        float lineHeight = textPaint.getFontSpacing();
        float baseline = y - lineHeight * lines.length / 2f - textPaint.ascent();
        canvas.save();
        canvas.scale(scale, scale, x, y);
        canvas.rotate(rotate, x, y);
        for (String line : lines) {
            canvas.drawText(line, x - textPaint.measureText(line) / 2f, baseline, textPaint);
            baseline += lineHeight;
        }
        canvas.restore();
    }

    /** Empties the text and its input field. */
    public void clearTextContent() {
        if (editText != null) {
            editText.setText(null);
        }
        setText("");
    }

    /** Back to the middle, unscaled, unturned. */
    public void resetView() {
        layout_x = getWidth() / 2;
        layout_y = getHeight() / 2;
        mScale = 1f;
        mRotateAngle = 0f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas, layout_x, layout_y, mScale, mRotateAngle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            layout_x += Math.round(event.getX() - lastX);
            layout_y += Math.round(event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
