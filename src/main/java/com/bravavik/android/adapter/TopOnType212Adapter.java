package com.bravavik.android.adapter;

/** TopOn adapter of ad type 212. */
public class TopOnType212Adapter extends TopOnAdapter {
}
