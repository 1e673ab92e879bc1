package com.bravavik.android.loader;

import magicx.ad.loader.AdLoader;

/** TopOn loader of ad type 212. */
public class TopOnType212Loader implements AdLoader {
}
