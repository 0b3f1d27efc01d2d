/*
 * Keeps one floating ball per host activity. A lazily created singleton remembers the activity,
 * adds an inflated ball view to that activity's content layout, and opens the side menu when the
 * ball is tapped. Every public entry point except the hide methods calls init first, so moving to
 * a different activity removes the old ball and menu before anything is attached to the new one.
 * The menu opens only while a login session exists.
 */
package cn.lm.sdk.ui.floatView;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.entry.InitResult;
import cn.lm.sdk.util.ResourceUtil;

import fusion.lm.communal.utils.various.LmGameLogger;

/**
 * 悬浮球：登录后显示在游戏界面上，点击打开侧滑菜单 FloatSlideNativeView。
 */
public class FlyingBall {

	private static FlyingBall instance;
	private Activity mActivity;
	private View ballView;
	private FloatSlideNativeView slideView;

	public static synchronized FlyingBall getInstance() {
		if (instance == null) {
			instance = new FlyingBall();
		}
		return instance;
	}

	/**
	 * 记下游戏界面，悬浮球和菜单都加在它上面；换了界面就移除旧的
	 */
	public void init(Activity activity) {
		// Activities are compared by identity. Passing the same activity again keeps the current
		// views. A different one triggers destroy, which clears mActivity before it is reassigned.
		if (mActivity != activity) {
			destroy();
			mActivity = activity;
		}
	}

	/**
	 * 初始化结果更新后刷新悬浮球样式（红包开关）
	 */
	public void reload(Activity activity, InitResult initResult) {
		init(activity);
		if (ballView != null && initResult != null) {
			// A hongbao value of 1 selects the red-packet ball drawable; any other value selects
			// the plain one. Nothing changes before the ball exists.
			ballView.setBackgroundResource(ResourceUtil.getDrawableId(activity, initResult.getHongbao() == 1 ? "jgsdk_float_ball_hb" : "jgsdk_float_ball"));
		}
	}

	/**
	 * 显示悬浮球
	 */
	public void displayFull(Activity activity) {
		init(activity);
		// The ball is built and attached only once per activity. Later calls just make it visible
		// again.
		if (ballView == null) {
			ballView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "jgsdk_float_ball"), null);
			ballView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addShowFlyingBallFunction(mActivity);
				}
			});
			// Attached to the activity's content frame, pinned to the left edge and centred
			// vertically.
			ViewGroup contentView = activity.findViewById(android.R.id.content);
			contentView.addView(ballView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
			// reload calls init again, which does nothing here because the activity is unchanged,
			// and then styles the new ball.
			reload(activity, CallbackResultService.initResult);
		}
		ballView.setVisibility(View.VISIBLE);
	}

	/**
	 * 打开侧滑菜单（个人中心）
	 */
	public void addShowFlyingBallFunction(Activity activity) {
		if (!CallbackResultService.isLogin || CallbackResultService.mSession == null) {
			LmGameLogger.d("未登录，不打开悬浮窗菜单");
			return;
		}
		init(activity);
		FloatSlideNativeView menu = FloatSlideNativeView.getInstance(activity);
		// When the menu is not yet created, any old slide view is detached first, so only the
		// newly returned view stays in the hierarchy.
		if (!menu.isCreate()) {
			removeFromParent(slideView);
			slideView = menu.setMenuView("jgsdk_side");
		}
		menu.show();
	}

	/**
	 * 隐藏悬浮球
	 */
	public void disappear() {
		if (ballView != null) {
			ballView.setVisibility(View.GONE);
		}
	}

	/**
	 * 隐藏悬浮球，并关闭打开着的菜单
	 */
	public void disappearBall() {
		disappear();
		if (slideView != null && slideView.isShow()) {
			slideView.dismiss();
		}
	}

	/**
	 * 从界面上移除悬浮球和菜单
	 */
	public void destroy() {
		disappearBall();
		removeFromParent(ballView);
		removeFromParent(slideView);
		ballView = null;
		slideView = null;
		mActivity = null;
	}

	private void removeFromParent(View view) {
		if (view != null && view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
