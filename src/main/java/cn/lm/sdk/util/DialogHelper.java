/*
 * Static helpers that build an SDK dialog, show it at once and hand it back so the caller can
 * dismiss it later.
 */
package cn.lm.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import cn.lm.sdk.ui.TipsDialog;

import fusion.lm.communal.utils.LoadingDialog;

/**
 * 显示 SDK 的对话框，返回已显示的对话框。
 */
public class DialogHelper {

    /**
     * 加载框；cancelable 为 false 时返回键关不掉它。
     */
    public static Dialog showProgress(Context context, String msg, boolean cancelable) {
        Dialog dialog = new LoadingDialog(context, msg);
        dialog.show();
        // setCancelable runs after show, so it applies to the dialog that is already visible.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * 只有确认按钮和关闭的提示框。
     */
    public static TipsDialog showTipsOnlyNoCancel(Activity activity, String title, String content, String confirmText) {
        // The two TipsDialog helpers differ only in the last constructor argument: null here, a
        // caller-given cancel text in the next one.
        TipsDialog dialog = new TipsDialog(activity, title, content, confirmText, null);
        dialog.show();
        return dialog;
    }

    /**
     * 确认和取消两个按钮、没有关闭的提示框。
     */
    public static TipsDialog showTipsOnlyNoClose(Activity activity, String title, String content, String confirmText, String cancelText) {
        TipsDialog dialog = new TipsDialog(activity, title, content, confirmText, cancelText);
        dialog.show();
        return dialog;
    }
}
