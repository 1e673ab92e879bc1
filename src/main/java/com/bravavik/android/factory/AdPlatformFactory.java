package com.bravavik.android.factory;

import magicx.ad.base.AdAdapter;
import magicx.ad.loader.AdLoader;

/** Gives the adapters and loaders of one ad platform by ad type. */
public interface AdPlatformFactory {
    AdAdapter createAdapter(int adType);

    boolean isSupported(int adType);

    /**
     * AdFactoryTest expects null here for 210 and for unsupported types.
     */
    AdLoader createLoader(int adType);
}
