/*
 * Two-button confirmation dialog; the caller chooses through the constructor flags whether back
 * and outside touches can cancel it.
 */
package cn.lm.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.lm.sdk.util.ResourceUtil;

/**
 * TapTap 登录前请用户同意《用户协议》和《隐私政策》：同意回调 onConfirm，不同意只关闭。
 */
public class TapTipsDialog extends Dialog implements View.OnClickListener {
    public interface TipsActionListener {
        void onConfirm();
    }

    private final View confirmBtn;
    private TipsActionListener confirmListener;

    public TapTipsDialog(Activity activity, boolean cancelable, boolean canceledOnTouchOutside) {
        super(activity, ResourceUtil.getStyleId(activity, "jg_public_dialog"));
        setContentView(ResourceUtil.getLayoutId(activity, "jgsdk_confirm_dialog_tap"));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Kept in a field so onClick can tell confirm apart; the left button has no field and only
        // closes.
        confirmBtn = findViewById(ResourceUtil.getId(activity, "tv_right"));
        confirmBtn.setOnClickListener(this);
        findViewById(ResourceUtil.getId(activity, "tv_left")).setOnClickListener(this);
    }

    public void setOnConfirmListener(TipsActionListener listener) {
        confirmListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling back, so onConfirm runs with the dialog already closed; with no
        // listener set, confirm only closes.
        dismiss();
        if (v == confirmBtn && confirmListener != null) {
            confirmListener.onConfirm();
        }
    }
}
