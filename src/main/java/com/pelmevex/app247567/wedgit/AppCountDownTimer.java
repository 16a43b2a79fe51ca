package com.pelmevex.app247567.wedgit;

import android.os.CountDownTimer;

/**
 * A count-down of millisInFuture, ticking every countDownInterval (onTick, then onFinish).
 */
public abstract class AppCountDownTimer extends CountDownTimer {

    public AppCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
