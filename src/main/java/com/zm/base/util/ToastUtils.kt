package com.zm.base.util

import android.widget.Toast
import com.bravavik.android.zc.b

object ToastUtils {
    fun show(msg: String) {
        Toast.makeText(b.g.context, msg, Toast.LENGTH_SHORT).show()
    }
}
