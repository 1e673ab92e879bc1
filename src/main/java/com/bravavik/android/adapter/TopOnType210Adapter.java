package com.bravavik.android.adapter;

/** TopOn adapter of ad type 210. */
public class TopOnType210Adapter extends TopOnAdapter {
}
