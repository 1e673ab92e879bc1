/* Stand-in for the ad SDK's TopOn adapter of ad type 213 (ad services are not rebuilt here). */
package magicx.ad.adapter;

import com.bravavik.android.adapter.TopOnAdapter;

public class TopOnType213Adapter extends TopOnAdapter {
}
