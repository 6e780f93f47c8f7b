/*
 * RelativeLayout that clips its drawing to a rounded rectangle. onSizeChanged rebuilds a mask
 * bitmap holding an opaque rounded rect of the configured radius. draw() renders the normal
 * content into an offscreen layer, then draws the mask with DST_IN so only pixels under the
 * rounded rect remain. Radius and the enable flag come from styled attributes, and setRoundEnable
 * toggles clipping at runtime.
 */
package com.to.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.to.common.R;
import com.to.common.utils.DensityUtil;

/**
 * 带有圆角的 RelativeLayout
 */
public class ToRoundRelativeLayout extends RelativeLayout {

    private int cornerRadius;
    private boolean roundEnabled;

    private Xfermode xfermode;
    private Bitmap maskBitmap;
    private Paint maskPaint;
    private final Paint layerPaint = new Paint();

    public ToRoundRelativeLayout(Context context) {
        this(context, null);
    }

    public ToRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        initPaint();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToRoundRelativeLayout);
        // Radius in pixels, defaulting to DensityUtil.dp2px(context, 4f) when the attribute is
        // absent. It is read only here, so the mask keeps this radius for the view's lifetime.
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.ToRoundRelativeLayout_trrl_corner, DensityUtil.dp2px(context, 4f));
        roundEnabled = typedArray.getBoolean(R.styleable.ToRoundRelativeLayout_trrl_enable, true);
        typedArray.recycle();
    }

    private void initPaint() {
        // A ViewGroup marked as not drawing, with no background, has its draw() skipped; clearing
        // the flag makes the draw() override run.
        setWillNotDraw(false);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setFilterBitmap(true);
        maskPaint.setColor(Color.WHITE);
    }

    private void updateMask() {
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
        }

        try {
            // This throws for a zero width or height, or when memory runs out. The throwable is
            // swallowed and maskBitmap stays null, so draw() falls back to unclipped drawing.
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Throwable ignore) {
        }
        if (maskBitmap != null) {
            Canvas maskCanvas = new Canvas(maskBitmap);
            RectF rectF = new RectF(0, 0, this.maskBitmap.getWidth(), this.maskBitmap.getHeight());
            maskCanvas.drawRoundRect(rectF, cornerRadius, cornerRadius, maskPaint);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (maskBitmap == null || !roundEnabled) {
            super.draw(canvas);
            return;
        }

        // The offscreen layer confines DST_IN to this view's own pixels; applied directly to the
        // canvas, it would also erase whatever the parent drew beneath the corners.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), layerPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        maskPaint.setXfermode(xfermode);
        canvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint);
        // The transfer mode is cleared so that updateMask, which shares this paint, draws the
        // white rect normally.
        maskPaint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMask();
    }

    public void setRoundEnable(boolean enable) {
        this.roundEnabled = enable;
        invalidate();
    }
}
