/*
 * Runs a 60-second countdown on one TextView. start disables the view and records this instance as
 * the static counting one. Each one-second tick rewrites the text with the seconds left, and
 * finishing or cancel re-enables it and restores the label. setButton lets a running timer drive a
 * different TextView.
 */
package cn.lm.sdk.ui.weight;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取短信验证码按钮的 60 秒倒计时：计时中按钮不可点并显示剩余秒数，结束或取消后恢复。
 */
public class CountDownTimerButton {
    private static CountDownTimerButton counting;
    private TextView button;
    private boolean btnEnable = true;
    private final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remainder, so 59,500 ms left shows 59.
            button.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            CountDownTimerButton.this.onFinish();
        }
    };

    public CountDownTimerButton(TextView button) {
        this.button = button;
    }

    /**
     * 最近开始计时的那个，没有时为 null。
     */
    public static CountDownTimerButton getInstance() {
        return counting;
    }

    public void setButton(TextView button) {
        this.button = button;
    }

    public boolean isBtnEnable() {
        return btnEnable;
    }

    public void setBtnEnable(boolean enable) {
        btnEnable = enable;
        button.setEnabled(enable);
    }

    public void start() {
        counting = this;
        setBtnEnable(false);
        timer.start();
    }

    public void cancel() {
        timer.cancel();
        onFinish();
    }

    public void onFinish() {
        setBtnEnable(true);
        button.setText("获取验证码");
    }
}
