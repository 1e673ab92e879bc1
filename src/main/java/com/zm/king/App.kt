/*
 * Initialises the shared Router on start-up. It first stores the application context, which
 * NetworkUtils and ToastUtils later read, then maps each route path to its fragment or activity
 * class.
 */
package com.zm.king

import android.app.Application
import com.bravavik.android.zc.Router
import com.zm.module.task.component.CustomerServiceActivity

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Router.INSTANCE.init(this)
        // One entry per @Route in the code.
        Router.INSTANCE.put("/module_hw/index", HwMainFragment::class.java)
        Router.INSTANCE.put("/module_flavor/home", HwHomeFragment::class.java)
        Router.INSTANCE.put("/module_flavor/play", PlayActivity::class.java)
        Router.INSTANCE.put("/module_task/customerservice", CustomerServiceActivity::class.java)
    }
}
