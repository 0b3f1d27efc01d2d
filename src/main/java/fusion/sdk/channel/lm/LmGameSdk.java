package fusion.sdk.channel.lm;

import cn.lm.sdk.GameSdk;

import fusion.lm.communal.urlRequest.PolymerUrls;

import java.util.Map;

/**
 * The LM channel module, the one the manifest meta-data "fusion_lm_channel_module" names.
 */
public class LmGameSdk extends GameSdk {

    /**
     * This package carries no channel info of its own: the manifest's values stand.
     */
    @Override
    public Map<String, String> getPakeageChannelInfo() {
        return null;
    }

    @Override
    public String getNotifyUrl() {
        return PolymerUrls.PAY_URL + "/v1/pay/notify";
    }
}
