/*
 * Clips the whole layout, background and children, to a rounded rectangle when rounding is
 * enabled. onSizeChanged builds a view-sized bitmap holding an opaque white rounded rect. draw()
 * renders everything into an offscreen layer and composites that mask with DST_IN, so pixels
 * outside the rounded shape are discarded. If no mask exists or rounding is off, drawing is
 * unchanged.
 */
package com.to.base.ui.widget;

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

import com.to.base.R;
import com.to.base.common.ScreenUtil;

public class RoundRelativeLayout extends RelativeLayout {

    /**
     * Default corner radius of 4dp, used when the to_round_corner attribute is absent.
     */
    private static final int cornerRadius = ScreenUtil.dp2px(4f);
    private final Paint layerPaint = new Paint();
    /**
     * DST_IN keeps the already drawn content only where the mask is opaque.
     */
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private int roundCorner;
    private boolean roundEnable;
    private Bitmap maskBitmap;
    private Paint maskPaint;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);
        roundCorner = array.getDimensionPixelSize(R.styleable.RoundRelativeLayout_to_round_corner, cornerRadius);
        roundEnable = array.getBoolean(R.styleable.RoundRelativeLayout_to_round_enable, false);
        array.recycle();
    }

    private void initPaint() {
        // Clears the ViewGroup flag that lets the view skip its own drawing.
        setWillNotDraw(false);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setFilterBitmap(true);
        maskPaint.setColor(Color.WHITE);
    }

    /**
     * Rebuilds the mask for the current size, recycling the previous bitmap first to release its
     * memory.
     */
    private void createMask() {
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        int width = getWidth();
        int height = getHeight();


        // Failure is swallowed, for example a zero size or an out-of-memory error. maskBitmap then
        // stays null and draw() falls back to unclipped drawing.
        try {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (Throwable t) {
        }
        if (maskBitmap != null) {
            Canvas canvas = new Canvas(maskBitmap);
            final RectF rectF = new RectF(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            canvas.drawRoundRect(rectF, roundCorner, roundCorner, maskPaint);
        }
    }

    public void setRoundEnable(boolean enable) {
        this.roundEnable = enable;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createMask();
    }

    @Override
    public void draw(Canvas canvas) {
        if (maskBitmap != null && roundEnable) {
            // An offscreen layer is needed so DST_IN affects only this view's pixels and not what
            // is already on the parent canvas.
            final int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), layerPaint, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            maskPaint.setXfermode(xfermode);
            canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, maskPaint);
            // Clears the transfer mode again so maskPaint draws normally the next time createMask
            // paints the mask.
            maskPaint.setXfermode(null);
            canvas.restoreToCount(count);
        } else {
            super.draw(canvas);
        }
    }
}
