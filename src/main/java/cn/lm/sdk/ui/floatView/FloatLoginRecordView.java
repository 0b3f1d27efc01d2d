package cn.lm.sdk.ui.floatView;

/**
 * 登录记录页：FloatSlideNativeView 只声明了它，登录记录在 FloatDevicesIdView 中显示。
 */
public class FloatLoginRecordView {
}
