/*
 * Generic view contract: the view is handed the presenter of type T that drives it.
 */
package cn.lm.sdk.ui.fragment.view;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
