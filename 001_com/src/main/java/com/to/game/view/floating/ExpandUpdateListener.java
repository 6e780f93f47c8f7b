/*
 * Applies each animated width from the expand animator to the view's layout params and requests a
 * layout, widening the container frame by frame.
 */
package com.to.game.view.floating;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.to.common.utils.AppLogger;

/**
 * describe:放大动画
 */
final class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    ExpandUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Only the width changes; height and margins keep their layout values.
        params.width = value;
        view.requestLayout();
        AppLogger.log("test_floating", "执行展开动画", value);
    }
}
