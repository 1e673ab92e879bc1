package com.bravavik.android.e9;

import android.content.Context;

/** Resource look-up by name. */
public class ResourceLookup {
    /** The id of the resource of the given type and name in the app's package, 0 if none. */
    public static int getId(Context context, String name, String type) {
        // Names are looked up in this app's package only, not android's.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
