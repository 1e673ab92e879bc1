/* Stand-in for the ad SDK's TopOn start-up (ad services are not rebuilt here). */
package magicx.ad.topon;

public class TopOnInit {
    /** Whether the TopOn SDK is available: this stand-in is present, so it is. */
    public static boolean support() {
        return true;
    }
}
