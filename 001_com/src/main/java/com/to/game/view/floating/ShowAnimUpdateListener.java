/*
 * Writes each animated value of the show animator into the icon's margin on the stored side and
 * requests a layout, sliding the icon from half past the edge back to it.
 */
package com.to.game.view.floating;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.to.common.utils.AppLogger;

/**
 * describe:从屏幕边缘弹出悬浮球动画
 */
final class ShowAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageView view;
    final int side;

    ShowAnimUpdateListener(ImageView view, int side) {
        this.view = view;
        this.side = side;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // LEFT drives leftMargin; any other side drives rightMargin, as createShowAnimator does
        // when it sets the start margin.
        if (side == Gravity.LEFT) {
            params.leftMargin = value;
        } else {
            params.rightMargin = value;
        }
        view.requestLayout();
        AppLogger.log("test_floating", "执行弹出动画");
    }
}
