/*
 * Lazily created singleton whose three methods forward application init, one-tap login, and push
 * tags and alias straight to JGMannage.
 */
package cn.lm.sdk.util.plugin;

import android.app.Application;
import android.content.Context;

import com.module.jpush.sdk.JGMannage;

import fusion.lm.verify.JGVerifyListener;

/**
 * 插件管理：应用初始化、一键登录、标签与别名都交给极光模块 JGMannage
 * （加载哪些插件由 manifest 的 lm_module_collect_name 决定）。
 */
public class PluginManager {
    /**
     * volatile together with the double null check lets getInstance create a single instance
     * across threads, without taking the lock once it exists.
     */
    private static volatile PluginManager instance;

    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    public void initApplication(Application application) {
        JGMannage.getInstance().initApplication(application);
    }

    public void login(Context context, String agreementUrl, String policyUrl, JGVerifyListener listener) {
        // The agreement and policy urls and the listener pass through unchanged; login results
        // reach the caller through the listener.
        JGMannage.getInstance().login(context, agreementUrl, policyUrl, listener);
    }

    public void addTagsAndAlias(Context context, String alias, String tags) {
        JGMannage.getInstance().addTagsAndAlias(context, alias, tags);
    }
}
