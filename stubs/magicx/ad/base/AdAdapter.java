/* Stand-in for the ad SDK's adapter type (ad services are not rebuilt here). */
package magicx.ad.base;

public interface AdAdapter {
}
