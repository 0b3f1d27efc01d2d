/*
 * Eager singleton that loads the channel module lazily and caches it for all later callers.
 */
package fusion.lm.means.module;

import android.content.Context;

import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ManifestUtil;

/**
 * Makes the one channel module, of the class the manifest meta-data "fusion_lm_channel_module"
 * names, and keeps it.
 */
public class ModuleFactory {
    private static final ModuleFactory instance = new ModuleFactory();
    private CommonInterface channelModule;

    public static ModuleFactory getInstance() {
        return instance;
    }

    public synchronized CommonInterface getChannelModule(Context context) {
        // The lookup is retried on each call until one succeeds, since a failure leaves the field
        // null.
        if (channelModule == null) {
            String moduleName = ManifestUtil.getMetaString(context, "fusion_lm_channel_module");
            try {
                // Needs a public no-argument constructor; an empty meta-data value makes
                // Class.forName throw, so null is returned.
                channelModule = (CommonInterface) Class.forName(moduleName).newInstance();
            } catch (Exception e) {
                LmGameLogger.e("lmgame_sdk", "渠道模块加载失败:" + moduleName);
                LmGameLogger.Ex("lmgame_sdk", e);
            }
        }
        return channelModule;
    }
}
