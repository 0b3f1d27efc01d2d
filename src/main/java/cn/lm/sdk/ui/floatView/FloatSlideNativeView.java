/*
 * Builds a slide-in account panel: a RelativeLayout added over the host activity's content that
 * slides in from the left in landscape or up from the bottom in portrait, driven by a Scroller.
 * getInstance keeps one shared panel and picks its position from the screen orientation.
 * setMenuView must run before show or dismiss, because it inflates the layout, wires the rows,
 * starts the config and login-record requests, registers the SDK callback and attaches the view.
 * Rows open sub-views through showView, and SDK callbacks refresh the bind-phone and real-name
 * rows. A Handler shows the account-switch and phone-call confirm dialogs, fed by clicks and by
 * the SdkJs bridge. dismiss slides the panel out, drops the handler and clears the shared
 * instance, so the next getInstance builds a fresh panel.
 */
package cn.lm.sdk.ui.floatView;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.CommonWebviewActivity;
import cn.lm.sdk.SdkCenterManger;
import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.apiAndCallback.Constants;
import cn.lm.sdk.db.UserDataBase;
import fusion.lm.communal.utils.various.ThreadManager;
import cn.lm.sdk.entry.Session;
import cn.lm.sdk.http.HttpRequestManager;
import cn.lm.sdk.http.ResponseErrorListener;
import cn.lm.sdk.http.ResponseListener;
import cn.lm.sdk.ui.BaseHintDialog;
import cn.lm.sdk.ui.HelpDialog;
import cn.lm.sdk.util.HttpUtil;
import cn.lm.sdk.util.PhoneInfoUtil;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.ScreenInfoUtils;
import cn.lm.sdk.util.ScreenOrientationUtil;
import cn.lm.sdk.util.SpUtils;
import cn.lm.sdk.util.ToastUitl;
import cn.lm.sdk.util.WebSettingsUtils;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import fusion.lm.communal.CallbackManager2;
import fusion.lm.communal.SdkCallBack;
import fusion.lm.communal.bean.UserExtraData;
import fusion.lm.communal.primary.PolymerParams;
import fusion.lm.communal.urlRequest.PolymerUrls;
import fusion.lm.communal.utils.ScreenAdapterUtils;
import fusion.lm.communal.utils.various.AppInfo;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.means.callback.ICommonCallBack;
import fusion.lm.means.proxy.FusionUserExtraData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生多个滑动View
 */
public class FloatSlideNativeView extends RelativeLayout {

	/**
	 * Layout mask found by the id "mongolian"; switchMaskView shows it with the panel and hides it
	 * again, and tapping it closes the panel.
	 */
	Mongolian mMonggoView = null;

	/**
	 * Set only in setMenuView, so setMenuWidth, computeScroll and showView need setMenuView to
	 * have run first.
	 */
	LinearLayout mSlideView = null; //滑动view
	/**
	 * Holds the running slide animation; startScroll starts it and computeScroll reads each frame
	 * from it.
	 */
	private Scroller mScroller = null;//滚动处理
	/**
	 * In landscape, init sets three fifths of the screen width (1920 gives 1920/5*3 = 1152); the
	 * post runnable in setMenuView later replaces it with the measured menu width.
	 */
	private int mMenuWidth = 0;//菜单宽度
	private int mScreenWidth = 0;//屏幕宽度
	private int mScreenHeight = 0;//屏幕高度
	/**
	 * Set only in portrait, to the full screen height; it stays 0 in landscape.
	 */
	private int mMenuHeight = 0;
	/**
	 * True while the Scroller runs; show and dismiss read it so they can act again in the middle
	 * of a slide.
	 */
	private boolean mIsMoving = false;//是否正在移动
	private boolean mShow = false;//菜单是否已打开
	/**
	 * Slide length in milliseconds, used by both show and dismiss.
	 */
	private int mDuration = 600;//菜单滚动时长
	/**
	 * Stays LEFT when the one-argument create is used.
	 */
	private Positon mPositon = Positon.LEFT;
	/**
	 * Becomes true at the end of setMenuView and false in dismiss; isCreate reports it.
	 */
	private boolean mIsCreate=false;
	private View mMaskView;
	private Activity mActivity;
	private View mMenuView;
	private floatCloseClick closeClickListener = null;

	/**
	 * Static, so every panel shares it; the handler copies the personal-center URL into it.
	 */
	public static  String webViewUrl;

	/**
	 * Cleared by dismiss, so getInstance builds a new panel after each close.
	 */
	private static FloatSlideNativeView instance;

	/**
	 * Double-checked locking around the static instance. The context is cast to Activity, so any
	 * other context throws ClassCastException. Landscape gives a LEFT panel and portrait an UP
	 * panel.
	 */
	public static FloatSlideNativeView getInstance(Context context){
		if(instance == null){
			synchronized (FloatSlideNativeView.class){
				if(instance == null){
					if(!ScreenOrientationUtil.isVertialScreen(context)){//横屏
						instance = FloatSlideNativeView.create((Activity)context, Positon.LEFT);
					}else{
						instance = FloatSlideNativeView.create((Activity)context, Positon.UP);
					}
				}
			}
		}
		return instance;
	}

	/**
	 * Leaves mPositon at its default, LEFT.
	 */
	public static FloatSlideNativeView create(Activity activity) {
		return new FloatSlideNativeView(activity);
	}

	public static FloatSlideNativeView create(Activity activity,Positon positon) {
		FloatSlideNativeView menu = new FloatSlideNativeView(activity);
		menu.mPositon=positon;
		return menu;
	}

	public FloatSlideNativeView(Context context) {
		this(context, null);
	}

	public FloatSlideNativeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * All constructors end here, so init runs once for every construction path.
	 */
	public FloatSlideNativeView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Filled on a worker thread by initView once the config request returns.
	 */
	private String account_hot_url;
	private String account_gift_url;
	private String account_strategy_url;
	private String account_personal_url;

	/**
	 * Message codes for the handler below; SdkJs posts the logout and contact codes too.
	 */
	private static final int HANDLER_INIT_VIEW = 1;

	private static final int HANDLER_GO_LOGOUT = 2;
	private static final int HANDLER_GO_CONTACT = 3;
	/**
	 * The Handler binds to the looper of the thread that builds the view. For INIT_VIEW it copies
	 * the personal URL only while flag is 0, and flag keeps its initial 0 in this class.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == HANDLER_INIT_VIEW) {
				if(flag==0){
					webViewUrl = account_personal_url;
				}
			}else if(msg.what == HANDLER_GO_LOGOUT){
				// Logout confirm: the first button only closes the dialog and the second switches
				// the account.
				final BaseHintDialog dialog = new BaseHintDialog(mActivity);
				dialog.setTitle("切换账号提示");
				dialog.setContent("请确认是否退出当前角色\n使用其他账号登录游戏");
				dialog.showBottomAction();

				dialog.setBottomActionClick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Order of the switch: clear the login flag, hide the floating ball, close
						// the dialog, step the web view back, reset the phone-login flag,
						// broadcast "cn.lm.change.user", then slide the panel out.
						CallbackResultService.isLogin = false;
						FlyingBall.getInstance().disappear();

						dialog.dismiss();
						if(FloatSlideNativeView.this.webView!=null){
							webView.goBack();
						}
						// The flag is written only when it is true, so a false value is left
						// alone.
						if(SpUtils.getBooleanValue(mActivity,"isPhoneLoginAuth")){
							SpUtils.setBooleanValue(mActivity,"isPhoneLoginAuth",false);
						}
						Intent intent = new Intent();
						intent.setAction("cn.lm.change.user");
						mActivity.sendBroadcast(intent);
						FloatSlideNativeView.this.dismiss();
					}
				});
				dialog.show();
			}else if(msg.what == HANDLER_GO_CONTACT){
				// msg.obj is the number given to SdkJs.PhoneCallTask; it goes straight into the
				// tel: URI.
				final Object phone = msg.obj;
				final BaseHintDialog dialog = new BaseHintDialog(mActivity);
				dialog.setTitle("确认拨打电话提示");
				dialog.setContent("请确认是否立即联系客服");
				dialog.showBottomAction();
				dialog.setBottomActionClick(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						if(FloatSlideNativeView.this.webView!=null){
							webView.goBack();
						}
						// ACTION_DIAL only opens the dialer with the number filled in; the user
						// still places the call.
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mActivity.startActivity(intent);
						FloatSlideNativeView.this.dismiss();
					}
				});
				dialog.show();
			}
			// Returning true marks every message as handled, whatever its code.
			return true;
		}
	});

	/*
     * 设置点击事件
     */
	public FloatSlideNativeView addFloatMenuCloseClick(floatCloseClick callback) {
		this.closeClickListener = callback;
		return this;
	}

	private Context mContext;

	/**
	 * The software layer and FOCUS_AFTER_DESCENDANTS let child fields take focus before the panel.
	 * The screen size is read once for each dimension. The context is again cast to Activity.
	 */
	private void init(Context context) {
		this.mContext = context;
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		setFocusable(true);
		mScroller = new Scroller(context);
		mScreenWidth = ScreenInfoUtils.getScreenWidthAndHeight(context)[0];
		mScreenHeight = ScreenInfoUtils.getScreenWidthAndHeight(context)[1];
		// Portrait fills mMenuHeight and leaves mMenuWidth at 0; landscape does the reverse.
		if(!ScreenOrientationUtil.isVertialScreen(context)){
			mMenuWidth = (mScreenWidth / 5) * 3; //默认侧滑屏幕宽度占3/5
		}else{
			mMenuHeight = mScreenHeight;
		}
		mActivity = ((Activity)context);
	}


	/*
     * 在ContentView下添加遮罩View
     */
	private void attachToContentView(Activity activity) {
		mActivity = activity;
		ViewGroup contentFrame = activity.findViewById(android.R.id.content);
		// Expects android.R.id.content to already hold a ViewGroup as its first child.
		ViewGroup contentView = (ViewGroup) contentFrame.getChildAt(0);
		LmGameLogger.d("attachToContentView contentView="+contentView.getChildCount());
		mMaskView = new View(activity);
		mMaskView.setBackgroundColor(mActivity.getResources().getColor(ResourceUtil.getColorId(mActivity, "slideview_transparent")));
		contentView.addView(mMaskView,contentView.getLayoutParams());
		LmGameLogger.d("attachToContentView mMaskView contentView="+contentView.getChildCount());
		mMaskView.setVisibility(View.GONE);
		mMaskView.setClickable(true);
		mMaskView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LmGameLogger.d("mMaskView onClick");
				if(FloatSlideNativeView.this.isShow()){
					LmGameLogger.d("mMaskView isShow onClick");
					AppInfo.getInstance().hideInput(mActivity);
					if(closeClickListener != null){
						closeClickListener.OnClick(1);
					}
					FloatSlideNativeView.this.dismiss();
				}
			}
		});
	}

	/**
	 * 设置菜单宽度
	 */
	public FloatSlideNativeView setMenuWidth(int width){
		LayoutParams params = (LayoutParams) mSlideView.getLayoutParams();
		params.width = width;
		this.mMenuWidth = width;
		mSlideView.setLayoutParams(params);
		return this;
	}

	/**
	 * Writes the one static callback slot in CallbackManager2, so it replaces any receiver
	 * registered earlier.
	 */
	public static void setSdkCallback(SdkCallBack callback) {
		CallbackManager2.sdkCallBack = callback;
	}

	/**
	 * 设置主菜单布局
	 */
	public FloatSlideNativeView setMenuView(String layoutname) {
		LmGameLogger.d("setMenuView");

		ScreenAdapterUtils.setCustomDensity(mActivity,SdkCenterManger.getInstance().getApplication());
		initView();
		mMenuView = LayoutInflater.from(mActivity).inflate(ResourceUtil.getLayoutId(mActivity, layoutname), null);

		mSlideView = mMenuView.findViewById(ResourceUtil.getId(mActivity, "jg_slide_native_view"));


		getLoginRecord();
		setCallBackListener();

		setMenuViewClickListener();
		updateMenuView();

		// Landscape uses the menu width; portrait takes the full width and half the screen height.
		LayoutParams layoutParams = (LayoutParams) mSlideView.getLayoutParams();

		if(!ScreenOrientationUtil.isVertialScreen(mContext)){
			layoutParams.width = mMenuWidth;
		}else{
			layoutParams.width = mScreenWidth;
			layoutParams.height= mScreenHeight/2;
		}
		mSlideView.setLayoutParams(layoutParams);



		mMonggoView = mMenuView.findViewById(ResourceUtil.getId(mActivity, "mongolian"));
		mMonggoView.setMongoClickListener(new Mongolian.OnClickMongoListener() {
			@Override
			public void onMongoClick() {
				LmGameLogger.d("mMonggoView onClick");
				if(FloatSlideNativeView.this.isShow()){
					LmGameLogger.d("mMonggoView isShow onClick");
					AppInfo.getInstance().hideInput(mActivity);
					if(closeClickListener != null){
						closeClickListener.OnClick(1);
					}
					FloatSlideNativeView.this.dismiss();
				}
			}
		});

		// The menu view becomes child 0, and showView depends on that when it swaps sub-views.
		addView(mMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// 根据view的尺寸决定隐藏区域的大小
		mMenuView.post(new Runnable() {
			@Override
			public void run() {

				mMenuWidth = mMenuView.getWidth();

				switch (mPositon) {
				case LEFT:
					scrollTo(mScreenWidth, 0);


					break;
				case RIGHT:
					scrollTo(-mScreenWidth, 0);

					break;
				case UP:
					scrollTo(mScreenHeight, 0);

					break;
				}
			}
		});

		// android.R.id.content is a FrameLayout, which is why getLayoutParams below can be cast to
		// FrameLayout.LayoutParams.
		ViewGroup parentView = mActivity.findViewById(android.R.id.content);
		parentView.addView(this);
		FrameLayout.LayoutParams params=(FrameLayout.LayoutParams) getLayoutParams();
		switch (mPositon){
			case LEFT:
			case UP:
				params.gravity=Gravity.LEFT;
				params.leftMargin=0;

				break;
			case RIGHT:
				params.gravity=Gravity.RIGHT;
				params.rightMargin=0;

				break;
		}
		// When the activity has a title view or a translucent status bar, the panel is pushed
		// below the status bar.
		TextView title=mActivity.findViewById(android.R.id.title);
		if (null!=title){
			params.topMargin=ScreenInfoUtils.getStatusBarHeight(mActivity);
		}

		// Bit test: true only when FLAG_TRANSLUCENT_STATUS is set among the window flags.
		if((mActivity.getWindow().getAttributes().flags& WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)==WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS){
			params.topMargin=ScreenInfoUtils.getStatusBarHeight(mActivity);
		}

		setLayoutParams(params);

		mIsCreate=true;
		return this;
	}


	/**
	 * Posts with no body and keeps the raw response string. Until the reply arrives, or if it
	 * fails, loginRecordResponse stays null, and that value is what the device-id row passes on.
	 */
	private void getLoginRecord() {
		HttpRequestManager.getInstance().submitStringHttpRequest(HttpRequestManager.EMETHOD.POST, ApiClient.getInstance(mActivity).loginRecord(), null,
				new ResponseListener<String>() {
					@Override
					public void onResponse(String response) {
						loginRecordResponse = response;
					}
				}, new ResponseErrorListener() {
					@Override
					public void onErrorResponse(Exception error) {
						LmGameLogger.e("loginRecord", error.toString());
					}

				});
	}

	private String loginRecordResponse;

	/**
	 * Replaces the static SDK callback. One polymer code carries the floating-ball actions and the
	 * other carries slide-menu updates; each key picks the sub-view or row change.
	 */
	private void setCallBackListener() {
		setSdkCallback(new SdkCallBack() {

			@Override
			public void callback(int polymer, String key) {
				// 悬浮窗控制回调
				if (polymer == 821074981) {

					if (key.equals("GoFloatModifyPwdByLetterViewBtn")) {
						//调转到修改密码验证的View页面
						floatModifyPwdByLetterView=new FloatModifyPwdByLetterView(mActivity);
						showView(floatModifyPwdByLetterView);

					}else if(key.equals("GoBingPhone")){
						//调转到绑定手机的View页面
						floatBindPhoneView=new FloatBindPhoneView(mActivity);
						showView(floatBindPhoneView);

					}else if(key.equals("FloatBallCloseWindow")){
						if(FloatSlideNativeView.this.isShow()){
							AppInfo.getInstance().hideInput(mActivity);
							if(closeClickListener != null){
								closeClickListener.OnClick(1);
							}
							FloatSlideNativeView.this.dismiss();
						}
					}
				// 侧滑菜单回调
				}else if(polymer == 821077481){
					if (key.equals("GoFloatModifyPwdByPhoneViewBtn")) {
						//调转到修改密码的View页面
						floatModifyPwdByPhoneView=new FloatModifyPwdByPhoneView(mActivity,new ICommonCallBack() {
                            @Override
                            public void onSuccess(int code, String msg) {
								CallbackResultService.isLogin = false;
								FlyingBall.getInstance().disappear();
								mActivity.sendBroadcast(new Intent("cn.lm.change.user"));
								FloatSlideNativeView.this.dismiss();
                            }

                            @Override
                            public void onFailed(int code, String msg) {

                            }
                        });
						showView(floatModifyPwdByPhoneView);

					}else if(key.equals("FloatBindPhoneSuccess")){
						// Masks the middle digits: "13812345678" becomes "138****5678". The regex
						// needs a run of 11 digits, so a shorter number is shown as it is.
						if(!(CallbackResultService.mSession==null)&&(!TextUtils.isEmpty(CallbackResultService.mSession.mobile))){
							unBindPhoneBtn.setVisibility(View.VISIBLE);
							String mobile = CallbackResultService.mSession.mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
							unBindPhoneBtnTV.setText(mobile);
							bindPhoneBtn.setVisibility(View.GONE);
						}

					}else if(key.equals("FloatUnBindPhoneSuccess")){
						// Reacts only if the session's mobile really is empty now, so a stale
						// success key changes nothing.
						if(!(CallbackResultService.mSession==null)&&(TextUtils.isEmpty(CallbackResultService.mSession.mobile))){
							unBindPhoneBtn.setVisibility(View.GONE);
							bindPhoneBtn.setVisibility(View.VISIBLE);
						}

					}else if(key.equals("FloatAuthRealNameSuccess")){
						// A nonzero age counts as verified and swaps the auth row for the info
						// row.
						if(!(CallbackResultService.mSession==null)&&(CallbackResultService.mSession.age!=0)){
							bindAuthRealNameBtn.setVisibility(View.GONE);
							bindRealNameBtn.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		});
	}

	private FloatModifyPwdByPhoneView floatModifyPwdByPhoneView;
	private FloatModifyPwdByLetterView floatModifyPwdByLetterView;
	private FloatBindPhoneView floatBindPhoneView;
	private FloatUnBindPhoneView floatUnBindPhoneView;
	private FloatLoginRecordView floatLoginRecordView;
	private FloatDevicesIdView floatDevicesIdView;
	private FloatAuthRealNameView floatAuthRealNameView;
	private FloatRealNameView floatRealNameView;

	private int flag = 0;

	/**
	 * Looks up each row by resource id and keeps the views in fields; a layout that lacks any of
	 * these ids fails here with a NullPointerException.
	 */
	private void setMenuViewClickListener() {
		//关闭侧滑窗口
		mMenuView.findViewById(ResourceUtil.getId(mActivity, "jg_real_name_back_rl")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(closeClickListener != null){
					closeClickListener.OnClick(1);
				}
				FloatSlideNativeView.this.dismiss();
			}

		});

		//切换账号
		switchAccount = mMenuView.findViewById(ResourceUtil.getId(mActivity, "jg_switch_account"));
		switchAccount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Once dismiss has cleared the handler, this tap does nothing, including the
				// "isTapTapLogin" reset.
				if (handler != null) {
					handler.sendEmptyMessage(HANDLER_GO_LOGOUT);
					SpUtils.setBooleanValue(mActivity, "isTapTapLogin", false);
				}
			}
		});

		//进入绑定手机页面
		bindPhoneBtn = mMenuView.findViewById(ResourceUtil.getId(mActivity, "jg_btn_bind_phone_rl"));
		bindPhoneBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				floatBindPhoneView = new FloatBindPhoneView(mActivity);
				showView(floatBindPhoneView);
			}

		});

		//进入解绑定手机页面
		unBindPhoneBtn = mMenuView.findViewById(ResourceUtil.getId(mActivity, "jg_btn_unbind_phone_rl"));
		unBindPhoneBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				floatUnBindPhoneView = new FloatUnBindPhoneView(mActivity);
				showView(floatUnBindPhoneView);
			}

		});


		unBindPhoneBtnTV = mMenuView.findViewById(ResourceUtil.getId(mActivity, "jg_btn_unbind_phone"));
		// Sets the starting bind or unbind state from the session, showing the masked number when
		// a mobile is present.
		if(!(CallbackResultService.mSession==null)&&(!TextUtils.isEmpty(CallbackResultService.mSession.mobile))){

				unBindPhoneBtn.setVisibility(View.VISIBLE);
			if(!(CallbackResultService.mSession==null)&&(!TextUtils.isEmpty(CallbackResultService.mSession.mobile))){
				String mobile = CallbackResultService.mSession.mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
				unBindPhoneBtnTV.setText(mobile);
			}
			bindPhoneBtn.setVisibility(View.GONE);
		}

		//进入认证实名页面
		bindAuthRealNameBtn = mMenuView.findViewById(ResourceUtil.getId(mActivity, "jg_btn_auth_real_name"));
		bindAuthRealNameBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				floatAuthRealNameView = new FloatAuthRealNameView(mActivity);
				showView(floatAuthRealNameView);
			}

		});


		//进入实名信息页面
		bindRealNameBtn = mMenuView.findViewById(ResourceUtil.getId(mActivity, "jg_btn_real_name"));
		bindRealNameBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				floatRealNameView = new FloatRealNameView(mActivity);
				showView(floatRealNameView);
			}

		});

		//进入修改密码页面
		modifyPwdBtn = mMenuView.findViewById(ResourceUtil.getId(mActivity, "jg_btn_modify_pwd"));
		modifyPwdBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//进入修改密码页面
				floatModifyPwdByPhoneView=new FloatModifyPwdByPhoneView(mActivity,new ICommonCallBack() {
                    @Override
                    public void onSuccess(int code, String msg) {
						CallbackResultService.isLogin = false;
						FlyingBall.getInstance().disappear();

						Intent intent = new Intent();
						intent.setAction("cn.lm.change.user");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mActivity.sendBroadcast(intent);
						FloatSlideNativeView.this.dismiss();

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
				showView(floatModifyPwdByPhoneView);
			}

		});

		// The first tap before Unicorn is initialised only calls initSdk; a later tap opens the
		// service screen, and only in the main process. The user-info array has seven fixed slots,
		// 0 to 6, each holding a key and a value only when its source is non-empty.
		kefuTV = mMenuView.findViewById(ResourceUtil.getId(
				mActivity, "jg_kefu_center_tv"));
		kefuTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Unicorn.isInit()) {
					LmGameLogger.i("调用七鱼客服");

					if( inMainProcess(mActivity))
					{
						String gameName= CallbackResultService.initResult.getGameName();
						ConsultSource source = new ConsultSource(gameName, gameName, null);
						Unicorn.openServiceActivity(mActivity, "联系客服", source);
						YSFUserInfo userInfo = new YSFUserInfo();
						userInfo.userId = CallbackResultService.mSession.sessionId;
						JSONArray array = new JSONArray();
						JSONObject object0 = new JSONObject();
						try {
							object0.put("key", "mobile_phone");
							object0.put("hidden", false);
							if( CallbackResultService.mSession != null && CallbackResultService.mSession.mobile != null &&
									!TextUtils.isEmpty(CallbackResultService.mSession.mobile))
							{
								object0.put("value", "mobile_phone：" + CallbackResultService.mSession.mobile);
							}
							array.put(0,object0);

						} catch (final JSONException e) {
							e.printStackTrace();
							LmGameLogger.e(e.getMessage());
						}
						JSONObject object1 = new JSONObject();
						try {
							object1.put("key", "user_id");
							if( CallbackResultService.mSession != null &&
									!TextUtils.isEmpty(CallbackResultService.mSession.sessionId))
							{
								object1.put("value", "平台用户id：" + CallbackResultService.mSession.sessionId);
							}
							array.put(1,object1);
						} catch (final JSONException e) {
							LmGameLogger.e(e.getMessage());
						}

						// Role id, server name and role name all come from this one params object.
						FusionUserExtraData params = UserExtraData.getParams();
						JSONObject object2 = new JSONObject();
						try {
							object2.put("key", "role_id");
							if( params.getRoleId() != null &&
									!TextUtils.isEmpty(params.getRoleId()))
							{
								object2.put("value", "角色id：" + params.getRoleId());
							}
							array.put(2,object2);
						} catch (final JSONException e) {
							LmGameLogger.e(e.getMessage());
						}

						JSONObject object3 = new JSONObject();
						try {
							object3.put("key", "server_name");
							if( params.getServerName() != null &&
									!TextUtils.isEmpty(params.getServerName()))
							{
								object3.put("value", "服务器名：" + params.getServerName());
							}
							array.put(3,object3);
						} catch (final JSONException e) {
							LmGameLogger.e(e.getMessage());
						}

						JSONObject object4 = new JSONObject();
						try {
							object4.put("key", "role_name");
							if( params.getRoleName() != null &&
									!TextUtils.isEmpty(params.getRoleName()))
							{
								object4.put("value", "角色名称：" + params.getRoleName());
							}
							array.put(4,object4);
						} catch (final JSONException e) {
							LmGameLogger.e(e.getMessage());
						}

						JSONObject object5 = new JSONObject();
						try {
							object5.put("key", "game_name");
							if( CallbackResultService.initResult != null&&
									!TextUtils.isEmpty(CallbackResultService.initResult.getGameName()))
							{
								object5.put("value", "游戏名称：" + CallbackResultService.initResult.getGameName());
							}
							array.put(5,object5);
						} catch (final JSONException e) {
							LmGameLogger.e(e.getMessage());
						}

						JSONObject object6 = new JSONObject();
						try {
							object6.put("key", "game_id");
							// The game_id value joins three ids with underscores, for example
							// "12_34_56", and is added only when the pf game id is non-empty.
							if( PolymerParams.getInstance() != null&&
									!TextUtils.isEmpty(PolymerParams.getInstance().getFusionPfGameId()))
							{
								object6.put("value", "游戏id：" + PolymerParams.getInstance().getFusionGameId() +
										"_" + PolymerParams.getInstance().getFusionPfGameId() + "_" + PolymerParams.getInstance().getFusionPackageId());
							}
							array.put(6,object6);
						} catch (final JSONException e) {
							LmGameLogger.e(e.getMessage());
						}

						// The array is sent as one JSON string in YSFUserInfo.data.
						userInfo.data = array.toString();
						Unicorn.setUserInfo(userInfo);
					}
				}else{
					LmGameLogger.i("初始化调用七鱼客服");
					Unicorn.initSdk();
				}
			}
		});


		userProtol = mMenuView.findViewById(ResourceUtil.getId(
				mActivity, "jg_check_privacyprotol_and_userprotol"));
		userProtol.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 查看用户和隐私协议
				if(CallbackResultService.initResult == null || CallbackResultService.initResult != null && TextUtils.isEmpty(CallbackResultService.initResult.getPolicyUrl())){
					ToastUitl.ToastMessage(mActivity,"获取隐私协议失败");
					return;
				}
				Intent intent = new Intent(mActivity, CommonWebviewActivity.class);
				intent.putExtra("webview_url", CallbackResultService.initResult.getPolicyUrl());
				// flag 1 is passed to CommonWebviewActivity with the policy URL.
				intent.putExtra("flag", 1);
				mActivity.startActivity(intent);
			}
		});


		services = mMenuView.findViewById(ResourceUtil.getId(
				mActivity, "jg_kefu_rl"));
		services.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same init-then-open steps as the customer-service text row, but no user info is
				// attached.
				if (Unicorn.isInit()) {
					LmGameLogger.i("调用七鱼客服");

					if( inMainProcess(mActivity))
					{
						String gameName= CallbackResultService.initResult.getGameName();
						ConsultSource source = new ConsultSource(gameName, gameName, null);
						Unicorn.openServiceActivity(mActivity, "联系客服", source);
					}
				}else{
					LmGameLogger.i("初始化调用七鱼客服");
					Unicorn.initSdk();
				}
			}
		});


		loginRecord = mMenuView.findViewById(ResourceUtil.getId(
				mActivity, "jg_devices_id_rl"));
		loginRecord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes whatever loginRecordResponse holds at tap time, which is null if the
				// request has not answered yet.
				floatDevicesIdView=new FloatDevicesIdView(mActivity,loginRecordResponse);
				showView(floatDevicesIdView);
			}
		});
	}

	/**
	 * Compares the app's process name with the name read for the current pid; when the read fails,
	 * getProcessName gives null and the two names differ.
	 */
	public static boolean inMainProcess(Context context) {
		String packageName = context.getApplicationInfo().processName;// 包名
		String processName = getProcessName();
		return TextUtils.equals(packageName, processName);
	}

	/**
	 * /proc/<pid>/cmdline holds the process name followed by NUL bytes; trim drops characters up
	 * to U+0020, which includes those NULs. An IOException returns null.
	 */
	public static String getProcessName() {
		BufferedReader reader = null;
		try {
			File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
			reader = new BufferedReader(new FileReader(file));
			return reader.readLine().trim();
		} catch (IOException e) {
			// 读取失败时返回null
		} finally {
			try {
				if (reader!=null)
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	private TextView kefuTV;
	private TextView userProtol;
	private RelativeLayout services,loginRecord;
	/**
	 * view 设置初始值
	 */
	private void updateMenuView(){

		if(CallbackResultService.mSession != null){

		if(!TextUtils.isEmpty(CallbackResultService.mSession.mobile)){
			unBindPhoneBtn.setVisibility(View.VISIBLE);
			bindPhoneBtn.setVisibility(View.GONE);
		}

		if(TextUtils.isEmpty(CallbackResultService.mSession.mobile)){
			unBindPhoneBtn.setVisibility(View.GONE);
			bindPhoneBtn.setVisibility(View.VISIBLE);
		}

		if (CallbackResultService.mSession!=null&&CallbackResultService.mSession.realNameStatus==0){
			bindAuthRealNameBtn.setVisibility(View.VISIBLE);
			bindRealNameBtn.setVisibility(View.GONE);
		}else{
			bindAuthRealNameBtn.setVisibility(View.GONE);
			bindRealNameBtn.setVisibility(View.VISIBLE);
		}
		if(!(CallbackResultService.mSession==null)){
			mAccount = mMenuView.findViewById(ResourceUtil.getId(mActivity,"jg_account"));
			// Labels are set only for non-empty values; otherwise the layout's own text stays.
			if (!TextUtils.isEmpty(CallbackResultService.mSession.userName)) {
				mAccount.setText("账号:"+CallbackResultService.mSession.userName);
			}

			mUserId = mMenuView.findViewById(ResourceUtil.getId(mActivity,"jg_uid"));
			if (!TextUtils.isEmpty(CallbackResultService.mSession.sessionId)) {
				mUserId.setText("ID:"+CallbackResultService.mSession.sessionId);
			}
		}
		}
	}

	private TextView mAccount;
	private TextView mUserId;
	private Button switchAccount;
	private RelativeLayout bindPhoneBtn;
	private RelativeLayout unBindPhoneBtn;
	private TextView bindAuthRealNameBtn;
	private TextView bindRealNameBtn;
	private TextView modifyPwdBtn;
	private TextView unBindPhoneBtnTV;



	/**
	 * 加载配置并初始化个人中心链接
	 */
	public void initView() {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String noticeStr = HttpUtil.executeHttpGet("https://sdk-config.example/yisdk/lm_sdk_conf.json");
                if (noticeStr != null) {
                    try {
                        JSONObject object = new JSONObject(noticeStr);
                        String account = object.getString("account");
                        LmGameLogger.d("notice=" + account);
                        JSONObject accountObject = new JSONObject(account);
						if (CallbackResultService.initResult != null && CallbackResultService.initResult.getHongbao() == 1) {
							account_personal_url = PolymerUrls.getInstance().getUrl(2, "") + "?time=" + System.currentTimeMillis();
						}else{
							account_personal_url = PolymerUrls.getInstance().getUrl(1, "") + "?time=" + System.currentTimeMillis();
						}
						LmGameLogger.d("account_personal_url=" + account_personal_url);
						account_strategy_url = accountObject.getString("strategy");
                        account_gift_url = accountObject.getString("gift");
                        account_hot_url = accountObject.getString("hot");
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                }
                // The message is sent even when the request or parsing failed, and carries the raw
                // string, which may be null.
                Message msg = Message.obtain();
                msg.obj = noticeStr;
                msg.what = HANDLER_INIT_VIEW;
                // The handler is null after dismiss, so a late reply is only logged.
                if (handler != null) {
                    handler.sendMessage(msg);
                } else {
                    LmGameLogger.d("handler is null!");
                }
            }
        });
	}

	/**
	 * Swallows ACTION_DOWN while the panel is shown, so touches on it do not reach the views
	 * underneath.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (isShow()) { //点击操作不要事件穿透到mMaskView
				return true;
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 显示view
	 */
	public void show() {
		if (isShow() && !mIsMoving) {
			return;
		}
		LmGameLogger.d("显示侧滑菜单View " + mMenuWidth);

		switch (mPositon) {
		case LEFT:
			startScroll(mMenuWidth, -mMenuWidth, mDuration);
			break;
		case RIGHT:
			startScroll(-mMenuWidth, mMenuWidth, mDuration);
			break;
		case UP:
			startScroll(-mMenuHeight, mMenuHeight, mDuration);
			break;
		default:
			break;
		}
		switchMaskView(true);
		mShow = true;
	}

	/**
	 * Only the layout mask is toggled here; mMaskView is left as it is.
	 */
	private void switchMaskView(boolean toggle){
		if(toggle){
			mMonggoView.setVisibility(View.VISIBLE);
		}else{
			mMonggoView.setVisibility(View.GONE);
		}
	}

	/**
	 * 关闭
	 */
	public void dismiss() {
		if (!isShow() && !mIsMoving) {
			return;
		}
		switch (mPositon) {
		case LEFT:
			startScroll(getScrollX(), mMenuWidth, mDuration);
			break;
		case RIGHT:
			startScroll(getScrollX(), -mMenuWidth, mDuration);
			break;
		case UP:
			startScroll(getScrollY(), -mMenuHeight, mDuration);
			break;
		default:
			break;
		}
		switchMaskView(false);
		mShow = false;

		if(handler!=null){
			handler.removeMessages(HANDLER_INIT_VIEW);
			handler.removeMessages(HANDLER_GO_LOGOUT);
			handler.removeMessages(HANDLER_GO_CONTACT);
			handler=null;
		}
		this.mIsCreate=false;
		instance=null;
	}

	/**
	 * True only between the end of setMenuView and the next dismiss.
	 */
	public boolean isCreate(){
		return this.mIsCreate;
	}

	/**
	 * 是否已经显示
	 */
	public boolean isShow() {
		return mShow;
	}

	/**
	 * 开启计算滚动
	 */
	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {

			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
			mIsMoving = true;
		} else {
			mIsMoving = false;
		}
		// In landscape this resets the slide view to three fifths of the screen width on every
		// frame.
		if(!ScreenOrientationUtil.isVertialScreen(mContext)){
			LayoutParams layoutParams = (LayoutParams) mSlideView.getLayoutParams();
			layoutParams.width = (mScreenWidth / 5) * 3;
			mSlideView.setLayoutParams(layoutParams);
		}
		super.computeScroll();
	}

	/**
	 * 开启菜单滚动
	 *
	 * @param startX
	 *            开始位置
	 * @param dx
	 *            滚动的距离
	 * @param duration
	 *            毫秒
	 */
	public void startScroll(int startX, int dx, int duration) {
		mIsMoving = true;
		if (!ScreenOrientationUtil.isVertialScreen(mContext)) {
			mScroller.startScroll(startX, 0, dx, 0, duration);
		}else{
			mScroller.startScroll(0, startX, 0, dx, duration);
		}
		invalidate();
	}

	/**
	 * Puts the text on the system clipboard as plain text under the label "Label".
	 */
	private void copyContent(String text){
		ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

		// 将文本内容放到系统剪贴板里。
		clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
	}

	/**
	 * Toggles between masked and plain text by comparing with the shared
	 * PasswordTransformationMethod instance, swaps the eye icon, and puts the cursor back at the
	 * end of the text.
	 */
	protected void setPasswordTransformat(EditText editText,ImageView btn,String onImgName,String offImgName){
		if(editText.getTransformationMethod()== PasswordTransformationMethod.getInstance()){
			editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			btn.setImageResource(ResourceUtil.getDrawableId(mActivity, onImgName));
			editText.setSelection(editText.getText().toString().length());
		}else {
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			btn.setImageResource(ResourceUtil.getDrawableId(mActivity, offImgName));
			editText.setSelection(editText.getText().toString().length());
		}

	}

	public enum Positon {
		LEFT, RIGHT, UP
	}

	private WebView webView;

	/**
	 * Builds the web view only once and registers SdkJs under the name "GAMESDK", passing the
	 * handler as it is at that moment.
	 */
	private void initWebView(String url){
		if(webView== null){
			webView = mSlideView.findViewById(ResourceUtil.getId(mActivity, "lm_account_webview"));
			WebSettingsUtils.webSettings(mActivity,webView,url);
			webView.setHorizontalScrollBarEnabled(false);//水平不显示
			webView.setVerticalScrollBarEnabled(false); //垂直不显示
			webView.addJavascriptInterface(new SdkJs(mActivity,webView,handler), "GAMESDK");
		}
	}

	/**
	 * Expects child 0 to be the menu view. With children [menu, oldView], removeViews(1, 1) leaves
	 * [menu] and the new view is added after it; with no children the view is added with default
	 * params.
	 */
	private void showView(View view){

		LayoutParams lp = (LayoutParams) mSlideView.getLayoutParams();
		if(!ScreenOrientationUtil.isVertialScreen(mActivity)){
			lp.width = mMenuWidth;
		}else{
			lp.width = mScreenWidth;
			lp.height= mScreenHeight/2;
		}
		if(FloatSlideNativeView.this.getChildCount() == 0){
			FloatSlideNativeView.this.addView(view);
		}else{
			FloatSlideNativeView.this.removeViews(1, FloatSlideNativeView.this.getChildCount() - 1);
			FloatSlideNativeView.this.addView(view,lp);
		}
	}

	public static class SdkJs {
		Activity activity;
		WebView webView;
		Handler handler;

		public SdkJs(Activity activity,WebView webView, Handler handler) {
			this.activity = activity;
			this.webView = webView;
			this.handler = handler;
		}

		/**
		 * Returns four objects: user_info (empty without a session), fuse_channel_info and
		 * ext_footer (filled further by ApiClient), and init_info with n_hb when init data exists.
		 * A JSONException returns "".
		 */
		@JavascriptInterface
		public String getUserInfo(){
			String result = "";
			try {
				ApiClient apiClient = ApiClient.getInstance(activity);
				JSONObject jsonObject = new JSONObject();
				JSONObject mSessionJson = new JSONObject();

				JSONObject webviewCommonsdkParamJson = new JSONObject();
				JSONObject commonsdkParamJson = new JSONObject();
				JSONObject lmInit = new JSONObject();

				if(!(CallbackResultService.mSession==null)){
					mSessionJson.put("user_id", CallbackResultService.mSession.sessionId);
					mSessionJson.put("name", CallbackResultService.mSession.userName);
					mSessionJson.put("phone", CallbackResultService.mSession.mobile);
					mSessionJson.put("email", CallbackResultService.mSession.email);
					mSessionJson.put("charge_limit", CallbackResultService.mSession.chargeLimit);
					mSessionJson.put("real_name_status", CallbackResultService.mSession.realNameStatus);
					mSessionJson.put("login_real_name_cfg", CallbackResultService.mSession.loginRealNameCfg);
					mSessionJson.put("charge_limit_view_cfg", CallbackResultService.mSession.chargeLimitViewCfg);
					mSessionJson.put("age", CallbackResultService.mSession.age);
					commonsdkParamJson.put("game_version", PhoneInfoUtil.getPhoneSystem());
					commonsdkParamJson.put("platform_version", Constants.SDK_VERSION);
					webviewCommonsdkParamJson.put("game_id",CallbackResultService.mSession.gameId);
				}
				apiClient.getWebviewCommonsdkParms(webviewCommonsdkParamJson);
				apiClient.getCommonsdkParms(commonsdkParamJson);
				if(CallbackResultService.initResult != null){
					lmInit.put("n_hb",CallbackResultService.initResult.getHongbao());
				}
				jsonObject.put("user_info", mSessionJson);
				jsonObject.put("fuse_channel_info", webviewCommonsdkParamJson);
				jsonObject.put("ext_footer",commonsdkParamJson);
				jsonObject.put("init_info",lmInit);
				result = jsonObject.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// 结果中含密码，不写入日志
			LmGameLogger.d("android to js func userInfo");
			return result;
		}

		@JavascriptInterface
		public String getRoleInfo(){
			String result = "{}";
			try {
				result = SdkCenterManger.getInstance().roleData.buildJsonStr();
				LmGameLogger.d("android to js func role ===" + result);
			} catch (JSONException e){
				e.printStackTrace();
			}

			return result;
		}




		@JavascriptInterface
		public void showloginView() {
			if (handler != null) {
				handler.sendEmptyMessage(HANDLER_GO_LOGOUT);
			}
		}

		@JavascriptInterface
		public void UpdatePassword(String newpassword) {
			Session mSession = new Session();
			mSession.password = newpassword;
			CallbackResultService.mSession.password = newpassword;
			CallbackResultService.mSession.newPassword = newpassword;

			UserDataBase.getInstance(activity).update(mSession);

		}

		@JavascriptInterface
		public void UpdateMobile(String newmobile) {
			Session mSession = new Session();
			mSession.mobile = newmobile;
			if ("false".equals(newmobile)) {
				CallbackResultService.mSession.mobile = "";
			} else {
				CallbackResultService.mSession.mobile = newmobile;
			}
			UserDataBase.getInstance(activity).update(mSession);
		}

		@JavascriptInterface
		public void updaterealNameStatus(int realNameStatus) {
			LmGameLogger.d("updaterealNameStatus:===================realNameStatus==" + realNameStatus);
			Session mSession = new Session();
			mSession.realNameStatus = realNameStatus;
			if(!(CallbackResultService.mSession==null)){
				CallbackResultService.mSession.realNameStatus = realNameStatus;
			}
		}

		@JavascriptInterface
		public void updaterealName(String realName) {
			LmGameLogger.d("updaterealNameStatus:=================data====" + realName);
			if (TextUtils.isEmpty(realName)) {
				return;
			}
			try{
				JSONObject jsonObject = new JSONObject(realName);
				if(!(CallbackResultService.mSession==null)){
					CallbackResultService.mSession.realNameStatus = jsonObject.getInt("real_name_status");
					CallbackResultService.mSession.age = jsonObject.getInt("age");
				}

				if(CallbackResultService.commonCallBack != null){
					CallbackResultService.commonCallBack.realNameOnFinish(realName);
				}

			}catch (Exception e){
				Log.e("lmgame_sdk", "updaterealName err" + e.getMessage());
			}

		}

		@JavascriptInterface
		public void updateAttentionHavePrizeStatus(int attentionHavePrizeStatus) {
			Session mSession = new Session();
			mSession.attentionHavePrizeStatus = attentionHavePrizeStatus;
			CallbackResultService.mSession.attentionHavePrizeStatus = attentionHavePrizeStatus;
		}

		@JavascriptInterface
		public void updateNotice(boolean flag){
			if(flag){
				PhoneInfoUtil.setNoticeState(activity,true);
			}else{
				PhoneInfoUtil.setNoticeState(activity,false);
			}
		}

		public void copy(){

		}

		@JavascriptInterface
		public void Services(){
			LmGameLogger.d("lmgame_sdk", "Services");
			if(CallbackResultService.initResult == null){
				Toast.makeText(activity, "获取客服信息失败！", Toast.LENGTH_SHORT).show();
				return;
			}
			String kefuUrl = CallbackResultService.initResult.getHelpUrl();
            String CHECK_WORD = "_";
            String[] ary = kefuUrl.split(CHECK_WORD);
            try{
				if (ary.length > 1) {
					new HelpDialog(activity).show();
				}
            }catch (Exception e){
            	e.printStackTrace();
            	Toast.makeText(activity, "异常", Toast.LENGTH_SHORT).show();
			}
		}

		@JavascriptInterface
		public void PhoneCallTask(String phoneNum){
			Message msg = Message.obtain();
			msg.obj = phoneNum;
			msg.what = HANDLER_GO_CONTACT;
			if (handler != null) {
				handler.sendMessage(msg);
			}
		}

		@JavascriptInterface
		public void openThird(String packageName,String action){

			//获取应用的启动activity
			Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);

			//启动应用的指定activity
			Intent intent = new Intent(action);

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			try {
				intent.setComponent(launchIntent.getComponent());
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Truncates toward zero: 10 dp at density 2.75 gives 27.5, which becomes 27.
	 */
	private int dp2px(int dpValue) {
		return (int) (dpValue * getContext().getResources().getDisplayMetrics().density);
	}

	/**
	 * Every close path in this class passes index 1.
	 */
	public interface floatCloseClick{
		void OnClick(int index);
	}
}
