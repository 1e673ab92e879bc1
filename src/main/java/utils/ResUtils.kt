package utils

import android.content.Context
import com.bravavik.android.e9.a_2

/** Resource ids by name, in the app's package. */
object ResUtils {
    fun getIdRes(context: Context?, name: String): Int = a_2.q(context, name, "id")

    fun getStringRes(context: Context?, name: String): Int = a_2.q(context, name, "string")

    fun getLayoutRes(context: Context?, name: String): Int = a_2.q(context, name, "layout")

    fun getBitmapRes(context: Context?, name: String): Int = a_2.q(context, name, "drawable")
}
