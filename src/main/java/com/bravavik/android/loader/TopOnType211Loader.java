package com.bravavik.android.loader;

import magicx.ad.loader.AdLoader;

/** TopOn loader of ad type 211. */
public class TopOnType211Loader implements AdLoader {
}
