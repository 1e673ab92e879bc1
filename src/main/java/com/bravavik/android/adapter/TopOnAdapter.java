package com.bravavik.android.adapter;

import magicx.ad.base.AdAdapter;

/** Base of the TopOn ad adapters. */
public class TopOnAdapter implements AdAdapter {
}
