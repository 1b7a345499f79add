/*
 * Reads string values from the app's manifest meta-data and returns an empty string when the
 * bundle or key is absent. The channel check ignores case, so XIAOMI also matches.
 */
package purple.night.videopriva.utils

import android.content.Context
import android.content.pm.PackageManager

object MetaDataUtil {
    private fun getMetaData(context: Context, key: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(key) ?: ""

    fun isXiaomiChannel(context: Context): Boolean = getMetaData(context, "CHANNEL").lowercase() == "xiaomi"

    /** 后端地址，清单中的 BACKEND_URL */
    fun getBackendUrl(context: Context): String = getMetaData(context, "BACKEND_URL")
}
