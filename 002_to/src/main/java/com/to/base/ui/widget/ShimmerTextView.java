/*
 * Text with a light band sweeping across it, drawn by giving the text paint a shimmer-base-shimmer
 * linear gradient. onSizeChanged builds the gradient once from the measured width. Each onDraw
 * shifts it sideways through a matrix, then calls invalidate, so frames are drawn continuously.
 * Before the first size change it draws as plain text.
 */
package com.to.base.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.to.base.common.ScreenUtil;

public class ShimmerTextView extends AppCompatTextView {

    private Paint paint;
    private LinearGradient shader;
    private Matrix shaderMatrix;
    private float translateX = 0;
    private float shimmerStep = 0;
    /**
     * Guards initShader so the gradient and step are built only once, and the first measured width
     * is kept across later resizes.
     */
    private boolean shaderReady = false;
    private int shimmerColor = Color.WHITE;
    private int baseColor = Color.DKGRAY;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerTextView(Context context) {
        super(context);
    }

    private void initShader() {
        if (shaderReady) {
            return;
        }
        paint = getPaint();
        // The gradient spans from -width to 0, so at zero offset the text lies past its end. CLAMP
        // paints it all in shimmerColor until the dark centre is shifted in.
        final float textWidth = -getMeasuredWidth();

        int[] colors = new int[]{shimmerColor, baseColor, shimmerColor};
        float[] positions = new float[]{0, 0.5f, 1};

        shader = new LinearGradient(textWidth, 0, 0, 0, colors, positions, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        shaderMatrix = new Matrix();
        // Shift per frame in pixels scales with screen density, so the sweep speed looks the same
        // across screens.
        shimmerStep = ScreenUtil.density * 2;
        shaderReady = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initShader();
    }

    /**
     * Rebuilds the gradient with the new edge colour. The running shimmer state, the matrix and
     * the step are kept.
     */
    public void setColor(int color) {
        this.shimmerColor = color;
        paint = getPaint();
        final float textWidth = -getMeasuredWidth();

        int[] colors = new int[]{shimmerColor, baseColor, shimmerColor};
        float[] positions = new float[]{0, 0.5f, 1};

        shader = new LinearGradient(textWidth, 0, 0, 0, colors, positions, Shader.TileMode.CLAMP);
        paint.setShader(shader);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shaderReady) {
            // Reattaches the gradient if the paint's shader has been cleared since it was set.
            if (paint.getShader() == null) {
                paint.setShader(shader);
            }
            translateX += shimmerStep;
            // Wraps the cycle, for example width 200 and density 2 give step 4, so translateX
            // resets after 100 frames at 400.
            if (translateX >= getMeasuredWidth() * 2) {
                translateX = 0;
            }
            // The doubled offset moves the gradient by up to four widths per cycle. The dark band
            // centred at -width/2 crosses the text while the shift runs from half a width to one
            // and a half widths.
            shaderMatrix.setTranslate(2 * translateX, 0);
            shader.setLocalMatrix(shaderMatrix);
        }
        super.onDraw(canvas);
        // Requests the next frame immediately, which keeps the animation running for as long as
        // the view draws.
        invalidate();
    }
}
