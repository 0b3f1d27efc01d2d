/*
 * Registered as the application's activity lifecycle callbacks, this class does two things. It
 * applies a custom screen density to every activity as it is created. The first time the entry
 * activity named by the "fusion_lm_entryactivity" manifest meta-data starts, it lays a full-screen
 * splash image over it. The splash is a FrameLayout tagged "game_for_splash", added on top of
 * android.R.id.content and faded from opaque to transparent; when the fade ends, the tagged view
 * is found and removed. The fields mainCls and hasSplash persist across onActivityStarted calls,
 * so one instance shows the splash at most once.
 */
package fusion.lm.means.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import fusion.lm.communal.utils.ScreenAdapterUtils;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.communal.utils.various.ResUtils;

/**
 * Callbacks for every activity
 */
public class FusionActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Fully qualified name of the entry activity. It stays empty, and is read again on each start,
     * until the meta-data lookup returns non-empty text.
     */
    private String mainCls = "";
    /**
     * Set before buildFirstView runs, so a failed attempt (no drawable, no content layout) is not
     * retried by this instance.
     */
    private boolean hasSplash = false;

    /**
     * Fades over the fusion_splash_time_millis meta-data value, which defaults to 2000 ms. It adds
     * nothing when the orientation is neither landscape nor portrait, or when the drawable lookup
     * returns null.
     */
    void buildFirstView(Activity activity) {
        LmGameLogger.d("lmgame_sdk", "尝试覆盖闪屏");
        final FrameLayout view = new FrameLayout(activity);
        view.setTag("game_for_splash");
        final FrameLayout contentLayout = activity.findViewById(android.R.id.content);
        int duration = ManifestUtil.getMetaInt(activity, "fusion_splash_time_millis", 2000);
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                LmGameLogger.d("lmgame_sdk", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LmGameLogger.d("lmgame_sdk", "onAnimationEnd");
                if (contentLayout != null) {
                    // Finds the overlay by its tag inside the content layout, so only a view still
                    // attached there is removed; if none is found, nothing happens.
                    View view = contentLayout.findViewWithTag("game_for_splash");
                    if (view != null) {
                        contentLayout.removeView(view);
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Drawable drawable = null;
        Configuration configuration = activity.getResources().getConfiguration();
        int ori = configuration.orientation; //获取屏幕方向
        LmGameLogger.d("ori:" + ori);
        //横屏
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            drawable = ResUtils.getInstance().getDrawable("fusion_commonsdk_welecome_land");
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            drawable = ResUtils.getInstance().getDrawable("fusion_commonsdk_welecome");
        }
        if (drawable == null) {
            LmGameLogger.e("drawable == null");
            return;
        }
        LmGameLogger.e("drawable:" + drawable);
        view.setBackground(drawable);
        // The animation is attached before the view is added, so it starts when the overlay is
        // first drawn and its end removes the overlay.
        view.setAnimation(alphaAnimation);
        if (contentLayout != null) {
            // index -1 appends the splash on top of the content
            contentLayout.addView(view, -1);
        } else {
            LmGameLogger.d("content layout is null");
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * Runs for every activity in the application, before onActivityStarted, so the density is
     * applied before any splash is built.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        //build screen adapter
        ScreenAdapterUtils.setCustomDensity(activity, activity.getApplication());
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPreStarted(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (TextUtils.isEmpty(mainCls)) {
            mainCls = ManifestUtil.getMetaString(activity, "fusion_lm_entryactivity");
        }
        // Matching uses the exact getName() result, so the meta-data must hold the fully qualified
        // class name; an empty or missing value never matches.
        if (!hasSplash && activity.getClass().getName().equals(mainCls)) {
            hasSplash = true;
            buildFirstView(activity);
        }
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPostResumed(Activity activity) {

    }

    @Override
    public void onActivityPrePaused(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityPostPaused(Activity activity) {

    }

    @Override
    public void onActivityPreStopped(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPostStopped(Activity activity) {

    }

    @Override
    public void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {

    }
}
