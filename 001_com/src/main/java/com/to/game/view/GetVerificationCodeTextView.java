/*
 * Text button for requesting a verification code that moves through three states: idle, sending,
 * and counting down. It counts down through a VerificationCountDownTimer, which rewrites the text
 * every second. When the count ends, the timer sets state back to 0 itself. reset cancels any
 * timer and restores the text the view had at construction.
 */
package com.to.game.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.to.game.R;

public class GetVerificationCodeTextView extends AppCompatTextView {

    // 0: idle, 1: sending, 2: counting down
    int state = 0;
    /**
     * Captured once from the XML text, so text set later through setText is not what reset
     * restores.
     */
    private String originalText;
    private CountDownTimer timer;

    public GetVerificationCodeTextView(Context context) {
        this(context, null);
    }

    public GetVerificationCodeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GetVerificationCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        originalText = getText().toString();
    }

    public boolean isIdle() {
        return state == 0;
    }

    public void reset() {
        cancelTimer();
        state = 0;
        setText(originalText);
    }

    public void setSending() {
        state = 1;
        setText(R.string.to_common_sending);
    }

    public void startDefaultCountdown() {
        // 60 * 1000 = 60000 ms, which with the 1000 ms tick gives one update per second for a
        // minute.
        startTimer(60 * 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks so the timer does not keep updating a detached view, and goes back to idle so
        // the view counts down again if it is attached once more.
        reset();
        super.onDetachedFromWindow();
    }

    public void startCountdown(long millis) {
        startTimer(millis);
    }

    public void startTimer(long duration) {
        // A second start while counting down is ignored; from idle or sending (state 1), the
        // countdown begins.
        if (state == 2) {
            return;
        }
        state = 2;
        // Drops any earlier timer so that two timers never write to the text at once.
        cancelTimer();
        // The timer's onFinish shows the re-send string rather than originalText, and sets state
        // back to 0.
        timer = new VerificationCountDownTimer(this, duration, 1000);
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
