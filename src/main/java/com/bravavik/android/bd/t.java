package com.bravavik.android.bd;

import android.util.Log;

/** Debug log. */
public class t {
    public static final t b = new t();

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
