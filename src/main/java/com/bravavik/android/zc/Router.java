package com.bravavik.android.zc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's router: each path of an @Route is mapped to its class in a table that the Application
 * fills, and the Application also hands in its context.
 */
public class Router {
    public static final Router INSTANCE = new Router();

    /**
     * Paths must match exactly; a second put for the same path replaces the first.
     */
    private final Map<String, Class<?>> routes = new HashMap<>();
    private Context context;

    public void init(Context context) {
        // Keeps the application context, so this singleton holds on to no activity.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void put(String path, Class<?> target) {
        routes.put(path, target);
    }

    /** The query parameters of a label such as "/module_flavor/home?type=1". */
    public Bundle parseParams(String label) {
        Bundle params = new Bundle();
        Uri uri = Uri.parse(label);
        // A repeated name keeps only its first value, always as a string; the path part is
        // ignored.
        for (String name : uri.getQueryParameterNames()) {
            params.putString(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /** A new instance of the fragment routed at path, with params as its arguments; null if none. */
    public Fragment buildFragment(String path, Bundle params) {
        Class<?> target = routes.get(path);
        // Activity routes and unknown paths give null rather than throwing.
        if (target == null || !Fragment.class.isAssignableFrom(target)) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor, or this throws IllegalStateException.
            Fragment fragment = (Fragment) target.getDeclaredConstructor().newInstance();
            fragment.setArguments(params);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity routed at path, each map value an intent extra. */
    public void navigate(String path, Map<String, ?> extras) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the context is the application's, not an
        // activity's.
        Intent intent = new Intent(context, routes.get(path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Map.Entry<String, ?> extra : extras.entrySet()) {
            if (extra.getValue() instanceof Parcelable) {
                intent.putExtra(extra.getKey(), (Parcelable) extra.getValue());
            } else {
                intent.putExtra(extra.getKey(), (Serializable) extra.getValue());
            }
        }
        context.startActivity(intent);
    }
}
