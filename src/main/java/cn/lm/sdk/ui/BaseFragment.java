/*
 * Base for the login pages. onAttach keeps the activity and, when it implements
 * IFragmentInterface, the callback. onCreateView runs the subclass hooks and returns the view that
 * setContentView inflated, and onViewCreated runs processLogic after that. onClick splits clicks
 * into single clicks and fast repeats by comparing each click with the last one.
 */
package cn.lm.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.lm.sdk.ui.fragment.IFragmentInterface;
import cn.lm.sdk.util.ResourceUtil;

/**
 * 登录各页面的基类。视图建立的顺序：getExtraParams、loadViewLayout（setContentView）、findViewById、
 * setListener，视图建好后 processLogic。同一个控件 500 毫秒内的再次点击交给 onFastClick。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected FragmentActivity mActivity;
    /**
     * Stays null when the host activity does not implement IFragmentInterface.
     */
    protected IFragmentInterface mFragmentCallBack;
    private View mRootView;
    private View lastClickView;
    private long lastClickTime;

    protected abstract void getExtraParams();

    protected abstract void loadViewLayout();

    protected abstract void findViewById();

    protected abstract void setListener();

    protected abstract void processLogic();

    protected abstract void onFastClick(View v);

    protected abstract void onSingleClick(View v);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        if (context instanceof IFragmentInterface) {
            mFragmentCallBack = (IFragmentInterface) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getExtraParams();
        // loadViewLayout must call setContentView; otherwise mRootView stays null, findViewById
        // throws a NullPointerException, and onCreateView returns null.
        loadViewLayout();
        findViewById();
        setListener();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        processLogic();
    }

    protected void setContentView(String layoutName) {
        // Inflates with a null parent, so layout_ params on the layout's root element are not
        // applied.
        mRootView = LayoutInflater.from(mActivity).inflate(ResourceUtil.getLayoutId(mActivity, layoutName), null);
    }

    protected <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    protected <T extends View> T findViewById(String idName) {
        // Resolves the id by resource name at run time, then delegates to the int overload.
        return findViewById(ResourceUtil.getId(mActivity, idName));
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Example: tapping the same button at t=1000 and t=1300 gives onSingleClick, then
        // onFastClick. A different view, or a gap of 500 ms or more, counts as a single click.
        if (v == lastClickView && now - lastClickTime < 500) {
            onFastClick(v);
        } else {
            onSingleClick(v);
        }
        // Updated after every click, fast or not, so three taps 300 ms apart give single, fast,
        // fast.
        lastClickView = v;
        lastClickTime = now;
    }

    /**
     * 申请权限，全部已有或申请通过时 onPermissionGranted，否则 onPermissionDenied。
     */
    protected void requestPermissions(String[] permissions, boolean flag, PermissionFragment.PermissionListener listener) {
        PermissionFragment.request(mActivity, permissions, listener);
    }

    /**
     * 返回键：页面自己不处理时返回 false，由 LoginActivity 关闭登录。
     */
    public boolean onBackPressed() {
        return false;
    }

    protected void finishFragment() {
        // commitAllowingStateLoss lets the removal run even after the activity has saved its
        // state; the cost is that the removal can be lost if that saved state is restored.
        mActivity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
