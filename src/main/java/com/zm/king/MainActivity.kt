/*
 * Fills the screen with the fragment routed at /module_hw/index and lets that fragment handle each
 * back press first.
 */
package com.zm.king

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bravavik.android.zc.Router
import com.zm.base.BaseFragment

class MainActivity : AppCompatActivity() {

    private lateinit var mainFragment: BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the path isn't registered, since buildFragment then returns null.
        mainFragment = Router.INSTANCE.buildFragment("/module_hw/index", null) as BaseFragment
        supportFragmentManager.beginTransaction().replace(android.R.id.content, mainFragment).commit()
    }

    override fun onBackPressed() {
        if (!mainFragment.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
