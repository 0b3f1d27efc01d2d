/*
 * Activity with no layout. If the Unicorn customer-service SDK has been initialized, it opens the
 * service chat with the app's label as both source title and URI, then closes itself.
 */
package fusion.lm.communal.ui.act;

import android.app.Activity;
import android.os.Bundle;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 点击客服通知栏消息后进入：打开客服会话，然后关闭本页。
 */
public class MessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Unicorn.isInit()) {
            String appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
            Unicorn.openServiceActivity(this, "联系客服", new ConsultSource(appName, appName, null));
        }
        // finish runs whether or not Unicorn was ready, so this screen never stays on top.
        finish();
    }
}
