/*
 * Navigation contract the login pages call through mFragmentCallBack to replace themselves with
 * another page.
 */
package cn.lm.sdk.ui.fragment;

import android.os.Bundle;

/**
 * 登录页的宿主：换到另一个页面，args 作为该页面的参数。
 */
public interface IFragmentInterface {
    void jump(Class<?> fragmentClass, Bundle args);

    /**
     * type 为 2 表示返回上一类页面（关闭动画），其余按打开新页面。
     */
    void jump(Class<?> fragmentClass, Bundle args, int type);
}
