/*
 * The single entry point a presenter exposes. LoginPresenter uses start to register itself with
 * its view.
 */
package cn.lm.sdk.ui.fragment;

public interface BasePresenter {
    void start();
}
