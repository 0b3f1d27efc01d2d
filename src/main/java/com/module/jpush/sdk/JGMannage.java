/*
 * Loads optional login modules by reflection and passes each call on to them. initApplication must
 * run first: it clears the listener list, checks the manifest meta-data "lm_module_collect_name"
 * for ".JGCollect", creates each listed class and calls initApplication on each one created. After
 * that, init, login and addTagsAndAlias hand their arguments to every loaded listener in list
 * order. When no listener is loaded, these calls do nothing.
 */
package com.module.jpush.sdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import fusion.lm.communal.utils.various.ManifestUtil;

import fusion.lm.verify.InterfaceListener;
import fusion.lm.verify.JGVerifyListener;

import java.util.ArrayList;

public class JGMannage {
    private static final String TAG = "motitor_sdk";
    private static JGMannage instance;

    private final static String DEFAULT_PKG_NAME = "com.module.jpush.sdk";
    /**
     * Only initApplication fills this list. It clears the list before the manifest checks, so a
     * later call whose checks fail leaves the list empty.
     */
    private ArrayList<InterfaceListener> listenerArrayList = new ArrayList<>();

    public static JGMannage getInstance() {
        if (instance == null) {
            synchronized (JGMannage.class) {
                instance = new JGMannage();
            }
        }
        return instance;

    }

    public void initApplication(Application application) {
        this.listenerArrayList.clear();
        String collect_name = ManifestUtil.getMetaString(application, "lm_module_collect_name");
        if (TextUtils.isEmpty(collect_name)) return;
        if (!collect_name.contains(".JGCollect")) return;
        // newApplicationInstance resolves each short name. A name that fails to load is skipped,
        // and the listeners that do load are still initialized.
        String[] monitorArr = new String[]{".PhoneLoginAuth"};
        for (String item : monitorArr) {
            Log.d(TAG, "add a monitor listener:" + item);
            InterfaceListener listener = newApplicationInstance(item);
            if (listener != null) {
                this.listenerArrayList.add(listener);
            }
        }
        for (InterfaceListener applicationListener : this.listenerArrayList) {
            applicationListener.initApplication(application);
        }

    }

    public void init(Context context, final JGVerifyListener listener) {

        for (InterfaceListener applicationListener : this.listenerArrayList) {
            applicationListener.init(context,listener);
        }
    }

    public void login(Context context, String agreementUrl, String policyUrl, final JGVerifyListener verifyListener) {
        for (InterfaceListener mInterfaceListener : this.listenerArrayList) {
            mInterfaceListener.login(context, agreementUrl, policyUrl, verifyListener);
        }
    }

    public void addTagsAndAlias(Context context, String alias, String tags) {
        for (InterfaceListener mInterfaceListener : this.listenerArrayList) {
            mInterfaceListener.addTagsAndAlias(context, alias, tags);
        }
    }

    /**
     * A leading dot means a class in DEFAULT_PKG_NAME, so ".PhoneLoginAuth" becomes
     * "com.module.jpush.sdk.PhoneLoginAuth". The class needs an accessible no-argument
     * constructor. A null or empty name, or one of the caught reflection failures, returns null. A
     * loaded class that is not an InterfaceListener throws ClassCastException, which is not caught
     * here.
     */
    private InterfaceListener newApplicationInstance(String name) {
        InterfaceListener listen;
        if (name == null || TextUtils.isEmpty(name)) {
            return null;
        } else {
            if (name.startsWith(".")) {
                name = DEFAULT_PKG_NAME + name;
            }
            try {
                listen = (InterfaceListener) Class.forName(name).newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
                listen = null;
            }
        }
        return listen;
    }

}
