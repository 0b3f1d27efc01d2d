/*
 * A channel receives this to get the platform's verified login result.
 */
package fusion.lm.communal.primary.listenercallbacks;

import fusion.lm.communal.bean.ServerLoginResult;
import java.util.Map;

public interface IverifyListener {
    Map<String, String> onVerifySuccess(ServerLoginResult result);
}
