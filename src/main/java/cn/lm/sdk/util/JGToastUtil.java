/*
 * Shows a text Toast for a set duration through one shared instance, showing it again every 3000
 * ms. getInstance builds that instance lazily, and show starts a TimeCount countdown along with
 * the self-posting showUntilCancel loop. hide runs either directly or from TimeCount.onFinish. It
 * cancels the Toast and the timer and sets canceled, so the next queued repeat returns without
 * showing anything.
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

import fusion.lm.means.proxy.FusionCommonSdk;

public class JGToastUtil {
    /**
     * volatile so the double-checked lazy creation publishes a fully built instance to other
     * threads.
     */
    private static volatile JGToastUtil mInstance = null;
    private Context mContext;
    private Toast mToast;
    private Handler mHandler = new Handler();
    private TimeCount timeCount;
    private boolean canceled = true;
    private int gravity;
    
    public JGToastUtil(Context context, int gravity) {
        this.mContext = context;
        this.gravity = gravity;
    }

    /**
     * The context argument is ignored in favour of FusionCommonSdk's application context. gravity
     * takes effect only when a new instance is built.
     */
    public static JGToastUtil getInstance(Context context, int gravity) {
        if (mInstance == null){
            synchronized (JGToastUtil.class) {
                if (mInstance == null){
                    mInstance = new JGToastUtil(FusionCommonSdk.getInstance().getContext().getApplicationContext(), gravity);
                }
            }
        }
        return mInstance;
    }

    /**
     * Ignored while a run is active. Example: with duration 7000 the Toast is shown at about 0,
     * 3000 and 6000 ms, and the repeat queued for 9000 ms finds canceled set and stops.
     */
    public void show(int duration, final String msg) {
        if (canceled) {
            timeCount = new TimeCount(duration, 3000);
            timeCount.start();
            canceled = false;
            showUntilCancel(msg);
        }
    }
    
    public void hide() {
        if (mToast != null) {
            mToast.cancel();
        }
        if (timeCount != null) {
            timeCount.cancel();
        }
        canceled = true;
        // After this reset, the next getInstance builds a new instance using that call's gravity.
        mInstance = null;
    }

    private void showUntilCancel(final String msg) {
        if (canceled) {
            return;
        }
        if (mToast == null) {
            mToast = new Toast(mContext);
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(ResourceUtil.getLayoutId(mContext, "jgsdktoast_cutom"), null);
        TextView textView = view.findViewById(ResourceUtil.getId(mContext, "toast_custom_tv"));
        textView.setText(TextUtils.isEmpty(msg) ? "" : msg);
        mToast.setView(view);
        mToast.setGravity(gravity, 0, 0);
        mToast.show();
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                showUntilCancel(msg);

            }
        }, 3000);
    }

    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            hide();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Returns the app's icon resource id, or 0 when the package lookup fails.
     */
    public static int getAppIcon(Context context) {
        int icon = 0;
        try {
            icon = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }
}
