/*
 * Declares no methods, so it serves only as a type to pass around.
 */
package fusion.lm.means.callback;

public interface TipsCallback {
}
