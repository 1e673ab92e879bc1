/*
 * Maps numeric ad type codes to TopOn adapter and loader objects for the AdPlatformFactory
 * contract, and reports whether a code is usable. isSupported first requires TopOnInit.support()
 * and then looks the code up in SupportedAdTypes.getTypes(). createAdapter covers codes 210 to 213
 * and createLoader covers 211 to 213; any other code yields null.
 */
package com.bravavik.android.ad;

import com.bravavik.android.adapter.TopOnAdapter;
import com.bravavik.android.adapter.TopOnType210Adapter;
import com.bravavik.android.adapter.TopOnType211Adapter;
import com.bravavik.android.adapter.TopOnType212Adapter;
import com.bravavik.android.factory.AdPlatformFactory;
import com.bravavik.android.loader.TopOnType211Loader;
import com.bravavik.android.loader.TopOnType212Loader;
import com.bravavik.android.loader.TopOnType213Loader;

import magicx.ad.adapter.TopOnType213Adapter;
import magicx.ad.base.AdAdapter;
import magicx.ad.loader.AdLoader;
import magicx.ad.topon.TopOnInit;

public class AdFactory implements AdPlatformFactory {
    @Override
    public AdAdapter createAdapter(int adType) {
        // Typed as TopOnAdapter, so every case must produce a TopOnAdapter subtype; it is widened
        // to AdAdapter on return.
        TopOnAdapter adapter;

        switch (adType) {
            case 210:
                adapter = new TopOnType210Adapter();
                break;
            case 211:
                adapter = new TopOnType211Adapter();
                break;
            case 212:
                adapter = new TopOnType212Adapter();
                break;
            case 213:
                adapter = new TopOnType213Adapter();
                break;
            // Any code outside 210 to 213 returns null, so callers must null-check the result.
            default:
                adapter = null;
                break;
        }

        return adapter;
    }

    @Override
    public boolean isSupported(int adType) {

        // If the TopOn support check fails, every code is unsupported, whatever the type list
        // holds.
        if (!TopOnInit.support()) {
            return false;
        }

        boolean isSupport = false;
        int[] adAll = SupportedAdTypes.getTypes();

        // Linear scan with early exit; for example, 212 returns true only if the array contains
        // 212.
        for (int i : adAll) {
            if (i == adType) {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }


    @Override
    public AdLoader createLoader(int adType) {
        AdLoader loader;

        // Code 210 has no case here, so it falls to default and yields null, unlike in
        // createAdapter.
        switch (adType) {
            case 211:
                loader = new TopOnType211Loader();
                break;
            case 212:
                loader = new TopOnType212Loader();
                break;
            case 213:
                loader = new TopOnType213Loader();
                break;
            default:
                loader = null;
                break;
        }

        return loader;
    }
}
