/*
 * Implements UnicornImageLoader; the constructor takes a Context but does not keep it.
 */
package fusion.lm.communal.utils;

import android.content.Context;

import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 交给客服 SDK（Unicorn.config）的图片加载器；当前客服窗口不显示图片，不需要加载。
 */
public class GlideImageLoader implements UnicornImageLoader {

    public GlideImageLoader(Context context) {
    }
}
