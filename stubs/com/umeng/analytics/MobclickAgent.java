/* Stand-in for Umeng's MobclickAgent (the served SDK fails bytecode verification): logs the pages. */
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public static void onPageStart(String pageName) {
        // Only logs here, unlike Umeng's MobclickAgent, which records the page for analytics.
        Log.i("MobclickAgent", "page start: " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.i("MobclickAgent", "page end: " + pageName);
    }
}
