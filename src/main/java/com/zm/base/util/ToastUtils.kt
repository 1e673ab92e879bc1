/*
 * Shows a short toast through the application context that Router holds.
 */
package com.zm.base.util

import android.widget.Toast
import com.bravavik.android.zc.Router

object ToastUtils {
    fun show(msg: String) {
        Toast.makeText(Router.INSTANCE.context, msg, Toast.LENGTH_SHORT).show()
    }
}
