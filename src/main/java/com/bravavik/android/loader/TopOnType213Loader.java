package com.bravavik.android.loader;

import magicx.ad.loader.AdLoader;

/** TopOn loader of ad type 213. */
public class TopOnType213Loader implements AdLoader {
}
