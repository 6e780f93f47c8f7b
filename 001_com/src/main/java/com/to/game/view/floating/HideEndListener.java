/*
 * Runs when the hide slide ends: it puts the edge margin back to 0 and shows the left or right
 * edge image. The icon is left in place with that image rather than shifted by the margin.
 */
package com.to.game.view.floating;

import android.animation.Animator;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.to.game.R;

/**
 * describe:缩回动画结束后切换为贴边图标
 */
final class HideEndListener implements Animator.AnimatorListener {
    final ImageView view;
    final int side;

    HideEndListener(ImageView view, int side) {
        this.view = view;
        this.side = side;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Without this reset the icon would stay offset by minus half its width; the next show
        // animator sets its own start margin when it is built.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (side == Gravity.LEFT) {
            params.leftMargin = 0;
            view.setImageResource(R.drawable.to_ic_floating_hide_left);
        } else {
            params.rightMargin = 0;
            view.setImageResource(R.drawable.to_ic_floating_hide_right);
        }
        view.requestLayout();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
