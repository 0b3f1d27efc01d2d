/*
 * Provides phone-number one-tap login through JVerificationInterface, packaged as an
 * InterfaceListener that a reflective loader creates and drives. initApplication turns on debug
 * logging, sets a switch reflectively and starts SDK initialization, which completes
 * asynchronously. init runs a pre-login only after the SDK reports that it is enabled and
 * initialized. login stores the caller's listener and the agreement and policy URLs, builds the
 * authorization dialog through getPortraitConfig, and starts authorization. Results, page events
 * and clicks on the other-login label are passed to the JGVerifyListener stored by the most recent
 * login call.
 */
package com.module.jpush.sdk;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import cn.lm.sdk.util.ResourceUtil;

import fusion.lm.communal.primary.PolymerParams;
import fusion.lm.verify.InterfaceListener;
import fusion.lm.verify.JGVerifyListener;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

public class PhoneLoginAuth implements InterfaceListener {
    private static final String TAG = "motitor_sdk";
    /**
     * Both URLs are set by login and read by getPortraitConfig when it builds the privacy entries,
     * so they stay null until login has run.
     */
    private String agreementUrl;
    private String policyUrl;
    /**
     * The authorization callbacks and the other-login click read this field when they fire, not
     * when they are created.
     */
    private JGVerifyListener listener;
    private boolean isClickLoginBtn;
    @Override
    public void initApplication(Application application) {
        Log.d(TAG, "PhoneLoginAuth initApplication..");
        // Debug mode is enabled on every call.
        JVerificationInterface.setDebugMode(true);

        try {
            // setControlWifiSwitch(false) is called reflectively, with setAccessible allowing a
            // non-public method. Any failure, such as a missing method or an exception thrown
            // inside it, is printed, and SDK initialization still runs below.
            final Method m = JVerificationInterface.class.getDeclaredMethod("setControlWifiSwitch", boolean.class);
            m.setAccessible(true);
            m.invoke(JVerificationInterface.class, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Initialization finishes asynchronously, and this callback only logs its code and result.
        // Nothing is stored, so init learns the outcome only from isInitSuccess().
        JVerificationInterface.init(application, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                Log.d(TAG, "autoLoginInit code：" + code + ",result:" + result);
            }
        });

    }

    @Override
    public void init(Context context, JGVerifyListener verifyListener) {
        Log.d(TAG, "PhoneLoginAuth init getToken..");
        // Pre-login needs both checks to pass. Otherwise the listener receives code 2002 at once.
        // Calling init before the asynchronous initialization above has succeeded therefore takes
        // the 2002 path.
        if (JVerificationInterface.checkVerifyEnable(context) && JVerificationInterface.isInitSuccess()) {
            // 5000 is the pre-login timeout in milliseconds. The code and content go to the
            // listener unchanged, and the JSONObject is not passed on.
            JVerificationInterface.preLogin(context, 5000, new PreLoginListener() {
                @Override
                public void onResult(final int code, final String content, final JSONObject object) {
                    Log.d(TAG, "preLogin code:" + code + ",content:" + content);
                    if (verifyListener != null) {
                        verifyListener.onResult(code, content, "operator=" + null);
                    }
                }
            });
        } else if (verifyListener != null) {
            verifyListener.onResult(2002, "SDK初始化失败", "init failed");
        }
    }

    @Override
    public void login(Context context, String agreementUrl, String policyUrl, JGVerifyListener verifyListeners) {
        Log.d(TAG, "PhoneLoginAuth loginAuth ..");
        // The fields are set before getPortraitConfig runs because the privacy list reads
        // policyUrl and agreementUrl. Setting them afterwards would build the dialog with the
        // previous call's URLs, or with null on the first call.
        this.listener = verifyListeners;
        this.agreementUrl = agreementUrl;
        this.policyUrl = policyUrl;
        // 设置授权页面
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig(context));
        //设置授权页面 end
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);//设置登录完成后是否自动关闭授权页
        settings.setTimeout(6000);//设置超时时间，单位毫秒
        //设置授权页生命周期监听
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Log.d(TAG, "cmd:" + cmd + ",msg:" + msg);
                // listener is read when the event arrives, so events go to whichever listener the
                // latest login call stored.
                listener.onEvent(cmd, msg);
            }
        });
        // Authorization uses the dialog configured above. Code, token and operator are forwarded
        // unchanged, and the JSONObject is not passed on.
        JVerificationInterface.loginAuth(context, settings, new VerifyListener() {
            @Override
            public void onResult(final int code, final String token, final String operator, final JSONObject object) {
                Log.d(TAG, "code=" + code + " ,operator=" + operator);
                listener.onResult(code, token, operator);
            }
        });
    }

    /**
     * Does nothing here, so tag and alias calls that JGMannage passes on have no effect through
     * this class.
     */
    @Override
    public void addTagsAndAlias(Context context, String alias, String tags) {

    }

    /**
     * The layout is chosen by PolymerParams.getIsVest(), with one branch for "0" and one for "1".
     * Any other value, an empty value or a null PolymerParams skips both branches, and the builder
     * is then built with no custom views or styling. The two branches differ in offsets and sizes,
     * in the brand image and its layout, and in the separator text of the policy entry; only
     * branch "0" calls isSmsPrivacyTextGravityCenter. Both branches add the same loading view,
     * other-login label and close button.
     */
    private JVerifyUIConfig getPortraitConfig(Context context) {
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();
        if (PolymerParams.getInstance() != null && !TextUtils.isEmpty(PolymerParams.getInstance().getIsVest()) && PolymerParams.getInstance().getIsVest().equals("0")) {
            //自定义控件 -start
            TextView otherLoginView = new TextView(context);
            otherLoginView.setText("其他登录方式");
            otherLoginView.setTextSize(13);
            otherLoginView.setTextColor(0xFF565656);
            otherLoginView.setGravity(Gravity.CENTER);
            otherLoginView.setBackgroundResource(ResourceUtil.getDrawableId(context, "jg_login_btn_bg"));
            RelativeLayout.LayoutParams otherLoginParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            otherLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // The label's top margin is 185 dp, converted by dip2px. At density 3.0 that gives
            // (int)(185 * 3.0 + 0.5) = 555 px. Branch "1" uses 173 dp.
            otherLoginParams.setMargins(0, dip2px(context, 185), 0, 0);
            otherLoginView.setLayoutParams(otherLoginParams);
            ImageView loadingView = new ImageView(context);
            // The drawable and animation are looked up by resource name through ResourceUtil, so
            // resources with exactly these names must be packaged.
            loadingView.setImageResource(ResourceUtil.getDrawableId(context, "umcsdk_load_dot_white"));
            RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The loading image is centered in the dialog and handed to setLoadingView together
            // with loadingAnim further down.
            loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingView.setLayoutParams(loadingLayoutParams);
            Animation loadingAnim = AnimationUtils.loadAnimation(context, ResourceUtil.getAnimId(context, "umcsdk_anim_loading"));// 动画资源文件
            ArrayList<PrivacyBean> privacyBeans = new ArrayList<>();
            // The entries take their URLs from the fields set by login. In this branch the policy
            // entry's third argument is "、", while branch "1" uses "及" for both entries.
            privacyBeans.add(new PrivacyBean("隐私政策", policyUrl, "、"));
            privacyBeans.add(new PrivacyBean("用户协议", agreementUrl, "及"));

            // The brand row sits 26 dp below the top, centered horizontally and forced
            // left-to-right. It holds only the logo image, which has a 6 dp right margin.
            LinearLayout linearLayoutBrand = new LinearLayout(context);
            RelativeLayout.LayoutParams llps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llps.setMargins(0, dip2px(context, 26), 0, 0);
            llps.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);//设置为顶部对齐
            llps.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);//设置在父类水平居中
            llps.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            linearLayoutBrand.setLayoutParams(llps);
            ImageView imgBrand = new ImageView(context);
            imgBrand.setImageResource(ResourceUtil.getDrawableId(context, "jgsdk_logo"));
            LinearLayout.LayoutParams imgSpecParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imgSpecParam.setMargins(0, 0, dip2px(context, 6), 0);
            LinearLayout.LayoutParams tvSpecParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvSpecParam.setMargins(0, 0, dip2px(context, 4), 0);
            linearLayoutBrand.addView(imgBrand, imgSpecParam);
            // The row is added with no click callback. The SDK's own logo and slogan are hidden in
            // the chain below, so this row is the only logo shown.
            configBuilder.addCustomView(linearLayoutBrand, false, null);
            //自定义控件 -end
            configBuilder
                    .setLogoHidden(true)
                    .setNumberColor(Color.BLACK)//手机号码字体颜色
                    .setNumFieldOffsetY(80)
                    .setNumberSize(20)//手机号码字体大小
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnOffsetY(125)
                    .setLogBtnWidth(288)
                    .setLogBtnTextSize(13)
                    .setLogBtnHeight(40)//设置登录按钮高度
                    .setLogBtnImgPath("jgsdk_mj_login_btn_bg_shape")
                    .setAppPrivacyColor(0xff666666, 0xfffe813b)
                    .setPrivacyMarginL(26)
                    .setPrivacyMarginR(20)
                    .setUncheckedImgPath("jgsdk_mj_unchecked")
                    .setCheckedImgPath("jgsdk_mj_checked")
                    .setPrivacyState(false)//设置默认勾选状态
                    .setPrivacyCheckboxSize(15)
                    .setPrivacyCheckboxHidden(false)
                    .setPrivacyTextSize(13)
                    .setPrivacyTextWidth(300)
                    .setPrivacyWithBookTitleMark(true)//设置协议隐私政策是否加书名号
                    .setPrivacyOffsetY(15)
                    .isSmsPrivacyTextGravityCenter(true)
                    .setPrivacyText("已阅读并同意", "")
                    .setSloganHidden(true)
                    .setPrivacyNameAndUrlBeanList(privacyBeans)
                    .enableHintToast(true, Toast.makeText(context, "请阅读并勾选同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT));
            //弹窗模式
            configBuilder.setDialogTheme(320, 275, 0, 0, false);

            // The loading view and animation are created on each call, so every login builds fresh
            // views tied to the context passed to login.
            configBuilder.setLoadingView(loadingView, loadingAnim);
            // On a click, the dialog is dismissed and the listener gets onClicked(true) right
            // away. The dismissal result is only logged, so the caller does not wait for it.
            configBuilder.addCustomView(otherLoginView, true, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                    JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                        @Override
                        public void onResult(int i, String s) {
                            Log.d(TAG, "[dismissLoginAuthActivity] code = " + i + " desc = " + s);
                        }
                    });
                    if (listener != null)
                        listener.onClicked(true);
                }
            });
            // 关闭按钮
            ImageView close = new ImageView(context);
            RelativeLayout.LayoutParams rlpClose = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The close button has 10 dp margins from the top and right edges and is pinned to the
            // parent's top-right corner. It is added with no click callback.
            rlpClose.setMargins(0, dip2px(context, 10), dip2px(context, 10), 0);
            rlpClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);//设置右侧顶部
            rlpClose.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);//设置右侧顶部
            close.setLayoutParams(rlpClose);
            close.setImageResource(ResourceUtil.getDrawableId(context, "jgsdk_phone_login_btn_close"));
            configBuilder.addCustomView(close, true, null);
        } else if (PolymerParams.getInstance() != null && !TextUtils.isEmpty(PolymerParams.getInstance().getIsVest()) && PolymerParams.getInstance().getIsVest().equals("1")) {
            //自定义控件 -start
            TextView otherLoginView = new TextView(context);
            otherLoginView.setText("其他登录方式");
            otherLoginView.setTextSize(13);
            otherLoginView.setTextColor(0xFF565656);
            otherLoginView.setGravity(Gravity.CENTER);
            otherLoginView.setBackgroundResource(ResourceUtil.getDrawableId(context, "jg_login_btn_bg"));
            RelativeLayout.LayoutParams otherLoginParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            otherLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // This matches branch "0" except that the label's top margin is 173 dp.
            otherLoginParams.setMargins(0, dip2px(context, 173), 0, 0);
            otherLoginView.setLayoutParams(otherLoginParams);

            ImageView loadingView = new ImageView(context);
            loadingView.setImageResource(ResourceUtil.getDrawableId(context, "umcsdk_load_dot_white"));
            RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingView.setLayoutParams(loadingLayoutParams);
            Animation loadingAnim = AnimationUtils.loadAnimation(context, ResourceUtil.getAnimId(context, "umcsdk_anim_loading"));// 动画资源文件
            ArrayList<PrivacyBean> privacyBeans = new ArrayList<>();
            // Both entries use "及" here, where branch "0" uses "、" for the policy entry.
            privacyBeans.add(new PrivacyBean("隐私政策", policyUrl, "及"));
            privacyBeans.add(new PrivacyBean("用户协议", agreementUrl, "及"));

            LinearLayout linearLayoutBrand = new LinearLayout(context);
            // Here the brand row fills the parent's width at a fixed height of 80. LayoutParams
            // sizes are in pixels, so this 80 is not scaled by density, unlike the 28 dp margin.
            RelativeLayout.LayoutParams llps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80);
            llps.setMargins(0, dip2px(context, 28), 0, 0);
            llps.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);//设置为顶部对齐
            llps.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);//设置在父类水平居中
            llps.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            linearLayoutBrand.setLayoutParams(llps);
            ImageView imgBrand = new ImageView(context);
            imgBrand.setImageResource(ResourceUtil.getDrawableId(context, "jgsdk_mj_logo"));
            // The logo also fills the width at 80 px high with no margins, unlike the wrap-content
            // logo with a 6 dp right gap in branch "0".
            LinearLayout.LayoutParams imgSpecParam = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80);
            imgSpecParam.setMargins(0, 0, 0, 0);
            linearLayoutBrand.addView(imgBrand, imgSpecParam);
            configBuilder.addCustomView(linearLayoutBrand, false, null);
            //自定义控件 -end
            configBuilder
                    .setLogoHidden(true)
                    .setNumberColor(Color.BLACK)//手机号码字体颜色
                    .setNumFieldOffsetY(74)
                    .setNumberSize(20)//手机号码字体大小
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnOffsetY(115)
                    .setLogBtnWidth(264)
                    .setLogBtnHeight(37)//设置登录按钮高度
                    .setLogBtnTextSize(14)
                    .setLogBtnImgPath("jgsdk_mj_login_btn_bg_shape")
                    .setAppPrivacyColor(0xff666666, 0xfffe813b)
                    .setPrivacyMarginL(26)
                    .setPrivacyMarginR(20)
                    .setUncheckedImgPath("jgsdk_mj_unchecked")
                    .setCheckedImgPath("jgsdk_mj_checked")
                    .setPrivacyState(false)//设置默认勾选状态
                    .setPrivacyCheckboxSize(15)
                    .setPrivacyCheckboxHidden(false)
                    .setPrivacyTextSize(13)
                    .setPrivacyTextWidth(300)
                    .setPrivacyWithBookTitleMark(true)//设置协议隐私政策是否加书名号
                    .setPrivacyText("已阅读并同意", "")
                    .setPrivacyOffsetY(23)
                    .setSloganHidden(true)
                    .setPrivacyNameAndUrlBeanList(privacyBeans)
                    .enableHintToast(true, Toast.makeText(context, "请阅读并勾选同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT));
            //弹窗模式
            configBuilder.setDialogTheme(320, 275, 0, 0, false);

            // The loading view, other-login handling and close button are the same as in branch
            // "0".
            configBuilder.setLoadingView(loadingView, loadingAnim);
            configBuilder.addCustomView(otherLoginView, true, new JVerifyUIClickCallback() {
                @Override
                public void onClicked(Context context, View view) {
                    JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
                        @Override
                        public void onResult(int i, String s) {
                            Log.d(TAG, "[dismissLoginAuthActivity] code = " + i + " desc = " + s);
                        }
                    });
                    if (listener != null)
                        listener.onClicked(true);
                }
            });
            // 关闭按钮
            ImageView close = new ImageView(context);
            RelativeLayout.LayoutParams rlpClose = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlpClose.setMargins(0, dip2px(context, 10), dip2px(context, 10), 0);
            rlpClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);//设置右侧顶部
            rlpClose.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);//设置右侧顶部
            close.setLayoutParams(rlpClose);
            close.setImageResource(ResourceUtil.getDrawableId(context, "jgsdk_phone_login_btn_close"));
            configBuilder.addCustomView(close, true, null);
        }


        // The builder is built whether or not a branch ran. When neither ran, this returns the
        // builder's defaults.
        return configBuilder.build();
    }

    /**
     * dp 转换 px
     */
    public static int dip2px(Context con, float dip) {
        // The value is multiplied by display density, and 0.5 is added before truncating to int,
        // which rounds positive values to the nearest pixel. For example, 10 dp at density 2.75
        // gives (int)(27.5 + 0.5) = 28 px.
        float scale = con.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
}
