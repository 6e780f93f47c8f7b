/*
 * Countdown that writes the seconds left onto a GetVerificationCodeTextView each tick. When it
 * ends, it shows the re-send text and marks the view idle.
 */
package com.to.game.view;

import android.os.CountDownTimer;

import com.to.game.R;

class VerificationCountDownTimer extends CountDownTimer {

    final GetVerificationCodeTextView textView;

    VerificationCountDownTimer(GetVerificationCodeTextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down. For example, 59999 ms left is shown as 59 seconds.
        textView.setText(textView.getContext().getString(R.string.to_login_get_code_countdown_tips, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        textView.setText(R.string.to_common_re_send);
        // Returns the view to idle, so isIdle is true and a later startTimer is accepted.
        textView.state = 0;
    }
}
