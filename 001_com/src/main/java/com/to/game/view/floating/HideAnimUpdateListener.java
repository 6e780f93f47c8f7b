/*
 * Writes each animated value of the hide animator into the icon's margin on the stored side and
 * requests a layout, pulling the icon out past the edge.
 */
package com.to.game.view.floating;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.to.common.utils.AppLogger;

/**
 * describe:缩回动画
 */
final class HideAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageView view;
    final int side;

    HideAnimUpdateListener(ImageView viewHide, int side) {
        this.view = viewHide;
        this.side = side;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // LEFT drives leftMargin; any other side drives rightMargin, matching the side logic in
        // AnimationQueue.
        if (side == Gravity.LEFT) {
            params.leftMargin = value;
        } else {
            params.rightMargin = value;
        }
        view.requestLayout();
        AppLogger.log("test_floating", "执行隐藏动画", value);
    }
}
