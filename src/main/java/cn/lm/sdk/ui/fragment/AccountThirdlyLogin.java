/*
 * Keeps one shared list of AccountLogin implementations and forwards each call to every one of
 * them. init fills the list by reflection, but only when the manifest meta-data fusion_lm_userimp
 * contains the expected marker. Before init, or when the meta-data doesn't match, the list is
 * empty and every other method does nothing. Successful logins are passed on to the presenter's
 * otherLogin.
 */
package cn.lm.sdk.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.lm.sdk.ui.floatView.FlyingBall;

import fusion.lm.channel.AccountLogin;
import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.means.callback.CommonCallback;
import fusion.lm.means.callback.TipsCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class AccountThirdlyLogin {
    private static AccountThirdlyLogin thirdlyChannel;
    private static final String TAG = "motitor_sdk";
    private ArrayList<AccountLogin> listenerArrayList = new ArrayList<AccountLogin>();
    private static final String DEFAULT_PKG_NAME = "fusion.sdk.channel.lm";

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static AccountThirdlyLogin getInstance() {
        if (thirdlyChannel == null) {
            synchronized (FlyingBall.class) {
                thirdlyChannel = new AccountThirdlyLogin();
            }
        }
        return thirdlyChannel;
    }

    public void taptapLogin(Activity activity, LoginContract.Presenter mPresenter){
        // Only success is forwarded, as code plus params, to mPresenter.otherLogin. Failures are
        // dropped.
        for (final AccountLogin listener : listenerArrayList) {
            listener.taptapLogin(activity, new CommonCallback() {

                @Override
                public void onSuccess(int code, HashMap<String, String> param) {
                    mPresenter.otherLogin(code,param);
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }

    public void init(Activity activity) {
        // Returns without loading anything when the meta-data is empty or lacks the marker.
        String keyType= ManifestUtil.getMetaString(activity, "fusion_lm_userimp");
        if (TextUtils.isEmpty(keyType)) {
            return;
        }
        if (!keyType.contains(".TapTap")) {
            return;
        }
        // Relative names get DEFAULT_PKG_NAME added in front, so .TapLogin becomes
        // fusion.sdk.channel.lm.TapLogin.
        String className[]={".TapLogin"};
        for (int i = 0; i < className.length; i++) {
            Log.d(TAG, "add a monitor listener:" + className[i]);
            AccountLogin listener = newApplicationInstance(className[i]);
            if (listener != null) {
                listenerArrayList.add(listener);
            }
        }

        // The list is never cleared, so a second init call appends another instance, and later
        // calls reach both.
        for (AccountLogin listener : listenerArrayList) {
            listener.init(activity);
        }
    }

    public void updateCheckVersion(Activity activity, TipsCallback callback){
        for (AccountLogin listener : listenerArrayList) {
            listener.updateCheckVersion(activity, callback);
        }
    }

    public void logout(Activity activity){
        for (AccountLogin listener : listenerArrayList) {
            listener.logout(activity);
        }

    }

    public void quickLogin(final Context context, final LoginContract.Presenter mPresenter){
        for (final AccountLogin listener : listenerArrayList) {

            listener.quickLogin(context, new CommonCallback() {

                @Override
                public void onSuccess(int code, HashMap<String, String> param) {
                    mPresenter.otherLogin(code,param);
                }

                @Override
                public void onFailed(int code, String msg) {
                    // If quick login fails, the same listener falls back to taptapLogin. This
                    // needs context to be an Activity, or the cast throws ClassCastException.
                    listener.taptapLogin((Activity) context, new CommonCallback() {

                        @Override
                        public void onSuccess(int code, HashMap<String, String> param) {
                            mPresenter.otherLogin(code,param);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                        }
                    });
                }
            });
        }
    }


    /**
     * Returns null for a null or empty name, or when the class can't be found, instantiated or
     * accessed. A loaded class that is not an AccountLogin throws ClassCastException at the cast,
     * and that exception is not caught.
     */
    private AccountLogin newApplicationInstance(String clazz) {
        if (clazz == null || TextUtils.isEmpty(clazz)) {
            return null;
        }
        try {
            if (clazz.startsWith(".")) {
                clazz = DEFAULT_PKG_NAME + clazz;
            }
            return (AccountLogin) Class.forName(clazz).newInstance();
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
        return null;
    }
}
