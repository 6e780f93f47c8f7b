package com.to.game.view.floating;

import android.animation.Animator;

/**
 * describe:动画监听器，执行队列动画
 */
final class AnimationQueueListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
        // Marks the chain active so enqueue does not start a second one.
        AnimationQueue.running = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detach before chaining, so a reused animator cannot advance the queue twice. The chain
        // ends only when nothing is left to start; while the last animator plays it is still on.
        animation.removeListener(AnimationQueue.queueListener);
        if (AnimationQueue.animationQueue.size() == 0) {
            AnimationQueue.running = false;
        }
        AnimationQueue.playNext();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
