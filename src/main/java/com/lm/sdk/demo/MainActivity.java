/*
 * A test screen that exercises FusionCommonSdk. It starts the SDK in onCreate with a listener
 * whose callbacks post text lines to the result view through addRet. Each button is dispatched in
 * onClick to one SDK call, built from sample data in createPayParams or createUserPrams. Fields
 * shared across calls: initSuc gates login, userId follows the login and logout callbacks, level
 * grows with each level report, and roldId stays fixed for the life of the instance. Every
 * lifecycle and system callback is forwarded to the SDK after super runs.
 */
package com.lm.sdk.demo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drarefen.sdk.R;
import com.module.utils.CheckVideoCallback;
import com.module.utils.ShowVideoCallback;

import cn.lm.sdk.util.ScreenInfoUtils;
import cn.lm.sdk.util.SpUtils;
import fusion.lm.communal.utils.various.DevicesInfo;
import fusion.lm.communal.utils.various.GsonUtil;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.communal.utils.various.UIUtil;
import fusion.lm.means.callback.FusionQuestionnaire;
import fusion.lm.means.callback.FusionsdkListener;
import fusion.lm.means.callback.GallerySubscribeCallback;
import fusion.lm.means.callback.GetLikeCallback;
import fusion.lm.means.callback.ShowQuestionCallback;
import fusion.lm.means.callback.ShowVipCallback;
import fusion.lm.means.callback.SubscribeCallback;
import fusion.lm.means.callback.SubscribeHistoryCallback;
import fusion.lm.means.proxy.FusionCommonSdk;
import fusion.lm.means.proxy.FusionPayParams;
import fusion.lm.means.proxy.FusionUserExtraData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements View.OnClickListener {
    private String TAG = "_sdk_MainActivity";
    private Activity activity;
    private String userId = "";
    private String forum;
    private String appId = "";
    private String appName = "";
    private EditText mAppIdEt;
    private EditText mAppNameEt;
    private EditText mTrackAppKeyEt;
    /**
     * Set to true only by the initSuc callback and back to false by initFailed; the login button
     * does nothing but log while it is false.
     */
    private boolean initSuc = false;
    private TextView tv_ret;
    /**
     * Accumulates every result line for the whole life of the activity and is never cleared. The
     * header has no trailing newline, so the first result sits on the same line as the header.
     */
    private StringBuffer stringBuffer = new StringBuffer("============结果公示===============");
    /**
     * Built during field initialisation on the thread that creates the activity, so it is bound to
     * that thread's looper. The callback appends msg.obj as a String plus a newline and redraws
     * the whole buffer into tv_ret, so appends and view updates happen one at a time in arrival
     * order.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            stringBuffer.append(result).append("\n");
            tv_ret.setText(stringBuffer.toString());
            return true;
        }
    });

    /**
     * Lets SDK callbacks report results from any thread: the text is wrapped in a Message and
     * queued to handler instead of touching tv_ret directly. Calls made before initView has set
     * tv_ret would reach setText on a null field when handled.
     */
    private void addRet(String ret) {
        Message message = new Message();
        message.obj=ret;
        handler.sendMessage(message);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Each setSoftInputMode call replaces the whole mode, so after the next line only
        // SOFT_INPUT_ADJUST_PAN is in effect.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Full-screen setup runs before setContentView because the platform rejects
        // requestWindowFeature once content has been set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            openFullScreenModel(this);
        }
        setContentView(R.layout.lm_activity_main);
        activity = MainActivity.this;
        // initView must run before initSdk: SDK callbacks write into tv_ret through addRet, and
        // initView is what assigns it.
        initView();
        initSdk();

        // getScreenWidthAndHeight is called twice here; index 0 is logged as width and index 1 as
        // height.
        LmGameLogger.i("mScreenWidth:" + ScreenInfoUtils.getScreenWidthAndHeight(this)[0] + ";;mScreenHeight:" + ScreenInfoUtils.getScreenWidthAndHeight(this)[1]);
        FusionCommonSdk.getInstance().getChannelName();


    }


    /**
     * Only on API 23 and above does this collect the DevicesInfo map and post it as one JSON
     * object string; on older releases nothing is posted.
     */
    private void initDeviceInfo() {
        DevicesInfo devicesInfo = new DevicesInfo(this);
        Map<String, String> deviceInfo = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceInfo = devicesInfo.get();
            String data = new JSONObject(deviceInfo).toString();
            addRet("设备信息" + data);
        }
    }

    // 全屏并隐藏导航栏
    public void openFullScreenModel(Activity activity) {
        // Requests no title, lets the window extend into short-edge display cutouts (API 28+),
        // then ORs the hide-navigation and fullscreen flags into the decor view's current
        // visibility, so flags already set are kept.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        activity.getWindow().setAttributes(params);
        int flag = activity.getWindow().getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        activity.getWindow().getDecorView().setSystemUiVisibility(flag);
    }

    /**
     * Only acts when hide is true; passing false leaves the current system UI flags as they are.
     * The sticky immersive flag lets bars that the user swipes in hide again by themselves.
     */
    public void hideNavigationBarStatusBar(boolean hide) {
        if (hide) {
            getWindow().getDecorView().setSystemUiVisibility(    //给页面添加沉浸式体验
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE   // 使Activity的大小不会因为SystemUI的显示而改变
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏导航栏
                            | View.SYSTEM_UI_FLAG_FULLSCREEN   //隐藏状态栏
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Wires every button to onClick, so each new button id also needs a branch there. It then
     * fills the three input fields from manifest meta-data.
     */
    private void initView() {
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.bt_init).setOnClickListener(this);
        findViewById(R.id.logout_user).setOnClickListener(this);
        findViewById(R.id.switch_user).setOnClickListener(this);
        findViewById(R.id.sub_data).setOnClickListener(this);
        findViewById(R.id.sub_create).setOnClickListener(this);
        findViewById(R.id.exit_game).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        findViewById(R.id.sub_update).setOnClickListener(this);
        findViewById(R.id.bt_person_save).setOnClickListener(this);
        findViewById(R.id.bt_questionnaire).setOnClickListener(this);
        findViewById(R.id.bt_check_show_questionnaire).setOnClickListener(this);
        findViewById(R.id.bt_show_vip).setOnClickListener(this);
        findViewById(R.id.bt_video).setOnClickListener(this);
        findViewById(R.id.bt_check_video).setOnClickListener(this);
        findViewById(R.id.bt_check_init).setOnClickListener(this);
        findViewById(R.id.bt_check_login).setOnClickListener(this);
        findViewById(R.id.bt_show_flow_ball).setOnClickListener(this);
        findViewById(R.id.bt_hide_flow_ball).setOnClickListener(this);
        findViewById(R.id.bt_show_flow_ball_detail).setOnClickListener(this);
        findViewById(R.id.bt_subscribe).setOnClickListener(this);
        findViewById(R.id.bt_subscribe_state).setOnClickListener(this);
        findViewById(R.id.bt_subscribe_history_state).setOnClickListener(this);
        findViewById(R.id.bt_subscribe_gallery_sub).setOnClickListener(this);
        findViewById(R.id.bt_get_like).setOnClickListener(this);
        findViewById(R.id.bt_qiyu_kefu).setOnClickListener(this);
        findViewById(R.id.btn_get_check_state).setOnClickListener(this);
        findViewById(R.id.btn_open_browser).setOnClickListener(this);
        findViewById(R.id.btn_get_channel_name).setOnClickListener(this);
        findViewById(R.id.bt_open_survey).setOnClickListener(this);
        findViewById(R.id.bt_get_survey_list).setOnClickListener(this);
        mAppIdEt = findViewById(R.id.et_tt_app_id);
        mAppNameEt = findViewById(R.id.et_tt_app_name);
        mTrackAppKeyEt = findViewById(R.id.et_track_app_key);
        tv_ret = findViewById(R.id.tv_ret);
        findViewById(R.id.btn_init_tt).setOnClickListener(this);
        findViewById(R.id.btn_get_info).setOnClickListener(this);

        // appId is reset and the integer meta value is appended, which turns it into its decimal
        // text; for example 12345 becomes "12345".
        appId = "";
        appId += ManifestUtil.getMetaInt(this, "lm_tt_app_id");
        appName = ManifestUtil.getMetaString(this, "lm_tt_app_name");
        String trackAppkey = ManifestUtil.getMetaString(this, "naf_track_appkey");

        mAppIdEt.setText(appId);
        mAppNameEt.setText(appName);
        mTrackAppKeyEt.setText(trackAppkey);
    }

    /**
     * Creates a new listener and starts SDK initialisation. The init button calls this again, so
     * each press passes a fresh listener to FusionInit.
     */
    private void initSdk() {
        FusionsdkListener fusionCommonSdkListener = new FusionsdkListener() {
            @Override
            public void initSuc(String params) {
                // Nothing else in this class is gated on initSuc except the login button.
                initSuc = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                    }

                }).start();
                addRet("收到回调初始化成功: " + params);
                LmGameLogger.e("Fusion_sdk","收到回调初始化成功: " + params);
            }

            @Override
            public void initFailed(String params) {
                initSuc = false;
                addRet("收到回调初始化失败: " + params);
                LmGameLogger.e("Fusion_sdk","收到回调初始化失败: " + params);
            }

            @Override
            public void onLoginSuc(String params) {
                addRet("收到回调登录成功 " + params);
                LmGameLogger.e("收到回调登录成功 " + params);
                // Each key is read with getString, which throws when the key is absent. A missing
                // key, or params that are not JSON, ends up in the catch before userId is
                // assigned, so userId keeps its previous value.
                try {
                    JSONObject json = new JSONObject(params);
                    String user_id = json.getString("user_id");
                    String new_sign = json.getString("new_sign");
                    String time = json.getString("time");
                    String cp_ext = json.getString("cp_ext");
                    String guid = json.getString("guid");
                    String channelId = json.getString("channelId");
                    String channelVersion = json.getString("channelVersion");
                    String packageId = json.getString("packageId");
                    String age = json.getString("age");
                    userId = user_id;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoginFailed(String params) {
                addRet("收到回调登录失败 " + params);
                // Both a failed login and any logout clear userId to an empty string.
                userId = "";

            }

            @Override
            public void onLogout(boolean params) {
                addRet("收到回调登出 " + params);
                userId = "";
                // When the callback's flag is true, a new login starts at once. The switch-user
                // button is the one that calls FusionLogout with true.
                if (params) {
                    FusionCommonSdk.getInstance().FusionLogin(activity);
                }
            }

            @Override
            public void onPaySuc(String params) {
                addRet("收到回调支付成功:" + params);
            }

            @Override
            public void onPayFail(String params) {
                addRet("收到回调支付失败:" + params);
            }

            @Override
            public void onExit() {
                addRet("收到回调退出 onExit");

                // Before the process ends, a type 5 role report with level 100 is submitted. The
                // exit sequence follows: finish this activity, finish every activity below it in
                // the same task, then System.exit(0) ends the process.
                FusionCommonSdk.getInstance().FusionSubmitData(activity, createUserPrams(5, 100));
                finish();
                finishAffinity();
                System.exit(0);

            }

            @Override
            public void onResult(int errorCode, String msg) {
                addRet("收到回调其他 code=" + errorCode + " msg=" + msg);
            }
        };

        Log.i(TAG, "initSdk...");
        // The listener above receives every result of this initialisation and of the later login,
        // logout, pay and exit calls.
        FusionCommonSdk.getInstance().FusionInit(activity, fusionCommonSdkListener);

    }

    /**
     * Turns the fixed URL into UTF-8 bytes, Base64-encodes them and logs the text. It then logs
     * each Base64 character's numeric code, comma-separated with no comma after the last one. For
     * example, "QQ==" would give "81,81,61,61".
     */
    private void getUnicode() {
        String servicre_url = "https://api.demo-host.example/";
        try {
            byte[] bytes = servicre_url.getBytes("UTF-8");
            // Base64.DEFAULT wraps long output and ends it with a newline, so the last code in the
            // list is 10.
            String base64String = Base64.encodeToString(bytes, Base64.DEFAULT);
            LmGameLogger.e("base64String:", base64String.toString());
            StringBuffer codes = new StringBuffer();
            char[] chars = base64String.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (i != chars.length - 1) {
                    codes.append((int) chars[i]).append(",");
                } else {
                    codes.append((int) chars[i]);
                }
            }
            LmGameLogger.e("unicode:", codes.toString());

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // All buttons share this one listener and are told apart only by view id; an id with no
        // matching branch does nothing.
        final int id = v.getId();
        if (id == R.id.bt_init) {
            initSdk();

        } else if (id == R.id.login) {
            // Login is attempted only after the init callback has reported success; otherwise the
            // press is only logged.
            if (initSuc) {
                FusionCommonSdk.getInstance().FusionLogin(activity);
            } else {
                LmGameLogger.d(TAG, "has not init suc");
            }
        } else if (id == R.id.logout_user) {
            // The boolean is the only difference between plain logout (false) and switch user
            // (true).
            FusionCommonSdk.getInstance().FusionLogout(activity, false);
        } else if (id == R.id.switch_user) {
            FusionCommonSdk.getInstance().FusionLogout(activity, true);
        } else if (id == R.id.sub_data) {
            // Role reports differ by data type: 3 here, 2 for create, 4 for level up and 5 on
            // exit. All except the level-up report use level 100.
            FusionCommonSdk.getInstance().FusionSubmitData(activity, createUserPrams(3, 100));
        } else if (id == R.id.sub_create) {
            FusionCommonSdk.getInstance().FusionSubmitData(activity, createUserPrams(2, 100));
        } else if (id == R.id.sub_update) {
            // level starts at 1 and is incremented before use, so the first level report sends 2,
            // the next 3, and so on.
            level++;
            LmGameLogger.d(TAG, "role_level:" + level);
            FusionCommonSdk.getInstance().FusionSubmitData(activity, createUserPrams(4, level));
        } else if (id == R.id.exit_game) {
            FusionCommonSdk.getInstance().FusionExit(activity);
        } else if (id == R.id.btn_pay) {
            FusionCommonSdk.getInstance().FusionPay(activity, createPayParams());
        } else if (id == R.id.btn_init_tt) {
            // Both trimmed fields must be non-empty before either value is saved. Values are
            // stored under the same keys as the manifest meta-data read in initView. The track app
            // key field is shown but not saved here.
            getUnicode();
            String appIdString = mAppIdEt.getText().toString().trim();
            String appNameString = mAppNameEt.getText().toString().trim();
            if (!TextUtils.isEmpty(appIdString) && !TextUtils.isEmpty(appNameString)) {
                SpUtils.setStringValue(activity, "lm_tt_app_id", appIdString);
                SpUtils.setStringValue(activity, "lm_tt_app_name", appNameString);
            } else {
                Toast.makeText(this, "头条参数不能为空！", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.bt_person_save) {
            Toast.makeText(this, "不支持", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.bt_questionnaire) {
            // This branch only logs whichever callback fires; nothing is posted to the result
            // view.
            FusionCommonSdk.getInstance().FusionQuestionnaire(activity, new FusionQuestionnaire() {
                @Override
                public void onSuccess(int i, String s) {
                    LmGameLogger.e("显示问卷icon，未回答完");
                }

                @Override
                public void onFailed(int i, String s) {
                    LmGameLogger.i("不用问卷icon，回答完问卷");
                }
            });
        } else if (id == R.id.bt_check_show_questionnaire) {
            FusionCommonSdk.getInstance().FusionCheckShowQuestionnaire(activity, createUserPrams(3, 100), new ShowQuestionCallback() {
                @Override
                public void onSuccess(int i, String s) {
                    LmGameLogger.i("显示icon");
                }

                @Override
                public void onFailed(int i, String s) {
                    LmGameLogger.e("不用显示");
                }
            });

        } else if (id == R.id.bt_show_vip) {
            FusionCommonSdk.getInstance().FusionShowVip(activity, createUserPrams(3, 100), new ShowVipCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    LmGameLogger.i("code:" + i + ",msg:" + s + ",data:" + s1);
                    try {
                        // s1 must be a JSON object with qr_code, text and ext keys. Non-JSON data
                        // or a missing key lands in the catch and is printed, with no other
                        // effect.
                        JSONObject msgJSONObject = new JSONObject(s1);
                        String qr_code = msgJSONObject.getString("qr_code");
                        String text = msgJSONObject.getString("text");
                        String url = msgJSONObject.getString("ext");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int i, String s, String s1) {
                    LmGameLogger.i("code:" + i + ",msg:" + s + ",data:" + s1);
                }
            });
        } else if (id == R.id.bt_get_like) {
            FusionCommonSdk.getInstance().FusionGetLike(activity, createUserPrams(3, 100), new GetLikeCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    LmGameLogger.i("code:" + i + ",msg:" + s + ",data:" + s1);
                    try {
                        JSONObject msgJSONObject = new JSONObject(s1);
                        String qr_code = msgJSONObject.getString("qr_code");
                        String text = msgJSONObject.getString("text");
                        String url = msgJSONObject.getString("ext");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int i, String s, String s1) {
                    LmGameLogger.i("code:" + i + ",msg:" + s + ",data:" + s1);
                }
            });
        } else if (id == R.id.bt_check_video) {
            // The video check and the video show both use a type 3 report at level 10, unlike the
            // level 100 used by the other queries.
            FusionCommonSdk.getInstance().FusionCheckVideo(activity, createUserPrams(3, 10), new CheckVideoCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    LmGameLogger.i("code:" + i + ",msg:" + s + ",data:" + s1);
                }

                @Override
                public void onFailed(int i, String s, String s1) {
                    LmGameLogger.e("code:" + i + ",msg:" + s + ",data:" + s1);
                }
            });

        } else if (id == R.id.bt_video) {
            FusionCommonSdk.getInstance().FusionShowVideo(activity, createUserPrams(3, 10), new ShowVideoCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    LmGameLogger.i("code:" + i + ",msg:" + s + ",data:" + s1);
                }

                @Override
                public void onFailed(int i, String s, String s1) {
                    LmGameLogger.e("code:" + i + ",msg:" + s + ",data:" + s1);
                }
            });
        } else if (id == R.id.bt_check_init) {
            // The SDK's own init and login flags are read directly here; they can differ from this
            // class's initSuc and userId fields, which only follow the listener callbacks.
            boolean initState = FusionCommonSdk.getInstance().getInitState();
            UIUtil.toastShortOnMain(activity, "isInit:" + initState);
        } else if (id == R.id.bt_check_login) {
            boolean loginState = FusionCommonSdk.getInstance().getLoginState();
            UIUtil.toastShortOnMain(activity, "isLogin:" + loginState);
        } else if (id == R.id.bt_show_flow_ball) {
            // These three float-ball calls pass this rather than the activity field; both refer to
            // the same instance.
            FusionCommonSdk.getInstance().showFloat(this);
        } else if (id == R.id.bt_hide_flow_ball) {
            FusionCommonSdk.getInstance().hideFloat(this);
        } else if (id == R.id.bt_show_flow_ball_detail) {
            FusionCommonSdk.getInstance().FusionShowDetailByFloatView(this);
        } else if (id == R.id.btn_get_info) {
            LmGameLogger.d(FusionCommonSdk.getInstance().FusionShowInfo(this));

        } else if (id == R.id.bt_subscribe) {
            // The subscription purchase uses the same createPayParams as a normal payment, so it
            // also receives a fresh order id.
            FusionCommonSdk.getInstance().FusionPaySubscribe(activity, createPayParams());
        } else if (id == R.id.bt_subscribe_state) {
            FusionCommonSdk.getInstance().FusionSubscribeState(activity, new SubscribeCallback() {

                @Override
                public void onSuccess(int i, String s) {
                    LmGameLogger.i("code:" + i + ",data:" + s);

                }

                @Override
                public void onFailed(int i, String s) {
                    LmGameLogger.e("code:" + i + ",data:" + s);

                }
            });
        } else if (id == R.id.bt_subscribe_history_state) {
            FusionCommonSdk.getInstance().FusionSubscribeHistoryState(activity, new SubscribeHistoryCallback() {

                @Override
                public void onSuccess(int i, String s) {
                    LmGameLogger.i("code:" + i + ",data:" + s);

                }

                @Override
                public void onFailed(int i, String s) {
                    LmGameLogger.e("code:" + i + ",data:" + s);

                }
            });
        } else if (id == R.id.bt_subscribe_gallery_sub) {
            // Four fixed gallery ids are sent as plain strings; this is the only SDK call in the
            // class that does not take the activity.
            List<String> ids = new ArrayList<>();
            ids.add("10086111");
            ids.add("10086112");
            ids.add("10707");
            ids.add("10706");
            FusionCommonSdk.getInstance().FusionGallerySub(ids, new GallerySubscribeCallback() {

                @Override
                public void onSuccess(int i, String s) {
                    LmGameLogger.i("code:" + i + ",data:" + s);

                }

                @Override
                public void onFailed(int i, String s) {
                    LmGameLogger.e("code:" + i + ",data:" + s);

                }
            });
        } else if (id == R.id.bt_qiyu_kefu) {
            // Every value, numbers included, is put as a string, and the object is passed to the
            // SDK as serialized JSON text. A JSONException is printed and the call is skipped.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("serverId", "1");
                jsonObject.put("serverName", "测试1服");
                jsonObject.put("roleId", "123456");
                jsonObject.put("roleName", "测试");
                jsonObject.put("roleLevel", "5");
                jsonObject.put("totalRechargeAmount", "648");

                String dataString = jsonObject.toString();

                FusionCommonSdk.getInstance().FusionCallThirdPartyKF(activity, dataString);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.bt_open_survey) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("serverId", "1");
                jsonObject.put("serverName", "测试1服");
                jsonObject.put("roleId", "123456");
                jsonObject.put("roleName", "测试");
                jsonObject.put("roleLevel", "5");
                jsonObject.put("formKey", "ow7AY8eo");  //问卷Key
                JSONObject otherData = new JSONObject();  //扩展信息
                otherData.put("a", "1");
                otherData.put("b", "2");
                // extension holds the nested object's serialized text rather than the object
                // itself, so the sent JSON contains a quoted string such as
                // "{\"a\":\"1\",\"b\":\"2\"}".
                jsonObject.put("extension", otherData.toString());

                String dataString = jsonObject.toString();

                FusionCommonSdk.getInstance().FusionCallThirdPartySurvey(activity, dataString);
            } catch (JSONException e) {
                // Unlike the customer-service branch, a JSONException here is rethrown unchecked
                // and crashes the click handler.
                throw new RuntimeException(e);
            }
        } else if (id == R.id.bt_get_survey_list) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("serverId", "1");
                jsonObject.put("serverName", "测试1服");
                jsonObject.put("roleId", "123456");
                jsonObject.put("roleName", "测试");
                jsonObject.put("roleLevel", "5");
                JSONObject otherData = new JSONObject();  //扩展信息
                otherData.put("a", "1");
                otherData.put("b", "2");
                jsonObject.put("extension", otherData.toString());

                String dataString = jsonObject.toString();

                // The survey list uses the same payload shape as opening a survey but without
                // formKey, and both callbacks only log.
                FusionCommonSdk.getInstance().FusionCallGetSurveyForms(activity, dataString, new FusionQuestionnaire() {
                    @Override
                    public void onSuccess(int i, String s) {
                        LmGameLogger.i("code:" + i + ",msg:" + s);
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        LmGameLogger.i("code:" + i + ",msg:" + s);
                    }
                }); //获取问卷列表
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } else if (id == R.id.btn_get_check_state) {
            // getCheckState is logged at error level only so it stands out in the log; nothing
            // else reads it.
            LmGameLogger.e("getCheckState:" + FusionCommonSdk.getInstance().getCheckState());
        } else if (id == R.id.btn_open_browser) {
            FusionCommonSdk.getInstance().openBrowser(this, "https://www.baidu.com");
        } else if (id == R.id.btn_get_channel_name) {
            String channelname = FusionCommonSdk.getInstance().FusionChannel(this);
            LmGameLogger.i("channelName:" + channelname);
        }
    }

    /**
     * level, orderId and roldId are instance fields, so they persist between clicks but reset when
     * the activity is recreated.
     */
    int level = 1;
    String orderId = "1234567890";
    /**
     * Computed once when the activity object is built, from whole seconds since the epoch; for
     * example 5000 ms gives "jg_test5". Every payment and role report from this instance shares
     * it.
     */
    String roldId = "jg_test" + (System.currentTimeMillis() / 1000L);

    private FusionPayParams createPayParams() {
        // The order id is rebuilt on every call from the current milliseconds plus an underscore,
        // for example 123456 gives "123456_". Two calls in the same millisecond would produce the
        // same id.
        orderId = System.currentTimeMillis() + "_";
        FusionPayParams params = new FusionPayParams();
        params.setBuyNum(1);
        params.setCallBackUrl("http://pay.demo-host.example/ok.php");
        // The extension carries the same value as the order id, so callbacks can be matched back
        // to this order.
        params.setExtension(orderId);
        params.setOrderId(orderId);
        params.setPartyName("武当派");
        params.setPer_price(1);
        params.setProductDesc("一锭做工完美的金元宝");
        params.setProductId("99999");
        params.setProductName("元宝");
        params.setRatio(10);
        params.setRemainCoinNum(5000);
        params.setRoleId(roldId);
        params.setRoleLevel(1);
        params.setRoleName("班ellor");
        params.setServerId("1");
        params.setServerName("华中区");
        params.setTime(System.currentTimeMillis());
        params.setTotalPrice(1);
        params.setVip("12");
        // The params are serialized only to log them; the object itself is what gets returned and
        // sent.
        String paramsJson = GsonUtil.GsonToString(params);
        LmGameLogger.d(TAG, "支付参数:" + paramsJson);

        return params;
    }

    /**
     * Builds one role report: type selects the report kind and roleLevel the level. Everything
     * else is fixed sample data apart from roldId and the time fields.
     */
    private FusionUserExtraData createUserPrams(int type, int roleLevel) {
        FusionUserExtraData params = new FusionUserExtraData();
        params.setDataType(type);
        params.setServerId(1);
        params.setServerName("广州区");
        params.setRoleId(roldId);
        params.setRoleName("广州测试七鱼功能人员");
        params.setRoleLevel(roleLevel);
        params.setProfessionId("2");
        params.setProfession("刺客");
        params.setPower(1);
        params.setVip(5);
        params.setRoleGender("女");
        params.setPayTotal(2000);
        params.setRemainCoinNum(5000);
        params.setPartyId("634545646546546546546");
        params.setPartyName("武当派");
        params.setPartyRoleId(1);
        params.setPartyRoleName("武当-大师兄");
        // Creation time is whole seconds since the epoch, cast to int.
        params.setRoleCreateTime((int) (System.currentTimeMillis() / 1000L));
        params.setRoleLevelUpTime((int) System.currentTimeMillis());
        params.setRoleServerDay(5);
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("balanceid", "1");
            jsonObject.put("balancename", "元宝");
            jsonObject.put("balancenum", "5000");
            jsonObject1.put("balanceid", "2");
            jsonObject1.put("balancename", "钻石");
            jsonObject1.put("balancenum", "100");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject).put(jsonObject1);
        // The balance list is stored as a JSON array string with two entries. A failed put is only
        // printed, so the array may then hold empty objects.
        params.setBanlance(jsonArray.toString());
        HashMap<String, String> spareMap = new HashMap<>();
        spareMap.put("transform_level", "0");
        // spare is the only field given as a map instead of a JSON string.
        params.setSpare(spareMap);
        JSONArray friendArray = new JSONArray();
        JSONObject jsonObject2 = new JSONObject();
        JSONObject jsonObject3 = new JSONObject();
        try {
            jsonObject2.put("roleid", "150");
            jsonObject2.put("intimacy", "100");
            jsonObject2.put("nexusid", "1");
            jsonObject2.put("nexusname", "夫妻");
            jsonObject3.put("roleid", "151");
            jsonObject3.put("intimacy", "2");
            jsonObject3.put("nexusid", "6");
            jsonObject3.put("nexusname", "师兄弟");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        friendArray.put(jsonObject2).put(jsonObject3);
        params.setFriendShip(friendArray.toString());
        // This sets the level-up time again, now in whole seconds, and replaces the value set
        // earlier in this method.
        params.setRoleLevelUpTime((int) (System.currentTimeMillis() / 1000L));
        params.setTask_id(11);
        params.setTask_name("追查凶手");
        params.setTask_status(1);
        params.setHonor_id(1);
        params.setHonor_name("晋升副掌门");

        // As in createPayParams, the JSON built here is used only for the debug log.
        String paramsJson = GsonUtil.GsonToString(params);
        LmGameLogger.d(TAG, "上报参数:" + paramsJson);

        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK receives the result only after the platform's default handling.
        FusionCommonSdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the activity by itself. Instead the SDK gets
        // the key first, and then the exit flow starts, which can end in onExit.
        FusionCommonSdk.getInstance().onBackPressed(activity);
        FusionCommonSdk.getInstance().FusionExit(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Like every forwarder below, this calls super first and then passes the same arguments to
        // the matching SDK method with the stored activity.
        FusionCommonSdk.getInstance().onConfigurationChanged(activity, newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LmGameLogger.e("jgsdk_onStart");
        // The start, pause, resume, stop, restart and destroy forwarders each log a marker before
        // the SDK call, so the order of lifecycle events shows in the log.
        FusionCommonSdk.getInstance().onStart(activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LmGameLogger.e("jgsdk_onPause");
        FusionCommonSdk.getInstance().onPause(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LmGameLogger.e("jgsdk_onResume");
        FusionCommonSdk.getInstance().onResume(activity);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LmGameLogger.e("jgsdk_onNewIntent");
        // The new intent is passed on unchanged; this class does not call setIntent, so getIntent
        // still returns the launch intent.
        FusionCommonSdk.getInstance().onNewIntent(activity, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded for every request code, including ones this class never
        // asked for.
        FusionCommonSdk.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();

        LmGameLogger.e("jgsdk_onStop");
        FusionCommonSdk.getInstance().onStop(activity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LmGameLogger.e("jgsdk_onDestroy");
        // The SDK is told about destruction after super.onDestroy has already run.
        FusionCommonSdk.getInstance().onDestroy(activity);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        LmGameLogger.e("jgsdk_onRestart");
        FusionCommonSdk.getInstance().onRestart(activity);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        LmGameLogger.e("jgsdk_onWindowFocusChanged");
        FusionCommonSdk.getInstance().onWindowFocusChanged(activity, hasFocus);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        LmGameLogger.e("jgsdk_onSaveInstanceState");
        // The SDK writes into the same outState bundle after the platform has saved view state.
        FusionCommonSdk.getInstance().onSaveInstanceState(activity, outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        LmGameLogger.e("jgsdk_onRestoreInstanceState");
        // Restoration is forwarded after super restores view state from the same bundle.
        FusionCommonSdk.getInstance().onRestoreInstanceState(activity, savedInstanceState);
    }

}
