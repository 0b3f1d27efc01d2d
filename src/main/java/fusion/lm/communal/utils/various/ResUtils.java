/*
 * Resolves resource ids and drawables by name, asking FusionCommonSdk for its context on every
 * lookup.
 */
package fusion.lm.communal.utils.various;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cn.lm.sdk.util.ResourceUtil;
import fusion.lm.means.proxy.FusionCommonSdk;

/**
 * 按名字查资源，使用 SDK 的应用 Context。
 */
public class ResUtils {
    private static ResUtils instance;

    public static ResUtils getInstance() {
        if (instance == null) {
            instance = new ResUtils();
        }
        return instance;
    }

    private Context getContext() {
        return FusionCommonSdk.getInstance().getContext();
    }

    /**
     * 没有该图片时返回 null。
     */
    public Drawable getDrawable(String name) {
        int id = ResourceUtil.getDrawableId(getContext(), name);
        // A zero id is treated as not found, since Android never assigns resource id 0.
        return id == 0 ? null : getContext().getResources().getDrawable(id);
    }

    public int getLayoutResByName(String name) {
        // The id is returned as ResourceUtil gives it, with no zero check, so callers handle a
        // missing name themselves.
        return ResourceUtil.getLayoutId(getContext(), name);
    }

    public int getIdResByName(String name) {
        return ResourceUtil.getId(getContext(), name);
    }

    public int getStyleResIDByName(String name) {
        return ResourceUtil.getStyleId(getContext(), name);
    }
}
