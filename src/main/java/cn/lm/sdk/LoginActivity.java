/*
 * Hosts the login screens as fragments in the container "pb_fl_container" and picks the first one
 * from the intent extras "type" and "from_page". Fragments move between screens by calling jump
 * through IFragmentInterface, and a back press is offered to the current BaseFragment before the
 * activity handles it. It shares state with CallbackResultService: the saved account is loaded
 * into mSession when none is in memory, and isAutoPhoneLogin decides whether the one-tap check
 * runs. That check answers later and can replace the first fragment with the one-tap page.
 */
package cn.lm.sdk;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cn.lm.sdk.apiAndCallback.ApiClient;
import cn.lm.sdk.ui.BaseFragment;
import cn.lm.sdk.ui.fragment.AccountThirdlyLogin;
import cn.lm.sdk.ui.fragment.AutoLoginFragment;
import cn.lm.sdk.ui.fragment.FastLoginFragment;
import cn.lm.sdk.ui.fragment.FastLoginFragment3;
import cn.lm.sdk.ui.fragment.IFragmentInterface;
import cn.lm.sdk.ui.fragment.PhoneLoginAuthFragment;
import cn.lm.sdk.ui.realname.RealNameFragment;
import cn.lm.sdk.util.ResourceUtil;

import com.module.jpush.sdk.JGMannage;

import fusion.lm.communal.primary.PolymerParams;
import fusion.lm.verify.JGVerifyListener;

/**
 * 登录界面，各个登录页（fragment）在这里切换。第一页：充值要求实名时（type=2，from_page=charage）是实名页；
 * 重新登录（type=1）是按 isVest 的快速登录页；其余是自动登录页（有保存的账号时自动登录，没有时到手机号登录），
 * 没有保存的账号且本机号码可以一键登录时再换到一键登录页。
 */
public class LoginActivity extends FragmentActivity implements IFragmentInterface {
    /**
     * Static, so the third-party login setup runs once per process, not once per launch of this
     * activity.
     */
    private static boolean thirdlyLoginInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "jgsdk_activity_account_login"));
        if (!thirdlyLoginInit) {
            thirdlyLoginInit = true;
            AccountThirdlyLogin.getInstance().init(this);
        }
        // The stored account is read only when no session is in memory, so a session already set
        // is never overwritten here.
        if (CallbackResultService.mSession == null) {
            CallbackResultService.autoLoadUser(this);
        }
        int type = getIntent().getIntExtra("type", 0);
        // Example: type 2 with from_page "charage" opens RealNameFragment with from_type 0; type 2
        // with any other from_page falls through to the last branch and opens AutoLoginFragment.
        if (type == 2 && "charage".equals(getIntent().getStringExtra("from_page"))) {
            Bundle bundle = new Bundle();
            bundle.putInt("from_type", 0);
            bundle.putString("from_page", "charage");
            jump(RealNameFragment.class, bundle);
        } else if (type == 1) {
            jump("1".equals(PolymerParams.getInstance().getIsVest()) ? FastLoginFragment3.class : FastLoginFragment.class, null);
        } else {
            jump(AutoLoginFragment.class, null);
            // The one-tap check runs only when no account was saved and one-tap login has not been
            // switched off in CallbackResultService.
            if (CallbackResultService.mSession == null && CallbackResultService.isAutoPhoneLogin) {
                JGMannage.getInstance().init(this, new JGVerifyListener() {
                    @Override
                    public void onEvent(int code, String result) {
                    }

                    @Override
                    public void onClicked(boolean isClicked) {
                    }

                    @Override
                    public void onResult(int code, String content, String msg) {
                        // 7000：取到本机号码，可以一键登录
                        if (code == 7000 && !isFinishing()) {
                            // The result arrives later, so the switch is skipped when the activity
                            // is already closing.
                            jump(PhoneLoginAuthFragment.class, null);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void jump(Class<?> fragmentClass, Bundle args) {
        // Type 1 gives the opening transition; the three-argument form uses the closing transition
        // only for type 2.
        jump(fragmentClass, args, 1);
    }

    @Override
    public void jump(Class<?> fragmentClass, Bundle args, int type) {
        // The fragment is built by class name through the FragmentFactory and then replaces
        // whatever sits in the container. The arguments may be null.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass.getName());
        fragment.setArguments(args);
        // commitAllowingStateLoss lets a jump made after onSaveInstanceState, such as from the
        // one-tap result, commit without throwing, at the cost of that change possibly being lost
        // on restore.
        getSupportFragmentManager().beginTransaction()
                .setTransition(type == 2 ? FragmentTransaction.TRANSIT_FRAGMENT_CLOSE : FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(ResourceUtil.getId(this, "pb_fl_container"), fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(ResourceUtil.getId(this, "pb_fl_container"));
        // A BaseFragment that returns true from onBackPressed has handled the press, and the
        // activity does nothing more.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 记下登录界面上的操作（1 切换账号/登录方式，2 找回密码页返回，3 换手机号登录，7 打开用户协议）。
     */
    public static void recordLog(Context context, int code) {
        // Sent through ApiClient, whose record requests only log the answer.
        ApiClient.getInstance(context).recordLog(code);
    }
}
