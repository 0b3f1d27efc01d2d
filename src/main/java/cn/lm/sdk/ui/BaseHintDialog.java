/*
 * Wraps one dialog layout. The constructor looks up all six views once by resource name, and the
 * other methods only change text, listeners or visibility.
 */
package cn.lm.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.lm.sdk.util.ResourceUtil;

/**
 * 提示弹窗：标题、内容，一个按钮，或 showBottomAction 后底部的两个按钮。只能点按钮关闭。
 */
public class BaseHintDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvAction;
    private final View llAction;
    private final TextView tvLeft;
    private final TextView tvRight;

    public BaseHintDialog(Activity activity) {
        super(activity, ResourceUtil.getStyleId(activity, "jg_public_dialog"));
        setContentView(ResourceUtil.getLayoutId(activity, "jgsdk_base_dialog"));
        // No code here calls dismiss, so with back and outside touches disabled, the caller's
        // button listeners must close the dialog themselves.
        setCancelable(false);
        tvTitle = findViewById(ResourceUtil.getId(activity, "tv_title"));
        tvContent = findViewById(ResourceUtil.getId(activity, "tv_content"));
        tvAction = findViewById(ResourceUtil.getId(activity, "tv_action"));
        llAction = findViewById(ResourceUtil.getId(activity, "ll_action"));
        tvLeft = findViewById(ResourceUtil.getId(activity, "tv_left"));
        tvRight = findViewById(ResourceUtil.getId(activity, "tv_right"));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setAction(String action) {
        // The one-argument form labels the single button. The two-argument form labels the bottom
        // pair, which appears only after showBottomAction.
        tvAction.setText(action);
    }

    public void setAction(String first, String second) {
        tvLeft.setText(first);
        tvRight.setText(second);
    }

    public void setActionClick(View.OnClickListener listener) {
        // Sets the listener for the single button only; the bottom buttons take theirs from
        // setBottomActionClick.
        tvAction.setOnClickListener(listener);
    }

    /**
     * 换成底部两个按钮
     */
    public void showBottomAction() {
        // GONE hides the single button without leaving space, and no method here makes it visible
        // again.
        tvAction.setVisibility(View.GONE);
        llAction.setVisibility(View.VISIBLE);
    }

    public void setBottomActionClick(View.OnClickListener first, View.OnClickListener second) {
        tvLeft.setOnClickListener(first);
        tvRight.setOnClickListener(second);
    }
}
