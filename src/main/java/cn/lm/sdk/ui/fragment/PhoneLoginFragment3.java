/*
 * A phone-number login screen: the user types a number, asks for an SMS code, enters the 6-digit
 * code and logs in, with each request handed to a LoginContract presenter. The presenter answers
 * through the view methods here, which show or hide a progress dialog, start the code countdown,
 * show toasts, finish the host activity on success, or open the real-name screen. A static
 * CountDownTimerButton wraps the get-code view and is shared across instances; clicks disable it
 * and presenter callbacks re-enable it. The agreement checkbox must be ticked before phone or
 * TapTap login proceeds.
 */
package cn.lm.sdk.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.CommonWebviewActivity;
import cn.lm.sdk.LoginActivity;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.TapTipsDialog;
import cn.lm.sdk.ui.realname.RealNameFragment;
import cn.lm.sdk.ui.weight.CountDownTimerButton;
import cn.lm.sdk.util.DialogHelper;
import cn.lm.sdk.util.JGToastTitle;
import cn.lm.sdk.util.JGToastUtil;
import cn.lm.sdk.util.ResourceUtil;
import cn.lm.sdk.util.SpUtils;
import cn.lm.sdk.util.Utils;

import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.means.proxy.FusionCommonSdk;

public class PhoneLoginFragment3 extends BaseFragment implements
		LoginContract.View {
	/**
	 * Set only through setPresenter; the get-code, phone-login and TapTap paths all dereference
	 * it, so the presenter must have registered before those clicks.
	 */
	private LoginContract.Presenter mPresenter;
	/**
	 * 切换成账号登陆
	 */
	private TextView accountLoginBtn;
	private TextView tapLoginBtn;
	/**
	 * 获取验证码
	 */
	private TextView getCodeTV;
	/**
	 * 手机登陆接口
	 */
	private Button phoneLoginBtn;
	/**
	 * 手机一键注册
	 */
	private Button phoneFastRegister;
	/**
	 * 手机号码
	 */
	private EditText phoneNumber;
	/**
	 * 验证码
	 */
	private EditText code;

	/**
	 * Built lazily by showLoading and reused until dismissLoading nulls it, so a reused dialog
	 * keeps its first message and the next showLoading after a dismiss builds a fresh one.
	 */
	private Dialog dialog;
	private CheckBox acceptAgreement;
	private TextView agreement;
	private TextView privacyPolicy;
	/**
	 * A tap anywhere on this row toggles the agreement checkbox.
	 */
	private LinearLayout check_ll;
	/**
	 * Static, so every instance of this fragment shares one countdown; getInstance repoints it at
	 * the current get-code view.
	 */
	private static CountDownTimerButton sCountDownButton;
	private Button loginBtn;
	private LinearLayout loginProtolLl;

	/**
	 * Time in ms of the last login press. A press within 1000 ms of this mark is dropped and still
	 * moves the mark, so taps at 0, 600 and 1400 ms send only the first: 600 is 600 ms after 0,
	 * and 1400 is 800 ms after 600.
	 */
	private long currClickTime = 0;
	private LinearLayout loginBtnLL;
	private String dialogTitleName = "手机注册/手机登录";

	public static PhoneLoginFragment3 newInstance() {
		return new PhoneLoginFragment3();
	}

	@Override
	protected void loadViewLayout() {
		setContentView("jgsdk_login_phone3");
	}

	@Override
	protected void getExtraParams() {

	}

	@Override
	protected void findViewById() {
		// The layout is loaded by name, so view ids are also looked up by name at runtime.
		phoneNumber = findViewById(ResourceUtil.getId(mActivity,
				"pb_login_phone_number"));
		code = findViewById(ResourceUtil.getId(mActivity,
				"pb_login_phone_code"));
		getCodeTV = findViewById(ResourceUtil.getId(mActivity,
				"jg_bing_phone_sms_code"));
		loginBtn = findViewById("pb_login_phone_btn");
		loginProtolLl = findViewById(ResourceUtil.getId(
				mActivity, "jg_login_protol_ll"));
		accountLoginBtn = findViewById(ResourceUtil.getId(mActivity,
				"tv_pb_switch_register"));
		tapLoginBtn = findViewById(ResourceUtil.getId(mActivity,
				"jgsdk_tap_login_tv"));
		acceptAgreement = findViewById("pb_login_acceptAgreement");
		agreement = findViewById("pb_login_agreement");

		check_ll = findViewById("check_ll");

		privacyPolicy = findViewById("tv_pb_login_privacy_policy");

		// The TapTap button stays visible only when the manifest meta-data fusion_lm_userimp names
		// the TapTap channel class; any other value hides it.
		String taptap = ManifestUtil.getMetaString(mActivity, "fusion_lm_userimp");
		if (!taptap.equals("fusion.sdk.channel.lm.TapTap")) {// 隐藏taptap登录
			tapLoginBtn.setVisibility(View.GONE);
		}
	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected void setListener() {
		getCodeTV.setOnClickListener(this);
		accountLoginBtn.setOnClickListener(this);

		agreement.setOnClickListener(this);
		privacyPolicy.setOnClickListener(this);
		acceptAgreement.setOnClickListener(this);
		loginBtn.setOnClickListener(this);
		check_ll.setOnClickListener(this);
		tapLoginBtn.setOnClickListener(this);
	}

	@Override
	protected void onFastClick(View v) {
	}

	private String codeNum;// 短信验证码

	@Override
	public void onClick(View view) {

		if (getCodeTV == view) {
			// The number is checked first, so no code request goes out for an empty or malformed
			// number.
			if (!phoneValidation(phoneNumber.getText().toString().trim())) {
				return;
			}
			if (getInstance(getCodeTV).isBtnEnable()) {
				// The shared button is disabled before the request, so further taps do nothing
				// until showToast, dismissLoading or the switch to account login re-enables it.
				getInstance(getCodeTV).setBtnEnable(false);
				mPresenter.getCode(1, phoneNumber.getText()
						.toString().trim());// 获取短信验证码
			}
		} else if (agreement == view) {// 用户协议
			// The URL comes from the init result; if init has not returned or gave no URL, only a
			// toast is shown.
			if (CallbackResultService.initResult != null
					&& !TextUtils.isEmpty(CallbackResultService.initResult
					.getAgreementUrl())) {
				LoginActivity.recordLog(mActivity, 7);
				Intent intent = new Intent(mActivity,
						CommonWebviewActivity.class);
				intent.putExtra("webview_url",
						CallbackResultService.initResult.getAgreementUrl());
				intent.putExtra("flag", 1);
				startActivity(intent);
			} else {
				JGToastUtil.getInstance(mActivity, Gravity.CENTER)
						.show(3000, "获取网络协议失败");
			}
		} else if (privacyPolicy == view) {// 隐私协议
			if (CallbackResultService.initResult != null
					&& !TextUtils.isEmpty(CallbackResultService.initResult
					.getPolicyUrl())) {
				Intent intent = new Intent(mActivity,
						CommonWebviewActivity.class);
				intent.putExtra("webview_url",
						CallbackResultService.initResult.getPolicyUrl());
				intent.putExtra("flag", 1);
				startActivity(intent);
			} else {
				JGToastUtil.getInstance(mActivity, Gravity.CENTER)
						.show(3000, "获取隐私协议失败");
			}
		} else if (accountLoginBtn == view) {// 切换登陆方式（手机、账号）
			LoginActivity.recordLog(mActivity, 1);
			// The shared timer is stopped and re-enabled before leaving, since it would otherwise
			// keep counting for a view that is being replaced.
			getInstance(getCodeTV).setBtnEnable(true);
			getInstance(getCodeTV).cancel();
			if (null != mFragmentCallBack) {
				mFragmentCallBack.jump(AccountLoginFragment3.class, null, 3);
			}
		} else if (loginBtn == view) {// 手机登陆
			// Checks run in order: agreement, number, empty code, then length; for example "12345"
			// passes the empty check and fails the 6-digit check.
			if (!acceptAgreementValidation(acceptAgreement.isChecked())) {
				JGToastUtil.getInstance(mActivity, Gravity.CENTER)
						.show(3000, "请阅读并勾选同意《用户协议》和《隐私政策》");
				return;
			}
			codeNum = code.getText().toString().trim();
			if (!phoneValidation(phoneNumber.getText().toString().trim())) {
				return;
			}
			if (codeNum == null || TextUtils.isEmpty(codeNum.trim())) {
				JGToastUtil.getInstance(mActivity, Gravity.CENTER)
						.show(3000, "请输入正确验证码，验证码不能为空");
				return;
			}
			if (codeNum == null || codeNum.length() != 6) {
				JGToastUtil.getInstance(mActivity, Gravity.CENTER)
						.show(3000, "请输入正确验证码，必须6位");
				return;
			}
			if (!TextUtils.isEmpty(codeNum) && codeNum.length() == 6) {
				// Debounce against double submits; see currClickTime.
				long currTime=System.currentTimeMillis();
				if((currTime-currClickTime)<1000){
					currClickTime=currTime;
					return;
				}
				currClickTime=currTime;
				// Code type 2 with the freshly trimmed number and code.
				mPresenter.phoneLogin(2, phoneNumber.getText()
						.toString().trim(), code.getText().toString().trim());// 手机登陆
			}
		} else if (check_ll == view) {// 同意用户协议
			if (acceptAgreement.isChecked()) {
				acceptAgreement.setChecked(false);
			} else {
				acceptAgreement.setChecked(true);
			}
		} else if (tapLoginBtn == view) {
			// Without agreement a tips dialog appears; confirming it ticks the box and starts
			// TapTap login, so confirming counts as accepting.
			if (!acceptAgreementValidation(acceptAgreement.isChecked())) {
				TapTipsDialog tapTipsDialog=new TapTipsDialog(mActivity, false, true);
				tapTipsDialog.setOnConfirmListener(new TapTipsDialog.TipsActionListener() {
					@Override
					public void onConfirm() {
						acceptAgreement.setChecked(true);
						AccountThirdlyLogin.getInstance().taptapLogin(mActivity, mPresenter);
					}
				});
				tapTipsDialog.show();
				return;
			}
			// Agreement already ticked, so TapTap login starts at once.
			AccountThirdlyLogin.getInstance().taptapLogin(mActivity, mPresenter);
		}
	}

	/**
	 * Shows a distinct toast for an empty number and for a bad format, and returns false so
	 * callers stop.
	 */
	private boolean phoneValidation(String phone) {
		if (TextUtils.isEmpty(phone)) {
			JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(
					3000, "请输入正确手机号码，手机号不能为空");
			return false;
		}
		if (!Utils.phoneValidation(phone)) {
			JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(
					3000, "请输入正确手机号码，手机号格式错误");
			return false;
		}
		return true;
	}

	/**
	 * Double-checked creation under lock on first use; each later call only rebinds the existing
	 * instance to the given view.
	 */
	private static CountDownTimerButton getInstance(TextView button) {
		if (sCountDownButton == null) {
			synchronized (lock) {
				if (sCountDownButton == null) {
					sCountDownButton = new CountDownTimerButton(button);
				}
			}
		} else {
			sCountDownButton.setButton(button);
		}
		return sCountDownButton;
	}

	/**
	 * Zero-length array used only as a monitor for getInstance.
	 */
	static private byte[] lock = new byte[0];

	@Override
	protected void onSingleClick(View view) {
		// This path sends the code request without validating the number or touching the shared
		// button's enabled state.
		if (getCodeTV == view) {
			mPresenter.getCode(1, phoneNumber.getText()
					.toString().trim());// 获取短信验证码
		} else if (agreement == view) {// 用户协议
			if (CallbackResultService.initResult != null
					&& !TextUtils.isEmpty(CallbackResultService.initResult
					.getAgreementUrl())) {
				LoginActivity.recordLog(mActivity, 7);
				Intent intent = new Intent(mActivity,
						CommonWebviewActivity.class);
				intent.putExtra("webview_url",
						CallbackResultService.initResult.getAgreementUrl());
				intent.putExtra("flag", 1);
				startActivity(intent);
			} else {
				JGToastUtil.getInstance(mActivity, Gravity.CENTER)
						.show(3000, "获取网络协议失败");
			}
		} else if (privacyPolicy == view) {// 隐私协议
			if (CallbackResultService.initResult != null
					&& !TextUtils.isEmpty(CallbackResultService.initResult
					.getPolicyUrl())) {
				Intent intent = new Intent(mActivity,
						CommonWebviewActivity.class);
				intent.putExtra("webview_url",
						CallbackResultService.initResult.getPolicyUrl());
				intent.putExtra("flag", 1);
				startActivity(intent);
			} else {
				JGToastUtil.getInstance(mActivity, Gravity.CENTER)
						.show(3000, "获取隐私协议失败");
			}
		}
	}

	@Override
	public boolean screenshot() {
		return false;
	}

	@Override
	public void setPresenter(LoginContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void showLoading(String msg) {
		// Nothing is shown when the fragment has no activity.
		if (mActivity == null) {
			return;
		}
		if (dialog == null) {
			dialog = DialogHelper.showProgress(mActivity, msg, false);
		}
		dialog.show();
	}

	@Override
	public void showTitle(String title) {

	}

	@Override
	public void setLoginSwitchLimit(boolean isLimit) {

	}

	@Override
	public boolean agreementIsChecked() {
		return false;
	}

	@Override
	public void showLoginSwitch(int type) {

	}

	@Override
	public void setLoginEnabled(boolean clickable) {

	}

	@Override
	public void showPopLoading() {

	}

	@Override
	public void showLastAccount(String name, String password) {

	}

	@Override
	public void showHistoryAccount(String name, String password) {
	}

	@Override
	public void showFastRegisterAccount(String[] array) {

	}

	@Override
	public void showPhoneEmpty() {

	}

	@Override
	public void showForgetPop() {

	}

	@Override
	public void showBindPhonePop() {

	}

	@Override
	public void showCodeCountdown() {
		// Starts the countdown on the shared button bound to the current get-code view.
		getInstance(getCodeTV).start();
	}

	@Override
	public void showLoginSuccess() {
		// The welcome banner appears only when the session carries a user name.
		if (CallbackResultService.mSession != null
				&& !TextUtils.isEmpty(CallbackResultService.mSession.userName)) {
			String userInfo = "用户：" + CallbackResultService.mSession.userName;
			new JGToastTitle(FusionCommonSdk.getInstance().getContext(), Gravity.TOP)
					.showLoginTitle(3000, userInfo);
		}
		// Marks this login as not coming from TapTap before the result is delivered and the host
		// activity closes.
		SpUtils.setBooleanValue(mActivity, "isTapTapLogin", false);
		mPresenter.callBackLoginResult();
		if (getActivity() != null)
			getActivity().finish();
	}

	@Override
	public void completeBindPhone() {

	}

	@Override
	public void showRealNamePop(boolean isNeed) {
		// Opens the real-name screen whatever isNeed holds.
		Bundle bundle = new Bundle();
		bundle.putInt("from_type", 0);
		if (mFragmentCallBack != null)
			mFragmentCallBack.jump(RealNameFragment.class, bundle);
	}

	@Override
	public void completeRealName() {
		// Same ending as a successful login, without the banner or the TapTap flag.
		mPresenter.callBackLoginResult();
		if (getActivity() != null)
			getActivity().finish();
	}

	@Override
	public void dismissLoading() {
		try {
			// Re-enables the get-code button, dismisses the dialog and cancels the timer returned
			// by CountDownTimerButton.getInstance(); any exception is only printed.
			getInstance(getCodeTV).setBtnEnable(true);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			CountDownTimerButton instance = CountDownTimerButton.getInstance();
			if (instance != null) {
				instance.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even after an exception, so the next showLoading always creates a new dialog.
			dialog = null;
		}
	}

	@Override
	public void showToast(String info) {
		// Any message from the presenter re-enables the get-code button that was disabled before
		// the request.
		if (!getInstance(getCodeTV).isBtnEnable()) {
			getInstance(getCodeTV).setBtnEnable(true);
		}

		JGToastUtil.getInstance(mActivity, Gravity.CENTER).show(
				3000, info);
	}

	@Override
	public void showScreenShotSucc() {

	}

	@Override
	public void selectRegisterMethod(int type) {

	}

	@Override
	public void hidePopwindow() {

	}

	@Override
	public void showLoginNotice() {

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Builds a presenter around this view each time the fragment attaches.
		new LoginPresenter(this).start();
	}

	@Override
	public boolean onBackPressed() {
		// Back is always reported as handled; when the flag is set the form returns to its first
		// state with the number cleared, the timer finished and the agreement unticked.
		if (isClickGetCode) {
			phoneNumber.setText("");
			getCodeTV.setText("");
			getInstance(getCodeTV).onFinish();
			loginBtnLL.setVisibility(View.GONE);
			loginProtolLl.setVisibility(View.VISIBLE);
			acceptAgreement.setChecked(false);
			isClickGetCode = false;
		}
		return true;
	}

	private boolean isClickGetCode = false;

	/**
	 * Returns the checkbox state unchanged.
	 */
	private boolean acceptAgreementValidation(boolean isChecked) {
		if (!isChecked) {
			return false;
		}
		return true;
	}
}
