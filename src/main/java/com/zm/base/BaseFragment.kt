package com.zm.base

import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.bravavik.android.zc.Router

open class BaseFragment : Fragment() {

    private var firstVisible = true
    /**
     * Starts one interval in the past, so the first press asks to confirm once the clock is past
     * zero.
     */
    private var lastBackTime = -EXIT_INTERVAL

    /** Called once, the first time the fragment is resumed while not hidden. */
    open fun onFragmentFirstVisible() {}

    /** True when the back press was handled here. */
    open fun onBackPressed(): Boolean = false

    override fun onResume() {
        super.onResume()
        checkFirstVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkFirstVisible()
    }

    private fun checkFirstVisible() {
        // Both callbacks check, because a fragment can be resumed while hidden or shown while not
        // resumed.
        if (firstVisible && isResumed && !isHidden) {
            firstVisible = false
            onFragmentFirstVisible()
        }
    }

    /** True unless this back press follows the previous one within the exit interval. */
    fun shouldConfirmExit(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Presses exactly 2000 ms apart still count as a double press and do not confirm.
        val confirm = now - lastBackTime > EXIT_INTERVAL
        lastBackTime = now
        return confirm
    }

    fun router(): Router = Router.INSTANCE

    companion object {
        private const val EXIT_INTERVAL = 2000L

        /** One-shot: the next back press is swallowed. */
        var isBackIntercepted = false
    }
}
