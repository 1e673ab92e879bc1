package com.bravavik.android.adapter;

/** TopOn adapter of ad type 211. */
public class TopOnType211Adapter extends TopOnAdapter {
}
