/*
 * Builds animators that slide the floating icon half its width past an edge or back, resize the
 * menu container and switch visibility, then plays them one at a time from a static FIFO queue.
 * enqueue starts the head only when no chain is running. The shared listener attached in playNext
 * pulls the next animator at each end, so a batch runs in list order.
 */
package com.to.game.view.floating;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.IntRange;

import com.to.common.utils.AppLogger;
import com.to.common.utils.DensityUtil;
import com.to.game.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * describe:创建动画并加入队列
 */
class AnimationQueue {

    static final Queue<Animator> animationQueue = new LinkedList<>();
    /**
     * Set when a queued animator starts and cleared at its end only if the queue is empty; enqueue
     * reads it so a new batch never starts a second parallel chain.
     */
    static boolean running = false;
    static Animator.AnimatorListener queueListener = new AnimationQueueListener();

    static void playNext() {
        Animator next = animationQueue.poll();
        if (next != null) {
            next.addListener(queueListener);
            next.start();
        }
    }

    /**
     * A measured width of 120 px animates the margin from -60 to 0 over 100 ms; the image and the
     * starting margin are applied when the animator is built, not when it plays.
     */
    static Animator createShowAnimator(ImageView view, @IntRange(from = Gravity.LEFT, to = Gravity.RIGHT) int side) {
        int margin = -view.getMeasuredWidth() / 2;
        ValueAnimator showAnimator = ValueAnimator.ofInt(margin, 0);
        //显示
        view.setImageResource(R.drawable.to_ic_floating_normal);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (side == Gravity.LEFT) {
            params.leftMargin = margin;
        } else {
            params.rightMargin = margin;
        }
        view.requestLayout();
        showAnimator.addUpdateListener(new ShowAnimUpdateListener(view, side));
        showAnimator.setDuration(100);
        showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        AppLogger.log("test_floating", "创建#弹出动画");
        return showAnimator;
    }

    /**
     * Its single value is not read here: the update listener applies the visibility and cancels,
     * and a ValueAnimator cancel still fires onAnimationEnd, so the queue advances.
     */
    static Animator createVisibilityAnimator(View view, int visibility) {
        ValueAnimator animator = ValueAnimator.ofInt(visibility);
        animator.addUpdateListener(new VisibilityUpdateListener(view, visibility));
        animator.setDuration(0);
        AppLogger.log("test_floating", "创建#可见性动画");
        return animator;
    }

    /**
     * The margin runs from 0 to minus half the width; HideEndListener then resets it to 0 and
     * shows the edge image.
     */
    static Animator createHideAnimator(ImageView view, @IntRange(from = Gravity.LEFT, to = Gravity.RIGHT) int side) {
        int margin = -view.getMeasuredWidth() / 2;
        ValueAnimator animator = ValueAnimator.ofInt(0, margin);
        animator.addUpdateListener(new HideAnimUpdateListener(view, side));
        animator.addListener(new HideEndListener(view, side));
        animator.setDuration(100);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        AppLogger.log("test_floating", "创建#隐藏动画");
        return animator;
    }

    static Animator createCollapseAnimator(View v, @IntRange(from = Gravity.LEFT, to = Gravity.RIGHT) int side) {
        // 收合动画
        int from = DensityUtil.dp2px(v.getContext(), 40) * 3;
        // If dp2px returns 80, the width runs from 240 down to 80 over 200 ms; side is not read.
        ValueAnimator collapseAnimator = ValueAnimator.ofInt(from, from / 3);
        collapseAnimator.addUpdateListener(new CollapseUpdateListener(v));
        collapseAnimator.setDuration(200);
        collapseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        AppLogger.log("test_floating", "创建#收起动画");
        return collapseAnimator;
    }

    static Animator createExpandAnimator(View v, @IntRange(from = Gravity.LEFT, to = Gravity.RIGHT) int side) {
        int from = DensityUtil.dp2px(v.getContext(), 40);
        ValueAnimator expandAnimator = ValueAnimator.ofInt(from, from * 3);
        expandAnimator.addUpdateListener(new ExpandUpdateListener(v));
        expandAnimator.setDuration(200);
        expandAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        AppLogger.log("test_floating", "创建#展开动画");
        return expandAnimator;
    }

    static void enqueue(List<Animator> animatorList) {
        for (Animator animation : animatorList) {
            animationQueue.offer(animation);
        }
        // Otherwise the active chain's end listener will reach the new items.
        if (!running && animationQueue.size() > 0) {
            AppLogger.log("test_floating", "准备执行动画，动画数量", animationQueue.size());
            AnimationQueue.playNext();
        }
    }
}
