/*
 * Declares an int-type hook and a method returning string parameters by key.
 */
package fusion.lm.means.callback;

import java.util.Map;

public interface ChannelCallbakc {
    void initStatisticsSdkType(int type);

    Map<String, String> getNewChannelInitSpecialParam();
}
