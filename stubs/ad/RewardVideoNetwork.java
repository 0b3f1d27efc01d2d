// Stand-in for the rewarded-video ad network behind com.module.utils.TTAdManage. It serves the ads a test has put
// in inventory (ad ids, in order): loadAd caches the next one, showAd plays the cached one and uses it up. With an
// empty inventory (the default) or before init it has no ad: loadAd / showAd answer null.
package ad;

import java.util.ArrayList;
import java.util.List;

public class RewardVideoNetwork {
    public static final List<String> inventory = new ArrayList<>();
    private static boolean ready;
    private static String cachedAd;

    public static void init() {
        ready = true;
    }

    public static String loadAd() {
        if (ready && cachedAd == null && !inventory.isEmpty()) {
            cachedAd = inventory.remove(0);
        }
        return cachedAd;
    }

    public static String showAd() {
        String adId = loadAd();
        cachedAd = null;
        return adId;
    }

    public static void release() {
        ready = false;
        cachedAd = null;
    }
}
