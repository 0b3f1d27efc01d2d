package fusion.lm.communal.urlRequest;

import fusion.lm.communal.utils.various.ManifestUtil;
import fusion.lm.means.proxy.FusionCommonSdk;

/**
 * The platform server's addresses. The base URL is the manifest meta-data "lm_server_url".
 */
public class PolymerUrls {
    private static PolymerUrls instance;
    private final String baseUrl;
    /**
     * The pay host: the base URL without its last "/".
     */
    public static String PAY_URL = getInstance().baseUrl.replaceAll("/$", "");

    private PolymerUrls() {
        baseUrl = ManifestUtil.getMetaString(FusionCommonSdk.getInstance().getContext(), "lm_server_url");
    }

    public static synchronized PolymerUrls getInstance() {
        if (instance == null) {
            instance = new PolymerUrls();
        }
        return instance;
    }

    /**
     * A platform API, such as getUrl(3, "order", "check").
     */
    public String getUrl(int version, String module, String action) {
        return baseUrl + "v" + version + "/" + module + "/" + action;
    }

    /**
     * The personal-center page: type 1 the plain one, type 2 the one with the red packet.
     */
    public String getUrl(int type, String path) {
        return baseUrl + (type == 2 ? "hongbao/" : "center/") + path;
    }
}
