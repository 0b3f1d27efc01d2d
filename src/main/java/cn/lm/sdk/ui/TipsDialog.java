/*
 * The constructor fills in the texts and chooses which dismiss control is visible, and a single
 * onClick handles all three controls.
 */
package cn.lm.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.lm.sdk.util.ResourceUtil;

/**
 * 标题、内容和确认按钮的提示框；有取消文字时显示取消按钮，否则显示右上角的关闭。
 * 确认回调 onConfirm，取消或关闭回调 onClose，之后对话框关闭。
 */
public class TipsDialog extends Dialog implements View.OnClickListener {
    public interface TipsActionListener {
        void onConfirm();
    }

    public interface TipsCloseListener {
        void onClose();
    }

    private final View confirmBtn;
    private TipsActionListener confirmListener;
    private TipsCloseListener closeListener;

    public TipsDialog(Activity activity, String title, String content, String confirmText, String cancelText) {
        super(activity, ResourceUtil.getStyleId(activity, "jg_public_dialog"));
        setContentView(ResourceUtil.getLayoutId(activity, "jgsdk_dialog_tips"));
        // The back key cannot cancel it, so only the dialog's controls close it.
        setCancelable(false);
        ((TextView) findViewById(ResourceUtil.getId(activity, "pb_dialog_title"))).setText(title);
        ((TextView) findViewById(ResourceUtil.getId(activity, "pb_dialog_content"))).setText(content);
        TextView confirm = findViewById(ResourceUtil.getId(activity, "pb_dialog_action"));
        confirm.setText(confirmText);
        TextView cancel = findViewById(ResourceUtil.getId(activity, "pb_dialog_cancel"));
        View close = findViewById(ResourceUtil.getId(activity, "jg_dialog_close_tips"));
        // A null cancelText shows the close icon instead; an empty string still shows the cancel
        // button, with no text.
        if (cancelText != null) {
            cancel.setText(cancelText);
            close.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.GONE);
        }
        confirmBtn = confirm;
        confirm.setOnClickListener(this);
        // Both cancel and close get listeners even when hidden; a GONE view gets no clicks, so
        // only the visible one fires.
        cancel.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    public void setOnConfirmListener(TipsActionListener listener) {
        confirmListener = listener;
    }

    public void setOnCloseListener(TipsCloseListener listener) {
        closeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first in every case, then calls at most one listener; any view other than
        // confirm, whether cancel or close, goes to closeListener.
        dismiss();
        if (v == confirmBtn) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        } else if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
