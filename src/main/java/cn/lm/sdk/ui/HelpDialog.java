/*
 * Everything happens in the constructor: it loads the help URL into the WebView and makes the
 * close view dismiss the dialog.
 */
package cn.lm.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import cn.lm.sdk.CallbackResultService;
import cn.lm.sdk.util.ResourceUtil;

/**
 * 客服帮助：弹窗里打开初始化下发的帮助页（help_url）。
 */
public class HelpDialog extends Dialog {

    public HelpDialog(Activity activity) {
        super(activity, ResourceUtil.getStyleId(activity, "jg_public_dialog"));
        setContentView(ResourceUtil.getLayoutId(activity, "jgsdk_dialog_help"));
        WebView webView = findViewById(ResourceUtil.getId(activity, "pb_webview_container"));
        // Reads the static init result, which must be set by init before this dialog is created;
        // if initResult is still null, this line throws a NullPointerException.
        webView.loadUrl(CallbackResultService.initResult.getHelpUrl());
        findViewById(ResourceUtil.getId(activity, "pb_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
