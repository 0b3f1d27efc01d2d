// Stand-in for the JVerification one-tap login SDK's JVerifyUIConfig and its Builder: the look of the auth page.
// The stand-in draws no auth page, so the builder only takes the calls and chains.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import java.util.List;

public class JVerifyUIConfig {

    public static class Builder {
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setPrivacyMarginL(int margin) { return this; }
        public Builder setPrivacyMarginR(int margin) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setPrivacyCheckboxSize(int size) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean hidden) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyTextWidth(int width) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean withMark) { return this; }
        public Builder setPrivacyOffsetY(int offsetY) { return this; }
        public Builder isSmsPrivacyTextGravityCenter(boolean center) { return this; }
        public Builder setPrivacyText(String before, String after) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) { return this; }
        public Builder enableHintToast(boolean enable, Toast toast) { return this; }
        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) { return this; }
        public Builder setLoadingView(View view, Animation animation) { return this; }

        /**
         * Returns an empty config, because every setter in this stub ignores its arguments; the
         * SDK's config carries those settings to the auth page it draws.
         */
        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
