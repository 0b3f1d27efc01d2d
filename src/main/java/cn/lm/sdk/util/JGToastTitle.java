/*
 * Shows a custom login banner as a Toast and shows it again every 3000 ms until a TimeCount
 * countdown of the requested duration ends. The showLoginUntilCancel loop posts itself again
 * through mHandler while canceled stays false. hide, called directly or by TimeCount.onFinish,
 * cancels the Toast and the timer and drops the queued repeat.
 */
package cn.lm.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import fusion.lm.communal.utils.various.UIUtil;

import java.lang.ref.WeakReference;

public class JGToastTitle {
    private WeakReference<Context> contextWeakReference;
    private Context mContext;
    private Toast mToast;
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that creates this
     * object, and repeats run on that thread.
     */
    private Handler mHandler = new Handler();
    private TimeCount timeCount;
    /**
     * True while idle: showLoginTitle starts only when it is true, and the repeat loop stops once
     * it becomes true again.
     */
    private boolean canceled = true;
    private int gravity;
    
    public JGToastTitle(Context context, int gravity) {
        this.mContext = context;
        this.contextWeakReference = new WeakReference<Context>(context);
        this.gravity = gravity;
    }

    /**
     * Ignored while a run is active. Example: with duration 10000 the banner is shown at about 0,
     * 3000, 6000 and 9000 ms, and the timer's finish near 10000 ms hides it.
     */
    public void showLoginTitle(int duration, final String msg){
        if (canceled) {
            timeCount = new TimeCount(duration, 3000);
            timeCount.start();
            canceled = false;
            showLoginUntilCancel(msg);
        }
    }
    
    public void destroy() {
        hide();
        mHandler.removeCallbacksAndMessages(null);
        // Once cleared, any later showLoginUntilCancel call finds no context, so it neither shows
        // nor posts again.
        contextWeakReference.clear();
    }
    
    public void hide() {
        if (mToast != null) {
            mToast.cancel();
        }
        if (timeCount != null) {
            timeCount.cancel();
        }
        canceled = true;
        // Drops the queued 3000 ms repeat so the banner cannot reappear after hiding.
        mHandler.removeCallbacksAndMessages(null);
    }


    private void showLoginUntilCancel(final String msg) {
        if (canceled) {
            return;
        }

        Context context = contextWeakReference.get();
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(ResourceUtil.getLayoutId(mContext, "jgsdk_login_root"), null);
            
            TextView nameTV = view.findViewById(ResourceUtil.getId(mContext, "pb_login_auto_username"));
            nameTV.setText(TextUtils.isEmpty(msg) ? "" : msg);
            
            TextView accountMsgTV = view.findViewById(ResourceUtil.getId(mContext, "pb_login_acount_msg"));
            accountMsgTV.setText("欢迎进入游戏");
            accountMsgTV.setVisibility(View.VISIBLE);
            
            View changeAccountTV = view.findViewById(ResourceUtil.getId(mContext, "pb_login_auto_change_account"));
            changeAccountTV.setVisibility(View.GONE);
            
           View roundProgressBar = view.findViewById(ResourceUtil.getId(mContext, "pb_login_auto_progress"));
           roundProgressBar.setVisibility(View.GONE);

            // One Toast is reused across repeats, and only its view is replaced each cycle.
            if (mToast == null) {
                mToast = new Toast(mContext);
            }
            mToast.setView(view);
            mToast.setGravity(gravity, 0, UIUtil.dip2px(mContext, 30));
            mToast.show();
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    showLoginUntilCancel(msg);

                }
            }, 3000);
        }
    }
    
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Ticks do nothing, so only the end of the duration matters, and there it ends the run
         * through hide.
         */
        @Override
        public void onFinish() {
            hide();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
    
    /**
     * Returns the app's icon resource id from its package info, or 0 if the package lookup fails.
     */
    public int getAppIcon(Context context) {
        int icon = 0;
        try {
            icon = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }
}
