/*
 * Forwards debug messages to Android's log through one shared instance.
 */
package com.bravavik.android.bd;

import android.util.Log;

/** Debug log. */
public class Logger {
    public static final Logger INSTANCE = new Logger();

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
