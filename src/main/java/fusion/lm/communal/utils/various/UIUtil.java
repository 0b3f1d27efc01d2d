/*
 * Small UI helpers for showing a toast from any thread and converting dp to pixels.
 */
package fusion.lm.communal.utils.various;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class UIUtil {

    /**
     * 在主线程弹出短 Toast，可从任意线程调用。
     */
    public static void toastShortOnMain(final Context context, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 15 dp at density 1.5
        // gives 22.5 + 0.5 = 23 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
