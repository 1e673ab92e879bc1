/* Stand-in for the ad SDK's loader type (ad services are not rebuilt here). */
package magicx.ad.loader;

public interface AdLoader {
}
