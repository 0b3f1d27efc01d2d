/*
 * Verification-module contract: an Application-level setup hook, then init and login that report
 * their outcomes through the JGVerifyListener passed to each.
 */
package fusion.lm.verify;

import android.app.Application;
import android.content.Context;

/**
 * 插件模块约定，JGMannage 按类名创建（需公开无参构造）并逐个转发。
 */
public interface InterfaceListener {
    void initApplication(Application application);

    void init(Context context, JGVerifyListener listener);

    void login(Context context, String agreementUrl, String policyUrl, JGVerifyListener listener);

    void addTagsAndAlias(Context context, String alias, String tags);
}
