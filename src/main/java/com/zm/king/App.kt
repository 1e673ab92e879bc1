package com.zm.king

import android.app.Application
import com.bravavik.android.zc.b
import com.zm.module.task.component.CustomerServiceActivity

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        b.g.init(this)
        // One entry per @Route in the code.
        b.g.put("/module_hw/index", HwMainFragment::class.java)
        b.g.put("/module_flavor/home", HwHomeFragment::class.java)
        b.g.put("/module_flavor/play", PlayActivity::class.java)
        b.g.put("/module_task/customerservice", CustomerServiceActivity::class.java)
    }
}
