/*
 * A circular countdown or count-up badge that draws its text centred over a filled disc with an
 * outline ring and a clockwise progress arc starting at 12 o'clock. Progress is an int from 0 to
 * 100 that changes by one per tick. start() posts progressTicker, which reschedules itself every
 * timeMillis / 100 ms, reports each in-range value to the listener, redraws, and stops once
 * progress leaves 0..100. onMeasure forces a square size so the arc stays round, and
 * drawableStateChanged keeps the inner fill in step with the view's pressed, focused or other
 * drawable state.
 */
package com.to.base.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.to.base.R;
import com.to.base.common.ScreenUtil;

public class CircleCountDownProgressbar extends AppCompatTextView {

    /**
     * Called once per tick with the new progress value; it is not called for the value that ends
     * the run.
     */
    public interface ProgressListener {
        void onProgress(int index, int progress);
    }

    /**
     * COUNT grows progress from 0 to 100; COUNT_BACK shrinks it from 100 to 0.
     */
    public enum ProgressType {
        COUNT,
        COUNT_BACK
    }

    private int outLineColor = 0;
    private int outLineWidth = 0;
    private ColorStateList inCircleColor = ColorStateList.valueOf(0);
    /**
     * Cached inner fill colour for the current drawable state, used to skip redraws when a state
     * change does not change the colour.
     */
    private int inCircleCurrentColor ;
    private int progressColor = Color.parseColor("#fde7b4");
    private int progressLineWidth = ScreenUtil.dp2px(2f);

    private Paint circlePaint = new Paint();
    private RectF arcRect = new RectF();
    /**
     * Always kept within 0..100 once a tick or setter has finished; onDraw turns it into a sweep
     * angle.
     */
    private int progress = 100;
    private ProgressType progressType = ProgressType.COUNT_BACK;
    /**
     * Length of a full 0 to 100 run. The default 5000 gives a 50 ms tick, so about 5 s per run
     * plus scheduling delay.
     */
    private long timeMillis = 5000;
    final Rect drawingRect = new Rect();
    private ProgressListener progressListener;
    private int progressIndex = 0;
    /**
     * Each run moves progress one step. A value still within 0..100 is reported, drawn and
     * scheduled again. A value that leaves the range is clamped back, and no further tick is
     * posted, which ends the run.
     */
    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // Drops any other pending copy of this runnable, so only one tick chain is ever
            // queued.
            removeCallbacks(this);

            switch (progressType) {
                case COUNT :
                    progress ++;
                    break;
                case COUNT_BACK:
                    progress --;
                    break;
            }

            if(progress >= 0 && progress <= 100) {
                if(progressListener != null) {
                    progressListener.onProgress(progressIndex, progress);
                }

                invalidate();

                postDelayed(progressTicker, timeMillis / 100);
            } else {
                // The value has gone one past the range, for example 0 to -1 in COUNT_BACK; it is
                // pulled back to 0 and the ticker stops.
                progress = clampProgress(progress);
            }
        }
    };

    public CircleCountDownProgressbar(Context context) {
        this(context, null);
    }

    public CircleCountDownProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCountDownProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs){

        circlePaint.setAntiAlias(true);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleCountDownProgressbar);

        if (array.hasValue(R.styleable.CircleCountDownProgressbar_in_circle_color)) {
            inCircleColor = array.getColorStateList(R.styleable.CircleCountDownProgressbar_in_circle_color);
        } else {
            inCircleColor = ColorStateList.valueOf(0);
        }

        // Takes the colour for the state at construction time; refreshInCircleColor keeps it
        // current later.
        inCircleCurrentColor = inCircleColor.getColorForState(getDrawableState(), 0);

        array.recycle();
    }

    private void refreshInCircleColor() {
        int color = inCircleColor.getColorForState(getDrawableState(), 0);
        if (inCircleCurrentColor != color) {
            inCircleCurrentColor = color;
            invalidate();
        }
    }


    private int clampProgress(int value) {
        if (value > 100) {
            value = 100;
        } else if (value < 0) {
            value = 0;
        }
        return value;
    }

    /**
     * Puts progress at the start value for the current direction: 0 for COUNT, 100 for COUNT_BACK.
     */
    private void resetProgress() {
        switch (progressType) {
            case COUNT :
                progress = 0;
                break;
            case COUNT_BACK:
                progress = 100;
                break;
        }
    }

    public void setOutLineColor(@ColorInt int color) {
        outLineColor = color;
        invalidate();
    }

    public void setOutLineWidth(@ColorInt int width) {
        outLineWidth = width;
        invalidate();
    }

    public void setInCircleColor(@ColorInt int color) {
        inCircleColor = ColorStateList.valueOf(color);
        invalidate();
    }

    public void setProgressColor(@ColorInt int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int lineWidth) {
        progressLineWidth = lineWidth;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = clampProgress(progress);
        invalidate();
    }

    public int getProgress() {
        return this.progress;
    }

    public void setTimeMillis(long timeMillis){
        this.timeMillis = timeMillis;
        invalidate();
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * Changing the direction also rewinds progress, so a following start() runs a full cycle.
     */
    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
        resetProgress();
        invalidate();
    }

    public ProgressType getProgressType() {
        return this.progressType;
    }

    /**
     * Resumes from the current progress without resetting it. If a COUNT_BACK run has already
     * reached 0, the first tick goes to -1, is clamped, and the run ends at once. Call setProgress
     * or setProgressType first to begin a fresh run.
     */
    public void start() {
        stop();
        post(progressTicker);
    }

    public void stop() {
        removeCallbacks(progressTicker);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending tick so it does not keep being posted after the view leaves the
        // window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(drawingRect);
        // The radius is half the shorter side, so the circles fit inside a non-square rect as
        // well.
        int radius = drawingRect.height() > drawingRect.width() ? drawingRect.width() /2 : drawingRect.height() /2;

        //画底部的圆
        int color = inCircleColor.getColorForState(getDrawableState(), 0);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(color);
        // The fill stops outLineWidth inside the edge, leaving room for the outline ring.
        canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(),  (radius - outLineWidth), circlePaint);

        // 画外边框
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(outLineWidth);
        circlePaint.setColor(outLineColor);
        // A stroke is centred on its path, so a radius of radius - outLineWidth / 2 puts the
        // ring's outer edge exactly at radius.
        canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), radius - outLineWidth / 2, circlePaint);

        // 画字体
        final Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting half of descent + ascent moves the baseline down and
        // centres the glyphs vertically on centerY.
        float y = drawingRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getText().toString(), drawingRect.centerX(), y, textPaint);

        //画进度条
        circlePaint.setColor(progressColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(progressLineWidth);
        circlePaint.setAntiAlias(true);

        final int lineWidths = outLineWidth + progressLineWidth;
        // Insetting by half the combined widths keeps the progress stroke inside the view bounds.
        arcRect.set(drawingRect.left + lineWidths / 2, drawingRect.top + lineWidths / 2, drawingRect.right - lineWidths / 2, drawingRect.bottom - lineWidths / 2);

        // Integer arithmetic truncates before the float conversion, for example progress 37 gives
        // 13320 / 100 = 133 degrees.
        float angle = 360 * progress / 100;
        // -90 starts the arc at the top, and a positive sweep runs clockwise.
        canvas.drawArc(arcRect, -90, angle, false, circlePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int _measureWidth = getMeasuredWidth();
        int _measureHeight = getMeasuredHeight();
        // Padding added to the larger measured side, so the outline and progress strokes do not
        // overlap the text.
        int _measureLength = (outLineWidth  + progressLineWidth) * 4;

        // Uses the larger side for both dimensions, for example text measured 60x40 with widths 2
        // and 6 gives a 92x92 view.
        int w = _measureHeight > _measureWidth ? _measureHeight : _measureWidth;
        w = w + _measureLength;

        setMeasuredDimension(w, w);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        refreshInCircleColor();
    }
}
