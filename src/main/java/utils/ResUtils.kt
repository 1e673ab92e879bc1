/*
 * Looks up resource ids by name for the id, string, layout and drawable types, each through
 * ResourceLookup.getId, so an unknown name gives 0.
 */
package utils

import android.content.Context
import com.bravavik.android.e9.ResourceLookup

/** Resource ids by name, in the app's package. */
object ResUtils {
    fun getIdRes(context: Context?, name: String): Int = ResourceLookup.getId(context, name, "id")

    fun getStringRes(context: Context?, name: String): Int = ResourceLookup.getId(context, name, "string")

    fun getLayoutRes(context: Context?, name: String): Int = ResourceLookup.getId(context, name, "layout")

    fun getBitmapRes(context: Context?, name: String): Int = ResourceLookup.getId(context, name, "drawable")
}
