/*
 * Sets a fixed visibility on the first animation frame, then cancels the animator so it ends at
 * once and the queue moves on.
 */
package com.to.game.view.floating;

import android.animation.ValueAnimator;
import android.view.View;

import com.to.common.utils.AppLogger;

/**
 * describe:可见性变化动画
 */
final class VisibilityUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;
    final int visibility;

    VisibilityUpdateListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setVisibility(visibility);
        AppLogger.log("test_floating", "执行可见性动画", visibility);
        animation.cancel();
    }
}
